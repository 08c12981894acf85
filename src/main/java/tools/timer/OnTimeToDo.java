package tools.timer;

import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import tools.other.GetOutsideString;

public class OnTimeToDo extends HttpServlet implements Servlet {
	GetOutsideString gt = new GetOutsideString ("config");
	private Timer ivTimer = null;
	public void init () throws ServletException {
		// The timer thread is a daemon, so it does not keep the JVM running. destroy() cancels it.
		ivTimer = new Timer (true);
		// The first run is immediate and then repeats every "timer" milliseconds. A value that is
		// not a number makes init throw.
		ivTimer.schedule(new DeleteFiles(),0,Long.valueOf(gt.getTargetValue("timer")).longValue());
	}
	
	public void destroy () {
		ivTimer.cancel();
	}
	
	class DeleteFiles extends TimerTask {
		public void run () {
			new DoIt ();
		}
	}
}

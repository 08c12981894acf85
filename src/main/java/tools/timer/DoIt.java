/*
 * On construction, sweeps the configured upload directory for files last modified more than seven
 * days ago. Depending on the doitcmd setting, it moves them into the backup directory or deletes
 * them. Dates are compared as integers of the form year*10000 + month*100 + day. For example, year
 * Y, month 5, day 3 becomes Y0503, so a plain numeric comparison orders days correctly.
 */
package tools.timer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import tools.other.GetOutsideString;

public class DoIt {
	GetOutsideString gt = new GetOutsideString ("config");
	String ivFilePath = gt.getTargetValue("upload");	// 抓取暫存檔案目錄
	String ivToday = "";								// 當日日期
	GregorianCalendar ivCal = new GregorianCalendar ();
	DecimalFormat df = new DecimalFormat ("00");
	/**
	 * 初始化
	 */
	protected DoIt () {
		// MONTH is zero-based, hence the +1. Two-digit padding keeps the yyyymmdd integer
		// comparable.
		ivToday = String.valueOf (ivCal.get(ivCal.YEAR));
		ivToday = ivToday + df.format(ivCal.get(ivCal.MONTH)+1);
		ivToday = ivToday + df.format(ivCal.get(ivCal.DATE));

		//Read Upload Directory
		File theFile = new File (ivFilePath);			//暫存檔案目錄
		if (!theFile.exists())
			theFile.mkdir();							// 若無則建立目錄
		
		String [] theFileList = theFile.list();			//目錄內的檔案
		File [] theAllFile = new File [theFileList.length];
		for (int i=0;i<theFileList.length;i++) {
			// The name is appended directly, so the configured upload path must end with a
			// separator.
			theAllFile[i] = new File (ivFilePath + theFileList[i]);
			GregorianCalendar cal = new GregorianCalendar ();
			cal.setTime (new Date(theAllFile[i].lastModified()));	//取得最後異動日期
			cal.add (cal.DATE,7);									//最後異動日期再加7天
			File theBakDir = new File (gt.getTargetValue ("uploadbak"));
			if (!theBakDir.exists())
				theBakDir.mkdir();
			// A file qualifies only when its modified date plus seven days falls strictly before
			// today.
			if ((cal.get(cal.YEAR)*10000 +
				(cal.get(cal.MONTH)+1)*100 +
				cal.get(cal.DATE)) <
				Integer.parseInt(ivToday)) {
				// Value "0" moves the file to the backup directory and "1" deletes it; any other
				// value leaves it in place.
				if ("0".equals(gt.getTargetValue("doitcmd"))) {
					// Any earlier backup with the same name is removed first so the move does not
					// collide with it.
					new File (gt.getTargetValue("uploadbak")+theAllFile[i].getName()).delete();
					theAllFile[i].renameTo(new File (gt.getTargetValue("uploadbak")+theAllFile[i].getName()));
				} else if ("1".equals(gt.getTargetValue("doitcmd")))
					theAllFile[i].delete();
			}
		}
	}
}

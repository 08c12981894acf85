/*
 * Checks that OnTimeToDo.init moves a file older than a week from target/test-upload into
 * target/test-uploadbak, while a freshly written file stays put.
 */
package tools.timer;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class OnTimeToDoTest {
	@Test
	public void initMovesOldUploadsAside() throws Exception {
		File theOld = new File("target/test-upload/old.txt");
		File theNew = new File("target/test-upload/new.txt");
		File theBak = new File("target/test-uploadbak/old.txt");
		theOld.getParentFile().mkdirs();
		new FileOutputStream(theOld).close();
		new FileOutputStream(theNew).close();
		theBak.delete();
		// Eight days back, beyond the cutoff. The 1000L factor keeps the product in long
		// arithmetic.
		theOld.setLastModified(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);

		new OnTimeToDo().init();
		// The move may finish after init returns, so the test polls up to 100 times at 50 ms each,
		// about five seconds in all.
		for (int i = 0; i < 100 && !theBak.exists(); i++)
			Thread.sleep(50);
		assertTrue(theBak.exists());
		assertFalse(theOld.exists());
		assertTrue(theNew.exists());
	}
}

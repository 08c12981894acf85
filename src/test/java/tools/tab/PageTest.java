package tools.tab;

import static org.junit.Assert.*;

import java.sql.Statement;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.logicalcobwebs.proxool.configuration.PropertyConfigurator;

import tools.db.DB;

public class PageTest {
	private static final String SQL = "SELECT ID FROM PAGE_TEST ORDER BY ID";

	@BeforeClass
	public static void fillTable() throws Exception {
		PropertyConfigurator.configure("src/main/webapp/WEB-INF/proxool.properties");
		DB theDb = new DB("backend");
		try {
			Statement theStmt = theDb.getConn().createStatement();
			theStmt.execute("CREATE TABLE PAGE_TEST (ID INT)");
			theStmt.execute("INSERT INTO PAGE_TEST SELECT X FROM SYSTEM_RANGE(1, 45)");
		} finally {
			theDb.close();
		}
	}

	@Test
	public void pageHoldsItsRowsInOrder() {
		Map[] theRs = new Page("list.jsp", "backend", SQL, 20, 3).getRs();
		assertEquals(5, theRs.length);
		for (int i = 0; i < 5; i++)
			assertEquals(41 + i, ((Number) theRs[i].get("ID")).intValue());
	}

	@Test
	public void pageNumberIsClamped() {
		assertEquals(41, ((Number) new Page("list.jsp", "backend", SQL, 20, 7).getRs()[0].get("ID")).intValue());
		assertEquals(1, ((Number) new Page("list.jsp", "backend", SQL, 20, 0).getRs()[0].get("ID")).intValue());
	}

	@Test
	public void pagerMarksPageAndEscapesName() {
		String theHtml = new Page("a'b.jsp", "backend", SQL, 20, 2).getHTML();
		assertTrue(theHtml.contains("<option value=\"2\" SELECTED>2</option>"));
		assertTrue(theHtml.contains("<option value=\"3\">3</option>"));
		assertTrue(theHtml.contains("location.href = 'a\\u0027b.jsp?p='"));
		assertEquals("", new Page("list.jsp", "backend", SQL, 50, 1).getHTML());
	}

	@Test
	public void failingSqlGivesNoRows() {
		assertNull(new Page("list.jsp", "backend", "SELECT NOPE FROM NOWHERE", 20, 1).getRs());
		// The count works here and only the page query fails.
		assertNull(new Page("list.jsp", "backend", "SELECT ID AS MYROWNUM FROM PAGE_TEST", 20, 1).getRs());
	}

	@Test
	public void unknownAliasThrows() {
		try {
			new DB("nosuchalias");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("nosuchalias"));
		}
	}
}

/*
 * Pins the behaviour of small helpers: null-safe display conversions, next-id and option lookups,
 * date and line-break formatting, and settings read from the "config" resource.
 */
package tools.other;

import static org.junit.Assert.*;

import java.util.MissingResourceException;

import org.junit.Test;

public class OtherTest {
	/**
	 * Code and label pairs in alternation: each code is followed by the text it maps to.
	 */
	private static final String[] OPT = { "1", "男", "2", "女" };

	@Test
	public void displayHelpers() {
		Null2Obj theN = new Null2Obj();
		assertEquals("", theN.getString(null));
		assertEquals("a", theN.getString("a"));
		assertEquals("&nbsp;", theN.getNbsp(null));
		assertEquals("&nbsp;", theN.getNbsp(""));
		assertEquals("&nbsp;", theN.getNbsp("null"));
		assertEquals("a", theN.getNbsp("a"));
		assertEquals(5, theN.getInt("5", 1));
		assertEquals(1, theN.getInt(null, 1));
		// Non-numeric input falls back to the given default instead of throwing.
		assertEquals(1, theN.getInt("12a", 1));
	}

	@Test
	public void sqlHelpers() {
		SqlUtil theSql = new SqlUtil();
		assertEquals(42, theSql.getNextId("41"));
		assertEquals(1, theSql.getNextId(null));
		assertEquals(1, theSql.getNextId("x"));
		StringUtil theStr = new StringUtil();
		assertEquals("女", theStr.getEqualValue("2", OPT));
		assertEquals("", theStr.getEqualValue("3", OPT));
		assertEquals("", theStr.getEqualValue(null, OPT));
		// Bad arrays return a message rather than throwing: odd length gives "length error", empty
		// gives "length=0".
		assertEquals("length error", theStr.getEqualValue("1", new String[] { "1" }));
		assertEquals("length=0", theStr.getEqualValue("1", new String[0]));
		assertEquals("男", theSql.getEqualValue("1", OPT));
		assertEquals("length error", theSql.getEqualValue("1", new String[] { "1" }));
	}

	@Test
	public void textHelpers() {
		StringUtil theStr = new StringUtil();
		// Eight digits are required. The year shown is 2024 − 1911 = 113, while the seven-digit
		// input gives "".
		assertEquals("113/01/05", theStr.getDateTw("20240105"));
		assertEquals("", theStr.getDateTw("2024015"));
		assertEquals("a<br/>b", theStr.getBreakComment("a\nb"));
	}

	@Test
	public void settings() {
		assertEquals("0", new GetOutsideString("config").getTargetValue("doitcmd"));
		assertEquals("60000", new Properties4Set("config").getValue("timer"));
		try {
			new Properties4Set("config").getValue("nokey");
			fail();
		} catch (MissingResourceException e) {
		}
	}
}

/*
 * Runs a caller-supplied SQL query one page at a time and builds a page-selector bar for it. The
 * constructor's call order matters. A COUNT(*) wrapper runs first and its result is stored in
 * ivTotalPage. That row count is then turned into a page count. The requested page is clamped
 * against that page count. Finally a ROWNUM-windowed query loads only that page's rows. Both
 * queries go through setIvRs, so ivRs ends up holding the page rows.
 */
package tools.tab;

import idv.mark.Table;

import java.util.Map;

import tools.db.DB;

public class Page {
	private int ivDefaultMaxPage = 9999;		// 總頁碼預設值 為9999
	
	private int ivRowOfPage = 20;				// 每頁筆數，預設為20
	/**
	 * Before setTotalPage runs, this holds the total row count; if the count query fails it keeps
	 * its default of 1.
	 */
	private int ivTotalPage = 1;				// 總頁碼
	private int ivNowPage = 1;					// 本頁頁碼
	/**
	 * Holds the count result first, then is overwritten by the page rows; it is null if either
	 * query threw.
	 */
	private Map[] ivRs=null;					// 回傳結構
	private String ivPageName = "";				// 分頁程式名稱
	
	@SuppressWarnings("unused")
	private Page () {
		
	}
	
/**
 * 初始化分頁物件
 * @param inPageName	分頁程式名稱
 * @param inDBConfig	資料庫連線設定代碼
 * @param inSql			SQL語法(不需含資料範圍限縮)
 * @param inRowOfPage	每頁筆數
 * @param inPageNum		本頁頁碼
 */
	public Page (String inPageName, String inDBConfig, String inSql, int inRowOfPage, int inPageNum) {
		setIvPageName (inPageName);
		setIvRowOfPage (inRowOfPage);
		// Must run before setTotalPage, which converts the row count stored here into pages.
		setIvTotalRows (inDBConfig, inSql); 	// 設定總筆數
		setTotalPage ();
		setIvNowPage (inPageNum);
		setComment (inDBConfig, inSql);			// 設定本頁SQL內容
	}
	
	private void setIvPageName (String inPageName) {
		ivPageName = inPageName;
	}
	
	private void setTotalPage () {
		// Example: 45 rows at 20 per page gives ceil(2.25) = 3 pages. Zero rows gives 0 pages.
		ivTotalPage = (int) Math.ceil (ivTotalPage / (double) ivRowOfPage); 	// 計算頁數，不足一頁者以一頁計
		if (ivTotalPage > ivDefaultMaxPage)
			ivTotalPage = ivDefaultMaxPage;
	}
	
	private void setIvRowOfPage (int inRowOfPage) {
		// Zero or negative sizes keep the default of 20, which also avoids dividing by zero in
		// setTotalPage.
		if (inRowOfPage > 0) 
			ivRowOfPage = inRowOfPage;
	}
	
	private void setIvTotalRows (String inDBConfig, String inSql) {
		String theSql = "";
		theSql = new StringBuilder ("SELECT COUNT(*) AS COUNT FROM (")
					.append (inSql).append (")").toString();
		setIvRs (inDBConfig, theSql);
		// Only the first row's COUNT column is read; the count query yields one row.
		if (ivRs != null)
			ivTotalPage = Integer.parseInt (ivRs[0].get ("COUNT").toString());
	}
	
	private void setIvNowPage (int inPageNum) {
		// With zero pages any request of 1 or more sets the page to 0, so the window query matches
		// no rows.
		if (inPageNum > ivTotalPage) {
			ivNowPage = ivTotalPage;
		} else {
			if (inPageNum < 1) {
				ivNowPage = 1;
			} else {
				ivNowPage = inPageNum;
			}
		}
		
	}
	
	private void setComment (String inDBConfig, String inSql) {
		String theSql = "";
		// Example with page 2 and 20 per page: the inner bound is rownum < 41 and the outer bound
		// is MYROWNUM >= 21, giving rows 21 to 40.
		theSql = new StringBuilder ("SELECT * FROM (SELECT rownum AS MYROWNUM,myTable.* FROM (")
			.append (inSql).append (") myTable where rownum < ").append (ivNowPage * ivRowOfPage + 1)
			.append (") WHERE MYROWNUM >= ").append ((ivNowPage - 1) * ivRowOfPage + 1).toString();

		setIvRs (inDBConfig, theSql);
	}
	
/**
 * 回傳數據值
 * @return
 */
	public Map [] getRs () {
		return ivRs;
	}

/**
 * 回傳預設的分頁HTML
 * @return
 */
	public String getHTML () {
		StringBuffer html = new StringBuffer();
		
		// A single page produces an empty string, so no bar is shown.
		if (ivTotalPage > 1) {
			html.append("<script type=\"text/javascript\">\n");
			html.append("function _gotoPage(pageno){ \n");
			html.append("var curPage=1; \n");
			// The page name is placed inside a single-quoted script string, hence the escaping.
			html.append("location.href = '" + jsString (ivPageName) +"?p=' + pageno;\n");
			html.append("}\n");
			html.append("</script>\n");
			html.append("<table id=\"tabPage\" width=\"80%\" height=\"30\" border=\"0\" align=\"center\" cellpadding=\"0\" cellspacing=\"0\">\n");
			html.append("<tr>\n");
			html.append("<td>\n");
			html.append("<div align=\"center\">\n");
			// On page 1 this passes 0, and on the last page the next link passes total+1;
			// setIvNowPage clamps such numbers when they come back.
			html.append("<a href=\"#\" onClick=\"_gotoPage(" + (ivNowPage-1) + ")\">");
			html.append("上一頁");
			html.append("</a>\n");
			html.append("<label>\n");
			html.append("<select name=\"select\" onChange=\"_gotoPage(this.value);\">\n");
			for (int i = 1; i <= ivTotalPage; i++) {
				html.append("<option value=\"" + i + "\"");
				if (i == ivNowPage)
					html.append(" SELECTED");
				html.append(">");
				html.append(i);
				html.append("</option>\n");
			}
			html.append("</select>\n");
			html.append("</label>\n");
			html.append("<a href=\"#\" onClick=\"_gotoPage(" + (ivNowPage+1) +")\">");
			html.append("下一頁");
			html.append("</a>\n");
			html.append("</div>\n");
			html.append("</td>\n");
			html.append("</tr>\n");
			html.append("</table>\n");
		}
		
		return html.toString();
	}
	
	private static String jsString (String inValue) {
		// A null page name becomes the text "null".
		String theValue = String.valueOf (inValue);
		StringBuilder theOut = new StringBuilder (theValue.length());
		for (int i = 0; i < theValue.length(); i++) {
			char c = theValue.charAt (i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
					|| c < 0x20 || c == '\u2028' || c == '\u2029') {
				theOut.append (String.format ("\\u%04x", (int) c));
			} else {
				theOut.append (c);
			}
		}
		return theOut.toString();
	}
	
	private void setIvRs (String inDBConfig, String inSql) {
		DB db = null;
		try {
			// Each call opens its own connection and closes it in the finally block.
			db = new DB (inDBConfig);
			Table tab = new Table (db.getConn());

			ivRs = tab.buildMaps (inSql);
		} catch (Exception ex) {
			// Failures are printed along with the SQL rather than thrown, leaving the caller with
			// a null result.
			ivRs = null;
			System.out.println ("分頁錯誤:" + ex.toString());
			ex.printStackTrace();
			System.out.println (inSql);
		} finally {
			if (db!=null)
				db.close();
		}
	}
	
	public String getInfo () {
		StringBuffer theInfo = new StringBuffer();
		theInfo.append ("軟體功能：分頁\n")
				.append ("使用方式：\n")
				.append ("1. 需先初始化，並傳進5個參數[檔案名稱,資料庫連線設定代碼,SQL,每頁筆數,本頁頁碼]\n")
				.append ("2. 利用getRs()來取得回傳的Map[]物件\n")
				.append ("3. 利用getHTML()可取得預設的分頁列，也可自己撰寫語法於HTML中。\n")
				.append ("4. 預設的分頁列，可利用css中的#tabPage來指定該列的屬性\n")
				.append ("5. 目前已知缺點: 當分頁資料最舊，查詢時間會愈長。");
		
		return theInfo.toString();
	}
}

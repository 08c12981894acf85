package tools.other;

/**
 * 常用字串處理功能
 */
public class StringUtil {
	/**
     * 西元年 yyyyMMdd 轉為 民國年
     * @param inDate(yyyyMMdd)
     * @return yyy/mm/dd
     */
    public String getDateTw(String inDate) {
        String theDate = "";
        // Any length other than 8 returns "". The month and day are not validated.
        if ( inDate == null || inDate.length() != 8 ) {
        	return theDate;
        }
        // Subtracts 1911 from the year, so year "2000" becomes "89". A non-numeric year throws
        // NumberFormatException.
        String theYear = String.valueOf( Integer.parseInt( inDate.substring(0, 4) ) - 1911 );
        String theMonth = inDate.substring(4, 6);
        String theDay = inDate.substring(6);
        
        theDate = theYear + "/" + theMonth + "/" + theDay;
        return theDate;
    }
    
    /**
     * 將 \n 取代成 <br/>
     * @param inComment
     * @return
     */
    public String getBreakComment(String inComment) {
    	String theComment = "";
        // Null input throws. "\r" is left in place, so CRLF text keeps a "\r" before each <br/>.
        theComment = inComment.replaceAll("\n", "<br/>");
        return theComment;
    }
    
    /**
     * 用來取得等於條件設定
     * @param in比較值
     * @param inOpt 設定比較值、相等值，例如 要使用 in比較值 與 1,2,3 結合， 設定值 inOpt 應設為 [1,男] [2,女] [3,沒填]
     * @return
     */
    public String getEqualValue(String in比較值, String[] inOpt) {
    	String theValue = "";
    	if( in比較值 == null || "".equals(in比較值) || "null".equals(in比較值) ) {
    		return theValue;
    	} else if ( inOpt.length % 2 != 0) {
    		theValue = "length error";
    	} else {
    		if( inOpt.length > 0 ) {
    			// Walks pairs: the inner i++ moves to the value, and the loop's i++ moves to the
    			// next key.
    			for( int i = 0; i < inOpt.length; i++ ) {
    				try {
    					if( in比較值.equals(inOpt[i++]) ) {
    						// There is no break, so if a key repeats, the last match wins.
    						theValue = inOpt[i];
    					}
    				} catch ( NullPointerException npe ) {
    					theValue = "error";
    				}
    			}
    		} else {
    			theValue = "length=0";
    		}
    		
    	}
    	return theValue;
    }
}

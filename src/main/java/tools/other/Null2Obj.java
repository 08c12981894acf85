package tools.other;

/**
 * 將 null 轉換成欲顯示在頁面上的常用取代 object
 */
public class Null2Obj {
	
	/**
	 * 將null 取代成 ""
	 * @param inStr
	 * @return
	 */
	public String getString(String inStr) {
		if(inStr == null) {
			return "";
		} else {
			return inStr;
		}
	}
	
	/**
	 * 將null or "" or "null" 取代成 nbsp空白字元
	 * @param inStr
	 * @return
	 */
	public String getNbsp(String inStr) {
		// The literal text "null" also counts as empty, for values that were already stringified.
		if(inStr == null || "".equals(inStr) || "null".equals(inStr)) {
			return "&nbsp;";
		} else {
			return inStr;
		}
	}
	
	/**
	 * 將null 取代成 inNum指定的整數值
	 * @param inStr
	 * @return
	 */
	public int getInt(String inStr, int inNum) {
		int theInt = inNum;
		// Empty or non-numeric input, such as "12a" or " 5", returns inNum because parseInt does
		// not trim.
		if(inStr == null || "".equals(inStr)) {
			
		} else {
			try {
				theInt = Integer.parseInt(inStr);
			} catch( Exception ex ) {
				theInt = inNum;
			}
		}
		return theInt;
	}
}

package tools.other;

public class SqlUtil {
	/**
	 * Holds the id most recently returned.
	 */
	private int ivId = 0;
	
	/**
	 * 用來處理 maxId 問題<p>
	 *  <pre>
	 *  for( Integer i : map.keySet() ) {
	 * 		int inNowId = sqlUtil.getNextId(map.get(i)[0]);
	 *  }
	 * </pre>
	 * @param inNowId
	 * @return inNowId + 1
	 */
	public int getNextId(String inNowId) {
		// Null, empty or non-numeric input restarts at 1. "41" gives 42.
		if( inNowId == null || "".equals(inNowId) ) {
			ivId = 1;
		} else {
			try {
				ivId = Integer.parseInt(inNowId);
				ivId += 1;
			} catch ( NumberFormatException nfe ) {
				ivId = 1;
			}
		}
		return ivId;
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
			// An odd length returns a marker string instead of throwing. A null inOpt throws.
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

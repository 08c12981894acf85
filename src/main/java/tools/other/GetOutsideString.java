/*
 * Looks up string constants by key in a resource bundle named at construction, so the values live
 * outside the code.
 */
package tools.other;

import java.util.ResourceBundle;

/**
 * 此class為利用外部檔案設定一些字串常數供程式使用，可讓程式修改上具彈性
 */
public class GetOutsideString {
	
	ResourceBundle rb = null;
	
	protected GetOutsideString() {}
	
	public GetOutsideString(String inFileName) {
		rb = ResourceBundle.getBundle(inFileName);
	}
	
	public String getTargetValue(String inTargetName) {
		return rb.getString(inTargetName) + "";
	}
}

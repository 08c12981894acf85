/*
 * Returns string values by key from a resource bundle named by the caller; the private constructor
 * forces callers to give a bundle name.
 */
package tools.other;

import java.util.ResourceBundle;

/**
 * 此class用以讀取固定的properties文件之中的常數
 */
public class Properties4Set {
	ResourceBundle rb = null;
	
	private Properties4Set() {
	}
	
	public Properties4Set(String inFileName) {
		rb = ResourceBundle.getBundle(inFileName);
	}
	
	/**
	 * 讀取properties檔內容
	 * @param inKey
	 * @return
	 */
	public String getValue(String inKey) {
		return rb.getString(inKey) + "";
	}
}

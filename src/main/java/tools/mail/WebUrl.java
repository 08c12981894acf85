/*
 * Reads a URL's response as text, one line at a time, for MailFactory to add to message content.
 */
package tools.mail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class WebUrl {
	
	/**
	 * 取得網頁URL的內容
	 * @param inStrUrl
	 * @return
	 */
	public String getUrlContent(String inStrUrl) {
		StringBuffer theUrlCode = new StringBuffer();
		
		try {
			URL theUrl = new URL( inStrUrl ); 
			URLConnection theConn = theUrl.openConnection(); 
			// Without a named charset, InputStreamReader decodes with the platform default.
			BufferedReader theReader = new BufferedReader(new InputStreamReader(theConn.getInputStream()));
			
			String theLineCode = null;
			try {
				while( (theLineCode = theReader.readLine()) != null ) {
					// readLine strips every line ending, so each line gets one "\n" back and
					// "\r\n" comes out as "\n".
					theUrlCode.append(theLineCode + "\n");
				}
			} finally {
				theReader.close();
			}
			return theUrlCode.toString(); 
		} catch( MalformedURLException Mex ) { 
			// Bad URLs and read errors both return null instead of throwing.
			return null;
		} catch( IOException IOex ) { 
			return null;
		}
	}
}

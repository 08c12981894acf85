/*
 * Builds one Mail from the "mail" resource bundle and from the caller's settings, then hands it to
 * SendMail. Both constructors read the server from the bundle. The no-argument constructor also
 * reads the login id and password from the bundle, while the other takes them from the caller.
 * Setters only write into the factory's single Mail, so they must run before SendHtmlMail or
 * SendTextMail.
 */
package tools.mail;

import java.util.ResourceBundle;

import javax.mail.MessagingException;

import tools.other.Null2Obj;

public class MailFactory {
	
	Mail mail = new Mail();
	
	public MailFactory() {
		// A missing bundle or key throws MissingResourceException, so construction fails.
		ResourceBundle rb = ResourceBundle.getBundle("mail");
		mail.setIvStrMailServer(rb.getString("mailserver"));
		mail.setIvStrUserId(rb.getString("userid"));
		mail.setIvStrUserPwd(rb.getString("userpwd"));
	}
	
	/**
	 * 同時可指定登入mail server的帳號及密碼
	 * @param inUserId
	 * @param inUserPwd
	 */
	public MailFactory(String inUserId, String inUserPwd) {
		ResourceBundle rb = ResourceBundle.getBundle("mail");
		mail.setIvStrMailServer(rb.getString("mailserver"));
		mail.setIvStrUserId(inUserId);
		mail.setIvStrUserPwd(inUserPwd);
	}
	
	/**
	 * 指定郵件編碼方式
	 * 預設為 UTF-8
	 * @param inEncoding
	 */
	public void setMailEncoding(String inEncoding) {
		if ( mail != null ) {
			mail.setIvStrEncoding(inEncoding);
		}
	}
	
	public void setUserName(String inUserName) {
		mail.setIvStrUserName(inUserName);
	}
	
	public void setMailFrom(String inMailFrom) {
		mail.setIvStrMailFrom(inMailFrom);
	}
	
	public void setMailTo(String[] inMailTo) {
		mail.setIvStrMailTo(inMailTo);
	}
	
	public void setMailTo(String inMailTo) {
		mail.setIvStrMailTo(inMailTo);
	}
	
	public void setMailToName(String[] inMailToName) {
		mail.setIvStrMailToName(inMailToName);
	}
	
	public void setMailCc(String[] inMailCc) {
		mail.setIvStrMailCc(inMailCc);
	}
	
	public void setMailBcc(String[] inMailBcc) {
		mail.setIvStrMailBcc(inMailBcc);
	}
	
	public void setMailSubject(String inMailSubject) {
		mail.setIvStrSubject(inMailSubject);
	}
	
	/**
	 * 郵件內容，可分次加入
	 * @param inContent
	 */
	public void setMailContent(String inContent) {
		// Appends rather than replaces: calling with "<p>a" and then "b</p>" leaves "<p>ab</p>".
		mail.setIvStrContent(mail.getIvStrContent() + inContent);
	}
	
	/**
	 * 直接從網頁讀取內容
	 * e.g.:
	 * &lt;a href="https://www.google.com.tw"&gt;Google&lt;/a&gt;
	 * @param inUrl
	 */
	public void setContentFromUrl(String inUrl) {
		WebUrl wu = new WebUrl();
		// On any read failure getUrlContent returns null, and nothing is added.
		setMailContent(new Null2Obj().getString(wu.getUrlContent(inUrl)));
	}
	
	/**
	 * 寄發HTML格式之郵件
	 */
	public void SendHtmlMail() throws MessagingException {
		// SendMail sends the message inside its constructor, so creating the object is the send;
		// "html" selects text/html.
		new SendMail(mail, "html");
	}
	
	/**
	 * 寄發文字格式之郵件
	 */
	public void SendTextMail() throws MessagingException {
		// "txt" is the only kind that selects text/plain.
		new SendMail(mail, "txt");
	}
}

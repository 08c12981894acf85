/*
 * Holds the settings of one outgoing message. MailFactory fills it through the protected setters,
 * and SendMail reads it through the getters to build and send the message. Recipient lists are
 * arrays, and each single-string setter overload wraps one address in a one-element array.
 */
package tools.mail;

public class Mail {
	// Java Mail 基本屬性設定
	private String ivStrMailServer = "";	//郵件伺服器
	/**
	 * When this is left empty, SendMail sends without logging in; otherwise it logs in with this
	 * id and ivStrUserPwd.
	 */
	private String ivStrUserId = "";		//寄件者mail
	private String ivStrUserPwd = "";		//寄件者密碼
	private String ivStrUserName = "";		//寄件者名稱
	private String ivStrMailFrom ="";		//寄件者於客戶端顯示
	private String[] ivStrMailTo = null;	//收件者mail
	private String[] ivStrMailToName = null;//收件者名稱
	/**
	 * When this is null, SendMail sets no Cc header; a null Bcc list is handled the same way.
	 */
	private String[] ivStrMailCc = null;	//收件者副本CC
	private String[] ivStrMailBcc = null;	//收件者副本BCC
	private String ivStrSubject = "";		//郵件主旨
	/**
	 * Starts as the empty string, so MailFactory can append to it without a null check.
	 */
	private String ivStrContent = "";		//郵件內容 可html
	/**
	 * Appended to the content type as its charset parameter, giving for example
	 * "text/html;charset=UTF-8".
	 */
	private String ivStrEncoding = "UTF-8";	//郵件編碼方式
	
	/**
	 * The constructor is protected, so instances come from this package or from subclasses;
	 * MailFactory creates one per factory.
	 */
	protected Mail() {}
	
	protected String getIvStrEncoding() {
		return ivStrEncoding;
	}
	protected void setIvStrEncoding(String ivStrEncoding) {
		this.ivStrEncoding = ivStrEncoding;
	}
	protected String getIvStrContent() {
		return ivStrContent;
	}
	protected void setIvStrContent(String ivStrContent) {
		this.ivStrContent = ivStrContent;
	}
	protected String[] getIvStrMailBcc() {
		return ivStrMailBcc;
	}
	protected void setIvStrMailBcc(String[] ivStrMailBcc) {
		this.ivStrMailBcc = ivStrMailBcc;
	}
	protected void setIvStrMailBcc(String ivStrMailBcc) {
		// Replaces any earlier list with a one-element array that holds just this address.
		this.ivStrMailBcc = new String[1];
		this.ivStrMailBcc[0] = ivStrMailBcc;
	}
	protected String[] getIvStrMailCc() {
		return ivStrMailCc;
	}
	protected void setIvStrMailCc(String[] ivStrMailCc) {
		this.ivStrMailCc = ivStrMailCc;
	}
	protected void setIvStrMailCc(String ivStrMailCc) {
		this.ivStrMailCc = new String[1];
		this.ivStrMailCc[0] = ivStrMailCc;
	}
	protected String getIvStrMailFrom() {
		return ivStrMailFrom;
	}
	protected void setIvStrMailFrom(String ivStrMailFrom) {
		this.ivStrMailFrom = ivStrMailFrom;
	}
	protected String getIvStrMailServer() {
		return ivStrMailServer;
	}
	protected void setIvStrMailServer(String ivStrMailServer) {
		this.ivStrMailServer = ivStrMailServer;
	}
	protected String[] getIvStrMailTo() {
		return ivStrMailTo;
	}
	protected void setIvStrMailTo(String[] ivStrMailTo) {
		this.ivStrMailTo = ivStrMailTo;
	}
	protected void setIvStrMailTo(String ivStrMailTo) {
		this.ivStrMailTo = new String[1];
		this.ivStrMailTo[0] = ivStrMailTo;
	}
	protected String[] getIvStrMailToName() {
		return ivStrMailToName;
	}
	protected void setIvStrMailToName(String[] ivStrMailToName) {
		this.ivStrMailToName = ivStrMailToName;
	}
	protected void setIvStrMailToName(String ivStrMailToName) {
		this.ivStrMailToName = new String[1];
		this.ivStrMailToName[0] = ivStrMailToName;
	}
	protected String getIvStrSubject() {
		return ivStrSubject;
	}
	protected void setIvStrSubject(String ivStrSubject) {
		this.ivStrSubject = ivStrSubject;
	}
	protected String getIvStrUserId() {
		return ivStrUserId;
	}
	protected void setIvStrUserId(String ivStrUserId) {
		this.ivStrUserId = ivStrUserId;
	}
	protected String getIvStrUserName() {
		return ivStrUserName;
	}
	protected void setIvStrUserName(String ivStrUserName) {
		this.ivStrUserName = ivStrUserName;
	}
	protected String getIvStrUserPwd() {
		return ivStrUserPwd;
	}
	protected void setIvStrUserPwd(String ivStrUserPwd) {
		this.ivStrUserPwd = ivStrUserPwd;
	}
}

package tools.mail;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class SendMail {

	/**
	 * The mail is sent inside the constructor. A MessagingException is printed and then thrown to
	 * the caller.
	 */
	public SendMail(Mail mail, String inContentKind) throws MessagingException {
		String mailhost = mail.getIvStrMailServer();
		String from = mail.getIvStrMailFrom();
		String to[] = mail.getIvStrMailTo();
		
		boolean debug = false;
		try {
			//Set the host smtp address
			Properties props = System.getProperties();
			// Writes into the JVM-wide system properties, which are shared with all other users.
			props.put("mail.host", mailhost);
			props.put("mail.transport.protocol", "smtp");
			// create some properties and get the default Session
			Session session = Session.getDefaultInstance(props, null);
			session.setDebug(debug);
			
			// create a message
			Message msg = new MimeMessage(session);
			
			// set the from and to address
			InternetAddress addressFrom = new InternetAddress(from);
			msg.setFrom(addressFrom);
			
			// 如果TO是多個收件者
			msg.setRecipients(Message.RecipientType.TO, getAddress(to));
			if (mail.getIvStrMailCc() != null)
				msg.setRecipients(Message.RecipientType.CC, getAddress(mail.getIvStrMailCc()));
			if (mail.getIvStrMailBcc() != null)
				msg.setRecipients(Message.RecipientType.BCC, getAddress(mail.getIvStrMailBcc()));
			
			// Setting the Subject and Content Type
			msg.setSubject(mail.getIvStrSubject());
			msg.setSentDate(new Date());
			
			Multipart mp = new MimeMultipart();
			MimeBodyPart mbp = new MimeBodyPart();
			String theType = "";
			if ( "txt".equals(inContentKind) ) {
				// set plain text message
				theType = "text/plain";
			} else {
				// set html text message
				theType = "text/html";
			}
			// Gives for example "text/html;charset=UTF-8".
			mbp.setContent(mail.getIvStrContent(), theType + ";charset=" + mail.getIvStrEncoding());
			mp.addBodyPart(mbp);
			msg.setContent(mp);
			
			// 無帳號時直接無認證寄發，有帳號時以帳號密碼登入
			if ("".equals(mail.getIvStrUserId()))
				Transport.send(msg);
			else
				Transport.send(msg, mail.getIvStrUserId(), mail.getIvStrUserPwd());
		}
		catch (MessagingException mex) {
			mex.printStackTrace();
			throw mex;
		}
	}
	
	private static InternetAddress[] getAddress(String[] inMail) throws MessagingException {
		InternetAddress[] theAddress = new InternetAddress[inMail.length];
		for (int i = 0; i < theAddress.length; i++) {
			// Parsed non-strictly. Only the first address from each entry is kept, so commas
			// inside one entry drop the rest.
			theAddress[i] = InternetAddress.parse(inMail[i], false)[0];
		}
		return theAddress;
	}
	
}

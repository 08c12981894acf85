/*
 * Tests MailFactory against an in-process GreenMail SMTP server on a free port, then reads each
 * recipient's inbox to check the subject, the first body part and its content type. Mailboxes are
 * purged before each test, and messageOf expects exactly one message per address. The tests cover
 * HTML and plain sends, credential and missing-sender failures, and body text fetched from a local
 * HTTP server.
 */
package tools.mail;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.util.List;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sun.net.httpserver.HttpServer;

public class MailFactoryTest {
	private static final String[] RECIPIENTS = { "to1@localhost", "to2@localhost", "cc@localhost", "bcc@localhost" };
	private static GreenMail ivServer;

	@BeforeClass
	public static void startServer() {
		ivServer = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		ivServer.start();
		// The dynamic port is only known once the server has started, so it is published here,
		// after start.
		System.setProperty("mail.smtp.port", String.valueOf(ivServer.getSmtp().getPort()));
	}

	@AfterClass
	public static void stopServer() {
		ivServer.stop();
	}

	@Before
	public void purge() throws Exception {
		ivServer.purgeEmailFromAllMailboxes();
	}

	private static MailFactory newMail(String inSubject) {
		MailFactory theMail = new MailFactory();
		theMail.setMailFrom("from@localhost");
		theMail.setMailTo(new String[] { RECIPIENTS[0], RECIPIENTS[1] });
		theMail.setMailCc(new String[] { RECIPIENTS[2] });
		theMail.setMailBcc(new String[] { RECIPIENTS[3] });
		theMail.setMailSubject(inSubject);
		return theMail;
	}

	/**
	 * GreenMail creates a user for an address when mail is delivered to it. A null user therefore
	 * means nothing arrived, and the size check fails if leftovers from an earlier send remain.
	 */
	private static MimeMessage messageOf(String inTo) throws Exception {
		GreenMailUser theUser = ivServer.getUserManager().getUserByEmail(inTo);
		assertNotNull(inTo, theUser);
		List<StoredMessage> theMsgs = ivServer.getManagers().getImapHostManager().getInbox(theUser).getMessages();
		assertEquals(inTo, 1, theMsgs.size());
		return theMsgs.get(0).getMimeMessage();
	}

	/**
	 * Assumes the content is a MimeMultipart and takes only part 0. A single-part message would
	 * fail the cast.
	 */
	private static BodyPart bodyOf(MimeMessage inMsg) throws Exception {
		return ((MimeMultipart) inMsg.getContent()).getBodyPart(0);
	}

	@Test
	public void htmlAndTextReachEveryRecipient() throws Exception {
		String[] theKinds = { "html", "plain" };
		for (String theKind : theKinds) {
			// The second pass would otherwise leave two messages in each inbox, and messageOf
			// would fail.
			ivServer.purgeEmailFromAllMailboxes();
			MailFactory theMail = newMail("subject " + theKind);
			// The two calls append rather than replace: the assertion below expects "<b>one</b>
			// two".
			theMail.setMailContent("<b>one</b>");
			theMail.setMailContent(" two");
			if ("html".equals(theKind))
				theMail.SendHtmlMail();
			else
				theMail.SendTextMail();
			// The bcc address is checked too, so a copy must reach it even though it appears in no
			// header.
			for (String theTo : RECIPIENTS) {
				MimeMessage theMsg = messageOf(theTo);
				BodyPart thePart = bodyOf(theMsg);
				assertEquals("subject " + theKind, theMsg.getSubject());
				assertEquals("<b>one</b> two", thePart.getContent());
				// Spaces are stripped so that both "text/html; charset=UTF-8" and the unspaced
				// form match.
				assertEquals("text/" + theKind + ";charset=UTF-8", thePart.getContentType().replace(" ", ""));
			}
		}
	}

	@Test
	public void loginAndFailureReachCaller() throws Exception {
		// Registers login "user" with password "pw". The first send uses the wrong password and
		// must throw MessagingException.
		ivServer.setUser("user@localhost", "user", "pw");
		MailFactory theMail = new MailFactory("user", "wrong");
		theMail.setMailFrom("from@localhost");
		theMail.setMailTo(RECIPIENTS[0]);
		try {
			theMail.SendTextMail();
			fail();
		} catch (MessagingException e) {
		}
		// This factory has correct credentials but no sender address, and the send must still
		// fail.
		theMail = new MailFactory("user", "pw");
		theMail.setMailTo(RECIPIENTS[0]);
		try {
			theMail.SendTextMail();
			fail();
		} catch (MessagingException e) {
		}
		// Only with a sender added does the send succeed, and messageOf confirms one delivery.
		theMail.setMailFrom("from@localhost");
		theMail.SendTextMail();
		messageOf(RECIPIENTS[0]);
	}

	@Test
	public void contentFromUrl() throws Exception {
		HttpServer theHttp = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		theHttp.createContext("/page", inEx -> {
			byte[] theBody = "page text".getBytes("UTF-8");
			inEx.sendResponseHeaders(200, theBody.length);
			inEx.getResponseBody().write(theBody);
			inEx.close();
		});
		theHttp.start();
		try {
			String theBase = "http://localhost:" + theHttp.getAddress().getPort();
			MailFactory theMail = newMail("url");
			theMail.setContentFromUrl(theBase + "/page");
			// The path /missing has no handler, so the server answers it with an error. The
			// assertion shows the earlier "page text" survives that failed fetch.
			theMail.setContentFromUrl(theBase + "/missing");
			theMail.SendTextMail();
			assertEquals("page text", bodyOf(messageOf(RECIPIENTS[0])).getContent().toString().trim());
		} finally {
			theHttp.stop(0);
		}
		// Input that is not a URL makes getUrlContent return null instead of throwing.
		assertNull(new WebUrl().getUrlContent("no url"));
	}
}

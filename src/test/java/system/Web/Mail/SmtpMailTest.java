/*
 * Tests mail sending against an in-process GreenMail SMTP server bound to loopback on a free port.
 */
package system.Web.Mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * SmtpMail.Send through javax.mail to an SMTP server on loopback.
 */
public class SmtpMailTest {
	@Test
	public void sendDeliversSubjectAndBody() throws Exception {
		// dynamicPort lets GreenMail pick a free port, which is read back below for the
		// mail.smtp.port property.
		GreenMail server = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
		server.start();
		try {
			System.setProperty("mail.smtp.port", String.valueOf(server.getSmtp().getPort()));
			SmtpMail.set_SmtpServer("127.0.0.1");
			SmtpMail.Send("web@example.test", "ann@example.test", "Greeting subject", "Greeting body");
			jakarta.mail.internet.MimeMessage[] received = server.getReceivedMessages();
			assertEquals(1, received.length);
			assertEquals("Greeting subject", received[0].getSubject());
			assertTrue(GreenMailUtil.getBody(received[0]).contains("Greeting body"));
		} finally {
			server.stop();
			// Clearing the property in finally keeps the port from reaching later tests in the
			// same JVM.
			System.clearProperty("mail.smtp.port");
		}
	}
}

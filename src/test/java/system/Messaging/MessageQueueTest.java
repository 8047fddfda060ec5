/*
 * Starts an embedded broker once for the class, without persistence or security and with an in-VM
 * acceptor, and maps queue names through queue.<name> system properties. MessageQueue paths take
 * the form .<separator>name. The tests send, peek and receive with timeouts, list messages, and
 * check that a bare name is refused. The orders queue is shared by two tests, and each receive
 * empties what was sent.
 */
package system.Messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.apache.activemq.artemis.core.config.impl.ConfigurationImpl;
import org.apache.activemq.artemis.core.server.embedded.EmbeddedActiveMQ;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import system.TimeSpan;

/**
 * MessageQueue over JMS, with the embedded broker that home/config/enterprise.properties
 * names (in-VM acceptor 0).
 */
public class MessageQueueTest {
	static EmbeddedActiveMQ broker;

	@BeforeClass
	public static void start() throws Exception {
		broker = new EmbeddedActiveMQ();
		// Without persistence, messages live in memory only, so each run starts with empty queues.
		broker.setConfiguration(new ConfigurationImpl().setPersistenceEnabled(false).setSecurityEnabled(false)
				.addAcceptorConfiguration("in-vm", "vm://0"));
		broker.start();
		// A queue.<name> property makes that name resolvable; a name without one, such as missing,
		// doesn't exist.
		System.setProperty("queue.orders", "orders");
		System.setProperty("queue.listed", "listed");
	}

	@AfterClass
	public static void stop() throws Exception {
		broker.stop();
	}

	@Test
	public void sendPeekReceive() {
		String path = "." + File.separator + "orders";
		assertTrue(MessageQueue.Exists(path));
		assertFalse(MessageQueue.Exists("." + File.separator + "missing"));
		MessageQueue queue = new MessageQueue(path);
		queue.Send("hello", "greeting");
		// Peek leaves the message queued, so the Receive after it gets the same message.
		assertEquals("hello", queue.Peek(new TimeSpan(0, 0, 2)).get_Body());
		message received = queue.Receive(new TimeSpan(0, 0, 2));
		assertEquals("hello", received.get_Body());
		assertEquals("greeting", received.get_Label());
		long start = System.currentTimeMillis();
		try {
			// The queue is empty now, so a 500 ms receive times out with MessageQueueException;
			// the 400 ms bound leaves room for clock granularity.
			queue.Receive(new TimeSpan(0, 0, 0, 0, 500));
			fail();
		} catch (MessageQueueException e) {
			assertTrue(System.currentTimeMillis() - start >= 400);
		}
	}

	@Test(timeout = 10000)
	public void zeroTimeoutOnAnEmptyQueueReturnsAtOnce() {
		try {
			// A zero TimeSpan must fail at once instead of blocking; the JUnit timeout catches a
			// wait that never ends.
			new MessageQueue("." + File.separator + "orders").Receive(new TimeSpan(0));
			fail();
		} catch (MessageQueueException e) {
		}
	}

	@Test
	public void getAllMessagesLeavesThemQueued() {
		MessageQueue queue = new MessageQueue("." + File.separator + "listed");
		queue.Send("one", "1");
		queue.Send("two", "2");
		queue.Send("three", "3");
		// All three come back in send order and stay queued, so the first Receive still gets
		// "one".
		message[] all = queue.GetAllMessages();
		assertEquals(3, all.length);
		assertEquals("two", all[1].get_Body());
		assertEquals("one", queue.Receive(new TimeSpan(0, 0, 2)).get_Body());
	}

	@Test
	public void badPathIsRefused() {
		try {
			// A path without the .<separator> prefix is refused with ArgumentException.
			new MessageQueue("orders");
			fail();
		} catch (system.ArgumentException e) {
		}
	}
}

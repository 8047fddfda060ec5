/*
 * Exercises TCP and UDP sockets and DNS on the loopback interface. Each test opens its own end
 * points on a port the system picks, sends a few bytes between a client and a peer, and checks
 * what arrives. The first test accepts on a second thread. The others accept or receive on the
 * test thread after the sender has written, so the bytes wait in the socket until they are read.
 */
package system.Net.Sockets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import system.Net.Dns;
import system.Net.IPAddress;
import system.Net.IPEndPoint;
import system.Net.IPHostEntry;
import utils.ByrefPtr;

/** Sockets and DNS on loopback. */
public class SocketsTest
{
    @Test
    public void tcpListenerAndTcpClientEchoOverNetworkStream() throws Exception
    {
        // Binding a throwaway ServerSocket to port 0 yields a free port number, and the socket is
        // closed again before TcpListener binds that port.
        int port;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0))
        {
            port = free.getLocalPort();
        }
        final TcpListener listener = new TcpListener(port);
        // The listener must be started before the client below connects, or the connection has
        // nothing to reach.
        listener.Start();
        Thread server = new Thread(() -> {
            TcpClient peer = listener.AcceptTcpClient();
            NetworkStream s = peer.GetStream();
            byte[] b = new byte[4];
            int n = 0;
            // Read may return fewer bytes than asked for, so it loops with the offset n until all
            // 4 bytes are in, asking each time only for the 4 - n still missing.
            while (n < 4)
                n += s.Read_U0(b, n, 4 - n);
            // The server writes back exactly the 4 bytes it read, which the client then compares
            // with what it sent.
            s.Write_U0(b, 0, 4);
            peer.Close();
        });
        server.start();
        TcpClient client = new TcpClient("127.0.0.1", port);
        NetworkStream stream = client.GetStream();
        stream.Write_U0(new byte[] { 1, 2, 3, 4 }, 0, 4);
        byte[] echo = new byte[4];
        int n = 0;
        while (n < 4)
            n += stream.Read_U0(echo, n, 4 - n);
        assertArrayEquals(new byte[] { 1, 2, 3, 4 }, echo);
        client.Close();
        // The join is bounded at 5 seconds, so a server thread that never finishes cannot hang the
        // test.
        server.join(5000);
        listener.Stop();
    }

    /**
     * A listener bound to port 0 reports the port it got; once the pending bytes are read, Poll
     * reports nothing to read; a stream that does not own its socket leaves it open when closed.
     */
    @Test
    public void listenerOnPortZeroPollAndStreamOwnership() throws Exception
    {
        socket listener = new socket(AddressFamily.InterNetwork, SocketType.Stream, ProtocolType.Tcp);
        listener.Bind(new IPEndPoint(IPAddress.Loopback, 0));
        listener.Listen(1);
        // After binding to port 0, the local end point reports the real port the system assigned,
        // which is why it must differ from 0.
        int port = ((IPEndPoint) listener.get_LocalEndPoint()).get_Port();
        assertTrue(port != 0);
        TcpClient client = new TcpClient("127.0.0.1", port);
        // With a backlog of 1, the connection the client has already opened waits until Accept
        // takes it.
        socket peer = listener.Accept();
        NetworkStream stream = client.GetStream();
        stream.Write_U0(new byte[] { 1, 2 }, 0, 2);
        byte[] b = new byte[2];
        int n = 0;
        while (n < 2)
            n += peer.Receive_U0(b, n, 2 - n, new SocketFlags(0L));
        // Both sent bytes were consumed by the loop above, so a zero-timeout Poll finds nothing
        // left to read.
        assertFalse(peer.Poll(0, SelectMode.SelectRead));
        // The stream is built with ownership false, so closing it must leave peer open; the Send
        // on the next line would fail otherwise.
        new NetworkStream(peer, false).Close();
        peer.Send_U0(new byte[] { 3 }, 0, 1, new SocketFlags(0L));
        // The single byte 3 sent by peer arrives on the client's stream as the int 3.
        assertEquals(3, stream.ReadByte());
        client.Close();
        peer.Close();
        listener.Close();
    }

    /** The receiver learns the sender's end point and answers it there. */
    @Test
    public void udpClientSendsAndReceivesADatagram()
    {
        UdpClient receiver = new UdpClient(new IPEndPoint(IPAddress.Loopback, 0));
        // The receiver was bound to port 0, so its real port is read back from the underlying
        // socket before the sender can address it.
        int port = ((IPEndPoint) receiver.client.get_LocalEndPoint()).get_Port();
        UdpClient sender = new UdpClient();
        byte[] data = "ping".getBytes();
        sender.Send_U0(data, data.length, new IPEndPoint(IPAddress.Loopback, port));
        IPEndPoint from = new IPEndPoint(IPAddress.Any, 0);
        // Receive takes the end point both as a value and through a ByrefPtr, and puts the
        // sender's actual end point into fromRef.obj.
        ByrefPtr fromRef = new ByrefPtr(from);
        byte[] got = receiver.Receive(from, fromRef);
        assertEquals("ping", new String(got));
        // The reply goes to the end point the receiver learned, so it reaches the sender's socket
        // and not the placeholder Any:0.
        receiver.Send_U0("pong".getBytes(), 4, (IPEndPoint) fromRef.obj);
        assertEquals("pong", new String(sender.Receive(from, new ByrefPtr(from))));
        sender.Close();
        receiver.Close();
    }

    @Test
    public void dnsResolvesLocalhostToLoopback()
    {
        IPHostEntry entry = Dns.GetHostByName("localhost");
        // The addresses are turned into strings so the assertion message can list all of them if
        // the check fails.
        String[] addresses = Arrays.stream(entry.get_AddressList()).map(a -> a.ToString()).toArray(String[]::new);
        // Contains rather than equality, because localhost can resolve to several addresses, for
        // example an IPv6 one as well.
        assertTrue(Arrays.toString(addresses), Arrays.asList(addresses).contains("127.0.0.1"));
    }
}

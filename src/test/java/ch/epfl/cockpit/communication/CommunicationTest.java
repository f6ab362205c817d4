package ch.epfl.cockpit.communication;

import static org.junit.jupiter.api.Assertions.*;

import ch.epfl.cockpit.communication.SocketMessenger.SocketMessengerException;
import ch.epfl.cockpit.stubs.RequestReplyServer;
import ch.epfl.cockpit.stubs.ServletStandIn;
import java.awt.image.BufferedImage;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(10)
class CommunicationTest {
	/**
	 * Loopback keeps all traffic on this machine and avoids any name lookup.
	 */
	static final InetAddress HOST = InetAddress.getLoopbackAddress();

	/**
	 * Asks the server for a stored file by name with a fragment request of binary-set type; the
	 * callers cast the reply to the file type they stored.
	 */
	static Message fetch(int port, String name) throws Exception {
		Request request = new Request(null, Request.REQUEST_FRAGMENT, Request.REQUEST_TYPE_BINARY_SET);
		request.setFragID(name);
		return SocketMessenger.sendMessage(HOST, port, request);
	}

	@Test
	void textAndBytePayloadsSurviveSocketRoundTrip() throws Exception {
		// A fixed seed makes the 50000 random bytes the same on every run, and the text mixes
		// newlines, tabs and symbols to show none are altered.
		byte[] data = new byte[50000];
		new Random(7).nextBytes(data);
		String text = "line one\n\tline two: 3.14 -1e-9 ~!@#$%^&*()";
		try (RequestReplyServer server = new RequestReplyServer(0, "u", "p".toCharArray())) {
			assertEquals(Message.OK_STATUS, SocketMessenger.sendMessage(HOST, server.getPort(), new TextFile("s", "a.txt", text)).getStatus());
			assertEquals(Message.OK_STATUS, SocketMessenger.sendMessage(HOST, server.getPort(), new DatasFile("s", "b.bin", "", data)).getStatus());
			assertEquals(text, ((TextFile) fetch(server.getPort(), "a.txt")).getText());
			assertArrayEquals(data, ((DatasFile) fetch(server.getPort(), "b.bin")).getContent());
		}
	}

	/**
	 * Fills a 5x3 ARGB image with seeded random colours, alpha included, so each seed gives a
	 * repeatable image.
	 */
	static BufferedImage image(int seed) {
		BufferedImage image = new BufferedImage(5, 3, BufferedImage.TYPE_INT_ARGB);
		Random random = new Random(seed);
		for (int x = 0; x < 5; x++) for (int y = 0; y < 3; y++) image.setRGB(x, y, random.nextInt());
		return image;
	}

	@Test
	void graphicsFileImageSurvivesCompression() {
		BufferedImage first = image(1), second = image(2);
		GraphicsFile file = new GraphicsFile(first, true);
		file.setImage(second, true); // replacing a compressed image must not bring the old one back
		assertTrue(file.compressed);
		int[][] pixels = file.getPixels2D();
		for (int x = 0; x < 5; x++) for (int y = 0; y < 3; y++) assertEquals(second.getRGB(x, y), pixels[x][y]);
	}

	@Test
	void wrongPasswordIsAnsweredWithWrongPasswordStatus() throws Exception {
		try (RequestReplyServer server = new RequestReplyServer(0, "pilot", "secret".toCharArray())) {
			Message reply = SocketMessenger.sendMessage(HOST, server.getPort(),
					new AuthenticationMessage("pilot", "guess".toCharArray(), AuthenticationMessage.USERNAME_PASS_REQUEST));
			assertEquals(Message.WRONG_PASSWORD_STATUS, reply.getStatus());
		}
	}

	@Test
	void closedPortGivesSocketMessengerException() throws Exception {
		int port;
		// The socket closes as the block ends, so the port was free a moment ago and nothing
		// listens on it when the message is sent.
		try (ServerSocket socket = new ServerSocket(0, 1, HOST)) { port = socket.getLocalPort(); }
		assertThrows(SocketMessengerException.class, () -> SocketMessenger.sendMessage(HOST, port, Message.createOKMessage()));
	}

	@Test
	void replyThatIsNotAMessageGivesException() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, HOST)) {
			new Thread(() -> {
				try (Socket socket = server.accept()) {
					// The output stream is created and flushed first, because an ObjectInputStream
					// on the client side blocks until it reads the stream header.
					ObjectOutputStream output = new ObjectOutputStream(socket.getOutputStream());
					output.flush();
					// The client's message is read before replying, so the reply comes only after
					// the request has been sent.
					new ObjectInputStream(socket.getInputStream()).readObject();
					output.writeObject("not a message");
					output.flush();
				} catch (Exception e) { }
			}).start();
			SocketMessengerException e = assertThrows(SocketMessengerException.class,
					() -> SocketMessenger.sendMessage(HOST, server.getLocalPort(), Message.createOKMessage()));
			assertEquals("The return object is NOT a Message", e.getMessage());
		}
	}

	@Test
	void servletFeedbackIsReadBack() throws Exception {
		try (ServletStandIn servlet = new ServletStandIn(0)) {
			ServletMessenger messenger = new ServletMessenger(servlet.getURL());
			messenger.send(new NotificationMessage("hello"));
			Message feedback = (Message) messenger.getFeedback();
			assertEquals(Message.OK_STATUS, feedback.getStatus());
			assertEquals("received NotificationMessage", feedback.getComment());
		}
	}
}

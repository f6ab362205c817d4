// Stands in for the ACS HTTP servlet that ServletMessenger posts objects to.
package ch.epfl.cockpit.stubs;

import ch.epfl.cockpit.communication.Message;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

/** Loopback HTTP server: reads one object from each POST body and answers one Message. */
public class ServletStandIn implements AutoCloseable {
	private final HttpServer server;

	/** @param port port to listen on, 0 for any free one */
	public ServletStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Message reply;
			try {
				Object o = new ObjectInputStream(exchange.getRequestBody()).readObject();
				reply = Message.createOKMessage();
				reply.setComment("received " + o.getClass().getSimpleName());
			} catch (Exception e) {
				reply = new Message();
				reply.setStatus(Message.ERROR_STATUS);
				reply.setComment(String.valueOf(e));
			}
			exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
			exchange.sendResponseHeaders(200, 0);
			try (ObjectOutputStream output = new ObjectOutputStream(exchange.getResponseBody())) {
				output.writeObject(reply);
			}
		});
		server.start();
	}

	public URL getURL() throws IOException {
		return new URL("http", server.getAddress().getAddress().getHostAddress(), server.getAddress().getPort(), "/servlet");
	}

	public void close() { server.stop(0); }
}

// Stands in for the cockpit's one-way socket listener that SocketMessenger.unidirectionalSendObject writes to.
package ch.epfl.cockpit.stubs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Loopback listener: reads one object per connection and never answers. */
public class OneWayListener implements AutoCloseable {
	private final ServerSocket server;
	private final LinkedBlockingQueue<Object> received = new LinkedBlockingQueue<>();

	/** @param port port to listen on, 0 for any free one */
	public OneWayListener(int port) throws IOException {
		this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			while (!server.isClosed()) {
				try (Socket socket = server.accept()) {
					socket.setSoTimeout(15000);
					received.add(new ObjectInputStream(socket.getInputStream()).readObject());
				} catch (Exception e) {
					if (!server.isClosed()) e.printStackTrace();
				}
			}
		}, "OneWayListener");
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort() { return server.getLocalPort(); }

	/** The next object received, or null if none comes within the time. */
	public Object next(long timeoutMs) throws InterruptedException { return received.poll(timeoutMs, TimeUnit.MILLISECONDS); }

	public void close() throws IOException { server.close(); }
}

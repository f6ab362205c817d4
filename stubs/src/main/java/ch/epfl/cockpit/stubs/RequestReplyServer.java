// Stands in for the cockpit ACS request/reply socket server that SocketMessenger.sendObject talks to.
package ch.epfl.cockpit.stubs;

import ch.epfl.cockpit.communication.*;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.UUID;

/** Loopback server: one object in, one Message out per connection; keeps saved files in memory. */
public class RequestReplyServer implements AutoCloseable {
	private final ServerSocket server;
	private final String user;
	private final char[] password;
	private final Hashtable<String, SaveableMessage> files = new Hashtable<>();

	/** @param port port to listen on, 0 for any free one */
	public RequestReplyServer(int port, String user, char[] password) throws IOException {
		this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.user = user;
		this.password = password;
		Thread thread = new Thread(this::serve, "RequestReplyServer");
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort() { return server.getLocalPort(); }

	private void serve() {
		while (!server.isClosed()) {
			try (Socket socket = server.accept()) {
				socket.setSoTimeout(SocketMessenger.TIME_2_WAIT_4_A_REPLY);
				ObjectOutputStream output = new ObjectOutputStream(socket.getOutputStream()); // header first: the client reads it before writing
				output.flush();
				Object request = new ObjectInputStream(socket.getInputStream()).readObject();
				output.writeObject(answer(request));
				output.flush();
			} catch (Exception e) {
				if (!server.isClosed()) e.printStackTrace();
			}
		}
	}

	private Message answer(Object o) {
		if (o instanceof SaveableMessage) {
			files.put(((SaveableMessage) o).getFileName(), (SaveableMessage) o);
			return Message.createOKMessage();
		}
		if (o instanceof Request) {
			Request request = (Request) o;
			if (Request.REQUEST_LIST.equals(request.getRequestType())) {
				Hashtable<String, String> list = new Hashtable<>();
				files.forEach((name, file) -> list.put(name, file.getAnnotation()));
				return new ParamsSetList(request.getSessionID(), Message.OK_STATUS, list);
			}
			if ((Request.REQUEST_FRAGMENT.equals(request.getRequestType()) || Request.REQUEST_TYPE_PARAMS_SET.equals(request.getRequestType()))
					&& request.getFragID() != null && files.containsKey(request.getFragID()))
				return files.get(request.getFragID());
		}
		if (o instanceof AuthenticationMessage) {
			AuthenticationMessage login = (AuthenticationMessage) o;
			if (!user.equals(login.getUserName()))
				return new AuthenticationMessage(Message.USERNAME_UNKNOWN_STATUS);
			if (!Arrays.equals(password, login.getPassword()))
				return new AuthenticationMessage(Message.WRONG_PASSWORD_STATUS);
			AuthenticationMessage ok = new AuthenticationMessage(UUID.randomUUID().toString(), true);
			ok.setStatus(Message.OK_STATUS);
			return ok;
		}
		Message error = new Message();
		error.setStatus(Message.ERROR_STATUS);
		return error;
	}

	public void close() throws IOException { server.close(); }
}

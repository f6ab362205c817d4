// Example for the 018_communication library: runs its client classes against the stand-in servers on loopback.
package ch.epfl.cockpit.stubs;

import ch.epfl.cockpit.communication.*;
import java.net.InetAddress;

public class CommunicationExample {
	public static void main(String[] args) throws Exception {
		InetAddress host = InetAddress.getLoopbackAddress();
		try (RequestReplyServer acs = new RequestReplyServer(0, "pilot", "secret".toCharArray());
				OneWayListener listener = new OneWayListener(0);
				ServletStandIn servlet = new ServletStandIn(0)) {
			int port = acs.getPort();
			Message login = SocketMessenger.sendMessage(host, port,
					new AuthenticationMessage("pilot", "secret".toCharArray(), AuthenticationMessage.USERNAME_PASS_REQUEST));
			String session = login.getSessionID();
			System.out.println("login: " + login.getStatus() + ", session " + session);
			Message saved = SocketMessenger.sendMessage(host, port, new TextFile(session, "notes.txt", "flight notes", "Altitude 3000 ft, heading 270."));
			System.out.println("save notes.txt: " + saved.getStatus());
			ParamsSetList list = (ParamsSetList) SocketMessenger.sendMessage(host, port,
					new Request(session, Request.REQUEST_LIST, Request.REQUEST_TYPE_TEXT_SET));
			System.out.println("list: " + list.getContent());
			Request fetch = new Request(session, Request.REQUEST_FRAGMENT, Request.REQUEST_TYPE_TEXT_SET);
			fetch.setFragID("notes.txt");
			System.out.println("fetch notes.txt: " + ((TextFile) SocketMessenger.sendMessage(host, port, fetch)).getText());
			SocketMessenger.sendUnidirectionalMessage(host, listener.getPort(), new NotificationMessage(NotificationMessage.TIME_ENDING_NOTIFCATION));
			System.out.println("listener got: " + ((NotificationMessage) listener.next(5000)).getNotification());
			ServletMessenger messenger = new ServletMessenger(servlet.getURL());
			messenger.send(new TextFile(session, "log.txt", "landed"));
			Message feedback = (Message) messenger.getFeedback();
			System.out.println("servlet feedback: " + feedback.getStatus() + " (" + feedback.getComment() + ")");
		}
	}
}

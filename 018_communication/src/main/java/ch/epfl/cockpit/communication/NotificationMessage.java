/*
 * A Message that carries one free-text notification string. The four constants give texts for
 * quit, priority, other-user and time-ending notices, but the setter accepts any string.
 */
package ch.epfl.cockpit.communication;

public class NotificationMessage extends Message {
	public final static String QUIT_TIME_NOTIFICATION = "quit time notification";
	public final static String QUIT_PRIORITY_NOTIFICATION = "more important user notification";
	public final static String OTHER_USER_NOTIFICATION = "another user asking for server";
	public final static String TIME_ENDING_NOTIFCATION = "your time is almost over";
	/**
	 * Starts empty rather than null, so the no-argument constructor leaves getNotification
	 * returning an empty string.
	 */
	private String notification = "";
	
	public NotificationMessage() { }

	public NotificationMessage(String notification) {
		this.notification = notification;
	}

	public String getNotification() {
		return this.notification;
	}
	
	public void setNotification(String notification) {
		this.notification = notification;
	}
}

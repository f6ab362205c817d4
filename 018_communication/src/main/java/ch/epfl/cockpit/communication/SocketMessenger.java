package ch.epfl.cockpit.communication;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * This class is used to send messages or object to a
 * serveur using a stream socket.
 * 
 * 
 */
public class SocketMessenger {
	/**
	 * Serves as the read timeout in milliseconds for setSoTimeout, which is 15 s, and is also
	 * passed to TimedSocket.getSocket.
	 */
	public final static int TIME_2_WAIT_4_A_REPLY = 15000;
	
    private InetAddress address2Connect;

    private int port2Connect;
    /**
     * Replaced on every send; closing a socket stream closes the socket.
     */
    private Socket ownSocket;
    
    /**
     * Sets the destination to connect to.
     * @param ineta Internet address to connect to
     * @param port Port to use
     */
    public SocketMessenger(InetAddress ineta, int port) {
    	this.address2Connect = ineta;
    	this.port2Connect = port;
    }
    
    /**
     * Sends an object to a destination.
     * 
     * @param myObj The object to send (can be any class since it is transmitted using a serializable stream as object). 
     * Usually should be the instance of a Message class.
     * @return the reply message
     */
    public Message sendObject(Object myObj) throws SocketMessengerException {
    	Object o;
        try {
            ownSocket = TimedSocket.getSocket(address2Connect, port2Connect, TIME_2_WAIT_4_A_REPLY);
            ownSocket.setSoTimeout(TIME_2_WAIT_4_A_REPLY); //time to wait
            // ObjectInputStream blocks until it reads the peer's stream header, so the server must
            // create its ObjectOutputStream before its ObjectInputStream, or both ends wait.
            ObjectInputStream input = new ObjectInputStream(ownSocket.getInputStream());
            ObjectOutputStream output = new ObjectOutputStream(ownSocket.getOutputStream());
            output.writeObject(myObj);
            // A reply slower than 15 s ends in a timeout, which is reported as
            // SocketMessengerException.
            o = input.readObject();
            input.close();
            output.flush();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new SocketMessengerException(this);
        }
            // A null reply also fails this check.
            if (!(o instanceof Message)) {
                throw new SocketMessengerException(this,"The return object is NOT a Message");
            }
            return (Message) o;
    }
    
    /**
     * Sends an object to a destination using a unidirectional stream between
     * the client to the server.
     * 
     * @param myObj the object to send (can be any class since it is transmitted using a serializable stream as object). 
     */
    public void unidirectionalSendObject(Object myObj) throws SocketMessengerException {
        // Sets no read timeout and waits for no reply.
        try {
            ownSocket = TimedSocket.getSocket(address2Connect, port2Connect, TIME_2_WAIT_4_A_REPLY);
            ObjectOutputStream output = new ObjectOutputStream(ownSocket.getOutputStream());
            output.writeObject(myObj);
            output.flush();
            output.close();
        } catch (Exception e) {
        	e.printStackTrace();
            throw new SocketMessengerException(this);
        }	
    }
    
    /**
     * Sends unidirectional messages to destination.
     * The destination is really receiving if a Serveur is
     * listening at the destAddress with port as number.
     * 
     * @param destAddress Server address to connect to
     * @param port Server port to connect to
     * @param message2Send Message to send to the server
     */
    public static void sendUnidirectionalMessage(InetAddress destAddress, int port, Message message2Send) 
    throws SocketMessengerException {
		SocketMessenger messenger = new SocketMessenger(destAddress,port);
		messenger.unidirectionalSendObject(message2Send);
    }
    
    public static Message sendMessage(InetAddress destAddress, int port, Message message2Send) 
    throws SocketMessengerException {
		SocketMessenger messenger = new SocketMessenger(destAddress,port);
		return messenger.sendObject(message2Send);
    }
    
	public static class SocketMessengerException extends Exception {
		private final SocketMessenger messenger;
		public SocketMessengerException(SocketMessenger messenger) {
			// The text names the target address and port taken from the messenger.
			super("The host (" + messenger.address2Connect + ":" + messenger.port2Connect + ") is currently unreachable.");
			this.messenger = messenger;
		}
		public SocketMessengerException(SocketMessenger messenger, String message) {
			super(message);
			this.messenger = messenger;
		}
	}
}

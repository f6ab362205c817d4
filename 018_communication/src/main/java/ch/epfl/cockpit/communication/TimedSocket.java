package ch.epfl.cockpit.communication;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * This class is used to open a stream socket whose connection
 * attempt gives up after a given time.
 * 
 * 
 */
public class TimedSocket {

    /**
     * Opens a socket connected to a destination.
     * 
     * @param address Internet address to connect to
     * @param port Port to use
     * @param timeoutMs Maximum time to wait for the connection, in milliseconds
     * @return the connected socket
     */
    public static Socket getSocket(InetAddress address, int port, int timeoutMs) throws IOException {
    	// Created unconnected so that connect() can take a timeout.
    	Socket socket = new Socket();
    	try {
    		// A timeout of 0 waits with no limit.
    		socket.connect(new InetSocketAddress(address, port), timeoutMs);
    	} catch (IOException e) {
    		// Closed on failure so that a failed attempt leaves no open socket behind.
    		socket.close();
    		throw e;
    	}
    	return socket;
    }
}

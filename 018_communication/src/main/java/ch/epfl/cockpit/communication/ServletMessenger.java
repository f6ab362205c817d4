/*
 * Posts one serialized Java object per call to a fixed servlet URL and reads one serialized object
 * back as the reply. sendObject writes the object, stores the decoded reply in the feedback field
 * and returns the connection's input stream. send calls sendObject and closes that stream.
 * getFeedback returns the reply from the latest call, since every call overwrites it.
 */
package ch.epfl.cockpit.communication;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * This class is used to send messages to the ACS servlet.
 * 
 */
public class ServletMessenger {
    
    private URL servletURL;
    /**
     * Holds the reply from the most recent sendObject call; it stays at its old value if the reply
     * could not be read.
     */
    private Object feedback;

    public ServletMessenger(URL servlet) {
    	this.servletURL = servlet;
    }

    public synchronized void send(Object myObj) {
        InputStream input;
        System.out.println("ServletMessenger here");
        try {
            input = sendObject(myObj);
            if (input !=  null) {
            	input.close();
            }
        } catch (IOException ioe) {
        	System.out.println("Error when sending object from ServletMessenger");
        	ioe.printStackTrace();
        }
    }

    public InputStream sendObject(Object myObj) throws IOException {

        URLConnection urlConn = null;
        try {
            System.out.println("ServletMessenger:"+servletURL);
            urlConn = servletURL.openConnection();
            urlConn.setDoInput(true);
            urlConn.setDoOutput(true);
            urlConn.setUseCaches(false);
            // Specify the content type
            urlConn.setRequestProperty("Content-Type",
                       "application/octet-stream");

            ObjectOutputStream output = 
            	new ObjectOutputStream(urlConn.getOutputStream());

            output.writeObject(myObj);
            output.flush();
            // The request body is written and closed before any input is requested, because the
            // connection sends the request only once the response is read.
            output.close();
            System.out.println("Messenger Object:"+myObj);
            // Reading the reply here consumes the response stream before it is returned below.
            feedback=readFeedback(urlConn);
            System.out.println("Get feedback in ServletMessenger OK:"+feedback);
        } catch (Exception e) {
        	 e.printStackTrace();
        }
        

        return urlConn.getInputStream();
    }
    
    /**
     * Deserializes a single object from the response. A ClassNotFoundException or IOException
     * during the read yields null instead of being thrown.
     */
    protected Object readFeedback(URLConnection urlConn) {
        ObjectInputStream input = null;
        try {
            input = new ObjectInputStream(urlConn.getInputStream());
        } catch (IOException ioe) {
        	ioe.printStackTrace();
        }

        Object fback = null;
        try {
        	fback = input.readObject();
            input.close();
        } catch (ClassNotFoundException cne) {
        } catch (IOException ioe) {
        }
        return fback;
    }
    
    public Object getFeedback() {
    	return feedback;
    }
}

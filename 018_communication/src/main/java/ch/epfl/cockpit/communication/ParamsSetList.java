package ch.epfl.cockpit.communication;

import java.util.Hashtable;

/**
 * This class is used to pass a list of params sets through a messenger.
 * Such messages are sent by the server when a client requests
 * the list of parameter sets available on the server.
 */
public class ParamsSetList extends Message {
    /**
     * A raw Hashtable kept by reference; its entries must be serializable.
     */
    private Hashtable content;

	/**
	 * Content stays null and the status stays "no status".
	 */
	public ParamsSetList() {
	}
	
	/**
	 * Creates a ParamsSetList
	 * 
	 * @param session The session ID for this message
	 * @param status The message status
	 * @param content The Hashtable list of parameters sets
	 */
	public ParamsSetList(String session, String status, Hashtable content) {
		// Stores the table as given, without copying it.
		super(session);
		this.setStatus(status);
        this.content = content;
	}
	
	/**
	 * Set the content Hashtable (i.e. the list of parameter sets).
	 * 
	 * @param content Hashtable The content Hashtable to set
	 */
	public void setContent(Hashtable content) {
        this.content = content;
    }
	
	/**
	 * Returns the hashtable content.
	 * 
	 * @return The content Hashtable
	 */
	public Hashtable getContent() {
        return content;
    }
}

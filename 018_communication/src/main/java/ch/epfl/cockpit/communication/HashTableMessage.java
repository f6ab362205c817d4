package ch.epfl.cockpit.communication;

import java.util.Hashtable;

/**
 * This class is used to pass an Hasttable of objects through a messenger.
 * This array could for example contain images, binary, vampire,...
 * files; all these files are saved as byte[]; The content type
 * has to be a String indicating what kind of file is in the array.
 * 
 */
public class HashTableMessage extends Message {
	
    /**
     * A raw Hashtable kept by reference; its keys and values must be serializable for the message
     * to be sent.
     */
    private Hashtable content;
    private String hashTableContentType;
    
    /**
     * Content type to use when the table maps parameter set names.
     */
    public final static String CONTENT_TYPE_PARAMETER_SET_NAMES = 
    	"parametersSetNamesKeyValues";

	/**
	 * Content and type stay null; the status is the default "no status".
	 */
	public HashTableMessage() {
	}
	
	/**
	 * Creates a HashTableMessage
	 * 
	 * @param session The session ID for this message
	 * @param status The message status
	 * @param content The Hashtable list of parameters sets
	 * @param contentType type of the Hashtable elements 
	 */
	public HashTableMessage(String session, String status, Hashtable content, String contentType) {
		super(session);
		this.setStatus(status);
        this.content = content;
        this.hashTableContentType = contentType;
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
	
	/**
	 * Set the content Hashtable class (i.e. what is the
	 * class for each elements) 
	 * 
	 * @param contentType The content type
	 */
	public void setContentType(String contentType) {
        this.hashTableContentType = contentType;
    }
	
	/**
	 * Returns the Hashtable content type (i.e. 
	 * the class of each element of the hashtable).
	 * 
	 * @return The content class name
	 */
	public String getContentType() {
        return hashTableContentType;
    }
}

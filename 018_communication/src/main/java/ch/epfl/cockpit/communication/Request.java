package ch.epfl.cockpit.communication;

/**
 * This class is used to send messages to the ACS server.
 * You can use list to get the list of
 * available parameters sets. Using the same method you can
 * get all available snapshots, binary files, etc...
 * If you use the request type Request.REQUEST_TYPE_PARAMS_SET,
 * you have to set the value of setFragID that will return the parameter
 * set having this name to us.
 *
 */
public class Request extends Message {
	
    /**
     * REQUEST_LIST, REQUEST_TASK_NAMES_LIST and REQUEST_FRAGMENT are request types; the
     * REQUEST_TYPE_* values are fragment types passed as fragType.
     */
    public final static String REQUEST_LIST = "list";
    public final static String REQUEST_TASK_NAMES_LIST = "taskNames";
    public final static String REQUEST_FRAGMENT = "fragment";
    public final static String REQUEST_TYPE_PARAMS_SET = "type_params_set";
    public final static String REQUEST_TYPE_SNAPSHOTS_SET = "type_snapshot_set";
    public final static String REQUEST_TYPE_BINARY_SET = "type_binary_set";
    public final static String REQUEST_TYPE_TEXT_SET = "type_text_set";
    public final static String REQUEST_TYPE_SYSQUAKE_SET = "type_sysquake_set";
    /**
     * Package-private, so classes in this package can read them without the getters.
     */
    String requestType;
    String fragID;
    String fragType;
    boolean appendAuthorName;

    /**
     * Creates a Request.
     */
    public Request() {
    	// All fields stay null and appendAuthorName is false.
    	super();
    }

    /**
     * Creates a Request.
	 * 
	 * @param sessionId The session ID
	 * @param fragRequestId The fragment ID 
     */
    public Request(String sessionId, String fragRequestId) {
        super();
        this.setSessionID(sessionId);
        // This constructor always asks for a parameter set by name and leaves fragType null.
        requestType = REQUEST_TYPE_PARAMS_SET;
        this.fragID = fragRequestId;
    }    
    
    /**
     * Creates a Request. This is used for listing, binary, ... and text
	 * requests.
	 * 
	 * @param sessionid The session ID
	 * @param requestType The request type (like 'list')
	 * @param fragType The fragment type (like Request.REQUEST_TYPE_BINARY_SET)
     */
    public Request(String sessionid, String requestType, String fragType) {
        // fragID stays null; listing requests identify their target through fragType.
        super();
        this.setSessionID(sessionid);
        this.requestType = requestType;
        this.fragType = fragType;
        this.appendAuthorName = false;
    }
    
    public Request(String sessionid, String requestType, String fragType, boolean appendAuthor) {
        super();
        this.setSessionID(sessionid);
        this.requestType = requestType;
        this.fragType = fragType;
        this.appendAuthorName = appendAuthor;
    }
    
    /**
     * Creates a Request.
	 * 
	 * @param requestType The request type (like 'list')
     */
    public Request(String requestType) {
        // Session, fragment ID and fragment type all stay null.
        super();
        this.requestType = requestType;
    }

    /**
     * Sets the Request Type, for example REQUEST_LIST.
	 * 
	 * @param newType The request type (like 'list')
     */
    public void setRequestType(String newType) {
        this.requestType = newType;
    }

    /**
     * Gets the Request Type, for example REQUEST_LIST.
	 * 
	 * @return The request type
     */
    public String getRequestType() {
        return requestType;
    }
    
    /**
     * Sets a fragment ID. That is a parameter set name, or maybe
     * a snapshot, or maybe a sysquake file name..
	 * 
	 * @param newValue The fragment ID (parameter set name, snapshot, sysquake file name ...)
     */
    public void setFragID(String newValue) {
        fragID = newValue;
    }

    /**
     * Gets a fragment ID. That is a parameter set name, or maybe
     * a snapshot, or maybe a sysquake file name..
	 * 
	 * @return The fragment ID
     */
    public String getFragID() {
        return fragID;
    }
    
    /**
     * Sets the fragment type. For example:
     * REQUEST_TYPE_PARAMS_SET or REQUEST_TYPE_BINARY_SET 
	 * 
	 * @param newType The fragment type
     */
    public void setFragType(String newType) {
        fragType = newType;
    }

    /**
     * Gets the fragment type. For example:
     * REQUEST_TYPE_PARAMS_SET or REQUEST_TYPE_BINARY_SET 
	 * 
	 * @return the fragment type
     */
    public String getFragType() {
        return fragType;
    }

	/**
	 * Check if the username should be added to the filename.
	 * 
	 * @return If username should be appended to the filename
	 */
	public boolean isAppendAuthorName() {
		// False unless set by the four-argument constructor or the setter.
		return appendAuthorName;
	}

	/**
	 * Sets if username should be added to the filename.
	 * 
	 * @param appendAuthorName If username should be appended to the filename
	 */
	public void setAppendAuthorName(boolean appendAuthorName) {
		this.appendAuthorName = appendAuthorName;
	}
    
}

package ch.epfl.cockpit.communication;

/**
 * This class is used to send messages about the connection
 * to the ACS server. 
 *
 */
public class ConnectionMessage extends Message {
	 
	/**
	 * Literal values compared against a status or request type; both sides must use these
	 * constants unchanged.
	 */
	public final static String SERVER_DOWN = "Server down";
	public final static String REQUEST_TYPE_LOGIN = "type_login";
	public final static String REQUEST_TYPE_LOGOUT = "type_logout";

    private String requestType;
    private boolean connectionAllowed;  // WARNING ! Check if this member is still used...
    /**
     * This field hides Message's private session ID; the overriding accessors below read and write
     * only this one, and every constructor here calls super(), so Message's copy stays null.
     */
    private String sessionID;
    private boolean occupied = false;
    private boolean timeLimited = false; //are we limited in time on this server?
    private int maxMinuteLimit; //the max time you have to be logged in
    /**
     * Always held in milliseconds; the minute accessors convert on the way in and out.
     */
    private int maxConnectionTimeAllowed; //max time allowed to be logged in in millisec.

    /**
     * Creates a ConnectionMessage for a specific request type.
     * 
     * @param requestType The request type (like logged in or logged out)
     * @param sessionID The session ID
     */
    public ConnectionMessage (String requestType, String sessionID) {
    	super();
        this.requestType = requestType;
        this.sessionID = sessionID;
    }

    /**
     * Creates a ConnectionMessage with the allowed status.
     * 
     * @param allowed If connection is allowed to the ACS
     */
    public ConnectionMessage (boolean allowed) {
        super();
        this.connectionAllowed = allowed;
    }

	/**
     * Creates a ConnectionMessage with the status and the allowed status.
	 * 
	 * @param allowed If connection is allowed to the ACS
	 * @param status The message status
     */
    public ConnectionMessage (boolean allowed, String status) {
    	super();
    	this.setStatus(status);
    	this.connectionAllowed = allowed;
    }
    
    /**
     * Creates a ConnectionMessage with default status.
     */
    public ConnectionMessage() {
    	super();
    }

    /**
     * Sets the Request Type (login or logout or other).
     * 
     * @param type The request type (like logged in or logged out)
     */
    public void setRequestType(String type) {
    	requestType = type;
    }
    
    /**
     * Gets the Request Type (login or logout or other).
     * 
     * @return The request type (like logged in or logged out)
     */
    public String getRequestType() {
    	return requestType;
    }
    
    /**
     * If the ACS is time Limited in minute, this method can be used to specify the max
     * time a user can access the server
     *
     * 
     * @param minute maximum number of minutes the user is allowed on this server
     */
    public void setMaxConnectionTimeMinuteAllowed(int minute) {
    	// Any time setter also switches the limit on; setTimeLimited(false) afterwards clears the
    	// flag but keeps the stored value.
    	timeLimited = true;
    	// Example: 5 minutes is stored as 300000 ms. minute must stay at or below 35791, as larger
    	// values overflow the int product.
    	maxConnectionTimeAllowed = minute*1000*60;
    }
    
    /**
     * If the ACS is time Limited in minute, this method can be used to get the max
     * time a user can access the server
     *
     * 
     * @return maximum number of minutes the user is allowed on this server
     */
    public int getMaxConnectionTimeMinuteAllowed() {
    	// Integer division truncates: 90000 ms reads back as 1 minute.
    	return maxConnectionTimeAllowed/1000/60;
    }
    
    /**
     * If the ACS is time Limited in Msec, this method can be used to specify the max
     * time a user can access the server
     *
     * 
     * @param msec maximum number of Msec the user is allowed on this server
     */
    public void setMaxConnectionTimeAllowed(int msec) {
    	timeLimited = true;
    	maxConnectionTimeAllowed = msec;
    }
    
    /**
     * If the ACS is time Limited in Msec, this method can be used to get the max
     * time a user can access the server
     *
     * 
     * @return maximum number of Msec the user is allowed on this server
     */
    public int getMaxConnectionTimeMSecAllowed() {
    	return maxConnectionTimeAllowed;
    }
    
    /**
     * 
     * @return if we are limited in time on the ACS
     */
    public boolean isTimeLimited() {
    	return this.timeLimited;
    }
    
    /**
     * sets if we are limited in time on the ACS
     */
    public void setTimeLimited(boolean state) {
    	// Changes only the flag, not the stored time.
    	this.timeLimited = state;
    }

    public void setOccupied(boolean state){
        occupied = state;
    }

    public boolean isOccupied() {
        return this.occupied;
    }
    
    /**
     * Sets the ID of this session.
     * 
     * @param session The session ID
     */
    public void setSessionID(String session) {
    	sessionID = session;
    }
    
    /** 
     * Gets the session ID
     * 
     * @return The session ID
     */
    public String getSessionID() {
    	return sessionID;
    }
}

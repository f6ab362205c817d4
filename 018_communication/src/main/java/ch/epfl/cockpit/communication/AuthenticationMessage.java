package ch.epfl.cockpit.communication;

/**
 * Carries one of two exchanges, told apart by requestType: IP_REQUEST between client and ACS, or
 * USERNAME_PASS_REQUEST between client and server.
 */
public class AuthenticationMessage extends Message {

    public final static String IP_REQUEST = "IP request"; //request between cockpit client and cockpit ACS
    public final static String USERNAME_PASS_REQUEST = "authentication request"; //request between cockpit client and cockpit server
    private String requestType;
    private String ipOfServer;
    private String ipOfClient;
    private String[] associatedTaskNames;
    private String userLanguage;
    /**
     * Package-private and false unless set through the session constructor or setIsAble2Connect.
     */
    boolean isAble2Connect;
    
    /**
     * Sets only the status; session ID, request type and both IP addresses stay null.
     */
    public AuthenticationMessage (String status) {
        setStatus(status);
    }

    /**
     * Sets the session and the connect flag; the request type stays null.
     */
    public AuthenticationMessage (String session, boolean connect) {
        super(session);
        isAble2Connect = connect;
    }

    /**
     * A call with two String arguments lands here, so the first one is taken as the server IP, not
     * as a username or status.
     */
    public AuthenticationMessage (String ipServer,String typeOfRequest) {
        this.ipOfServer = ipServer;
        requestType = typeOfRequest;
    }

    /**
     * Clear-text login; isPasswordEncrypted stays false, since only setEncryptedPassword turns it
     * on.
     */
    public AuthenticationMessage (String username, char[] password, String typeOfRequest) {
        super();
        this.setUserName(username);
        this.setPassword(password);
        requestType = typeOfRequest;
    }

    /**
     * Creates a AuthenticationMessage from given parameters.
     * It is used to transport the authentication request from the Client to the controller
     * 
     * @param username name of the user on the GUI
     * @param encryptedPassword password of the user in a crypted form
     * @param encryptingType the encrypting type used for the password
     * @param typeOfRequest request type (IP or authentication request)
     */
    public AuthenticationMessage (String username, byte[] encryptedPassword, String encryptingType, String typeOfRequest) {
        super();
        this.setUserName(username);
        this.setEncryptedPassword(encryptedPassword,encryptingType);
        requestType = typeOfRequest;
    }

    /**
     * Gets the server ip address
     * 
     * @return The IP adress of the ACS (as a String)
     */
    public String getIpServer(){
    	return ipOfServer;
    }
    
    /**
     * Sets the ACS ip address.
     * 
     * @param ip The IPAdress of the ACS
     */
    public void setIpServer(String ip){
    	this.ipOfServer = ip;
    }

    /**
     * Gets the client ip address
     * 
     * @return The IP adress of the Cockpit (as a String)
     */
    public String getIpClient(){
        return ipOfClient;
    }
    
    /**
     * Sets the Cockpit ip address.
     * 
     * @param ip The IPAdress of the Cockpit
     */
    public void setIpClient(String ip){
        this.ipOfClient = ip;
    }
    
    /**
     * 
     * 
     * @return isAble2Connect if true, you can go on and authenticate
     */
    public boolean getIsAble2Connect() {
    	return isAble2Connect;
    }
    
    /**
     * Sets whether the connection can go on.
     * 
     * @param connect
     */
    public void setIsAble2Connect(boolean connect) {
    	this.isAble2Connect = connect;
   	}

    /**
     * Sets the request type (WARNING ! not sure there is a real use for this method yet ..)
     * 
     * @param type the request type (IP or authentification)
     */
    public void setTypeOfRequest(String type) {
    	this.requestType = type;
    }
    
    /**
     * Gets the request type (WARNING ! not sure there is a real use for this method yet ..)
     * 
     * @return The request type (IP or authentification)
     */
    public String getRequestType() {
    	return requestType;
    }

    /**
     * Sets the user language.
     * 
     * @param language the user language
     */
    public void setUserLanguage(String language) {
        this.userLanguage = language;
    }
    
    /**
     * Gets the user language.
     * 
     * @return the user language
     */
    public String getUserLanguage() {
        return this.userLanguage;
    }

    /**
     * Used to set the taskNames a user is allowed to see. (There can exist more tasks on the 
     * server than the user is allowed to see..)
     * 
     * @param array of the task names the user is allowed to see.
     */
	public void setAssociatedTaskNames(String[] array) {
		associatedTaskNames = array;
	}
	
    /**
     * Used to get the taskNames a user is allowed to see. (There can exist more tasks on the 
     * server than the user is allowed to see..)
     * 
     * @return array of the task names the user is allowed to see.
     */
	public String[] getAssociatedTaskNames() {
		return associatedTaskNames;
	}
}

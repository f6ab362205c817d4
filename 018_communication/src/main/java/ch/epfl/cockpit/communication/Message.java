package ch.epfl.cockpit.communication;

import java.io.Serializable;
import java.util.Date;

/**
 * This class is usually used to store a String mainly of the type "It's OK".
 * This is used mostly as a feedback message (most empty message have the status "It's OK").
 * 
 * 
 */

public class Message implements Serializable {

  private String sessionID; //needed to authenticate user
  private int cockpitID;
  private String username;
  private char[] password;
  private byte[] encryptedPassword;
  /**
   * Tells the receiver whether to read password or encryptedPassword.
   */
  private boolean encryptedPasswordAvailable = false; //is the password clear or not?
  private String encryptingType;
  public final static String ENCRYTINGTYPE_BASE64 = "BASE64";	
  public final static String ENCRYTINGTYPE_TEAV = "TEAV";	
  public final static String ENCRYTINGTYPE_MD5 = "MD5";	
  /**
   * Replaced by setStatus; createOKMessage sets OK_STATUS.
   */
  private String status = "no status";
  /**
   * Set once when the object is built and serialized with it, so the receiver sees the sender's
   * creation time.
   */
  private Date creationDate = new Date();
  private String comment = "";
  public final static String CONNECTION_ERROR_STATUS = "Connection error"; 
  public final static String WRONG_PASSWORD_STATUS = "Password incorrect"; 
  public final static String USERNAME_UNKNOWN_STATUS = "User name unknown";
  public final static String OPERATION_FAILED_STATUS = "operation failed";
  public final static String OK_STATUS = "It's OK";
  public final static String ERROR_STATUS = "Error";

  
  public Message() {}
  
  /**
   * Creates a message containing an authentication (i.e., username and password).
   * 
   * @param username The username
   * @param password The password
   */
  public Message (String username, char[] password) {
  		this.username = username;
  		this.password = password;
  		this.encryptedPasswordAvailable = false;
  }
  
  /**
   * Here the encrypted flag comes from the argument, whereas setEncryptedPassword always sets it
   * to true.
   */
  public Message (String username, byte[] cryptedPassword, boolean passwordEncrypted, String cryptingType) {
      this.encryptedPassword = cryptedPassword;
      this.encryptedPasswordAvailable = passwordEncrypted;
      this.encryptingType = cryptingType;
      this.username = username;
    }
  
    /**
     * Creates a message containing sessionID.
     * 
     * 
     * @param session the session ID
     */
    public Message (String session) {
  		this.sessionID = session;
    }

    /**
	 * Gets the session ID.
	 * 
	 * @return the session ID 
	 */
	public String getSessionID() {
    	return sessionID;
	}
    
	/**
	 * Sets the session ID.
	 * 
	 * @param sessionID Set the session ID
	 */
    public void setSessionID(String sessionID) {
    	this.sessionID = sessionID;
	}

	/**
	 * Gets the username.
	 * 
	 * @return The username 
	 */
	public String getUserName() {
		return username;
	}

    /**
     * Sets the username.
	 * 
	 * @param newName The new username
     */
    public void setUserName(String newName) {
    	this.username = newName;
    }


    /**
     * Gets the password.
	 * 
	 * @return The password 
     */
    public char[] getPassword() {
        return password;
    }

    /**
     * Sets the password.
	 * 
	 * @param newPassword The password
     */
    public void setPassword(char[] newPassword) {
    	// Leaves the encrypted flag unchanged, so a message can hold both a clear and an encrypted
    	// password.
    	this.password = newPassword;
    }
    
    /**
     * Sets the encrypted password.
	 * 
	 * @param newPassword The encrypted password
	 * @param encryptingType The used encrypting type
     */
    public void setEncryptedPassword(byte[] newPassword, String encryptingType) {
    	// Once set, the flag stays true: no method here clears it.
    	this.encryptedPasswordAvailable = true;
    	this.encryptingType = encryptingType;
    	this.encryptedPassword = newPassword;
    }
    
    public boolean isPasswordEncrypted() {
    	return this.encryptedPasswordAvailable;
    }
    
    /**
     * Gets the encrypted password.
	 * 
	 * @return The encrypted password 
     */
    public byte[] getEncryptedPassword() {
        return encryptedPassword;
    }
    
    /**
     * Gets the encrypting Type used to encrypt the password
	 * 
	 * @return The encrypting Type 
     */
    public String getEncryptingType() {
        return encryptingType;
    }

    /**
     * Gets the status.
	 * 
	 * @return The status 
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status.
	 * 
	 * @param newStatus Status of the message
     */
    public void setStatus(String newStatus) {
        status = newStatus;
    }

    /**
     * Gets the cockpit ID.
     * 
     * @return the cockpit ID
     */
    public int getCockpitID() {
        return this.cockpitID;
    }

	/**
	 * Sets the cockpit ID.
	 * 
	 * @param value The cockpit ID
	 */
	public void setCockpitID(int value) {
        this.cockpitID = value;
    }

	/**
	 * Gets the date.
	 * 
	 * @return Date of the creation of this message
	 */
	public Date getDate() {
	    // Returns the stored Date itself; changing it changes this message's creation time.
	    return creationDate;
	}

    /**
     * Sets the message comment.
	 * 
	 * @param newComment Comment to set to the message
     */
    public void setComment(String newComment) {
    	comment = newComment;
    }

    /**
     * Gets the message comment.
	 * 
	 * @return the comment
     */
    public String getComment() {
	    return comment;
	}

    /**
     * Gets the message as a String.
	 * 
	 * @return The message as String
     */
    public String toString() {
        StringBuffer stringb = new StringBuffer();
        // The "ID:" part is Object.toString, meaning the class name and hash code, not the session
        // or cockpit ID.
        stringb.append("ID:").append(super.toString()).append(" Status:").
          append(status).append(" Comment:").append(comment).
          append(" (created:").append(creationDate).append(")");
        return stringb.toString();
    }

    /**
     * Creates an empty message with the default OK message.
	 * 
	 * @return a new empty message with no error set (i.e. It's OK)
     */
    public static Message createOKMessage() {
        Message message = new Message();
        message.setStatus(Message.OK_STATUS);
        return message;
    }
    
    /**
     * Compresses complete String.
     */
    public byte[] compressString(String data) {
    	// getBytes uses the platform default charset, as does decompressString, so both ends need
    	// the same charset for non-ASCII text. A null data throws.
    	return Compression.compressFullArray(data.getBytes(), 9);
    }

    /**
     * Decompresses complete String.
     */
    public String decompressString(byte[] compressedString) {
    	return new String(Compression.decompressFullArray(compressedString));
    }
}

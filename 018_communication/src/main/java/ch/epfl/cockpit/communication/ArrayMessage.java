package ch.epfl.cockpit.communication;

/**
 * This class is used to pass an Array of objects through a messenger.
 * This array could for example contain images, binary, vampire,...
 * files; all these files are saved as byte[]; The content type
 * has to be a String indicating what kind of file is in the array.
 * 
 */
public class ArrayMessage extends Message {
	
    private Object[] array;
    private String contentType;
    
    /**
     * Stores the caller's array itself, not a copy, so later changes to its elements show up in
     * this message.
     */
    public ArrayMessage (String session, String status, Object[] content, String contentType) {
    	super(session);
    	this.setStatus(status);
    	this.array = content;
    	this.contentType = contentType;
    }
    
    /**
     * Sets the array containing the files.
     * 
     * @param array The array containing the files
     */
    public void setArray(Object[] array) {
        this.array = array;
    }
    
	/**
	 * Gets the array containing the files.
	 * 
	 * @return One array containing the files
	 */
    public Object[] getArray() {
        return array;
    }
    
    /**
     * Sets the type of the files contained in the array.
     * @param contentType a string corresponding to the file type
     */
    public void setContent(String contentType) {
        this.contentType = contentType;
    }
    
    /**
     * Gets the type of the files contained in the array.
     * @return a string corresponding to the file type
     */
    public String getContentType() {
        return contentType;
    }
}

package ch.epfl.cockpit.communication;

/**
 * This class is used to save compressed arrays of bytes to send through the network.
 * You can send compressed binary files with this format.
 * 
 * 
 */
public class DatasFile extends SaveableMessage {
    /**
     * Only the compressed bytes are kept, so they alone are serialized; the uncompressed array is
     * never held.
     */
    private byte[] compressedContent;
    
    /**
     * Creates a DatasFile from the session ID, the name of the file, the status of the file, the annotation, and the byte array.
     * 
     * @param session The session ID
     * @param filename The name and complete path of the file.
     * @param status The status of the file
     * @param annotation The annotation of the message
     * @param content The byte array to save in the file.
     */
    public DatasFile (String session, String filename, String status, String annotation, byte[] content) {
    	super();
    	this.setSessionID(session);
    	this.setFileName(filename);
    	this.setStatus(status);
		this.setAnnotation(annotation);
    	this.setContent(content);
    }
    
    /**
     * Creates a DatasFile from the session ID, the name of the file, the annotation, and the byte array.
     * 
     * @param session The session ID
     * @param filename The name and complete path of the file.
     * @param annotation The annotation of the message
     * @param content The byte array to save in the file.
     */
    public DatasFile (String session, String filename, String annotation, byte[] content) {
    	super();
    	this.setSessionID(session);
    	this.setFileName(filename);
		this.setAnnotation(annotation);
    	this.setContent(content);
    }
    
    /**
     * Creates a DatasFile from the byte array to store.
     * 
     * @param content The byte array to save in the file.
     */
    public DatasFile (byte[] content) {
    	super();
    	this.setContent(content);
    }
    
    /**
     * compressedContent stays null until setContent is called.
     */
    public DatasFile () {
		super();
	}

	/**
	 * Stores the given byte array in compressed form.
	 * 
	 * @param contentIn The uncompressed byte array to store.
	 */
    public void setContent(byte[] contentIn) {
    	// Replaces any earlier content. Level 9 is the same level used by every compressing call
    	// in this package.
    	compressedContent = Compression.compressFullArray(contentIn, 9);
    }

	/**
	 * Gets the byte array containing the decompressed
	 * content of this message.
	 * 
	 * @return The content of this message (decompressed)
	 */
    public byte[] getContent() {
        // Decompresses on every call, so a caller reading the content several times should keep
        // the result instead of calling again.
        return Compression.decompressFullArray(this.compressedContent);
    }
}

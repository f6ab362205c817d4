/*
 * Carries text as a message that keeps only the result of compressString and rebuilds the text
 * with decompressString on every getText call; the constructors differ in which session, file
 * name, annotation and status they set.
 */
package ch.epfl.cockpit.communication;

public class TextFile extends SaveableMessage {

	private byte[] compressedString;
	public static final String TEMP_FILE_STATUS="Temporaryfile";
	public static final String FILE_2_SAVE="file2Save";
    public TextFile(String session,String filename,String annotation, String data) {
        super();
        setSessionID(session);
        setFileName(filename);
        setAnnotation(annotation);
        setStatus(FILE_2_SAVE);
        this.compressedString=compressString(data);
    }
    
    public TextFile(String session,String filename, String data){
        super();
        setSessionID(session);
        setFileName(filename);
        setStatus(FILE_2_SAVE);
        this.compressedString=compressString(data);       
    }
    
    /**
     * With no session given, the file gets the temporary status instead of the save status.
     */
    public TextFile(String filename, String data){
        super();
        setStatus(TEMP_FILE_STATUS);
        setFileName(filename);
        this.compressedString=compressString(data);
    }
    /**
     * Sets no status, file name or session.
     */
    public TextFile(String data){
        this.compressedString=compressString(data);
    }
	
	public String getText() {
		return decompressString(this.compressedString);
	}

	public void setText(String data) {
		this.compressedString = compressString(data);
	}

}

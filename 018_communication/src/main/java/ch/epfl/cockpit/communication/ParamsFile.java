package ch.epfl.cockpit.communication;

import java.util.Vector;

/**
 * This class is used to save parameter sets to send through the network.
 * You can send the parameter sets with this format.
 * 
 * 
 */
public class ParamsFile extends SaveableMessage {
    /**
     * A raw Vector kept by reference; its elements must be serializable for the file to be sent.
     */
    private Vector params;

	
    /**
     * Creates a ParamsFile from the session ID, the name of the file, the annotation, and the parameter sets.
	 * 
	 * @param session The session ID
	 * @param filename The name and complete path of the file.
	 * @param annotation The annotation of the message
	 * @param params The parameter sets to save in the file.
     */
    public ParamsFile (String session, String filename, String annotation, Vector params) {
    	super();
    	this.setSessionID(session);
    	this.setFileName(filename);
		this.setAnnotation(annotation);
		// The Vector is not copied; later changes by the caller are sent too.
		this.params = params;
    }
    
    /**
     * Creates a ParamsFile from the session ID, the name of the file, and the parameter sets.
	 * 
	 * @param session The session ID
	 * @param filename The name and complete path of the file.
	 * @param paramsIn The parameter sets to save in the file.
     */
    public ParamsFile (String session, String filename, Vector paramsIn) {
    	// No annotation is set here, so getAnnotation returns "".
    	super();
    	this.setSessionID(session);
    	this.setFileName(filename);
		this.params = paramsIn;
    }
    
    /**
     * Gets the parameter sets contained in this parameter file.
	 * 
	 * @return the parameter sets
     */
    public Vector getParams() {
        return params;
    }
    
    /**
     * Sets parameters sets for this file.
	 * 
	 * @param paramsIn
     */
    public void setParams(Vector paramsIn) {
    	this.params = paramsIn;
    }
}

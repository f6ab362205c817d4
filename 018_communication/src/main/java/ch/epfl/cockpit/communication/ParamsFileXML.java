package ch.epfl.cockpit.communication;

/**
 * This class is used to save parameter sets in XML to send through the network.
 * You can send the parameter sets with this format.
 * 
 * 
 */
public class ParamsFileXML extends SaveableMessage {
    /**
     * Null only after the empty constructor; getParamsXML then throws until setParamsXML is
     * called.
     */
    private StringBuffer xmlBuffer;

	
    /**
     * Creates a ParamsFileXML from the session ID, the name of the file, the annotation, and the XML parameters.
	 * 
	 * @param session The session ID
	 * @param filename The name and complete path of the file.
	 * @param annotation The annotation of the message
	 * @param paramsInXML The parameter sets in XML to save in the file.
     */
    public ParamsFileXML (String session, String filename, String annotation, String paramsInXML) {
    	super();
    	this.setSessionID(session);
    	this.setFileName(filename);
		this.setAnnotation(annotation);
		// A null paramsInXML throws here, since StringBuffer does not accept null.
		xmlBuffer = new StringBuffer(paramsInXML);
    }
    
    /**
     * Creates a ParamsFileXML from the session ID, the name of the file, and the XML parameters.
	 * 
	 * @param session The session ID
	 * @param filename The name and complete path of the file.
	 * @param paramsInXML The parameter sets in XML to save in the file.
     */
    public ParamsFileXML (String session, String filename, String paramsInXML) {
    	super();
    	this.setSessionID(session);
    	this.setFileName(filename);
		xmlBuffer = new StringBuffer(paramsInXML);
    }
    
    /**
     * Creates a ParamsFileXML.
	 * 
	 * @param paramsInXML The parameter sets in XML to save in the file.
     */
    public ParamsFileXML (String paramsInXML) {
    	super();
		xmlBuffer = new StringBuffer(paramsInXML);
    }
    
    /**
     * Creates an empty ParamsFileXML
     */
    public ParamsFileXML () {
    	// Leaves the XML buffer null.
    	super();
    }
    
    /**
     * Gets the parameter sets contained in this parameter file.
	 * 
	 * @return the parameter set list in XML
     */
    public String getParamsXML() {
        return xmlBuffer.toString();
    }

    /**
     * Sets parameters sets for this file.
	 * 
	 * @param params
     */
    public void setParamsXML(String params) {
        // Replaces the buffer with a new one; params must not be null.
        xmlBuffer = new StringBuffer(params);
    }
}

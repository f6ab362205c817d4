package ch.epfl.cockpit.communication;

/**
 * A message carrying a file name, an annotation and an associated task name.
 */
public class SaveableMessage extends Message {
	/**
	 * The filename defaults to "" and the task name to null; a null annotation buffer reads back
	 * as "".
	 */
	private String filename = "";
	private StringBuffer annotationBuffer;
	private String associatedTaskName;

	public SaveableMessage() {
		super();
	}

	/**
	 * Sets the annotation of this parameter file. This
	 * is usually a small text which is supposed to describe
	 * the goal or the context in which the parameter set was
	 * taken.
	 * 
	 * @param annotationText
	 */
	public void setAnnotation(String annotationText) {
		// A null annotationText throws here, and the constructors that take an annotation pass it
		// straight through.
		annotationBuffer = new StringBuffer(annotationText);
	}

	/**
	 * Gets the annotation of this parameter file.
	 * 
	 * @return The annotation (goal or context) of this text
	 */
	public String getAnnotation() {
		// Never returns null.
		if (annotationBuffer != null)
			return annotationBuffer.toString();
		else
			return "";
	}

	/**
	 * Sets the name of the file.
	 * 
	 * @param filename
	 */
	public void setFileName(String filename) {
		this.filename = filename;
	}

	/**
	 * Gets the name of the file.
	 * 
	 * @return the file name
	 */
	public String getFileName() {
		return this.filename;
	}

	/**
	 * This method is used to keep track to what task this data is associated.
	 * 
	 * @param name
	 *            of the task
	 */
	public void setAssociatedTaskName(String name) {
		associatedTaskName = name;
	}

	/**
	 * This method is used to keep track to what task this data is associated.
	 * null if nothing is associated
	 * 
	 * @return the name of the task to which this file is asscoiated
	 */
	public String getAssociatedTaskName() {
		// Null until setAssociatedTaskName is called.
		return associatedTaskName;
	}
}

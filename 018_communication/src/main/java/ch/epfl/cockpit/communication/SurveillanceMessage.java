package ch.epfl.cockpit.communication;

import java.util.Date;

/** 
 * A class to wrap surveillance informations between ACS and cockpit.
 * 
 */
public class SurveillanceMessage extends Message {
	private String javaSoftwareVersion;
	private Date javaStartupDate;	
	
	/**
	 * The Date is stored by reference, not copied.
	 */
	public SurveillanceMessage(Date javaStartupDate, String javaSoftwareVersion) {
		super();
		this.setJavaStartupDate(javaStartupDate);
		this.setJavaSoftwareVersion(javaSoftwareVersion);
	}
	/**
	 * Returns the javaSoftwareVersion.
	 * @return String
	 */
	public String getJavaSoftwareVersion() {
		return javaSoftwareVersion;
	}

	/**
	 * Sets the javaSoftwareVersion.
	 * @param version The javaSoftwareVersion to set
	 */
	public void setJavaSoftwareVersion(String version) {
		this.javaSoftwareVersion = version;
	}

	/**
	 * Returns the javaStartupDate.
	 * @return Date
	 */
	public Date getJavaStartupDate() {
		return javaStartupDate;
	}

	/**
	 * Sets the javaStartupDate.
	 * @param date The javaStartupDate to set
	 */
	public void setJavaStartupDate(Date date) {
		this.javaStartupDate = date;
	}
}

package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Certificate complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="Certificate"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="description" type="{http://xmlns.oracle.com/jaas/ttool/types}CertificateDescription"/&gt;
 *         &lt;element name="contents" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Certificate", propOrder = { "description", "contents" })
public class Certificate {

	// Required marks the element mandatory in the schema. The Java field itself may still be null.
	@XmlElement(required = true)
	protected CertificateDescription description;
	// Field access means JAXB reads and writes this array directly, without the copies made by the
	// accessors.
	@XmlElement(required = true)
	protected byte[] contents;

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link CertificateDescription }
	 * 
	 */
	public CertificateDescription getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link CertificateDescription }
	 * 
	 */
	public void setDescription(CertificateDescription value) {
		this.description = value;
	}

	/**
	 * Gets the value of the contents property.
	 * 
	 * @return possible object is byte[]
	 */
	public synchronized byte[] getContents() {
		// Returns a copy so callers cannot alter the stored bytes. Synchronized with setContents
		// so the latest assignment is visible to other threads.
		if (contents == null) {
			return null;
		} else {
			return contents.clone();
		}
	}

	/**
	 * Sets the value of the contents property.
	 * 
	 * @param newvalue
	 *            allowed object is byte[]
	 */
	public synchronized void setContents(byte[] newvalue) {
		// Cleared first so null input leaves no stale contents. The clone detaches the stored
		// array from the caller's.
		this.contents = null;
		if (newvalue !=null){
			this.contents = newvalue.clone();
		}
	}

}

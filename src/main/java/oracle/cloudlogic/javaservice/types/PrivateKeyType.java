package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PrivateKeyType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="PrivateKeyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="alias" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="certificates" type="{http://oracle.cloud.com/paas/javaservice}CertificateListType"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrivateKeyType", propOrder = { "alias", "certificates",
		"description" })
public class PrivateKeyType {

	// Marshalled in propOrder: alias, certificates, then description. required = true marks the
	// element in the schema only, so without schema validation a document missing alias still
	// unmarshals with alias left null.
	@XmlElement(required = true)
	protected String alias;
	@XmlElement(required = true)
	protected CertificateListType certificates;
	// Optional (minOccurs 0): null when absent, and left out of the output when null.
	protected String description;

	/**
	 * Gets the value of the alias property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * Sets the value of the alias property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlias(String value) {
		this.alias = value;
	}

	/**
	 * Gets the value of the certificates property.
	 * 
	 * @return possible object is {@link CertificateListType }
	 * 
	 */
	public CertificateListType getCertificates() {
		return certificates;
	}

	/**
	 * Sets the value of the certificates property.
	 * 
	 * @param value
	 *            allowed object is {@link CertificateListType }
	 * 
	 */
	public void setCertificates(CertificateListType value) {
		// A null value here drops the required certificates element from marshalled output.
		this.certificates = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

}

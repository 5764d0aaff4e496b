package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PolicyConfiguration complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="PolicyConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="contents" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PolicyConfiguration", propOrder = { "enabled", "contents" })
public class PolicyConfiguration {

    // No annotation is needed, because field access maps it to an element anyway. As a primitive
    // it is always written, false when unset.
    protected boolean enabled;
    // Required by the schema. The byte[] is encoded as base64 text in the XML.
    @XmlElement(required = true)
    protected byte[] contents;

    /**
     * Gets the value of the enabled property.
     *
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     *
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Gets the value of the contents property.
     *
     * @return
     *     possible object is
     *     byte[]
     *
     */
    public synchronized byte[] getContents() {
        // Return a copy of the stored array
        return (contents == null) ? null : contents.clone();
    }

    /**
     * Sets the value of the contents property.
     *
     * @param newvalue
     *     allowed object is
     *     byte[]
     *
     */
    public synchronized void setContents(byte[] newvalue) {
        // Store a copy of the given array
        contents = null;
        // Null leaves the field cleared. Otherwise a copy is kept, so later edits to the caller's
        // array do not reach this object. Unlike Password, the old array is dropped without being
        // overwritten.
        if (newvalue != null) {
            contents = newvalue.clone();
        }
    }

}

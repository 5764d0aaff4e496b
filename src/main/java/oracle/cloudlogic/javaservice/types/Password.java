package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for Password complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Password">
 *   &lt;simpleContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anySimpleType">
 *       &lt;simpleType>
 *         &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>base64Binary">
 *         &lt;/restriction>
 *       &lt;/simpleType>
 *       &lt;attribute name="encrypted" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/restriction>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Password", propOrder = { "value" })
public class Password {

    // Written as base64 text content of the element, with encrypted carried as an attribute.
    @XmlValue
    protected byte[] value;
    @XmlAttribute(name = "encrypted")
    protected Boolean encrypted;

    /**
     * Gets a copy of the value property.
     *
     * @return
     *     possible object is
     *     byte[]
     *
     */
    public synchronized byte[] getValue() {
        // Returns a copy, so the caller cannot change the stored bytes. Clearing the copy leaves
        // the stored bytes as they are.
        return (value == null) ? null : value.clone();
    }

    /**
     * Sets the value of the value property, overwriting the previous bytes first.
     *
     * @param newvalue
     *     allowed object is
     *     byte[]
     *
     */
    public synchronized void setValue(byte[] newvalue) {
        // The previous array is overwritten in place with a fixed byte before the reference is
        // dropped, so its old content does not stay in that array. A null argument therefore
        // clears the value.
        if (value != null) {
            for (int i = 0; i < value.length; i++) {
                value[i] = 42;
            }
            value = null;
        }
        if (newvalue != null) {
            // A copy is stored, so the caller's array stays theirs. Overwriting on the next set
            // never touches it.
            value = newvalue.clone();
        }
    }

    /**
     * Gets the value of the encrypted property, storing {@code false} when it is unset.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isEncrypted() {
        // Reading stores false into the field. After this call, marshalling writes
        // encrypted="false", where an unset field wrote no attribute.
        if (encrypted == null) {
            encrypted = Boolean.FALSE;
        }
        return encrypted;
    }

    /**
     * Sets the value of the encrypted property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setEncrypted(Boolean value) {
        this.encrypted = value;
    }

}

package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LibraryType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LibraryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="app-ref" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="specversion" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="implversion" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="status" type="{http://oracle.cloud.com/paas/javaservice}LibStatus" />
 *       &lt;attribute name="type" type="{http://oracle.cloud.com/paas/javaservice}LibType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LibraryType", propOrder = { "appRef" })
public class LibraryType {

    // The XML name app-ref contains a hyphen, which a Java identifier cannot, hence the explicit
    // name. The element is optional and may repeat.
    @XmlElement(name = "app-ref")
    protected List<String> appRef;
    // The remaining fields are attributes, which have no order, so propOrder lists only appRef.
    // Any of them may be absent and then reads as null.
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "specversion")
    protected String specversion;
    @XmlAttribute(name = "implversion")
    protected String implversion;
    // status and type are written as the enum constant names, for example status="STATE_ACTIVE" or
    // type="WAR".
    @XmlAttribute(name = "status")
    protected LibStatus status;
    @XmlAttribute(name = "type")
    protected LibType type;

    /**
     * Gets the value of the appRef property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the appRef property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAppRef().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getAppRef() {
        // Created on first call, so the getter never returns null. A list that was never touched
        // marshals no app-ref elements.
        if (appRef == null) {
            appRef = new ArrayList<String>();
        }
        return this.appRef;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the specversion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSpecversion() {
        return specversion;
    }

    /**
     * Sets the value of the specversion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSpecversion(String value) {
        this.specversion = value;
    }

    /**
     * Gets the value of the implversion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImplversion() {
        return implversion;
    }

    /**
     * Sets the value of the implversion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImplversion(String value) {
        this.implversion = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return
     *     possible object is
     *     {@link LibStatus }
     *
     */
    public LibStatus getStatus() {
        // Null when the attribute was absent; no default is supplied.
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value
     *     allowed object is
     *     {@link LibStatus }
     *
     */
    public void setStatus(LibStatus value) {
        this.status = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link LibType }
     *
     */
    public LibType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link LibType }
     *
     */
    public void setType(LibType value) {
        this.type = value;
    }

}

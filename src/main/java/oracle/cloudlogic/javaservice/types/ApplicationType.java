package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Application Type complex type.
 * 
 * <p>Class that represents an Application and its properties.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ApplicationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="urls" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="status" type="{http://xmlns.oracle.com/jaas/ttool/types}AppStatus" />
 *       &lt;attribute name="type" type="{http://xmlns.oracle.com/jaas/ttool/types}AppType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplicationType", propOrder = {
    "urls"
})
public class ApplicationType {

    // The only child element. name, status and type below are written as attributes, not elements.
    protected List<String> urls;
    @XmlAttribute(name = "name")
    protected String name;
    // Written using the AppStatus constant names.
    @XmlAttribute(name = "status")
    protected AppStatus status;
    // Written using the AppType constant names.
    @XmlAttribute(name = "type")
    protected AppType type;

    /**
     * Gets the list of URLs of the application.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the urls property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUrls().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getUrls() {
        // Created on first read, so callers never get null. An absent element and an empty list
        // look the same here.
        if (urls == null) {
            urls = new ArrayList<String>();
        }
        return this.urls;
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
        // Plain attribute; null when the attribute is absent.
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
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link AppStatus }
     *     
     */
    public AppStatus getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link AppStatus }
     *     
     */
    public void setStatus(AppStatus value) {
        this.status = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link AppType }
     *     
     */
    public AppType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link AppType }
     *     
     */
    public void setType(AppType value) {
        this.type = value;
    }

}

package oracle.cloudlogic.javaservice.types;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for LogType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LogType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="contenttype" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="updatetime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogType", propOrder = { "name", "contenttype", "updatetime" })
public class LogType {

    // Both strings are required by the schema and are written before updatetime, in propOrder
    // order.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String contenttype;
    // Declared as a dateTime in the schema but passed through Adapter1 as a string, the same way
    // as the times in JobType.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(oracle.cloudlogic.javaservice.types.Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date updatetime;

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
     * Gets the value of the contenttype property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getContenttype() {
        return contenttype;
    }

    /**
     * Sets the value of the contenttype property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setContenttype(String value) {
        this.contenttype = value;
    }

    /**
     * Gets the value of the updatetime property.
     *
     * @return
     *     possible object is
     *     {@link Date }
     *
     */
    public Date getUpdatetime() {
        // Returns a copy because Date is mutable. A null field stays null.
        return (updatetime == null) ? null : ((Date) updatetime.clone());
    }

    /**
     * Sets the value of the updatetime property.
     *
     * @param value
     *     allowed object is
     *     {@link Date }
     *
     */
    public void setUpdatetime(Date value) {
        // Copies the caller's Date so that its later changes do not reach this object. Passing
        // null clears the field.
        updatetime = (value == null) ? null : ((Date) value.clone());
    }

}

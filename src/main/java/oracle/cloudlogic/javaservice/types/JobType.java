package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for JobType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="JobType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="starttime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="updatetime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="endtime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="action" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="logname" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobType", propOrder = { "id", "status", "starttime", "updatetime", "endtime", "action", "logname" })
public class JobType {

    // id, status and action are plain strings here. status is not tied to an enum, unlike the
    // status attribute of LibraryType.
    @XmlElement(required = true)
    protected String id;
    @XmlElement(required = true)
    protected String status;
    // The field is a Date, but type = String.class with Adapter1 makes the XML value pass through
    // that adapter as a string. The schema still declares it a dateTime.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(oracle.cloudlogic.javaservice.types.Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date starttime;
    // Same mapping as starttime.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(oracle.cloudlogic.javaservice.types.Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date updatetime;
    // Same mapping as starttime. All three times are required by the schema.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(oracle.cloudlogic.javaservice.types.Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Date endtime;
    @XmlElement(required = true)
    protected String action;
    // The schema needs at least one logname element. An empty list writes none, so callers add
    // names before marshalling.
    @XmlElement(required = true)
    protected List<String> logname;

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the starttime property.
     *
     * @return
     *     possible object is
     *     {@link Date }
     *
     */
    public Date getStarttime() {
        // Date is mutable, so the getter hands out a copy. Changing the returned Date leaves the
        // stored time untouched, and a null field returns null.
        return (starttime == null) ? null : ((Date) starttime.clone());
    }

    /**
     * Sets the value of the starttime property.
     *
     * @param value
     *     allowed object is
     *     {@link Date }
     *
     */
    public void setStarttime(Date value) {
        // Stores a copy so later changes to the caller's Date do not alter this job. Passing null
        // clears the field.
        starttime = (value == null) ? null : ((Date) value.clone());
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
        // Copy returned for the same reason as starttime.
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
        // Copy stored for the same reason as starttime.
        updatetime = (value == null) ? null : ((Date) value.clone());
    }

    /**
     * Gets the value of the endtime property.
     *
     * @return
     *     possible object is
     *     {@link Date }
     *
     */
    public Date getEndtime() {
        return (endtime == null) ? null : ((Date) endtime.clone());
    }

    /**
     * Sets the value of the endtime property.
     *
     * @param value
     *     allowed object is
     *     {@link Date }
     *
     */
    public void setEndtime(Date value) {
        endtime = (value == null) ? null : ((Date) value.clone());
    }

    /**
     * Gets the value of the action property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAction(String value) {
        this.action = value;
    }

    /**
     * Gets the value of the logname property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the logname property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLogname().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getLogname() {
        // Created on first call, so this never returns null. Edits to the returned list change the
        // object's contents directly.
        if (logname == null) {
            logname = new ArrayList<String>();
        }
        return this.logname;
    }

}

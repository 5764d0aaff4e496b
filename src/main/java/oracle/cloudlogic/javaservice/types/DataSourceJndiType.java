package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataSourceJndiType complex type.
 * 
 * <p>Defines a datasource and jndi names.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DataSourceJndiType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="customizable" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="jndinames" type="{http://xmlns.oracle.com/jaas/ttool/types}JndiNamesType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceJndiType", propOrder = {
    "name",
    "customizable",
    "jndinames"
})
public class DataSourceJndiType {

    // name and jndinames are required in the schema; customizable sits between them in propOrder.
    @XmlElement(required = true)
    protected String name;
    // A primitive, so it can never be null; a missing element leaves it false, matching the
    // declared default.
    @XmlElement(defaultValue = "false")
    protected boolean customizable;
    // Required in the schema, but the field may still be null until set.
    @XmlElement(required = true)
    protected JndiNamesType jndinames;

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
     * Gets the value of the customizable property.
     * 
     */
    public boolean isCustomizable() {
        return customizable;
    }

    /**
     * Sets the value of the customizable property.
     * 
     */
    public void setCustomizable(boolean value) {
        this.customizable = value;
    }

    /**
     * Gets the value of the jndinames property.
     * 
     * @return
     *     possible object is
     *     {@link JndiNamesType }
     *     
     */
    public JndiNamesType getJndinames() {
        return jndinames;
    }

    /**
     * Sets the value of the jndinames property.
     * 
     * @param value
     *     allowed object is
     *     {@link JndiNamesType }
     *     
     */
    public void setJndinames(JndiNamesType value) {
        this.jndinames = value;
    }

}

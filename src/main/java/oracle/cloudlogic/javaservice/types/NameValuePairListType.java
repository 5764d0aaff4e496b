package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NameValuePairListType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="NameValuePairListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="namevaluepairtype" type="{http://oracle.cloud.com/paas/javaservice}NameValuePairType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameValuePairListType", propOrder = { "namevaluepairtype" })
public class NameValuePairListType {

    // There is no @XmlElement, so field access takes the element name from the field itself.
    // Renaming the field renames namevaluepairtype in the XML. The element is optional, so an
    // empty list is valid.
    protected List<NameValuePairType> namevaluepairtype;

    /**
     * Gets the value of the namevaluepairtype property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the namevaluepairtype property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNamevaluepairtype().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameValuePairType }
     *
     *
     */
    public List<NameValuePairType> getNamevaluepairtype() {
        // Created on first call, so the getter never returns null and callers can add to it at
        // once.
        if (namevaluepairtype == null) {
            namevaluepairtype = new ArrayList<NameValuePairType>();
        }
        return this.namevaluepairtype;
    }

}

package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CertificateListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CertificateListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="certificatetype" type="{http://xmlns.oracle.com/jaas/ttool/types}CertificateDescription" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateListType", propOrder = {
    "certificatetype"
})
public class CertificateListType {

    // Filled directly by JAXB through field access. It stays null until read or added to.
    protected List<CertificateDescription> certificatetype;

    /**
     * Gets the value of the certificatetype property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the certificatetype property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCertificatetype().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CertificateDescription }
     * 
     * 
     */
    public List<CertificateDescription> getCertificatetype() {
        // Created on first read, so this never returns null; add items through the returned list.
        if (certificatetype == null) {
            certificatetype = new ArrayList<CertificateDescription>();
        }
        return this.certificatetype;
    }

}

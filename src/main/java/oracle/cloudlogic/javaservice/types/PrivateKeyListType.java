package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PrivateKeyListType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="PrivateKeyListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="privatekeytype" type="{http://oracle.cloud.com/paas/javaservice}PrivateKeyType" minOccurs="0" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrivateKeyListType", propOrder = { "privatekeytype" })
public class PrivateKeyListType {

    // Stays null until the getter is first called or unmarshalling adds an element. Null and empty
    // both marshal as no privatekeytype elements.
    protected List<PrivateKeyType> privatekeytype;

// Gets the live list of private keys, creating it on first access.
    public List<PrivateKeyType> getPrivatekeytype() {
        if (privatekeytype == null) {
            privatekeytype = new ArrayList<PrivateKeyType>();
        }
        // There is no setter, so callers add and remove keys through this returned list.
        return this.privatekeytype;
    }

}

package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserInstanceType complex type: a service instance and its associations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserInstanceType", propOrder = { "association" })
public class UserInstanceType {

    protected List<AssociationType> association;

    /**
     * Gets the value of the association property: a reference to the live list,
     * which is why there is no <CODE>set</CODE> method.
     */
    public List<AssociationType> getAssociation() {
        if (association == null) {
            association = new ArrayList<AssociationType>();
        }
        return this.association;
    }

}

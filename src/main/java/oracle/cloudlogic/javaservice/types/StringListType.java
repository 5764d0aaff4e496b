package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StringListType complex type: a list of strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringListType", propOrder = { "string" })
public class StringListType {

    protected List<String> string;

    /**
     * Gets the value of the string property: a reference to the live list,
     * which is why there is no <CODE>set</CODE> method.
     */
    public List<String> getString() {
        if (string == null) {
            string = new ArrayList<String>();
        }
        return this.string;
    }

}

package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AppType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AppType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="WAR"/>
 *     &lt;enumeration value="EAR"/>
 *     &lt;enumeration value="EJB"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AppType")
@XmlEnum
public enum AppType {

    WAR,
    EAR,
    EJB;

    /**
     * Constant names are the XML values; a rename changes the wire format.
     */
    public String value() {
        return name();
    }

    /**
     * Case-sensitive; unknown text throws IllegalArgumentException, null throws
     * NullPointerException.
     */
    public static AppType fromValue(String v) {
        return valueOf(v);
    }

}

package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InstanceSize.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="InstanceSize">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BASIC"/>
 *     &lt;enumeration value="STANDARD"/>
 *     &lt;enumeration value="ENTERPRISE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "InstanceSize")
@XmlEnum
public enum InstanceSize {

    BASIC,
    STANDARD,
    ENTERPRISE;

    /**
     * Constant names are the XML values; renaming one changes the wire format.
     */
    public String value() {
        return name();
    }

    /**
     * Case-sensitive; unknown text throws IllegalArgumentException.
     */
    public static InstanceSize fromValue(String v) {
        return valueOf(v);
    }

}

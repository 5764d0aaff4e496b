package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LibStatus.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="LibStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="STATE_ACTIVE"/>
 *     &lt;enumeration value="STATE_FAILED"/>
 *     &lt;enumeration value="STATE_NEW"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "LibStatus")
@XmlEnum
public enum LibStatus {

    STATE_ACTIVE,
    STATE_FAILED,
    STATE_NEW;

    public String value() {
        // Returns the constant's name, which must match the schema enumeration text. Renaming a
        // constant therefore changes the XML.
        return name();
    }

    public static LibStatus fromValue(String v) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        return valueOf(v);
    }

}

package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LibType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="LibType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="JAR"/>
 *     &lt;enumeration value="WAR"/>
 *     &lt;enumeration value="EAR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "LibType")
@XmlEnum
public enum LibType {

    JAR,
    WAR,
    EAR;

    public String value() {
        // The constant name is the XML text, so JAR, WAR and EAR must keep their exact spelling.
        return name();
    }

    public static LibType fromValue(String v) {
        // Matching is exact and case-sensitive. For example, "jar" or null throws.
        return valueOf(v);
    }

}

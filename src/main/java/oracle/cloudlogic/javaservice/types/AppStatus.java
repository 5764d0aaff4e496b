package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AppStatus.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AppStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="STATE_ACTIVE"/>
 *     &lt;enumeration value="STATE_ADMIN"/>
 *     &lt;enumeration value="STATE_UPDATE_PENDING"/>
 *     &lt;enumeration value="STATE_PREPARED"/>
 *     &lt;enumeration value="STATE_FAILED"/>
 *     &lt;enumeration value="STATE_RETIRED"/>
 *     &lt;enumeration value="STATE_NEW"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AppStatus")
@XmlEnum
public enum AppStatus {

    STATE_ACTIVE,
    STATE_ADMIN,
    STATE_UPDATE_PENDING,
    STATE_PREPARED,
    STATE_FAILED,
    STATE_RETIRED,
    STATE_NEW;

    /**
     * Constant names are the XML values, so renaming a constant changes what is written and read.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive; unknown text throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static AppStatus fromValue(String v) {
        return valueOf(v);
    }

}

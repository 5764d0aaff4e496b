/*
 * Converts between XML text and java.util.Date for JAXB fields, parsing with the Date(String)
 * constructor and formatting with toString.
 */
package oracle.cloudlogic.javaservice.types;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter1 extends XmlAdapter<String, Date> {
	
	public Adapter1 () {
		super();
	}

	@Override
	public Date unmarshal(String value) {
		return new Date(value);
	}

	@Override
	public String marshal(Date value) {
		// A null date maps to null, because calling toString on it would throw.
		if (value == null) {
			return null;
		}
		return value.toString();
	}

}

/**
 * Puts this package's JAXB-mapped elements in the javaservice namespace, with local elements
 * qualified.
 */
@XmlSchema(namespace = "http://oracle.cloud.com/paas/javaservice", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.cloudlogic.javaservice.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

package oracle.cloudlogic.javaservice.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataSourceListType complex type.
 * 
 * <p>List of datasources.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DataSourceListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="datasourcetype" type="{http://xmlns.oracle.com/jaas/ttool/types}DataSourceType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceListType", propOrder = {
    "datasourcetype"
})
public class DataSourceListType {

    // Zero or more data sources in document order, filled directly by JAXB through field access.
    protected List<DataSourceType> datasourcetype;

    /**
     * Gets the value of the datasourcetype property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the datasourcetype property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDatasourcetype().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataSourceType }
     * 
     * 
     */
    public List<DataSourceType> getDatasourcetype() {
        // Created on first read, so this never returns null; add entries through the returned
        // list.
        if (datasourcetype == null) {
            datasourcetype = new ArrayList<DataSourceType>();
        }
        return this.datasourcetype;
    }

}

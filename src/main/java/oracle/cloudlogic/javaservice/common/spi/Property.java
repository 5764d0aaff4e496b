package oracle.cloudlogic.javaservice.common.spi;

import java.util.List;

/**
 * Defines a generic property. By default, the property is mandatory, no null allowed and
 * of type string.
 *
 */
public class Property
{
	
	/**
	 * Constructor
	 */
	public Property(String name)
	{
		// Only the name is set here; every other field keeps its declared default: mandatory, null
		// strings rejected, single-valued string type.
		this.name = name;
	}
	
	/**
	 * Cardinality of the property.
	 */
	public enum CardinalityEnum {one, many };
	
	/**
	 * Interface for the property type
	 *
	 */
    public interface PropertyType
    {
    	/**
    	 * Get the cardinality of the property type
    	 * @return the cardinality.
    	 */
        CardinalityEnum getCardinalityEnum();
    }
    
	/**
	 * Type for all single element property types.
	 *
	 */
    public static class SingleOptionType implements PropertyType
    {
    	/**
    	 * Always one; the subclasses below add no state, so the class alone tells which kind of
    	 * single value the property holds.
    	 */
    	public CardinalityEnum getCardinalityEnum() { return CardinalityEnum.one; }
    }
    
    /**
     * FileOption property type
     *
     */
    public static class FileOptionType implements PropertyType
    {
    	private Cardinality cardinality;
		private FileTypesType fileTypes;
		/**
		 * Each instance gets its own Cardinality and FileTypesType, so two options never share
		 * them. The fileTypes list is stored as given, so later changes the caller makes to it
		 * show through here.
		 */
		public FileOptionType(CardinalityEnum value, String delimiter,
				List<FileExt> fileTypes, boolean directoryOk, boolean fileOk)
		{
			this.cardinality = new Cardinality();
			this.cardinality.setValue(value);
			this.cardinality.setDelimiter(delimiter);
			
			this.fileTypes = new FileTypesType();
			this.fileTypes.setDirectoryOk(directoryOk);
			this.fileTypes.setFileOk(fileOk);
			this.fileTypes.setFileTypes(fileTypes);
		}

		public CardinalityEnum getCardinalityEnum()
		{
			// Reads through the current Cardinality; if setCardinality was given null, this throws
			// NullPointerException.
			return this.cardinality.getValue();
		}
		public Cardinality getCardinality()
		{
			return cardinality;
		}
		public void setCardinality(Cardinality card)
		{
			// Replaces the object built by the constructor; getCardinalityEnum reports the new
			// value from then on.
			this.cardinality = card;
		}
		public FileTypesType getFileTypes() {
			return fileTypes;
		}
		public void setFileTypes(FileTypesType fileTypes) {
			this.fileTypes = fileTypes;
		}
    }
    
	/**
	 * StringOption property type
	 *
	 */
    public static class StringOptionType implements PropertyType
    {
    	private Cardinality cardinality;
		private String[] enumValues;
		public StringOptionType(CardinalityEnum value, String delimiter,
				String[] enumValues)
		{
			this.cardinality = new Cardinality();
			this.cardinality.setValue(value);
			this.cardinality.setDelimiter(delimiter);
			// The array is copied on the way in and again on the way out, so no caller can change
			// the allowed values after the fact. A null array stays null rather than becoming
			// empty.
			if(enumValues != null) {
				enumValues = enumValues.clone();
			}
			this.enumValues = enumValues;
		}
		public Cardinality getCardinality()
		{
			return cardinality;
		}
		public void setCardinality(Cardinality card)
		{
			this.cardinality = card;
		}
		public String[] getEnumValues()
		{
			if(enumValues == null) {
				return null;
			}
			// A fresh copy each call; changes to the returned array do not reach this object.
			return enumValues.clone();
		}
		public void setEnumValues(String[] enumValues)
		{
			if(enumValues != null) {
				enumValues = enumValues.clone();
			}
			this.enumValues = enumValues;
		}
		public CardinalityEnum getCardinalityEnum()
		{
			return this.cardinality.getValue();
		}
    }

    /**
     * Boolean property type
     *
     */
    public static final class BooleanOptionType extends SingleOptionType
    {
    	
    }
	
    /**
     * Password property type
     *
     */
    public static class PasswordType extends SingleOptionType
    {
    	
    }	
    
    /**
     * Date property type
     *
     */
    public static final class DateOptionType extends SingleOptionType
    {
    	
    }
    
    /**
     * Number property type
     *
     */
    public static final class NumberOptionType extends SingleOptionType
    {
        
    }
    
    /**
     * Properties property type
     *
     */
    public static final class PropertiesOptionType extends SingleOptionType
    {
        
    }

	/**
	 * Cardinality for property
	 *
	 */
	public static class Cardinality
	{
		private CardinalityEnum value;
		private String delimiter;
		public CardinalityEnum getValue()
		{
			return value;
		}
		public void setValue(CardinalityEnum value)
		{
			this.value = value;
		}
		public String getDelimiter()
		{
			return delimiter;
		}
		public void setDelimiter(String delimiter)
		{
			this.delimiter = delimiter;
		}
	}
	
	/**
	 * File types that can be set with the property. In the case of a directory,
	 * any of the file types or directory is acceptable.
	 *
	 */
	public enum FileExt
	{
        ear, war, jar, zip, none, xml, properties, jks
    }
	
	/**
	 * Allowed file types
	 *
	 */
	public static class FileTypesType
	{
		private List<FileExt> fileTypes;
		private boolean directoryOk;
        private boolean fileOk;

		public List<FileExt> getFileTypes()
		{
			return fileTypes;
		}
		public void setFileTypes(List<FileExt> fileTypes)
		{
			this.fileTypes = fileTypes;
		}
		public boolean isDirectoryOk() {
			return directoryOk;
		}
		public void setDirectoryOk(boolean directory) {
			this.directoryOk = directory;
		}
        public void setFileOk(boolean fileOk) {
        	this.fileOk = fileOk;
        }
        public boolean isFileOk() {
        	return this.fileOk;
        }
    }


	/**
	 * Get the property name
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the mandatory
	 */
	public boolean isMandatory() {
		return mandatory;
	}
	/**
	 * @param mandatory the mandatory to set
	 */
	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}
	/**
	 * @return the nullStringAllowed
	 */
	public boolean isNullStringAllowed() {
		return nullStringAllowed;
	}
	/**
	 * @param nullStringAllowed the nullStringAllowed to set
	 */
	public void setNullStringAllowed(boolean nullStringAllowed) {
		this.nullStringAllowed = nullStringAllowed;
	}
	/**
	 * @return the defaultValue
	 */
	public Object getDefaultValue() {
		return defaultValue;
	}
	/**
	 * @param defaultValue the defaultValue to set
	 */
	public void setDefaultValue(String defaultValue) {
		// Only this setter writes the field, so getDefaultValue returns either null or a String.
		this.defaultValue = defaultValue;
	}
	/**
	 * @return the parameterType
	 */
	public PropertyType getParameterType() {
		return parameterType;
	}
	/**
	 * @param parameterType the parameterType to set
	 */
	public void setParameterType(PropertyType parameterType) {
		this.parameterType = parameterType;
	}
	//Property name used by the SPI
	private String name;
	//Description that is displayed to user.
	private String description;
	/**
	 * Defaults match the class comment: mandatory, null strings not allowed, and a single string
	 * type.
	 */
	private boolean mandatory = true;
	private boolean nullStringAllowed = false;
	private Object defaultValue;
	/**
	 * Single-valued string with no delimiter and no enumerated values.
	 */
	private PropertyType parameterType = new StringOptionType(CardinalityEnum.one, null, null);
}

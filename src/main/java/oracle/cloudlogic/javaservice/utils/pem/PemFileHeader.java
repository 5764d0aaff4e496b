/*
 * Holds one PEM header line split at its first colon, as PemFileReader builds and PemFileWriter
 * writes it back.
 */
package oracle.cloudlogic.javaservice.utils.pem;

/**
 * A "name: value" header line of a PEM block.
 */
public class PemFileHeader
{
    /**
     * name has no setter, so only value can change after construction.
     */
    private String name;
    private String value;

    public PemFileHeader( String name, String value )
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue( String value )
    {
        this.value = value;
    }
}

/*
 * Holds one PEM entry: its type, optional name/value headers and raw content bytes. The type
 * arrives as a printable name with spaces and is mapped to the enum. The header list stays null
 * until getHeaders creates it, and addAliasHeader uses that to insert or update the "alias"
 * header. toByteArray renders the whole object through PemFileWriter into an in-memory buffer.
 */
package oracle.cloudlogic.javaservice.utils.pem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class PemFileObject
{
    private FILE_TYPE type;
    private List<PemFileHeader> headers;
    private byte[] content;

    public String getAliasFromHeader()
    {
        // Null here covers both a missing header list and a list with no alias entry.
        PemFileHeader h = findAliasFromHeader();
        if ( h == null )
        {
            return null;
        }
        return h.getValue();
    }

    private PemFileHeader findAliasFromHeader()
    {
        if ( headers == null )
        {
            return null;
        }
        for ( PemFileHeader h : headers )
        {
            // The match is case-sensitive, and the first "alias" header wins if there are
            // duplicates.
            if ( "alias".equals( h.getName() ) )
            {
                return h;
            }
        }
        return null;
    }

    public void addAliasHeader( String alias )
    {
        PemFileHeader h = findAliasFromHeader();
        if ( h == null )
        {
            // Goes through getHeaders rather than the field so a null list is created before
            // adding.
            getHeaders().add( new PemFileHeader( "alias", alias ) );
        }
        else
        {
            h.setValue( alias );
        }
    }


    public static enum FILE_TYPE
    {
        RSA_PRIVATE_KEY, PRIVATE_KEY, CERTIFICATE, PUBLIC_KEY;

        public String getPrintableName()
        {
	       // For example, RSA_PRIVATE_KEY becomes "RSA PRIVATE KEY".
	       return toString().replaceAll( "_", " " );
        }

        public static FILE_TYPE fromPrintableName( String name )
        {
	       // valueOf throws IllegalArgumentException for any name without an exact match, so
	       // lowercase input fails.
	       return valueOf( name.replaceAll( " ", "_" ) );
        }

    }

    public boolean isCertificate()
    {
        return this.type == FILE_TYPE.CERTIFICATE;
    }

    public byte[] toByteArray()
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PemFileWriter writer = new PemFileWriter( new OutputStreamWriter( out ) );
            writer.writeObject( this );
            // The writer is flushed before reading the buffer so characters it still holds reach
            // out.
            writer.flush();
            out.flush();
            out.close();
            return out.toByteArray();
        }
        catch ( IOException io )
        {
            throw new RuntimeException( io );
        }
    }

    public PemFileObject( String type, byte[] content )
    {
        this( type, null, content );
    }

    public PemFileObject( String type, List<PemFileHeader> headers, byte[] content )
    {
        // An unrecognised type string makes the constructor throw here.
        this.type = FILE_TYPE.fromPrintableName( type );
        this.headers = headers;
        this.content = content;
    }

    public FILE_TYPE getType()
    {
        return type;
    }

    public List<PemFileHeader> getHeaders()
    {
        if ( headers == null )
        {
            // The new list is stored in the field, so later adds made through it persist.
            headers = new ArrayList<PemFileHeader>();
        }
        return headers;
    }

    public byte[] getContent()
    {
        return content;
    }

    public PemFileObject generate()
    {
        return this;
    }

}

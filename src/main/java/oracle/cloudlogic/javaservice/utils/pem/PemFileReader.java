/*
 * Scans a reader line by line for PEM blocks. Each block yields its type, its "name: value"
 * headers and its base64 body decoded to bytes, and blocks of a type not listed in
 * PemFileObject.FILE_TYPE are read past and skipped.
 */
package oracle.cloudlogic.javaservice.utils.pem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Reads the PEM blocks of a reader, one object at a time.
 */
public class PemFileReader
{
    private static final String BEGIN = "-----BEGIN ";
    private static final String END = "-----END ";
    private static final String DASHES = "-----";

    private final BufferedReader reader;

    public PemFileReader( Reader reader )
    {
        this.reader = new BufferedReader( reader );
    }

    /**
     * @return the next block of a known type, or null at the end.
     */
    public PemFileObject readPemObject() throws IOException
    {
        String line;
        while ( ( line = reader.readLine() ) != null )
        {
            line = line.trim();
            // Lines outside a block, such as comments before the BEGIN line, are ignored.
            if ( !line.startsWith( BEGIN ) || !line.endsWith( DASHES ) )
            {
                continue;
            }
            // "-----BEGIN CERTIFICATE-----" gives the type "CERTIFICATE", and the matching end
            // line must then be "-----END CERTIFICATE-----".
            String type = line.substring( BEGIN.length(), line.length() - DASHES.length() );
            List<PemFileHeader> headers = new ArrayList<PemFileHeader>();
            StringBuilder body = new StringBuilder();
            String end = END + type + DASHES;
            while ( ( line = reader.readLine() ) != null && !line.trim().equals( end ) )
            {
                int colon = line.indexOf( ':' );
                // A colon after the first character marks a header such as "Proc-Type:
                // 4,ENCRYPTED". Base64 has no colon, so body lines are not taken as headers, and a
                // blank separator line adds nothing to the body.
                if ( colon > 0 )
                {
                    headers.add( new PemFileHeader( line.substring( 0, colon ).trim(), line.substring( colon + 1 ).trim() ) );
                }
                else
                {
                    body.append( line.trim() );
                }
            }
            // The input ended inside a block.
            if ( line == null )
            {
                throw new IOException( end + " not found" );
            }
            // An unknown type has already been consumed up to its end line, so the outer loop goes
            // on to the next block.
            if ( isKnown( type ) )
            {
                return new PemFileObject( type, headers, Base64.getMimeDecoder().decode( body.toString() ) );
            }
        }
        return null;
    }

    private static boolean isKnown( String type )
    {
        for ( PemFileObject.FILE_TYPE t : PemFileObject.FILE_TYPE.values() )
        {
            if ( t.getPrintableName().equals( type ) )
            {
                return true;
            }
        }
        return false;
    }
}

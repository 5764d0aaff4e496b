/*
 * Writes one PEM object per writeObject call, in the layout PemFileReader parses back; the output
 * goes only to the given writer, which flush forwards to.
 */
package oracle.cloudlogic.javaservice.utils.pem;

import java.io.IOException;
import java.io.Writer;
import java.util.Base64;

/**
 * Writes PEM objects: the BEGIN line, the headers, a blank line, the base64
 * content in 64-character lines and the END line.
 */
public class PemFileWriter
{
    private static final int LINE_LENGTH = 64;

    private final Writer writer;

    public PemFileWriter( Writer writer )
    {
        this.writer = writer;
    }

    public void writeObject( PemFileObject obj ) throws IOException
    {
        String type = obj.getType().getPrintableName();
        writer.write( "-----BEGIN " + type + "-----\n" );
        for ( PemFileHeader h : obj.getHeaders() )
        {
            writer.write( h.getName() + ": " + h.getValue() + "\n" );
        }
        // The separator line is written even when there are no headers, and the reader ignores it.
        writer.write( "\n" );
        String body = Base64.getEncoder().encodeToString( obj.getContent() );
        // A body of 100 characters gives one line of 64 and one of 36, and empty content gives no
        // body lines at all.
        for ( int i = 0; i < body.length(); i += LINE_LENGTH )
        {
            writer.write( body.substring( i, Math.min( body.length(), i + LINE_LENGTH ) ) + "\n" );
        }
        writer.write( "-----END " + type + "-----\n" );
    }

    public void flush() throws IOException
    {
        writer.flush();
    }
}

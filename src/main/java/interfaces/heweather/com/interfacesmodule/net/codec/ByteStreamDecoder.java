package interfaces.heweather.com.interfacesmodule.net.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Decodes the Base64 text read from the input, line breaks ignored: the response encoding of the
 * weather service.
 */
public final class ByteStreamDecoder implements StreamTransform {

    @Override
    public void transform(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            // The basic decoder rejects CR and LF, so they are dropped first. Any other whitespace
            // still fails to decode.
            if (b != '\r' && b != '\n') {
                text.write(b);
            }
        }
        try {
            out.write(Base64.getDecoder().decode(text.toByteArray()));
        } catch (IllegalArgumentException e) {
            // Wrapped so that malformed Base64 reaches callers as the IOException the interface
            // declares.
            throw new IOException(e);
        }
    }
}

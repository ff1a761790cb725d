package interfaces.heweather.com.interfacesmodule.net.codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads a stream, transforms it and writes the result.
 */
public interface StreamTransform {
    /**
     * ByteStreamDecoder reads in to its end and closes neither stream; callers own both.
     */
    void transform(InputStream in, OutputStream out) throws IOException;
}

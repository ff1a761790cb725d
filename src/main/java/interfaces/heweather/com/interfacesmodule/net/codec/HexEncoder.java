/*
 * Encodes bytes as hex in one pass.
 */
package interfaces.heweather.com.interfacesmodule.net.codec;

/**
 * Writes bytes as lowercase hex, two digits a byte.
 */
public final class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension: byte -1 shifts to -1, and & 0x0f leaves 15, digit f,
            // so -1 encodes as "ff".
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}

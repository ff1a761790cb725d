/*
 * Builds a request signature from a parameter map and a secret. Entries are sorted by key and
 * joined as key=value pairs with &, skipping blank and "sign" entries. The secret is appended, and
 * the UTF-8 bytes are MD5-hashed and hex-encoded.
 */
package interfaces.heweather.com.interfacesmodule.net;

import interfaces.heweather.com.interfacesmodule.net.codec.HexEncoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * sign签名类
 */
public final class SignUtils {

    public static String sign(Map<String, String> parameters, String secret) {
        Set<Map.Entry<String, String>> sortedEntries = new TreeMap<>(parameters).entrySet();
        StringBuilder signBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedEntries) {
            // Keys and values are trimmed before use. For example, {b="2", a="1", sign="x"} with
            // secret "s" gives "a=1&b=2s".
            if (null != entry.getValue()
                    && !"".equals(entry.getKey().trim())
                    && !"sign".equals(entry.getKey().trim())
                    && !"".equals(entry.getValue().trim())) {
                signBuilder.append(entry.getKey().trim()).append("=")
                        .append(entry.getValue().trim()).append("&");
            }
        }
        // If every entry was skipped, the builder is empty and the secret is not appended.
        if (signBuilder.length() > 0) {
            signBuilder.deleteCharAt(signBuilder.length() - 1).append(secret);
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(signBuilder.toString().getBytes("UTF-8"));
            return new HexEncoder().encode(digest);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Returns an empty string only if MD5 or UTF-8 is unavailable on the platform.
            return "";
        }
    }
}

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
        Set<Map.Entry<String, String>> treeMap = new TreeMap(parameters).entrySet();
        StringBuilder signBuilder = new StringBuilder();
        for (Map.Entry treeMapEntry : treeMap) {
            if (null != treeMapEntry.getValue()
                    && !"".equals(((String) treeMapEntry.getKey()).trim())
                    && !"sign".equals(((String) treeMapEntry.getKey()).trim())
                    && !"".equals(((String) treeMapEntry.getValue()).trim())) {
                signBuilder.append(((String) treeMapEntry.getKey()).trim()).append("=")
                        .append(((String) treeMapEntry.getValue()).trim()).append("&");
            }
        }
        if (signBuilder.length() > 0) {
            signBuilder.deleteCharAt(signBuilder.length() - 1).append(secret);
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digestOfPassword = messageDigest.digest(signBuilder.toString().getBytes("UTF-8"));
            return new HexEncoder().encode(digestOfPassword);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
    }
}

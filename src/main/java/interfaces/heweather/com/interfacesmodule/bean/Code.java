package interfaces.heweather.com.interfacesmodule.bean;

/**
 * The statuses the service answers with; getCode returns the status text, getTxt a short
 * explanation.
 */
public enum Code {
    OK("ok", "Data is returned normally"),
    INVALID_KEY("invalid key", "Wrong user id or key"),
    UNKNOWN_LOCATION("unknown location", "No such location"),
    NO_DATA_FOR_THIS_LOCATION("no data for this location", "No data for this location"),
    NO_MORE_REQUESTS("no more requests", "No requests left for this period"),
    PARAM_INVALID("param invalid", "A parameter is wrong"),
    TOO_FAST("too fast", "Requests come too fast"),
    DEAD("dead", "The service does not answer"),
    PERMISSION_DENIED("permission denied", "No permission for this data"),
    SIGN_ERROR("sign error", "Wrong signature"),
    /**
     * UNKNOWN_CODE is the fallback for toEnum. Its own text also matches, so the answer "unknown
     * code" maps to it directly.
     */
    UNKNOWN_CODE("unknown code", "Unknown status");
    private String code;
    private String txt;

    private Code(String code, String txt) {
        this.code = code;
        this.txt = txt;
    }

    public final String getCode() {
        return code;
    }

    public final String getTxt() {
        return txt;
    }

    /**
     * Returns the constant whose code equals the status ignoring case, UNKNOWN_CODE otherwise.
     */
    public static Code toEnum(String status) {
        for (Code c : values()) {
            // equalsIgnoreCase is false for a null status, so null, empty or unlisted text falls
            // through to UNKNOWN_CODE and never throws.
            if (c.code.equalsIgnoreCase(status)) {
                return c;
            }
        }
        return UNKNOWN_CODE;
    }
}

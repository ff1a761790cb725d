package interfaces.heweather.com.interfacesmodule.bean.basic;

/**
 * When the data was updated, in local and in UTC time ("yyyy-MM-dd HH:mm").
 */
public class Update {

    /**
     * Both times stay text in the format of the class comment; nothing here parses them.
     */
    private String loc;
    private String utc;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getUtc() {
        return utc;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }
}

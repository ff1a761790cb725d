/*
 * Carries the licence server's answer as three unparsed strings, so the timestamp stays text until
 * a caller parses it.
 */
package interfaces.heweather.com.interfacesmodule.bean;

/**
 * The licence server's answer; time is "yyyyMMddHHmmss".
 */
public class Licence {

    /**
     * Raw status text; nothing here checks it against Code.
     */
    private String status;
    private String time;
    private String licence;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }
}

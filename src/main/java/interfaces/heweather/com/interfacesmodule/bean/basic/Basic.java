/*
 * Describes one place as eight strings that Gson reads under their field names: an id, names at
 * several levels, coordinates and a time zone. Base carries one of these for each response, and
 * Search carries a list of them.
 */
package interfaces.heweather.com.interfacesmodule.bean.basic;

/**
 * Where a place is: its id, names, coordinates and time zone.
 */
public class Basic {

    private String cid;
    private String location;
    private String parent_city;
    private String admin_area;
    private String cnty;
    /**
     * Coordinates stay text; Double.parseDouble throws on null and on empty text, so check before
     * parsing.
     */
    private String lat;
    private String lon;
    /**
     * The zone stays as the sent text, not a TimeZone object.
     */
    private String tz;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getParent_city() {
        return parent_city;
    }

    public void setParent_city(String parent_city) {
        this.parent_city = parent_city;
    }

    public String getAdmin_area() {
        return admin_area;
    }

    public void setAdmin_area(String admin_area) {
        this.admin_area = admin_area;
    }

    public String getCnty() {
        return cnty;
    }

    public void setCnty(String cnty) {
        this.cnty = cnty;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }
}

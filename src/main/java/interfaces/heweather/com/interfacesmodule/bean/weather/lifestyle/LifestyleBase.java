/*
 * Holds one index as three unchecked strings; only the type field tells entries of one list apart,
 * since nothing here orders or keys them.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle;

/**
 * One lifestyle index.
 */
public class LifestyleBase {

    private String type;
    private String brf;
    private String txt;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrf() {
        return brf;
    }

    public void setBrf(String brf) {
        this.brf = brf;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}

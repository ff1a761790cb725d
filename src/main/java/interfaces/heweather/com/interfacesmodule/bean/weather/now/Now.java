/*
 * Adds one NowBase to the Base header; Weather reuses that type and GridNowBase extends it.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

import interfaces.heweather.com.interfacesmodule.bean.Base;

/**
 * Current weather response.
 */
public class Now extends Base {

    private NowBase now;

    public NowBase getNow() {
        return now;
    }

    public void setNow(NowBase now) {
        this.now = now;
    }
}

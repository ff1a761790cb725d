/*
 * Adds a list of LifestyleBase indexes to the Base header, the same list type that Weather
 * carries; null when the key is absent.
 */
package interfaces.heweather.com.interfacesmodule.bean.weather.lifestyle;

import interfaces.heweather.com.interfacesmodule.bean.Base;

import java.util.List;

/**
 * Lifestyle index response.
 */
public class Lifestyle extends Base {

    private List<LifestyleBase> lifestyle;

    public List<LifestyleBase> getLifestyle() {
        return lifestyle;
    }

    public void setLifestyle(List<LifestyleBase> lifestyle) {
        this.lifestyle = lifestyle;
    }
}

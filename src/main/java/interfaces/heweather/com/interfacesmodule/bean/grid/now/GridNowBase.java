package interfaces.heweather.com.interfacesmodule.bean.grid.now;

import interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase;

/**
 * Current conditions at a grid point.
 */
public class GridNowBase extends NowBase {
}

package interfaces.heweather.com.interfacesmodule.bean.grid.forecast;

import interfaces.heweather.com.interfacesmodule.bean.weather.forecast.ForecastBase;

/**
 * One day of forecast at a grid point.
 */
public class GridForecastBase extends ForecastBase {
}

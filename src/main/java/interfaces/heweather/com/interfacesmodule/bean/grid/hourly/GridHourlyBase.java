package interfaces.heweather.com.interfacesmodule.bean.grid.hourly;

import interfaces.heweather.com.interfacesmodule.bean.weather.hourly.HourlyBase;

/**
 * One hour of forecast at a grid point.
 */
public class GridHourlyBase extends HourlyBase {
}

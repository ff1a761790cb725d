/*
 * Checks both search calls: a keyword search with a group and a result cap, and a search at the
 * device position.
 */
package interfaces.heweather.com.interfacesmodule.request;

import static org.junit.Assert.assertEquals;

import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.search.Search;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import org.junit.Test;

public class SearchRequestTest extends StubTest {

    @Test
    public void searchByLocationKeepsAtMostNumberPlaces() throws Exception {
        // A cap of 1 keeps only the first match for "north", even if more places match.
        new SearchRequest(context).searchByLocation("north", "world", 1, Lang.ENGLISH,
                listener(HeWeather.OnResultSearchBeansListener.class));
        Search search = success();
        assertEquals(1, search.getBasic().size());
        assertEquals("Northfield", search.getBasic().get(0).getLocation());
    }

    @Test
    public void searchByCurrentPosition() throws Exception {
        locateAt(59.91, 10.75);
        // The argument order differs from searchByLocation: language comes before the group and
        // the cap.
        new SearchRequest(context).searchByCurrentPosition(Lang.ENGLISH, "norway", 5,
                listener(HeWeather.OnResultSearchBeansListener.class));
        assertEquals("C003", this.<Search>success().getBasic().get(0).getCid());
    }
}

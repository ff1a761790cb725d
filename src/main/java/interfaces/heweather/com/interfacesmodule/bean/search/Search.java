package interfaces.heweather.com.interfacesmodule.bean.search;

import interfaces.heweather.com.interfacesmodule.bean.basic.Basic;

import java.util.List;

/**
 * City search response; not a Base, since its basic is a list.
 */
public class Search {

    /**
     * This is a list because one search can match several places. It is null when the key is
     * absent.
     */
    private List<Basic> basic;
    private String status;

    public List<Basic> getBasic() {
        return basic;
    }

    public void setBasic(List<Basic> basic) {
        this.basic = basic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds the header shared by the response classes that extend it: a Basic place, a status string
 * and an Update time. Gson fills each field from its full key or from its one-letter alternate,
 * and writes only the full key back.
 */
package interfaces.heweather.com.interfacesmodule.bean;

import com.google.gson.annotations.SerializedName;

import interfaces.heweather.com.interfacesmodule.bean.basic.Basic;
import interfaces.heweather.com.interfacesmodule.bean.basic.Update;

/**
 * The header every response repeats: the place, the status of the answer and its update time.
 */
public class Base {

    @SerializedName(value = "basic", alternate = "a")
    private Basic basic;
    /**
     * Code.toEnum maps this text to a constant.
     */
    @SerializedName(value = "status", alternate = "b")
    private String status;
    @SerializedName(value = "update", alternate = "c")
    private Update update;

    public Basic getBasic() {
        return basic;
    }

    public void setBasic(Basic basic) {
        this.basic = basic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }
}

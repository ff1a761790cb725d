/*
 * Holds one alarm as five unparsed strings: a title, a stat, a level, a type and a text, with no
 * checks on any of them.
 */
package interfaces.heweather.com.interfacesmodule.bean.alarm;

/**
 * One weather alarm.
 */
public class AlarmBase {

    private String title;
    private String stat;
    private String level;
    private String type;
    private String txt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    /**
     * The level is free text, so comparing two alarms' severity needs a mapping outside this
     * class.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}

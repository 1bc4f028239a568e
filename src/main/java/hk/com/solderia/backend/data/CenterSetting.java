/*
 * Plain bean for one center's extra settings, with getters and setters only. centerkey ties the
 * row to its center, and every other value is kept as a String, exactly as received.
 */
package hk.com.solderia.backend.data;

/**
 * Extra settings of a center ("center_setting" table).
 */
public class CenterSetting {

    private int centerkey;
    private String parentappdefault;
    private String fcbrand;
    private String grade;
    /**
     * Typed String, so no date parsing happens on this field here; any caller that needs a date
     * must convert it.
     */
    private String calnedarlastupdate;

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public String getParentappdefault() {
        return parentappdefault;
    }

    public void setParentappdefault(String parentappdefault) {
        this.parentappdefault = parentappdefault;
    }

    public String getFcbrand() {
        return fcbrand;
    }

    public void setFcbrand(String fcbrand) {
        this.fcbrand = fcbrand;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCalnedarlastupdate() {
        return calnedarlastupdate;
    }

    public void setCalnedarlastupdate(String calnedarlastupdate) {
        this.calnedarlastupdate = calnedarlastupdate;
    }
}

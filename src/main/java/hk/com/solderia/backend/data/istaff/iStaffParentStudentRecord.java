package hk.com.solderia.backend.data.istaff;

import hk.com.solderia.backend.data.ParentStudentRecord;

/**
 * A student as the staff app sees it: with the center it belongs to and an other name.
 */
public class iStaffParentStudentRecord extends ParentStudentRecord {

    private int centerkey;
    private String othername;

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public String getOthername() {
        return othername;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }
}

/*
 * Plain bean for one leave nature row. AttendanceNature.create pairs it with LeaveNatureConfig
 * rows by centerkey and leavenaturelistkey, copies its English and Chinese texts, and sorts the
 * joined list by listorder.
 */
package hk.com.solderia.backend.data;

/**
 * A leave/absence reason of a center ("leave_nature_list" table).
 */
public class LeaveNature {

    /**
     * Matched together with centerkey, so the same list key at another center never joins.
     */
    private int leavenaturelistkey;
    private int centerkey;
    private String nature_desc_english;
    private String nature_desc_chinese;
    /**
     * Read through isStudentRequest; the parent-app join drops every nature where this is false.
     */
    private boolean is_student_request;
    private String remarks;
    /**
     * Sort key of the joined attendance natures, with lower values first.
     */
    private int listorder;

    public int getLeavenaturelistkey() {
        return leavenaturelistkey;
    }

    public void setLeavenaturelistkey(int leavenaturelistkey) {
        this.leavenaturelistkey = leavenaturelistkey;
    }

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public String getNature_desc_english() {
        return nature_desc_english;
    }

    public void setNature_desc_english(String nature_desc_english) {
        this.nature_desc_english = nature_desc_english;
    }

    public String getNature_desc_chinese() {
        return nature_desc_chinese;
    }

    public void setNature_desc_chinese(String nature_desc_chinese) {
        this.nature_desc_chinese = nature_desc_chinese;
    }

    /**
     * The getter name differs from both the field and its setter setIs_student_request.
     */
    public boolean isStudentRequest() {
        return is_student_request;
    }

    public void setIs_student_request(boolean is_student_request) {
        this.is_student_request = is_student_request;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getListorder() {
        return listorder;
    }

    public void setListorder(int listorder) {
        this.listorder = listorder;
    }
}

package hk.com.solderia.iparent.pointandrewards.data;

import j$.util.Objects;

import java.util.Date;

/**
 * One change of a student's points. type is "Sales purchase", "Reward redeemed", "Course
 * enrollment", "Granted by center" or "Adjustment"; point is negative for points taken away.
 */
public class PointRecord {

    private String type;
    private String subType;
    private float point;
    private Date issueDateTime;
    private String remarks;

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public float getPoint() {
        return point;
    }

    public Date getIssueDateTime() {
        return issueDateTime;
    }

    public String getRemarks() {
        return remarks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PointRecord that = (PointRecord) o;
        return Float.compare(that.point, point) == 0 && Objects.equals(type, that.type)
                && Objects.equals(subType, that.subType) && Objects.equals(issueDateTime, that.issueDateTime)
                && Objects.equals(remarks, that.remarks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, subType, point, issueDateTime, remarks);
    }
}

package hk.com.solderia.iparent.pointandrewards.item;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.pointandrewards.data.PointRecord;

/**
 * History row for points earned by a course enrollment.
 */
public class EnrollmentCoursePointRecordItem extends PointRecordItem {

    public EnrollmentCoursePointRecordItem(PointRecord pointRecord, String title) {
        super(pointRecord, R.drawable.enrollment_icon, title);
    }
}

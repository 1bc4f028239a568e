package hk.com.solderia.ischool.widget.attendance.view;

import android.content.Context;

import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

/**
 * Divider between the rows of a scan result.
 */
public class AttendanceItemDecoration extends DividerItemDecoration {

    public AttendanceItemDecoration(Context context) {
        super(context);
        withDrawDividerOnLastItem(false);
    }
}

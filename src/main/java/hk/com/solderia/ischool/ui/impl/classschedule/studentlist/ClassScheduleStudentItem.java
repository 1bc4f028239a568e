/*
 * Builds one row of a class-schedule student list shown through a FlexibleAdapter, pairing a class
 * schedule record and a center record with a swipeable item view. bindViewHolder puts the display
 * settings, callbacks and localized titles onto the view, then passes the position and record to
 * the nested view holder. All holders share one swipe-open slot, the adapter's mOpenedPosition, so
 * at most one row is recorded as open. While a row is open, the other bound rows are disabled, and
 * a tap or long press first closes the open row instead of acting. Filtering is handed to the
 * Filter callback.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.studentlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.studentlist.ClassScheduleStudentItemView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class ClassScheduleStudentItem
        extends FlexibleItem<ClassScheduleStudentItem.ClassScheduleStudentItemViewHolder>
        implements IFilterable<String> {

    private final ClassScheduleRecord classScheduleRecord;
    private final CenterRecord centerRecord;

    /**
     * Passed to holder.bind and applied through setBgColorResId on every bind.
     */
    private final int bgDrawableId;
    private final String server;
    private final ClassScheduleStudentItemView.Display display;

    private final ClassScheduleStudentItemView.ViewAttached viewAttached;
    private final ClassScheduleStudentItemView.ViewDetached viewDetached;
    private final ClassScheduleStudentItemView.Clicked clicked;
    private final ClassScheduleStudentItemView.LongClicked longClicked;

    private final ClassScheduleStudentItemView.ContactNumberClicked contactNumberClicked;
    private final ClassScheduleStudentItemView.StudentAvatarClicked studentAvatarClicked;
    private final ClassScheduleStudentItemView.ParentAppClicked parentAppClicked;
    private final ClassScheduleStudentItemView.AttendanceButtonClicked attendanceButtonClicked;
    private final ClassScheduleStudentItemView.Filter filter;

    /**
     * Resolves the duration unit and attendance labels again on each bind, so a reused view never
     * keeps another item's labels.
     */
    private final ILocalization localization;

    public ClassScheduleStudentItem(ClassScheduleRecord classScheduleRecord, CenterRecord centerRecord,
                                    int bgDrawableId, String server, ClassScheduleStudentItemView.Display display,
                                    ClassScheduleStudentItemView.ViewAttached viewAttached,
                                    ClassScheduleStudentItemView.ViewDetached viewDetached,
                                    ClassScheduleStudentItemView.Clicked clicked,
                                    ClassScheduleStudentItemView.LongClicked longClicked,
                                    ClassScheduleStudentItemView.ContactNumberClicked contactNumberClicked,
                                    ClassScheduleStudentItemView.StudentAvatarClicked studentAvatarClicked,
                                    ClassScheduleStudentItemView.ParentAppClicked parentAppClicked,
                                    ClassScheduleStudentItemView.AttendanceButtonClicked attendanceButtonClicked,
                                    ClassScheduleStudentItemView.Filter filter, ILocalization localization) {

        this.classScheduleRecord = classScheduleRecord;
        this.centerRecord = centerRecord;

        this.bgDrawableId = bgDrawableId;
        this.server = server;
        this.display = display;

        this.viewAttached = viewAttached;
        this.viewDetached = viewDetached;
        this.clicked = clicked;
        this.longClicked = longClicked;

        this.contactNumberClicked = contactNumberClicked;
        this.studentAvatarClicked = studentAvatarClicked;
        this.parentAppClicked = parentAppClicked;
        this.attendanceButtonClicked = attendanceButtonClicked;
        this.filter = filter;

        this.localization = localization;
    }

    @Override
    public int getLayoutRes() {
        // The inflated root of this layout must be a ClassScheduleStudentItemViewImpl, because the
        // view holder constructor casts the view to that type.
        return R.layout.view_class_schedule_student_item;
    }

    @Override
    public ClassScheduleStudentItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ClassScheduleStudentItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ClassScheduleStudentItemViewHolder holder,
                               int position, List<Object> payloads) {

        // The base class binding runs before this item puts its own state on the view.
        super.bindViewHolder(adapter, holder, position, payloads);

        ClassScheduleStudentItemViewImpl itemView = holder.itemView;
        // Callbacks are set again on every bind because a recycled view may still hold the
        // previous item's listeners.
        itemView
                .display(display)
                .viewAttached(this.viewAttached)
                .viewDetached(this.viewDetached)
                .clicked(this.clicked)
                .longClicked(this.longClicked)
                .contactNumberClicked(this.contactNumberClicked)
                .studentAvatarClicked(this.studentAvatarClicked)
                .parentAppClicked(this.parentAppClicked)
                .attendanceButtonClicked(this.attendanceButtonClicked);
        // Each Attendance value gets its label from a localization key, so PRESENT, for example,
        // shows the title for "attendance_Present".
        itemView
                .setClassDurationUnitTitle(getTitle("mins"))
                .setAttendanceTitle(Attendance.PRESENT, getTitle("attendance_Present"))
                .setAttendanceTitle(Attendance.ABSENT, getTitle("attendance_Absent"))
                .setAttendanceTitle(Attendance.MAKEUP, getTitle("attendance_Makeup"))
                .setAttendanceTitle(Attendance.EXTEND, getTitle("attendance_Extend"))
                .setAttendanceTitle(Attendance.UNKNOWN, getTitle("attendance_Unknown"));
        // The bind position is handed on here, and the holder later compares it with the shared
        // open slot.
        holder.bind(position, bgDrawableId, server, classScheduleRecord);
    }

    private String getTitle(String key) {
        return localization.getTitle(key);
    }

    @Override
    public boolean filter(String text) {
        // The item does no matching of its own and returns the callback's answer for both records
        // and the typed text.
        return filter.isFilter(this.classScheduleRecord, this.centerRecord, text);
    }

    @Override
    public boolean equals(Object o) {
        // Items are equal only to themselves, never to one another
        return this == o;
    }

    static class ClassScheduleStudentItemViewHolder extends FlexibleItemViewHolder {

        /**
         * Constructing this holder from any other adapter type throws ClassCastException, and the
         * shared mOpenedPosition slot is read from this adapter.
         */
        private final ClassScheduleStudentListAdapter adapter;
        private final ClassScheduleStudentItemViewImpl itemView;
        /**
         * Starts at the same sentinel used for "no row open" and is overwritten on each bind.
         */
        private int boundPosition = Integer.MIN_VALUE;

        ClassScheduleStudentItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.adapter = (ClassScheduleStudentListAdapter) adapter;
            this.itemView = (ClassScheduleStudentItemViewImpl) view;
        }

        void bind(int position, int bgColorResId, String server, ClassScheduleRecord record) {

            // Stored for tryCloseOpenView, while the stateChanged lambda below captures the
            // position parameter itself.
            boundPosition = position;
            itemView.setBgColorResId(bgColorResId);
            itemView.display(record, server);

            // Integer.MIN_VALUE marks that no row is currently swiped open
            boolean hasAnyOpened = adapter.mOpenedPosition != Integer.MIN_VALUE;
            boolean thisOpened = position == adapter.mOpenedPosition;

            // Stays disabled when another row is swiped open; otherwise it is enabled, since a
            // recycled view may still carry the disabled state of its previous position.
            itemView.setEnabled(hasAnyOpened && !thisOpened ? false : true);

            // Brings the swipe state in line with the shared slot. For example, if row 5 is open
            // and this view is reused for row 12, it is closed.
            if (thisOpened) {
                itemView.open(false);
            } else {
                itemView.close(false);
            }

            // state 3 releases the opened row and re-enables the others, state 4 claims it and disables the others
            itemView.stateChanged(state -> {
                switch (state) {
                    case 3: {
                        // Only the row that holds the slot may release it, so a close event from
                        // any other row leaves the slot alone.
                        if (position == adapter.mOpenedPosition) {

                            adapter.mOpenedPosition = Integer.MIN_VALUE;

                            // Only views that are currently bound are enabled here, and views
                            // bound later are enabled by the check in bind.
                            for (RecyclerView.ViewHolder holder : adapter.getAllBoundViewHolders()) {
                                if (holder == this) {
                                    continue;
                                }

                                ClassScheduleStudentItemViewImpl targetView = (ClassScheduleStudentItemViewImpl) holder.itemView;
                                targetView.setEnabled(true);
                            }
                        }
                        return;
                    }

                    case 4: {
                        // For example, if row 2 opens while the slot is empty, the slot becomes 2
                        // and every other bound row is disabled. A repeated open event from row 2
                        // changes nothing.
                        if (position != adapter.mOpenedPosition) {
                            adapter.mOpenedPosition = position;

                            for (RecyclerView.ViewHolder holder : adapter.getAllBoundViewHolders()) {
                                if (holder == this) {
                                    continue;
                                }

                                ClassScheduleStudentItemViewImpl targetView = (ClassScheduleStudentItemViewImpl) holder.itemView;
                                targetView.setEnabled(false);
                            }
                        }
                        return;
                    }
                }
            });

            View front = itemView.getFront();
            // Each bind replaces these listeners, so they always use the newest position and
            // callbacks.
            front.setOnClickListener((View v) -> {
                // A tap that only closes an open row is consumed and does not reach the clicked
                // callback.
                if (tryCloseOpenView()) {
                    return;
                }

                itemView.clicked();
            });
            // True is returned on both paths, so a long press is always consumed.
            front.setOnLongClickListener((View v) -> {
                if (tryCloseOpenView()) {
                    return true;
                }

                itemView.longClicked();
                return true;
            });
        }

        /**
         * Returns true when the touch must be swallowed. With no open row it returns false and the
         * normal action runs. When this row is the open one, it returns true and leaves the row
         * open. When another row is open, it clears the slot, enables and closes every other bound
         * row, and returns true. For example, with row 3 open, a tap on row 7 closes row 3 and is
         * not forwarded.
         */
        private boolean tryCloseOpenView() {
            if (adapter.mOpenedPosition == Integer.MIN_VALUE) {
                return false;
            }

            // Compares the holder's bind-time position against the slot, which stores
            // positions captured at bind time.
            if (boundPosition == adapter.mOpenedPosition) {
                return true;
            }

            // The slot is cleared before the loop, so stateChanged events fired by the closing
            // rows find no match and leave the slot empty.
            adapter.mOpenedPosition = Integer.MIN_VALUE;

            for (RecyclerView.ViewHolder holder : adapter.getAllBoundViewHolders()) {
                if (holder == this) {
                    continue;
                }

                ClassScheduleStudentItemViewImpl targetView = (ClassScheduleStudentItemViewImpl) holder.itemView;
                targetView.setEnabled(true);
                targetView.close();
            }
            return true;
        }
    }
}

/*
 * Shows scheduled class groups as a vertical list with dividers, and shows an empty-state text
 * view when there is nothing to list. setGroup turns each inner list of ClassScheduleRecord into
 * one ClassScheduleClassGroupItem tied to its center, then builds a new adapter and an
 * EmptyViewHelper from those items. The clearing, empty-state and filtering methods all act on the
 * adapter and helper from the latest setGroup call. Item views reach the caller's setup callback
 * through setupItemView. Most setters run their work through Ui.runOnUiThread and return this, so
 * calls can be chained.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;

import hk.com.solderia.backend.data.ScheduledClassRecord;
import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupItemView;
import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupListView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import java.util.List;

public class ClassScheduleClassGroupListViewImpl extends FrameLayout implements ClassScheduleClassGroupListView {

    private RecyclerView recyclerView;
    private TextView mEmptyView;
    /**
     * Optional callback that setupItemView forwards item views to; it stays null until
     * setupClassGroupItemView is called.
     */
    private SetupClassGroupItemView mSetupClassGroupItemView;
    /**
     * Assigned only by setGroup, so showEmpty and hideEmpty do nothing before the first group list
     * is shown.
     */
    private EmptyViewHelper emptyViewHelper;

    /**
     * Column titles kept as package-visible fields; their setters below only store them and draw
     * nothing themselves.
     */
    String classTimeTitle, subjectNameTitle, instructorNameTitle, classroomTitle, studentCountTitle;

    /**
     * Replaced, not reused, on every setGroup call, so clearing and filtering always act on the
     * list from the latest call.
     */
    ClassScheduleClassGroupListAdapter mAdapter;

    public ClassScheduleClassGroupListViewImpl(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleClassGroupListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleClassGroupListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClassScheduleClassGroupListViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by every constructor: it inflates the layout into this frame before looking up the
     * children, so both views exist before any setter runs, then gives the list a vertical linear
     * layout and divider lines.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.class_schedule_class_group_list, this, true);
        recyclerView = findViewById(R.id.class_schedule_class_group_list_list);
        mEmptyView = findViewById(R.id.class_schedule_class_group_list_empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
    }

    @Override
    public ClassScheduleClassGroupListView setupClassGroupItemView(SetupClassGroupItemView setupClassGroupItemView) {
        mSetupClassGroupItemView = setupClassGroupItemView;
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setEmptyTitle(String title) {
        Ui.runOnUiThread(() -> mEmptyView.setText(title));
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setClassTimeTitle(String title) {
        // The title is stored through Ui.runOnUiThread instead of being assigned inline, like the
        // other title setters.
        Ui.runOnUiThread(() -> classTimeTitle = title);
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setSubjectNameTitle(String title) {
        Ui.runOnUiThread(() -> subjectNameTitle = title);
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setInstructorNameTitle(String title) {
        Ui.runOnUiThread(() -> instructorNameTitle = title);
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setClassroomTitle(String title) {
        Ui.runOnUiThread(() -> classroomTitle = title);
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setStudentCountTitle(String title) {
        Ui.runOnUiThread(() -> studentCountTitle = title);
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView clearItem() {
        Ui.runOnUiThread(() -> {
            // Before the first setGroup there is no adapter, so clearing does nothing.
            if(mAdapter != null)
                mAdapter.clear();
        });
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView setGroup(List<List<ClassScheduleRecord>> mGroup, CenterService<CenterRecord> mCenterService, String mFilter, ClassScheduleClassGroupItemView.Display mDisplay, ClassScheduleClassGroupItemView.ClassGroupClicked mClassGroupClicked, ClassScheduleClassGroupItemView.Filter mItemFilter) {

        // Each inner list becomes one group item; a null outer list yields no items, and a null
        // inner list is passed on to its item unchanged.
        List items = Stream.ofNullable(mGroup).map(mGroupClass -> {
            // The group's center is the first distinct center key in record order, so keys 5, 5, 7
            // give 5; an empty or null group falls back to 0, which is still passed to getCenter.
            Integer centerKey = Stream.ofNullable(mGroupClass).map(ScheduledClassRecord::getCenterkey).distinct().findFirst().orElse(0);
            CenterRecord centerRecord = mCenterService.getCenter(centerKey);
            return new ClassScheduleClassGroupItem(mGroupClass, centerRecord, mFilter, mDisplay, mClassGroupClicked, mItemFilter);
        }).toList();

        // A fresh adapter each time, so any filter state held by the previous adapter is dropped.
        mAdapter = new ClassScheduleClassGroupListAdapter(items);

        // The helper returned here is the one that showEmpty and hideEmpty later drive.
        emptyViewHelper = RecyclerViewProgressUtils.updateItems(recyclerView, mAdapter, items, mEmptyView);

        return this;
    }

    @Override
    public ClassScheduleClassGroupListView hideEmpty() {
        Ui.runOnUiThread(() -> {
            if(emptyViewHelper != null)
                emptyViewHelper.hideEmptyDataView();
        });
        return this;
    }

    @Override
    public ClassScheduleClassGroupListView showEmpty() {
        Ui.runOnUiThread(() -> {
            if(emptyViewHelper != null)
                emptyViewHelper.showEmptyDataView();
        });
        return this;
    }

    @Override
    public boolean hasNewFilter(String newFilter) {
        // With no adapter there is nothing to compare against, so no filter counts as new.
        if (mAdapter != null)
            return mAdapter.hasNewFilter(newFilter);
        return false;
    }

    @Override
    public void setFilter(String query) {
        // Unlike hasNewFilter, this and filterItems use mAdapter without a null check, so setGroup
        // must have run first.
        mAdapter.setFilter(query);
    }

    @Override
    public void filterItems() {
        mAdapter.filterItems();
    }

    /**
     * Passes an item view to the registered setup callback, or does nothing if none is set.
     */
    void setupItemView(ClassScheduleClassGroupItemView view) {
        if (mSetupClassGroupItemView != null)
            mSetupClassGroupItemView.onSetupClassGroupItemView(view);
    }

}

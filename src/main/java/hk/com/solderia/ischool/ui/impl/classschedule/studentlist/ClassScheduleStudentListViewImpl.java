/*
 * Shows class schedule records as student rows in a vertical RecyclerView with dividers, with a
 * centred text laid over the list for the empty state. setRecords turns each record into a
 * ClassScheduleStudentItem that carries its center and all row callbacks, builds a fresh adapter,
 * and hands both to RecyclerViewProgressUtils, keeping the empty-view helper it returns. The other
 * methods act on that adapter or helper and do nothing before the first setRecords has created
 * them. Text and empty-state changes run inside Ui.runOnUiThread, while setRecords and the filter
 * calls run on the calling thread.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.studentlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;

import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.ui.classschedule.studentlist.ClassScheduleStudentItemView;
import hk.com.solderia.ischool.ui.classschedule.studentlist.ClassScheduleStudentListView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import java.util.List;

/**
 * Frame that holds a vertical list of student rows plus an empty-state text.
 */
public class ClassScheduleStudentListViewImpl extends FrameLayout implements ClassScheduleStudentListView {

    private RecyclerView mRecyclerView;
    private TextView mEmptyView;
    /**
     * Returned by RecyclerViewProgressUtils.updateItems on each setRecords; showEmpty and
     * hideEmpty work through it.
     */
    private EmptyViewHelper mEmptyViewHelper;

    /**
     * Null until the first setRecords, then replaced by each later call.
     */
    private ClassScheduleStudentListAdapter mAdapter;

    public ClassScheduleStudentListViewImpl(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleStudentListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleStudentListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Draws a separator between student rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context));
        // Added first, so the empty text added next is drawn above the list inside the
        // FrameLayout.
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        // Hidden at first; INVISIBLE still keeps its space in the layout.
        mEmptyView.setVisibility(INVISIBLE);
        // Centred in the frame and only as tall as its text.
        addView(mEmptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public ClassScheduleStudentListView setEmptyTitle(String title) {
        Ui.runOnUiThread(() -> mEmptyView.setText(title));
        return this;
    }

    @Override
    public ClassScheduleStudentListView setRecords(List<ClassScheduleRecord> records,
                                                   CenterService<CenterRecord> centerService,
                                                   int bgDrawableId,
                                                   String subjectNameField,
                                                   ClassScheduleStudentItemView.Display display,
                                                   ClassScheduleStudentItemView.ViewAttached viewAttached,
                                                   ClassScheduleStudentItemView.ViewDetached viewDetached,
                                                   ClassScheduleStudentItemView.Clicked clicked,
                                                   ClassScheduleStudentItemView.LongClicked longClicked,
                                                   ClassScheduleStudentItemView.ContactNumberClicked contactNumberClicked,
                                                   ClassScheduleStudentItemView.StudentAvatarClicked studentAvatarClicked,
                                                   ClassScheduleStudentItemView.ParentAppClicked parentAppClicked,
                                                   ClassScheduleStudentItemView.AttendanceButtonClicked attendanceButtonClicked,
                                                   ClassScheduleStudentItemView.Filter filter,
                                                   ILocalization localization) {
        // Stream.ofNullable gives an empty stream for a null list, so null records produce an
        // empty item list. Each record costs one centerService.getCenter lookup by its center key,
        // so 30 records mean 30 lookups. Every item shares the same callbacks, drawable ID, field
        // name and localization.
        List<ClassScheduleStudentItem> items = Stream.ofNullable(records)
                .map(record -> new ClassScheduleStudentItem(record, centerService.getCenter(record.getCenterkey()),
                        bgDrawableId, subjectNameField, display, viewAttached, viewDetached, clicked, longClicked,
                        contactNumberClicked, studentAvatarClicked, parentAppClicked, attendanceButtonClicked,
                        filter, localization))
                .toList();

        // Every call builds a new adapter, so the opened row and filter state start afresh.
        mAdapter = new ClassScheduleStudentListAdapter(items);

        // The helper returned here is kept so that showEmpty and hideEmpty can toggle the empty
        // text later.
        mEmptyViewHelper = RecyclerViewProgressUtils.updateItems(mRecyclerView, mAdapter, items, mEmptyView);

        return this;
    }

    @Override
    public ClassScheduleStudentListView clearItem() {
        // mAdapter is read when the posted task runs, so the task clears whichever adapter is
        // current at that time.
        Ui.runOnUiThread(() -> {
            if (mAdapter != null)
                mAdapter.clear();
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView hideEmpty() {
        // Does nothing if setRecords has not yet supplied a helper; showEmpty below follows the
        // same rule.
        Ui.runOnUiThread(() -> {
            if (mEmptyViewHelper != null)
                mEmptyViewHelper.hideEmptyDataView();
        });
        return this;
    }

    @Override
    public ClassScheduleStudentListView showEmpty() {
        Ui.runOnUiThread(() -> {
            if (mEmptyViewHelper != null)
                mEmptyViewHelper.showEmptyDataView();
        });
        return this;
    }

    /**
     * Returns false before any records have been set.
     */
    @Override
    public boolean hasNewFilter(String newFilter) {
        if (mAdapter != null)
            return mAdapter.hasNewFilter(newFilter);
        return false;
    }

    /**
     * Stores the filter on the adapter without applying it; filterItems below applies it.
     */
    @Override
    public void setFilter(String filter) {
        if (mAdapter != null)
            mAdapter.setFilter(filter);
    }

    /**
     * Runs the filter stored through setFilter over the adapter's items; does nothing before the
     * first setRecords.
     */
    @Override
    public void filterItems() {
        if (mAdapter != null)
            mAdapter.filterItems();
    }
}

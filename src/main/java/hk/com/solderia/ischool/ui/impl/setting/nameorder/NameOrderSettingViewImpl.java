/*
 * A RecyclerView listing name rows that the user can reorder by dragging, with its content fed to
 * a NameOrderSettingAdapter through chained setters. Long-press drag and swipe are off, so a drag
 * starts only through the package-visible startDrag. ItemTouchHelper's onMove accepts a move only
 * between two rows the adapter reports as names. It then tells the ItemMoved listener and animates
 * the row. The adapter receives this view when constructed, and name row views are passed out
 * through setupNameOrderSettingNameView so an outer listener can configure them.
 */
package hk.com.solderia.ischool.ui.impl.setting.nameorder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.setting.nameorder.NameOrderSettingView;
import hk.com.solderia.ischool.util.Ui;

public class NameOrderSettingViewImpl extends RecyclerView implements NameOrderSettingView {

    public NameOrderSettingViewImpl(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NameOrderSettingViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NameOrderSettingViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private NameOrderSettingAdapter mAdapter;
    /**
     * A field initializer, so it exists before init runs from the constructor body and attaches
     * it.
     */
    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            // Only vertical drag directions are allowed and the swipe flags are zero.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull ViewHolder source,
                              @NonNull ViewHolder target) {
            final NameOrderSettingAdapter adapter = mAdapter;
            final int sourcePos = source.getBindingAdapterPosition();
            final int targetPos = target.getBindingAdapterPosition();
            // Returning false for a non-name source or target leaves the row where it is and fires
            // no callback.
            if (adapter.isName(sourcePos) == false) {
                return false;
            }
            if (adapter.isName(targetPos) == false) {
                return false;
            }
            if (mItemMoved != null) {
                // Reports indexes one lower than adapter positions: dragging row 3 over row 2
                // reports 2 and 1.
                mItemMoved.onItemMoved(sourcePos - 1, targetPos - 1);
            }
            // Only the on-screen row is moved here; this class reorders no list of its own.
            mAdapter.notifyItemMoved(sourcePos, targetPos);
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            // Do Nothing
        }
    });

    private ItemMoved mItemMoved;
    private SetupNameOrderSettingNameView mSetupNameOrderSettingNameView;

    /**
     * The adapter is stored before setAdapter so the drag callback and the setters below can reach
     * it.
     */
    private void init(Context context) {
        final NameOrderSettingAdapter adapter = new NameOrderSettingAdapter(this);
        mAdapter = adapter;
        mItemTouchHelper.attachToRecyclerView(this);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    @Override
    public NameOrderSettingView itemMoved(ItemMoved itemMoved) {
        this.mItemMoved = itemMoved;
        return this;
    }

    @Override
    public NameOrderSettingView setupNameOrderSettingNameView(SetupNameOrderSettingNameView view) {
        this.mSetupNameOrderSettingNameView = view;
        return this;
    }

    /**
     * Each content setter hands its value to the adapter on the UI thread and returns this for
     * chaining.
     */
    @Override
    public NameOrderSettingView setTitle(String text) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setTitle(text);
            }
        });
        return this;
    }

    @Override
    public NameOrderSettingView setSample(String data) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setSample(data);
            }
        });
        return this;
    }

    @Override
    public NameOrderSettingView clearCount() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.clearCount();
            }
        });
        return this;
    }

    @Override
    public NameOrderSettingView addCount(final int count) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.addCount(count);
            }
        });
        return this;
    }

    /**
     * The only way a drag begins, since isLongPressDragEnabled returns false.
     */
    void startDrag(ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Passes a name row view to the registered listener; with none registered the call does
     * nothing.
     */
    void setupNameOrderSettingNameView(NameOrderSettingNameView view) {
        if (mSetupNameOrderSettingNameView != null) {
            mSetupNameOrderSettingNameView.onSetupNameOrderSettingNameView(view);
        }
    }
}

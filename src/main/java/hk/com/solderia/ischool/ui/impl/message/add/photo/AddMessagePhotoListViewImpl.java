/*
 * Shows picked attachments in a three-column grid, with an optional add button at the end.
 * Observers can rearrange the backing data by long-press dragging. Outside code drives the count
 * through clearCount, addCount and removeItemAt. Each of these runs through Ui.runOnUiThread and
 * first updates AddMessagePhotoListAdapter, then passes the position and size change to the
 * ItemChanged listeners. Drags are reported to the ItemMoved listeners before the adapter animates
 * them. enableInteraction and disableInteraction show or hide the button together with drag
 * support. Clicks on the dialog and item setup come back from the adapter through the
 * package-level methods.
 */
package hk.com.solderia.ischool.ui.impl.message.add.photo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.ischool.ui.message.add.photo.AddMessagePhotoItemView;
import hk.com.solderia.ischool.ui.message.add.photo.AddMessagePhotoListView;
import hk.com.solderia.ischool.util.Ui;

import java.util.ArrayList;
import java.util.List;

public class AddMessagePhotoListViewImpl extends RecyclerView implements AddMessagePhotoListView {

    private AddMessagePhotoListAdapter mAdapter;
    /**
     * Each listener gets a start position and a signed size: addCount sends a positive count,
     * while clearCount and removeItemAt send a negative one. updateItem sends the changed position
     * with -1.
     */
    private final List<ItemChanged> mItemChangeds = new ArrayList<>();
    /**
     * Notified of each accepted drag step as (from, to). Only these listeners can reorder the real
     * attachment data.
     */
    private final List<ItemMoved> mItemMoveds = new ArrayList<>();
    private AddClicked mAddClicked;
    private SetupAddMessagePhotoItemView mSetupAddMessagePhotoItemView;

    public AddMessagePhotoListViewImpl(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AddMessagePhotoListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddMessagePhotoListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        mAdapter = new AddMessagePhotoListAdapter(this);
        // mItemTouchHelper is a field initializer, so it runs after the super constructor and
        // before init, and it is already set here. Because it is attached at construction,
        // dragging works before enableInteraction is ever called.
        mItemTouchHelper.attachToRecyclerView(this);
        setAdapter(mAdapter);
        // Three columns: 4 attachments plus the button fill one full row and part of a second.
        setLayoutManager(new GridLayoutManager(context, 3));
    }

    /**
     * Localization.
     *
     * @param localization the localization
     * @return the add message attachment list view
     */
    @Override
    public AddMessagePhotoListView setLocalization(ILocalization localization) {
        mAdapter.setLocalization(localization);

        return this;
    }

    @Override
    public AddMessagePhotoListView setFileTypes(List<FileType> fileTypes) {
        mAdapter.setFileTypes(fileTypes);

        return this;
    }

    @Override
    public AddMessagePhotoListView addClicked(AddClicked addClicked) {
        this.mAddClicked = addClicked;

        return this;
    }

    @Override
    public AddMessagePhotoListView setupAddMessagePhotoItemView(SetupAddMessagePhotoItemView setupAddMessagePhotoItemView) {
        this.mSetupAddMessagePhotoItemView = setupAddMessagePhotoItemView;

        return this;
    }

    @Override
    public AddMessagePhotoListView addItemChanged(ItemChanged itemChanged) {
        mItemChangeds.add(itemChanged);

        return this;
    }

    @Override
    public AddMessagePhotoListView removeItemChanged(ItemChanged itemChanged) {
        mItemChangeds.remove(itemChanged);

        return this;
    }

    @Override
    public AddMessagePhotoListView addItemMoved(ItemMoved itemMoved) {
        mItemMoveds.add(itemMoved);

        return this;
    }

    @Override
    public AddMessagePhotoListView removeItemMoved(ItemMoved itemMoved) {
        mItemMoveds.remove(itemMoved);

        return this;
    }

    @Override
    public AddMessagePhotoListView clearCount() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The count is read before clearing so that both the adapter and the listeners
                // hear the true number removed. With 4 attachments, rows 0 to 3 are removed,
                // listeners get (0, -4), and any button moves to position 0.
                int countWithoutButtons = mAdapter.getCountWithoutButtons();
                mAdapter.clearCount();
                mAdapter.notifyItemRangeRemoved(0, countWithoutButtons);
                notifyItemInserted(0, -countWithoutButtons);
            }
        });

        return this;
    }

    @Override
    public AddMessagePhotoListView addCount(int count) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The new rows go after the current attachments and before the button. With 2
                // attachments, addCount(3) inserts positions 2 to 4, pushes the button to 5, and
                // sends listeners (2, 3).
                int countWithoutButtons = mAdapter.getCountWithoutButtons();
                mAdapter.addCount(count);
                mAdapter.notifyItemRangeInserted(countWithoutButtons, count);
                notifyItemInserted(countWithoutButtons, count);
            }
        });

        return this;
    }

    @Override
    public AddMessagePhotoListView updateItem(int position) {
        Ui.runOnUiThread(() -> {
            // The row is rebound, and then every ItemChanged listener is told about the position
            // with -1.
            mAdapter.notifyItemChanged(position);

            for (ItemChanged itemChanged : mItemChangeds) {
                itemChanged.onItemChanged(position, -1);
            }
        });

        return this;
    }

    @Override
    public AddMessagePhotoListView removeItemAt(int position) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The count drops by one before the removal notice, so the adapter's item count
                // already matches when the grid lays out again.
                mAdapter.addCount(-1);

                mAdapter.notifyItemRemoved(position);
                notifyItemInserted(position, -1);
            }
        });

        return this;
    }

    @Override
    public AddMessagePhotoListView enableInteraction() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter inserts the button row, and attaching the helper turns on long-press
                // dragging.
                mAdapter.setCanInteract(true);
                mItemTouchHelper.attachToRecyclerView(AddMessagePhotoListViewImpl.this);
            }
        });

        return this;
    }

    @Override
    public AddMessagePhotoListView disableInteraction() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setCanInteract(false);
                // Attaching null detaches the helper, so no drags start while the button is
                // hidden.
                mItemTouchHelper.attachToRecyclerView(null);
            }
        });

        return this;
    }

    private void notifyItemMoved(int fromPosition, int toPosition) {
        // Walks the listeners by index with the size taken once at the start.
        for (int i = 0, l = mItemMoveds.size(); i < l; i++) {
            ItemMoved itemMoved = mItemMoveds.get(i);
            itemMoved.onItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Despite the name, this passes any signed count to onItemChanged, including the negative ones
     * from clearCount and removeItemAt.
     */
    private void notifyItemInserted(int positionStart, int itemCount) {
        for (int i = 0, l = mItemChangeds.size(); i < l; i++) {
            ItemChanged itemChanged = mItemChangeds.get(i);
            itemChanged.onItemChanged(positionStart, itemCount);
        }
    }

    /**
     * The adapter calls this for each new thumbnail view; nothing happens when no setup callback
     * is registered.
     */
    void setupItemView(AddMessagePhotoItemView _addMessagePhotoItemView) {
        if (mSetupAddMessagePhotoItemView != null) {
            mSetupAddMessagePhotoItemView.onSetupAddMessagePhotoItemView(_addMessagePhotoItemView);
        }
    }

    /**
     * This and the four click methods below are called by the adapter's attachment dialog. Each
     * one forwards to the matching AddClicked method and does nothing if none was set.
     */
    void newPhotoClicked() {
        if (mAddClicked != null) {
            mAddClicked.onNewPhotoClicked();
        }
    }

    public void newDocumentClicked() {
        if (mAddClicked != null) {
            mAddClicked.onNewDocumentClicked();
        }
    }

    void newVideoClicked() {
        if (mAddClicked != null) {
            mAddClicked.onNewVideoClicked();
        }
    }

    void fromPhotoGalleryClicked() {
        if (mAddClicked != null) {
            mAddClicked.onFromPhotoGalleryClicked();
        }
    }

    void fromVideoGalleryClicked() {
        if (mAddClicked != null) {
            mAddClicked.onFromVideoGalleryClicked();
        }
    }

    /**
     * Declared after init but built as a field initializer, so it already exists when the
     * constructors call init.
     */
    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            // Drag in all four directions suits the grid layout; the swipe flags are 0, so rows
            // cannot be swiped away.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
            int position1 = viewHolder.getBindingAdapterPosition();
            int position2 = target.getBindingAdapterPosition();

            // A drag onto or from the button row is refused. With 3 attachments the button is at
            // 3, so a move that targets 3 returns false.
            if (position1 >= mAdapter.getCountWithoutButtons() || position2 >= mAdapter.getCountWithoutButtons()) {
                return false;
            }

            // Listeners are told first so they can reorder their data; the adapter call only
            // animates the move, because the adapter itself holds no list.
            notifyItemMoved(position1, position2);
            mAdapter.notifyItemMoved(position1, position2);
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int i) {

        }
    });
}

/*
 * Builds one name row in code: the name text, taking the spare width, followed by a drag-handle
 * icon. The adapter fetches the handle through getHandle to attach its drag-start touch listener.
 * It calls display(int) with the name index, which runs the Display callback registered through
 * the NameOrderSettingView interface; that callback can then set the name, which is applied
 * through Ui.runOnUiThread.
 */
package hk.com.solderia.ischool.ui.impl.setting.nameorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.setting.nameorder.NameOrderSettingView;
import hk.com.solderia.ischool.util.Ui;

/**
 * One name row: the name and a drag handle.
 */
class NameOrderSettingNameViewImpl extends LinearLayout implements NameOrderSettingView.NameOrderSettingNameView {

    private final TextView mNameView;
    private final ImageView mHandleView;

    private Display mDisplay;

    NameOrderSettingNameViewImpl(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Same 16dp padding as the adapter's title and sample rows, so the rows line up.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        mNameView = new TextView(context);
        // Width 0 with weight 1 makes the name fill the space left beside the handle.
        addView(mNameView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mHandleView = new ImageView(context);
        mHandleView.setImageResource(android.R.drawable.ic_menu_sort_by_size);
        addView(mHandleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public NameOrderSettingView.NameOrderSettingNameView display(Display display) {
        mDisplay = display;
        return this;
    }

    @Override
    public NameOrderSettingView.NameOrderSettingNameView setName(String name) {
        Ui.runOnUiThread(() -> mNameView.setText(name));
        return this;
    }

    /**
     * Exposed so the adapter can start a drag only when the handle is touched.
     */
    View getHandle() {
        return mHandleView;
    }

    void display(int position) {
        // Receives the name index (adapter position minus one); does nothing if no Display is set.
        if (mDisplay != null) {
            mDisplay.onDisplay(position);
        }
    }
}

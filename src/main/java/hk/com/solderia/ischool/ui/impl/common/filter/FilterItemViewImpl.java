/*
 * Builds one filter row in code, a horizontal strip of an icon, a title/subtitle column and a
 * check mark, and lets all six row interfaces of the common and add-message filter lists drive it.
 * A list registers a Display and a Clicked callback through the fluent display and clicked
 * methods. The add-message variants are adapted into the common callback types, so one pair of
 * fields serves both. When the owner later calls display(int) or clicked(int) with a row position,
 * the stored callback runs. The setters change the widgets inside Ui.runOnUiThread and return this
 * for chaining.
 */
package hk.com.solderia.ischool.ui.impl.common.filter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.common.filter.FilterListView;
import hk.com.solderia.ischool.ui.message.add.filter.AddMessageFilterListView;
import hk.com.solderia.ischool.util.Ui;

/**
 * One filter option row: an optional icon, a title, an optional subtitle and a check mark shown
 * while selected. It serves the title, icon-title and double-title lists, of the common filters
 * and of the add-message filters alike.
 */
public class FilterItemViewImpl extends LinearLayout implements
        FilterListView.FilterItemTitleView,
        FilterListView.FilterItemIconTitleView,
        FilterListView.FilterItemDoubleTitleView,
        AddMessageFilterListView.AddMessageFilterItemTitleView,
        AddMessageFilterListView.AddMessageFilterItemIconTitleView,
        AddMessageFilterListView.AddMessageFilterItemDoubleTitleView {

    private final ImageView mIconView;
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final ImageView mCheckView;

    /**
     * Shared by both callback flavours; whichever display overload ran last wins.
     */
    private FilterListView.Display mDisplay;
    private FilterListView.Clicked mClicked;

    public FilterItemViewImpl(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp on every side, reused below as the gap after the icon.
        int padding = Ui.convertDpToPixel(context, 12);
        setPadding(padding, padding, padding, padding);

        mIconView = new ImageView(context);
        // GONE rather than INVISIBLE, so a row without an icon gives that width to the text; only
        // setIcon makes it visible.
        mIconView.setVisibility(GONE);
        int iconSize = Ui.convertDpToPixel(context, 32);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = padding;
        addView(mIconView, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        mTitleView = new TextView(context);
        texts.addView(mTitleView);
        mSubtitleView = new TextView(context);
        mSubtitleView.setVisibility(GONE);
        texts.addView(mSubtitleView);
        // Width 0 with weight 1 gives the text column all the width left between the icon and the
        // check mark.
        addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mCheckView = new ImageView(context);
        mCheckView.setImageResource(android.R.drawable.checkbox_on_background);
        // INVISIBLE keeps the check mark's space, so the text column's width stays put when the
        // selection toggles.
        mCheckView.setVisibility(INVISIBLE);
        addView(mCheckView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public FilterItemViewImpl display(FilterListView.Display display) {
        mDisplay = display;
        return this;
    }

    @Override
    public FilterItemViewImpl clicked(FilterListView.Clicked clicked) {
        mClicked = clicked;
        return this;
    }

    @Override
    public FilterItemViewImpl display(AddMessageFilterListView.Display display) {
        // The method reference adapts the add-message Display into a FilterListView.Display; both
        // take the row position.
        mDisplay = display::onDisplay;
        return this;
    }

    @Override
    public FilterItemViewImpl clicked(AddMessageFilterListView.Clicked clicked) {
        mClicked = clicked::onClicked;
        return this;
    }

    @Override
    public FilterItemViewImpl setIcon(final int resId) {
        Ui.runOnUiThread(() -> {
            mIconView.setImageResource(resId);
            mIconView.setVisibility(VISIBLE);
        });
        return this;
    }

    @Override
    public FilterItemViewImpl setTitle(final String title) {
        Ui.runOnUiThread(() -> mTitleView.setText(title));
        return this;
    }

    @Override
    public FilterItemViewImpl setSubtitle(final String subtitle) {
        Ui.runOnUiThread(() -> {
            mSubtitleView.setText(subtitle);
            mSubtitleView.setVisibility(VISIBLE);
        });
        return this;
    }

    @Override
    public FilterItemViewImpl setIsSelected(final boolean isSelected) {
        Ui.runOnUiThread(() -> {
            // Sets the view's own selected state as well as the check mark, so selector drawables
            // on this row follow the selection too.
            setSelected(isSelected);
            mCheckView.setVisibility(isSelected ? VISIBLE : INVISIBLE);
        });
        return this;
    }

    public void display(int position) {
        // With no Display set, binding a position does nothing.
        if (mDisplay != null) {
            mDisplay.onDisplay(position);
        }
    }

    /**
     * No click listener is attached here, so this runs only when the owner calls it with the
     * tapped position.
     */
    public void clicked(int position) {
        if (mClicked != null) {
            mClicked.onClicked(position);
        }
    }
}

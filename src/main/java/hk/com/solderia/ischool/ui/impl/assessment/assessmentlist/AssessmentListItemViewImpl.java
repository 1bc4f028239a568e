/*
 * A text row that stores a display handler and a click handler given through the
 * AssessmentListItemView interface. The adapter calls display(position) on bind so the handler can
 * supply the title through setTitle, and it forwards clicks with the row's position. Selection is
 * shown through the typeface.
 */
package hk.com.solderia.ischool.ui.impl.assessment.assessmentlist;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.assessment.assessmentlist.AssessmentListItemView;
import hk.com.solderia.ischool.util.Ui;

/**
 * One assessment row: its title, in bold while selected.
 */
class AssessmentListItemViewImpl extends AppCompatTextView implements AssessmentListItemView {

    private Display mDisplay;
    private Clicked mClicked;

    AssessmentListItemViewImpl(Context context) {
        super(context);
        // Full width and as tall as its text, since the adapter uses this view directly as a row.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16 dp converted to pixels for the screen density and applied on all four sides.
        int padding = Ui.convertDpToPixel(context, 16);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public AssessmentListItemView display(Display display) {
        mDisplay = display;
        return this;
    }

    @Override
    public AssessmentListItemView clicked(Clicked clicked) {
        mClicked = clicked;
        return this;
    }

    @Override
    public AssessmentListItemView setTitle(String title) {
        // The text change is done inside Ui.runOnUiThread rather than directly.
        Ui.runOnUiThread(() -> setText(title));
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A null family keeps the current family and switches only the style.
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Does nothing until a display handler has been set; clicked below follows the same rule.
     */
    void display(int position) {
        if (mDisplay != null) {
            mDisplay.onDisplay(position);
        }
    }

    void clicked(int position) {
        if (mClicked != null) {
            mClicked.onClicked(position);
        }
    }
}

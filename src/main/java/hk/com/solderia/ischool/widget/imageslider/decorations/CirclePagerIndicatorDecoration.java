/*
 * Draws page dots over a RecyclerView and reserves room for them. getItemOffsets adds a bottom
 * inset of indicatorHeight to every item view, and onDrawOver paints one dot per adapter item,
 * centred in that band. The filled dot marks the first fully visible item, or the first partly
 * visible one when none is complete.
 */
package hk.com.solderia.ischool.widget.imageslider.decorations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of dots under a horizontal, paging RecyclerView, one per item; the dot of the page shown is
 * filled.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private static final int ACTIVE_COLOR = Color.WHITE;
    private static final int INACTIVE_COLOR = 0x66FFFFFF;

    private final int indicatorHeight;
    private final float radius;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param indicatorHeight height in pixels of the band the dots are drawn in
     */
    public CirclePagerIndicatorDecoration(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        // Sizes come from the band height: 60 px gives a radius of 10 and 30 px between dot
        // centres, which leaves a gap of 10 between neighbouring dots.
        this.radius = indicatorHeight / 6f;
        this.spacing = radius * 3;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();
        final int count = adapter == null ? 0 : adapter.getItemCount();
        // No dots are drawn when there is no adapter, no item or only one item.
        if (count <= 1) {
            return;
        }

        int active = RecyclerView.NO_POSITION;
        // Any other layout manager leaves active as NO_POSITION, so every dot is drawn inactive.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            active = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (active == RecyclerView.NO_POSITION) {
                active = layoutManager.findFirstVisibleItemPosition();
            }
        }

        // This is the span from the left edge of the first dot to the right edge of the last. With
        // radius 10 and three dots it is 60 + 2 × 10 = 80.
        final float totalWidth = radius * 2 * count + (spacing - radius * 2) * (count - 1);
        // Centres the row of dots; the first centre sits one radius inside the left end of that
        // span.
        float x = (parent.getWidth() - totalWidth) / 2f + radius;
        // The vertical centre of the bottom band reserved by getItemOffsets.
        final float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? ACTIVE_COLOR : INACTIVE_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += spacing;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom inset is set; the other sides keep what super left.
        outRect.bottom = indicatorHeight;
    }
}

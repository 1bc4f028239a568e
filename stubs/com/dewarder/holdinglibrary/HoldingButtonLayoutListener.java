// Stand-in for the HoldingButton library (not served by any registry): only the members this app calls.
package com.dewarder.holdinglibrary;

/** Events of a hold on the holding view of a HoldingButtonLayout, in the order they happen. */
public interface HoldingButtonLayoutListener {

    /** The hold started; the button is about to grow. */
    void onBeforeExpand();

    /** The button has grown. */
    void onExpand();

    /** The hold ended; the button is about to shrink. */
    void onBeforeCollapse();

    /** The button has shrunk; isCancel when the hold ended slid far enough to cancel (or by cancel()). */
    void onCollapse(boolean isCancel);

    /** The finger moved: offset is the slide toward the start as a fraction of the layout width. */
    void onOffsetChanged(float offset, boolean isCancel);
}

/*
 * Contract for the date strip of the class schedule. Callers register a setup callback for each
 * date view, add rows by count, clear them and scroll to a position. Each date view reports
 * display requests by position, as well as taps, attach and detach, through its own callbacks.
 */
package hk.com.solderia.ischool.ui.classschedule.date;

/**
 * Horizontal strip of dates. Rows are counted only; each date fills itself through its Display
 * callback.
 */
public interface ClassScheduleDateListView {

    interface SetupClassScheduleDateItemView {
        /**
         * Called with each date view, so the caller can register the view's callbacks before it is
         * displayed.
         */
        void onSetupClassScheduleDateItemView(ClassScheduleDateItemView view);
    }

    interface ClassScheduleDateItemView {

        interface Display {
            /**
             * Gives the position whose date should be filled in.
             */
            void onDisplay(int position);
        }

        interface Clicked {
            void onClicked();
        }

        interface ViewAttached {
            /**
             * Attach and detach tell the caller when the date view enters or leaves the screen.
             */
            void onViewAttached();
        }

        interface ViewDetached {
            void onViewDetached();
        }

        ClassScheduleDateItemView display(Display display);

        ClassScheduleDateItemView clicked(Clicked clicked);

        ClassScheduleDateItemView viewAttached(ViewAttached viewAttached);

        ClassScheduleDateItemView viewDetached(ViewDetached viewDetached);

        ClassScheduleDateItemView setDate(String date);

        ClassScheduleDateItemView setDay(String day);

        /**
         * Selection is set together with whether the date falls in the current year, so the view
         * can style both in one call.
         */
        ClassScheduleDateItemView setIsSelected(boolean isSelected, boolean isThisYear);

        ClassScheduleDateItemView setIsHoliday(boolean isHoliday);
    }

    ClassScheduleDateListView setupClassScheduleDateItemView(SetupClassScheduleDateItemView setupClassScheduleDateItemView);

    /**
     * Adds the given number of rows; their content comes later through Display.
     */
    ClassScheduleDateListView addItem(int count);

    ClassScheduleDateListView clearItem();

    /**
     * The smooth flag picks an animated scroll over an immediate jump to the position.
     */
    ClassScheduleDateListView scrollTo(int position, boolean smooth);
}

/*
 * Contract shared by the add-message filter option lists, including the three row kinds they show:
 * title, icon-title and double-title. A list holds only a row count changed through clear and
 * addItem. Each row is given a Display callback, run with its position to fill in its texts, icon
 * and selection, and a Clicked callback, run with the tapped position. Every row setter returns
 * the row's own interface for chaining.
 */
package hk.com.solderia.ischool.ui.message.add.filter;

/**
 * Base of the filter option lists. Rows are counted only; each row fills itself through its
 * Display callback.
 */
public interface AddMessageFilterListView {

    interface Display {
        /**
         * position is the row's index in the list.
         */
        void onDisplay(int position);
    }

    interface Clicked {
        void onClicked(int position);
    }

    interface AddMessageFilterItemTitleView {

        AddMessageFilterItemTitleView display(Display display);

        AddMessageFilterItemTitleView clicked(Clicked clicked);

        AddMessageFilterItemTitleView setTitle(String title);

        AddMessageFilterItemTitleView setIsSelected(boolean isSelected);
    }

    interface AddMessageFilterItemIconTitleView {

        AddMessageFilterItemIconTitleView display(Display display);

        AddMessageFilterItemIconTitleView clicked(Clicked clicked);

        AddMessageFilterItemIconTitleView setIcon(int resId);

        AddMessageFilterItemIconTitleView setTitle(String title);

        AddMessageFilterItemIconTitleView setIsSelected(boolean isSelected);
    }

    interface AddMessageFilterItemDoubleTitleView {

        AddMessageFilterItemDoubleTitleView display(Display display);

        AddMessageFilterItemDoubleTitleView clicked(Clicked clicked);

        AddMessageFilterItemDoubleTitleView setTitle(String title);

        AddMessageFilterItemDoubleTitleView setSubtitle(String subtitle);

        AddMessageFilterItemDoubleTitleView setIsSelected(boolean isSelected);
    }

    AddMessageFilterListView clear();

    /**
     * Appends count rows at the end of the list.
     */
    AddMessageFilterListView addItem(int count);
}

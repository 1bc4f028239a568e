/*
 * Declares the contracts shared by the filter option lists: three row kinds that differ only in
 * what they show (a title, an icon with a title, or a title with a subtitle). Each row kind takes
 * a Display hook and a Clicked hook that receive the row's position. The list itself only clears
 * and grows by a count.
 */
package hk.com.solderia.ischool.ui.common.filter;

/**
 * Base of the filter option lists. Rows are counted only; each row fills itself through its
 * Display callback.
 */
public interface FilterListView {

    interface Display {
        void onDisplay(int position);
    }

    interface Clicked {
        void onClicked(int position);
    }

    interface FilterItemTitleView {

        /**
         * The row setters return the row type, so a setup hook can chain display, clicked, text
         * and selection calls on one row.
         */
        FilterItemTitleView display(Display display);

        FilterItemTitleView clicked(Clicked clicked);

        FilterItemTitleView setTitle(String title);

        FilterItemTitleView setIsSelected(boolean isSelected);
    }

    interface FilterItemIconTitleView {

        FilterItemIconTitleView display(Display display);

        FilterItemIconTitleView clicked(Clicked clicked);

        FilterItemIconTitleView setIcon(int resId);

        FilterItemIconTitleView setTitle(String title);

        FilterItemIconTitleView setIsSelected(boolean isSelected);
    }

    interface FilterItemDoubleTitleView {

        FilterItemDoubleTitleView display(Display display);

        FilterItemDoubleTitleView clicked(Clicked clicked);

        FilterItemDoubleTitleView setTitle(String title);

        FilterItemDoubleTitleView setSubtitle(String subtitle);

        FilterItemDoubleTitleView setIsSelected(boolean isSelected);
    }

    FilterListView clear();

    /**
     * Only a number of rows is passed, with no data, so each row's content has to come from its
     * Display hook using the position it is given.
     */
    FilterListView addItem(int count);
}

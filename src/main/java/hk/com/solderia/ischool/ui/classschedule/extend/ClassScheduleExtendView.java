/*
 * Contract for the class extension screen. It shows the time this class makes available, the time
 * already used and the time still unused, with the used entries in a list that can be deleted.
 * Every label is set from outside as text. The entered extension is read back with extendTime.
 */
package hk.com.solderia.ischool.ui.classschedule.extend;

/**
 * Screen for extending a class with time left over from other classes. Lists the time already
 * used (deletable) and the time still unused.
 */
public interface ClassScheduleExtendView {

    interface DeleteTimeUsedListItem {
        /**
         * Receives the itemId that was given to addTimeUsedItem for the row being deleted.
         */
        void onDelete(String itemId);
    }

    ClassScheduleExtendView deleteTimeUsedListItem(DeleteTimeUsedListItem deleteTimeUsedListItem);

    ClassScheduleExtendView setTimeAvailableFromThisClassTitle(String title);

    ClassScheduleExtendView setTimeUsedTitle(String title);

    ClassScheduleExtendView setTimeUnusedTitle(String title);

    ClassScheduleExtendView setExtendTitle(String title);

    /**
     * Despite the parameter name, the text goes into the hint of the extend time field.
     */
    ClassScheduleExtendView setExtendTimeHint(String title);

    ClassScheduleExtendView setTimeUsedListTitle(String title);

    ClassScheduleExtendView setTimeUnusedListTitle(String title);

    ClassScheduleExtendView setListItemDeleteTitle(String title);

    ClassScheduleExtendView setDialogTitle(String title);

    ClassScheduleExtendView setDeleteDialogContent(String content);

    ClassScheduleExtendView setTimeAvailableFromThisClassVisible(boolean isVisible);

    ClassScheduleExtendView setExtendForTimeVisible(boolean isVisible);

    ClassScheduleExtendView setTimeUsedListVisible(boolean isVisible);

    ClassScheduleExtendView setTimeUnusedListVisible(boolean isVisible);

    /**
     * The minutes are passed as ready-made text, not as a number.
     */
    ClassScheduleExtendView setTimeAvailableFromThisClass(String mins);

    ClassScheduleExtendView setTimeUsed(String time);

    ClassScheduleExtendView setTimeUnused(String time);

    ClassScheduleExtendView setExtendTime(String time);

    ClassScheduleExtendView clearTimeUsedList();

    /**
     * Only used entries carry an itemId, so only they can be reported for deletion.
     */
    ClassScheduleExtendView addTimeUsedItem(String itemId, String date, String subjectName, String time);

    ClassScheduleExtendView clearTimeUnusedList();

    /**
     * Unused entries take no id, so nothing can refer back to them.
     */
    ClassScheduleExtendView addTimeUnusedItem(String date, String subjectName, String time);

    ClassScheduleExtendView showLoading();

    /**
     * Loading and content are shown and hidden by separate calls; each state is set independently.
     */
    ClassScheduleExtendView hideLoading();

    ClassScheduleExtendView showContent();

    ClassScheduleExtendView hideContent();

    /**
     * The entered extend time in minutes; 0 when the field holds no number.
     */
    int extendTime();
}

package hk.com.solderia.iparent.mvpc.centerselector;

/**
 * Told by the center selector when the user taps Done.
 */
public interface CenterSelectorPresenter {

    /**
     * @param selected true when a new selection was saved (and its data updated), false when the
     *                 selection did not change
     */
    void onClickedDone(boolean selected);
}

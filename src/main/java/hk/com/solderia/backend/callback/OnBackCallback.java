package hk.com.solderia.backend.callback;

/**
 * A screen that handles the back key itself.
 */
public interface OnBackCallback {

    void onBackPress();
}

package hk.com.solderia.backend.callback;

/**
 * The fragment start listener the app's activities implement.
 */
public interface OnFragmentStartListener extends AbstractOnFragmentStartListener {
}

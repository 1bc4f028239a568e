package hk.com.solderia.iparent.activity;

import hk.com.solderia.backend.callback.AbstractOnFragmentStartListener;

/**
 * Implemented by the app's activities to hear which fragment has started (by its tag).
 */
public interface OnFragmentStartListener extends AbstractOnFragmentStartListener {
}

/*
 * ListFragment counterpart of the base fragment. On attach it caches the host activity and casts
 * its Application to the App type. On start it passes its tag to the activity when that activity
 * implements AbstractOnFragmentStartListener.
 */
package hk.com.solderia.backend.fragments;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;

import com.uber.autodispose.AutoDisposeConverter;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.AbstractOnFragmentStartListener;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbstractListFragment<App extends CustomBackendApplication<Record, S>,
        Record extends AbstractCenterRecord,
        S extends ParentStudentRecord> extends ListFragment {

    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    protected App application;
    protected FragmentActivity activity;
    private AbstractOnFragmentStartListener onFragmentStartListener;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        activity = getActivity();
        if (activity != null) {
            application = (App) activity.getApplication();
        }
        try {
            // An activity that does not implement the listener throws ClassCastException here; the
            // exception is logged and the listener stays null. A null activity casts to null.
            onFragmentStartListener = (AbstractOnFragmentStartListener) activity;
        } catch (ClassCastException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (onFragmentStartListener != null) {
            // Unlike AbstractBaseFragment, the tag is passed even when it is null or empty.
            onFragmentStartListener.onFragmentStart(getTag());
        }
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxUtils.bindLifeCycle(this);
    }
}

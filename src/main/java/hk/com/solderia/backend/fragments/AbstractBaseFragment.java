/*
 * Base fragment that caches the host activity on attach and casts the activity's Application to
 * the App type. On start, it reports its tag to the activity when that activity implements
 * AbstractOnFragmentStartListener. Subclasses use the cached fields, and bindLifecycle to get an
 * AutoDispose converter from RxUtils for this fragment.
 */
package hk.com.solderia.backend.fragments;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.uber.autodispose.AutoDisposeConverter;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.AbstractOnFragmentStartListener;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbstractBaseFragment<App extends CustomBackendApplication<Record, S>,
        Record extends AbstractCenterRecord,
        S extends ParentStudentRecord> extends Fragment{

    protected Logger LOGGER = LoggerFactory.getLogger(getClass());

    protected App application;
    protected AppCompatActivity activity;
    private AbstractOnFragmentStartListener onFragmentStartListener;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            // The generic cast is checked only against the erased bound CustomBackendApplication.
            // A different App subtype therefore fails with ClassCastException where the field is
            // used, not here.
            application = (App) activity.getApplication();
        }
        try {
            if (activity instanceof AbstractOnFragmentStartListener) {
                onFragmentStartListener = (AbstractOnFragmentStartListener) activity;
            }
        } catch (ClassCastException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final String tag = getTag();
        // Fragments added without a tag, or with an empty one, are not reported.
        if (onFragmentStartListener != null && !TextUtils.isEmpty(tag)) {
            onFragmentStartListener.onFragmentStart(tag);
        }
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxUtils.bindLifeCycle(this);
    }
}

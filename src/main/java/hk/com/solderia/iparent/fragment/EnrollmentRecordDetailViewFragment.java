/*
 * Lists the classes of the currently selected enrollment in a RecyclerView backed by a
 * FlexibleAdapter. The list starts empty in onViewCreated. When EnrollmentServices.selectClass
 * emits, RecyclerViewProgressUtils fills the list and is also handed the empty-state view. The
 * exit listener is not taken from the host at attach time; it must be given through setListener,
 * and without it Back does nothing.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.iparent.databinding.FragmentEnrollmentRecordDeailViewBinding;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.enrollment.views.ClassScheduleItem;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The classes of the enrollment selected in EnrollmentServices. Back leaves through the listener
 * given with setListener.
 */
public class EnrollmentRecordDetailViewFragment extends BaseFragment implements OnBackCallback {

    @Inject
    EnrollmentServices enrollmentServices;

    private FragmentEnrollmentRecordDeailViewBinding binding;
    private FlexibleAdapter<ClassScheduleItem> adapter;
    private Listener listener;

    public EnrollmentRecordDetailViewFragment() {
        // Required empty public constructor
    }

    /**
     * The listener lives only in this field, so a fragment rebuilt through the empty constructor
     * has none until setListener is called again.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        // Only injection happens here; no host interface is required.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEnrollmentRecordDeailViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with an empty list, so the RecyclerView has an adapter before the
        // data arrives.
        adapter = new FlexibleAdapter<>(new ArrayList<>());
        binding.list.setAdapter(adapter);

        // The progress dialog covers the wait. Errors are only logged, which leaves the list as it
        // was.
        enrollmentServices.selectClass(activity)
                .compose(DialogBuilder.applySingleProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe(items -> RecyclerViewProgressUtils.updateItems(binding.list, adapter, items, binding.empty.empty),
                        e -> LOGGER.error(e.getMessage(), e));
    }

    @Override
    public void onBackPress() {
        if (listener != null) {
            listener.onExitEnrollmentRecordDetailViewFragment();
        }
    }

    public interface Listener {
        void onExitEnrollmentRecordDetailViewFragment();
    }
}

/*
 * Displays the selected center's calendar in a calendar widget. The widget's header takes its
 * colours from the system colour scheme, and the widget is loaded with the holidays from
 * StudentCalendarService. onAttach injects the services and binds the host as listener.
 * onCreateView then inflates the binding, and onViewCreated configures it, so the steps rely on
 * the usual fragment lifecycle order. The widget initialises asynchronously behind a progress
 * dialog, is bound to the fragment lifecycle, and only reports errors, which are logged. Back is
 * forwarded to the host until onDetach clears the listener.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.databinding.FragmentCenterCalendarBinding;
import hk.com.solderia.ischool.util.DialogBuilder;

import javax.inject.Inject;

/**
 * The selected center's calendar: every month with today and the center's holidays marked. Back
 * returns to the host through OnCenterCalendarFragmentListener.
 */
public class CenterCalendarFragment extends BaseFragment implements OnBackCallback {

    @Inject
    StudentCalendarService studentCalendarService;

    @Inject
    LanguageService languageService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    SystemInfoService systemInfoService;

    private FragmentCenterCalendarBinding binding;
    private OnCenterCalendarFragmentListener mListener;

    public CenterCalendarFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the services are set before the base class runs
        // its own attach code and long before onViewCreated reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnCenterCalendarFragmentListener) {
            mListener = (OnCenterCalendarFragmentListener) context;
        } else {
            // A host without the listener interface fails at attach time, so mListener stays set
            // from attach until onDetach.
            throw new ClassCastException(context + " must implement OnCenterCalendarFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentCenterCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ColorScheme colorScheme = systemInfoService.getColorScheme();
        // The header background uses the scheme's main colour and the header text uses its title
        // colour; both are read once, when the view is created.
        binding.calendar.setCalendarHeaderColor(colorScheme.getMainColor().getColor());
        binding.calendar.setCalendarHeaderTextColor(colorScheme.getTitleColor().getColor());

        // Display only: tapping a date does nothing.
        binding.calendar.initWithCalendar(
                        2000,
                        2031,
                        false,
                        studentCalendarService.getHoliday(),
                        (date, isMultipleMode) -> LOGGER.debug("Select {}", date),
                        year -> LOGGER.debug("Scroll to {}", year))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe(() -> { }, e -> LOGGER.error(e.getMessage(), e));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener here makes onBackPress a no-op once the fragment has left its
        // host.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitCenterCalendarFragment();
        }
    }

    /**
     * Implemented by the host activity, as onAttach checks; this fragment calls only the exit
     * callback.
     */
    public interface OnCenterCalendarFragmentListener {
        void onExitCenterCalendarFragment();

        void setToolbarTitleWithCenterName(String title);
    }
}

/*
 * Shows the selected student's profile in a list header and, below it, one row per class summary
 * for that student, then reloads both after the attendance screen returns. onAttach injects the
 * services and requires the host to implement OnStudentInformationFragmentListener. onViewCreated
 * calls load(), which fills the header and then calls init(); it also registers a toolbar menu
 * whose attendance item opens AttendanceActivity. init() first runs a local-data update for the
 * selected center, then fetches class summaries and builds a new adapter over
 * mClassSummaryRecords. Header taps and back presses are passed to the host listener, which
 * handles editing or leaving the student.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Optional;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ClassSummaryRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.databinding.HeaderStudenerInformationBinding;
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.grantland.widget.AutofitHelper;

/**
 * A list fragment whose ListView carries the student header as a header view and the class
 * summaries as its adapter rows.
 */
public class StudentInformationFragment extends BaseListFragment
        implements OnBackCallback, View.OnClickListener
{

    /**
     * Stays null until the first successful summary fetch; load() checks it to decide whether an
     * adapter must be detached before the header is added.
     */
    private ClassSummaryRecordAdapter mAdapter;
    private OnStudentInformationFragmentListener mListener;
    /**
     * The list handed to each new adapter's constructor; it is replaced on every successful fetch,
     * which is why a fresh adapter is built each time.
     */
    private List<ClassSummaryRecord> mClassSummaryRecords;
    private ParentStudentRecord mParentStudentRecord;
    /**
     * Set from centerService in setStudentInfo() and set again from the application in init().
     */
    private CenterRecord centerRecord;
    @Inject LanguageService languageService;
    @Inject ILocalization localization;
    @Inject CenterService<CenterRecord> centerService;
    @Inject iParentStudentService studentService;
    @Inject SubjectService<iParentSubjectRecord, CenterRecord> subjectService;
    @Inject SystemInfoService systemInfoService;
    /**
     * Runs the local-data update in init(); only its completion is used, and its emitted result is
     * ignored.
     */
    @Inject UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;
    /**
     * Read from languageService in onAttach, after injection, and used for the adapter's date
     * formats.
     */
    private Locale locale;
    private HeaderStudenerInformationBinding binding;

    /**
     * Registered as a field so registration happens before the fragment is created, as the
     * Activity Result API requires. Any result, whatever its code, re-reads the student and
     * refetches the summaries.
     */
    private final ActivityResultLauncher<Intent> attendanceActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
        setStudentInfo();
        init();
    });

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
        // Tying the provider to the view lifecycle at RESUMED shows the menu only while the
        // fragment is resumed and removes it when the view is destroyed.
        requireActivity()
                    .addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(Menu menu, MenuInflater menuInflater)
                {
                    menuInflater.inflate(R.menu.internal_student_information_tool_bar, menu);
                    // Hides and disables the attendance item when the selected center does not
                    // allow scanning to take attendance.
                    if (!((IParentApplication) application)
                            .getSelectCenterRecord()
                            .isEnablescantotakeattendance()) {
                        menu.findItem(R.id.student_list_attendance)
                                .setEnabled(false)
                                .setVisible(false);
                    }
                    Ui.setMenuColor(menu, systemInfoService.getColorScheme()
                                                           .getTitleColor()
                                                           .getColor());
                }

                @Override
                public boolean onMenuItemSelected(MenuItem menuItem)
                {
                    // Other items return false so the host or other providers can handle them.
                    if (menuItem.getItemId() == R.id.student_list_attendance) {
                        Intent intent = new Intent(activity, AttendanceActivity.class);
                        attendanceActivityResultLauncher.launch(intent);
                        return true;
                    } else {
                        return false;
                    }
                }
            }, getViewLifecycleOwner(), Lifecycle.State.RESUMED
            );
    }

    private void load()
    {
        // Inflated with no parent because the root is attached to the list as a header view rather
        // than into a container.
        binding = HeaderStudenerInformationBinding.inflate(
                LayoutInflater.from(getContext()));
        setStudentInfo();
        getListView().setBackgroundColor(getResources().getColor(R.color.student_info_bg));
        getListView().setDivider(null);
        getListView().setDividerHeight(0);
        // When an adapter already exists it is removed first, so the header is always added while
        // the list has no adapter, and then it is restored.
        if (mAdapter != null) {
            getListView().setAdapter(null);
            getListView().addHeaderView(binding.getRoot());
            getListView().setAdapter(mAdapter);
        } else {
            getListView().addHeaderView(binding.getRoot());
        }
        // Summaries are fetched only after the header is attached, so the rows appear below it.
        init();
    }

    /**
     * Fills the header from the selected center and student. With no selected student it asks the
     * host to exit and returns before touching the binding.
     */
    private void setStudentInfo() {
        centerRecord = this.centerService.getSelectCenterRecord();
        mParentStudentRecord = this.studentService.getSelectedStudent();
        if(mParentStudentRecord == null){
            mListener.onExitStudentInformationFragment();
            return;
        }
        binding.imgStudent.load(centerRecord, mParentStudentRecord);

        // This format uses the application's locale, while the adapter's formats use the locale
        // from languageService.
        DateFormat dateTimeFormat = new SimpleDateFormat(getString(R.string.date_format_patten_long), application.getLocale());
        // Long.MIN_VALUE marks a missing date of birth
        if (mParentStudentRecord.getDateofbirth().getTime() == Long.MIN_VALUE) {
            binding.layoutDob.setVisibility(View.GONE);
        } else {
            binding.txtBirthDate.setText(dateTimeFormat.format(mParentStudentRecord.getDateofbirth()));
        }
        // The grade is wrapped in brackets; a grade of "P3" shows as "(P3)".
        binding.txtGrade.setText(String.format("(%s)",mParentStudentRecord.getGrade()));
        binding.txtSchool.setText(mParentStudentRecord.getSchool());
        LOGGER.debug("can? {}", this.centerRecord.isIparentusercanupdatepersonalinformation());

        int centerkey = centerRecord.getCenterkey();
        // Only when the center allows personal information updates does the header get this
        // fragment as its click listener; either way a different localized hint is shown.
        if (centerRecord.isIparentusercanupdatepersonalinformation()) {
            binding.rllStudentInfo.setOnClickListener(this);
            // Titles are looked up per center, keyed by the English text.
            String studentInfoHint = languageService.getTitle(centerkey, "*Please tap to update the above for us to better understand the student's need");
            binding.studentInfoHint.setText(studentInfoHint);
        } else {
            String studentInfoHint = languageService.getTitle(centerkey, "*Please contact your center to update the information");
            binding.studentInfoHint.setText(studentInfoHint);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        // Injection comes before super.onAttach, as dagger-android requires for fragments, so the
        // fields are set before anything else uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A host that does not implement the listener fails fast with a ClassCastException.
        if (context instanceof OnStudentInformationFragmentListener) {
            mListener = (OnStudentInformationFragmentListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        locale = languageService.getLocale();
    }

    /**
     * Re-reads the student and center each time, so it picks up changes made on other screens;
     * with either missing it does nothing.
     */
    private void init()
    {
        mParentStudentRecord = studentService.getSelectedStudent();
        centerRecord = application.getSelectCenterRecord();
        if (centerRecord == null || mParentStudentRecord == null) {
            return;
        }

        iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        // Asks only for the student class data, and only for the selected center.
        event.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
        event.setCenterRecords(Collections.singletonList(centerRecord));
        // At subscribe time the list adapter is cleared; once the local update completes, the
        // summaries are fetched. Any error in either step shows a server-error dialog, and the
        // chain is bound to the lifecycle so it is disposed with the fragment.
        resultHelper.subscribe(event, activity)
                    .doOnSubscribe(disposable -> this.setListAdapter(null))
                    .ignoreElement()
                    .andThen(
                        studentService.retrieveClassSummaryRecord(centerRecord, mParentStudentRecord)
                                      .doOnSuccess(mClassSummaryRecords -> {
                                          // The list must be assigned before the adapter is built,
                                          // because the adapter constructor reads this field as
                                          // its backing list.
                                          this.mClassSummaryRecords = mClassSummaryRecords;
                                          this.setListAdapter(mAdapter = new ClassSummaryRecordAdapter(getActivity()));
                                      })
                                      .ignoreElement()
                    )
                    .compose(DialogBuilder.applyCompletableErrorHandling(
                        activity,
                        localization.getTitle("Server Error"),
                        localization.getTitle("Failure to get class summary, Please try again later")
                    ))
                    .as(bindLifecycle())
                    .subscribe();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Once detached, onBackPress and onClick become no-ops because both check for a listener.
        mListener = null;
    }


    @Override
    public void onBackPress()
    {
        if (mListener != null) {
            mListener.onExitStudentInformationFragment();
        }
    }

    @Override
    public void onClick(View v)
    {
        if (mListener != null) {
            // Selects the displayed student again before notifying the host, so the update screen
            // works on this student.
            studentService.setSelectedStudent(mParentStudentRecord);
            mListener.onUpdateStudentInformation();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnStudentInformationFragmentListener
    {
        /**
         * Called on back press, or when there is no selected student to show.
         */
        void onExitStudentInformationFragment();

        /**
         * Called when the header is tapped and the center allows updates.
         */
        void onUpdateStudentInformation();
    }

    /**
     * Row adapter over the list that mClassSummaryRecords held when it was built; it reuses rows
     * through ItemHelper tags.
     */
    class ClassSummaryRecordAdapter extends ArrayAdapter<ClassSummaryRecord>
    {
        /**
         * Holds the row's value views, so a recycled row skips the findViewById lookups.
         */
        class ItemHelper
        {
            TextView txt_class_name;
            TextView txt_last_payment_date;
            TextView txt_last_section;
            TextView txt_next_section;
            TextView txt_payment_status;
            TextView txt_sum_section;
        }

        /**
         * Built once per adapter with the locale from languageService; next and last class use
         * date and time, the renew-by date uses date only.
         */
        DateFormat displayDateTimeFormat = new SimpleDateFormat(getString(R.string.date_format_patten_long_with_time), locale);
        DateFormat displayDateFormat = new SimpleDateFormat(getContext().getString(R.string.date_format_patten_long), locale);

        ClassSummaryRecordAdapter(Context context)
        {
            super(context, R.layout.class_summary_list_item, mClassSummaryRecords);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View result = convertView;
            ItemHelper helper;
            // A new row is inflated and its fixed hint labels are localized for the selected
            // center; a recycled row keeps the labels it already has and only gets its helper back
            // from the tag.
            if (result == null) {
                helper = new ItemHelper();

                result = LayoutInflater.from(getContext())
                                       .inflate(R.layout.class_summary_list_item, parent, false);

                helper.txt_class_name = (TextView) result.findViewById(R.id.txt_class_name);
                helper.txt_next_section = (TextView) result.findViewById(R.id.txt_next_section);
                helper.txt_sum_section = (TextView) result.findViewById(R.id.txt_sum_section);
                helper.txt_last_section = (TextView) result.findViewById(R.id.txt_last_section);
                helper.txt_payment_status = (TextView) result.findViewById(R.id.txt_payment_status);
                helper.txt_last_payment_date = (TextView) result.findViewById(R.id.txt_last_payment_date);
                // Lets the class name text shrink to fit its view.
                AutofitHelper.create(helper.txt_class_name);

                int centerKey = ((IParentApplication) application).getSelectCenterKey();
                TextView hintNextClass = (TextView) result.findViewById(R.id.class_summary_next_class_hint);
                hintNextClass.setText(languageService.getTitle(centerKey, "Next Class"));
                TextView hintRemainingClass = (TextView) result.findViewById(R.id.class_summary_remaining_class_hint);
                hintRemainingClass.setText(languageService.getTitle(centerKey, "Scheduled/Unscheduled Left"));
                TextView hintLastClass = (TextView) result.findViewById(R.id.class_summary_last_class_hint);
                hintLastClass.setText(languageService.getTitle(centerKey, "Last Class"));
                TextView hintDuePayment = (TextView) result.findViewById(R.id.class_summary_due_payment_hint);
                hintDuePayment.setText(languageService.getTitle(centerKey, "Due Payment"));
                TextView hintRenew = (TextView) result.findViewById(R.id.class_summary_renew_hint);
                hintRenew.setText(languageService.getTitle(centerKey, "Please kindly renew on or before"));

                result.setTag(helper);
            } else {
                helper = (ItemHelper) result.getTag();
            }

            final ClassSummaryRecord record = (ClassSummaryRecord) getItem(position);
            // A null item returns the row as it is, so a recycled row keeps its previous contents.
            if (record == null) {
                return result;
            }

            String requestSubject = record.getSubject();
            String requestSchedule = record.getSchedulekey();

            // The subject is found by its code and the schedule within that subject; if either is
            // missing the schedule is empty, and the schedule name becomes "".
            Optional<iParentSubjectRecord> subject = getSubjectRecord(requestSubject);
            Optional<SubjectScheduleRecord> schedule = subject
                    .flatMap(s -> s.getOptionalScheduleRecord(requestSchedule)
                                   .or(Optional::empty));

            int selectCenterKey = centerService.getSelectCenterKey();
            String scheduleName = schedule.map(SubjectScheduleRecord::getSchedulename)
                                          .map(localization::getTitle)
                                          .orElse("");
            // The raw subject code is passed along with the optional subject record and the
            // locale.
            String subjectName = LanguageUtils.getSubjectName(subject, locale, record.getSubject());

            LOGGER.debug("Request: Subject: {}, Schedule: {}", requestSubject, requestSchedule);
            LOGGER.debug("Target: Subject: {}, Schedule: {}", subject.map(SubjectRecord::getSubject_shortname).orElse(""), schedule.map(SubjectScheduleRecord::getSchedulekey).orElse(""));

            // With subject "English" and schedule "Sat AM" the row shows "English (Sat AM)"; with
            // no schedule it shows "English ()".
            helper.txt_class_name.setText(String.format("%s (%s)", subjectName, scheduleName));
            helper.txt_class_name.setBackgroundTintList(ColorStateList.valueOf(systemInfoService.getColorScheme()
                                                                                                .getMainColor()
                                                                                                .getColor()));

            // An invalid next class shows "-", while an invalid last class below shows the
            // localized "TBD".
            if (!DateUtils.isInvalid(record.getNextclass())) {
                Date date = record.getNextclass();
                String dateStr = displayDateTimeFormat.format(date);
                helper.txt_next_section.setText(dateStr);
            } else {
                helper.txt_next_section.setText("-");
            }
            if (!DateUtils.isInvalid(record.getLastclass())) {
                Date date = record.getLastclass();
                String dateStr = displayDateTimeFormat.format(date);
                helper.txt_last_section.setText(dateStr);
            } else {
                helper.txt_last_section.setText(languageService.getTitle(selectCenterKey, "TBD"));
            }
            // Shows scheduled and unscheduled classes left, e.g. 3 and 2 give "3/2".
            helper.txt_sum_section.setText(String.format("%s/%s", record.getRemainingclassscheduled(), record.getRemainingclassTBDclass()));
            // "NA" means no amount is due and shows "-"; otherwise the value gets a dollar sign,
            // e.g. "500" becomes "$500".
            if (!record.getOutstandingpayment().equals("NA")) {
                helper.txt_payment_status.setText(String.format("$%s", record.getOutstandingpayment()));
            } else {
                helper.txt_payment_status.setText("-");
            }

            // Holds the renew-by text; it stays "-" when the date cannot be parsed.
            String paymentStr = "-";
            // The field holds either a date string or the words "NA" or "Dropped". Dates are tried
            // first with date and time, then as a date only; the two words are shown localized.
            if (!"NA".equals(record.getLastclassminus1()) && !"Dropped".equals(record.getLastclassminus1())) {
                Date date = DateTimeFormatter.parse(record.getLastclassminus1());
                if (date == null) {
                    date = DateFormatter.parse(record.getLastclassminus1());
                }
                if (date == null) {
                    LOGGER.debug("Failed to parse date.");
                } else {
                    paymentStr = this.displayDateFormat.format(date);
                }
            } else {
                paymentStr = languageService.getTitle(selectCenterKey, record.getLastclassminus1());
            }

            helper.txt_last_payment_date.setText(paymentStr);
            return result;
        }

        /**
         * Looks up the subject by its code through the subject service; it may be empty.
         */
        private Optional<iParentSubjectRecord> getSubjectRecord(String subject)
        {
            return subjectService.getSubjectForSubjectCode(subject);
        }
    }

}

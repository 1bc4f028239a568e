/*
 * Lets a parent edit one student's date of birth, grade and school, then send the change to the
 * server. onAttach injects the services, requires the host to implement
 * OnStudentInformationUpdateFragmentListener, and loads the selected student and the first center
 * setting. onViewCreated needs both of these: it fills the text fields from the record and fills
 * the grade wheel from the setting's comma-separated grade list. Two wheel pickers, opened by
 * tapping their rows, change only the displayed text while the user scrolls. The record itself
 * changes only in save, run from the confirm menu item, which copies the current wheel and school
 * values into it, calls updateStudentInfo and reports success to the listener.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class StudentInformationUpdateFragment extends BaseFragment implements OnBackCallback {

    /**
     * These services are filled by injection in onAttach, before super.onAttach runs, so init can
     * already use them.
     */
    @Inject CenterService<CenterRecord> centerService;
    @Inject AccountService<CenterRecord, ParentStudentRecord> accountService;
    @Inject CenterSettingService<CenterRecord> centerSettingService;
    @Inject iParentStudentService parentStudentService;
    @Inject LanguageService languageService;
    @Inject SystemInfoService systemInfoService;


    /**
     * Both wheels start from the values in studentRecord, and save reads them back. The row click
     * handlers always close the other wheel first, so at most one wheel is visible after any tap.
     */
    private WheelDatePicker wheelDatePicker;
    private WheelPicker gradePickerWheel;



    /**
     * Grade choices split from centerSetting.getGrade(). A wheel position is an index into this
     * list, and save checks that index against the list size before using it.
     */
    private List<String> grades;

    /**
     * Loaded in init and changed in place by save before it is passed to updateStudentInfo.
     */
    private ParentStudentRecord studentRecord;
    private CenterSetting centerSetting;


    /**
     * Set in onAttach and cleared to null in onDetach.
     */
    private OnStudentInformationUpdateFragmentListener mListener;
    private TextView txt_birth_date;
    private TextView txt_grade;
    private EditText edit_school;


    /**
     * Closes the on-screen keyboard before a wheel opens or a save starts.
     */
    private void hideSoftKeyBoard() {
        ActivityUtils.hideKeyboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_student_infomation_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built once and captured by the date listener, so the birth-date label always uses the
        // same pattern resource and the language service's locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.date_format_patten_long), languageService.getLocale());
        txt_birth_date = view.findViewById(R.id.txt_birth_date);
        txt_grade = view.findViewById(R.id.txt_grade);
        edit_school = view.findViewById(R.id.txt_school);
        RelativeLayout tbl_student_birth_day = view.findViewById(R.id.tbl_student_birth_day);
        // studentRecord must already be set here; init in onAttach loads it before the view
        // exists.
        txt_birth_date.setText(dateFormat.format(studentRecord.getDateofbirth()));
        txt_grade.setText(studentRecord.getGrade());
        edit_school.setText(studentRecord.getSchool());
        // Each heading is looked up by the selected center's key together with an English key
        // text.
        int centerKey = application.getSelectCenterKey();
        TextView txt_student_profile_heading = view.findViewById(R.id.txt_student_profile_heading);
        txt_student_profile_heading.setText(languageService.getTitle(centerKey, "Student Information"));
        TextView txt_label_birth_date = view.findViewById(R.id.txt_label_birth_date);
        txt_label_birth_date.setText(languageService.getTitle(centerKey, "Date of Birth"));
        TextView txt_label_grade = view.findViewById(R.id.txt_label_grade);
        txt_label_grade.setText(languageService.getTitle(centerKey, "Grade"));
        TextView txt_student_school_heading = view.findViewById(R.id.txt_student_school_heading);
        txt_student_school_heading.setText(languageService.getTitle(centerKey, "School"));


        //date of birth
        wheelDatePicker = view.findViewById(R.id.wheel_date_picker);
        Calendar calendar = Calendar.getInstance();
        wheelDatePicker.setAtmospheric(true);//光圈效果
        wheelDatePicker.setCurved(true);//卷曲效果
        // Years run from 1800 up to the current year, so no later year can be scrolled to.
        wheelDatePicker.setYearFrame(1800, calendar.get(Calendar.YEAR));
        wheelDatePicker.setItemAlignYear(0);
        wheelDatePicker.setItemAlignMonth(0);
        wheelDatePicker.setItemAlignDay(0);
        wheelDatePicker.setVisibleItemCount(3);
        wheelDatePicker.setSelectedItemTextColor(ContextCompat.getColor(activity, R.color.black));
        // The same Calendar gave the current year above; here it splits the stored birth date into
        // wheel fields.
        calendar.setTime(studentRecord.getDateofbirth());
        int yy = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based while the wheel takes 1 to 12, so March reads as 2 and is
        // set as 3.
        int mm = calendar.get(Calendar.MONTH) + 1;
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        wheelDatePicker.setSelectedYear(yy);
        wheelDatePicker.setSelectedMonth(mm);
        wheelDatePicker.setSelectedDay(dd);
        // A date before now only updates the label. Any other date snaps all three wheels back to
        // the stored birth date; for example, picking a day next year restores the record's date.
        wheelDatePicker.setOnDateSelectedListener((picker, date) -> {
            if (DateUtils.isBeforeNow(date)) {
                txt_birth_date.setText(dateFormat.format(date));
            } else {
                // Resets to studentRecord's date, not to the last valid pick, because the record
                // changes only in save.
                calendar.setTime(studentRecord.getDateofbirth());
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH) + 1;
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                wheelDatePicker.setSelectedYear(y);
                wheelDatePicker.setSelectedMonth(m);
                wheelDatePicker.setSelectedDay(d);
            }
        });

        //grade
        gradePickerWheel = view.findViewById(R.id.wheel_picker_student_grade);
        // A setting of "K1,K2,K3" gives three choices, at wheel positions 0, 1 and 2.
        grades = Stream.ofNullable(TextUtils.split(centerSetting.getGrade(), ",")).toList();
        gradePickerWheel.setData(grades);
        // Preselects the entry equal to the student's current grade. If no entry matches, the
        // wheel keeps its default position, and save stores whatever entry sits under it.
        Stream.ofNullable(grades)
                .indexed()
                .filter(value -> TextUtils.equals(studentRecord.getGrade(), value.getSecond()))
                .findFirst()
                .ifPresent(value -> gradePickerWheel.setSelectedItemPosition(value.getFirst()));

        // Only the label changes here; studentRecord takes the grade in save.
        gradePickerWheel.setOnItemSelectedListener((picker, data, position) -> {
            String value = grades.get(position);
            txt_grade.setText(value);
        });

        // Closes the grade wheel so the two pickers are never open together, then toggles the date
        // wheel. On opening, it sets the column captions and their colors.
        Ui.bindOnClickListener(tbl_student_birth_day, v-> {
            LOGGER.debug("tbl_student_birth_day onClick");
            hideSoftKeyBoard();//收起小键盘
            if(gradePickerWheel.getVisibility() == View.VISIBLE){
                gradePickerWheel.setVisibility(View.GONE);
            }
            if (wheelDatePicker.getVisibility() == View.VISIBLE) {
                wheelDatePicker.setVisibility(View.GONE);
            } else {
                wheelDatePicker.setVisibility(View.VISIBLE);
                TextView tvYear = wheelDatePicker.getTextViewYear();
                tvYear.setText(R.string.label_dateofbirth_year);
                tvYear.setTextColor(ContextCompat.getColor(activity, R.color.black));
                TextView tvMonth = wheelDatePicker.getTextViewMonth();
                tvMonth.setText(R.string.label_dateofbirth_month);
                tvMonth.setTextColor(ContextCompat.getColor(activity, R.color.black));
                TextView tvDay = wheelDatePicker.getTextViewDay();
                tvDay.setText(R.string.label_dateofbirth_day);
                tvDay.setTextColor(ContextCompat.getColor(activity, R.color.black));
            }

        });

        RelativeLayout tbl_student_grade = view.findViewById(R.id.tbl_student_grade);
        // Mirrors the birth-date row: closes the date wheel, then toggles the grade wheel.
        Ui.bindOnClickListener(tbl_student_grade, v -> {
            LOGGER.debug("tbl_student_grade onClick");
            hideSoftKeyBoard();//收起小键盘
            if(wheelDatePicker.getVisibility() == View.VISIBLE){
                wheelDatePicker.setVisibility(View.GONE);
            }
            if (gradePickerWheel.getVisibility() == View.VISIBLE) {
                gradePickerWheel.setVisibility(View.GONE);
            } else {
                gradePickerWheel.setVisibility(View.VISIBLE);
            }
        });

        // Closes both wheels when the user taps into the school field.
        Ui.bindOnClickListener(edit_school, v -> {
            LOGGER.debug("edit_school onClick");
            wheelDatePicker.setVisibility(View.GONE);
            gradePickerWheel.setVisibility(View.GONE);
        });

        // Bound to the view's lifecycle at RESUMED, so the update menu is shown only while the
        // fragment is resumed and is removed together with the view.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@androidx.annotation.NonNull Menu menu, @androidx.annotation.NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.update, menu);
                Ui.setMenuColor(menu,systemInfoService.getColorScheme().getTitleColor().getColor());
            }

            @Override
            public boolean onMenuItemSelected(@androidx.annotation.NonNull MenuItem menuItem) {
                // Returning false for other items leaves them to the activity or to other menu
                // providers.
                if(menuItem.getItemId() == R.id.action_confirm){
                    save();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Reads the wheels, not the labels. Each copy is guarded, so a null date, an out-of-range
     * grade position (for example, with an empty grade list) or null text leaves that field of
     * studentRecord unchanged.
     */
    private void save() {
        Date date = wheelDatePicker.getCurrentDate();
        if(date != null) {
            studentRecord.setDateofbirth(date);
        }
        int position = gradePickerWheel.getCurrentItemPosition();
        if(position >= 0 && position < grades.size()) {
            studentRecord.setGrade(grades.get(position));
        }
        Editable e = edit_school.getText();
        if(e != null) {
            studentRecord.setSchool(e.toString());
        }
        // On subscribe, the keyboard and wheels close and a progress dialog covers the call.
        // Success notifies the listener, failures are only logged, and the subscription is tied to
        // the fragment through bindLifecycle.
        parentStudentService.updateStudentInfo(centerService.getSelectCenterRecord(), accountService.getUsername(), studentRecord)
                .compose(RxUtils.applyCompletableSchedulers())
                .doOnSubscribe(disposable -> {
                    hideSoftKeyBoard(); //收起小键盘
                    wheelDatePicker.setVisibility(View.GONE);
                    gradePickerWheel.setVisibility(View.GONE);
                })
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .doOnComplete(() -> mListener.onUpdateStudentRecord())
                .doOnError(e1 -> LOGGER.error(e1.getMessage(), e1))
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the services are set before init reads them
        // below.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A host that lacks the listener interface fails at once with ClassCastException.
        if (context instanceof OnStudentInformationUpdateFragmentListener) {
            mListener = (OnStudentInformationUpdateFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
        init();
    }


    /**
     * Both values are required by onViewCreated. get(0) throws if the center settings list is
     * empty.
     */
    private void init(){
        if(mListener != null) {
            studentRecord = parentStudentService.getSelectedStudent();
            centerSetting = centerSettingService.getCenterSettings().get(0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        // Does nothing after onDetach, once the listener has been cleared.
        if (mListener != null) {
            hideSoftKeyBoard();
            mListener.onExitStudentInformationUpdateFragment();
        }
    }

    /**
     * The host receives onUpdateStudentRecord after a successful save and
     * onExitStudentInformationUpdateFragment on back press.
     */
    public interface OnStudentInformationUpdateFragmentListener {
        void onUpdateStudentRecord();
        void onExitStudentInformationUpdateFragment();
    }
}

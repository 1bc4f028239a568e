/*
 * Alert dialog that wraps a CenterCalendarDatePicker and forwards the picker's callbacks to its
 * own Listener. In single-selection mode, a day click reports the selection and closes the dialog
 * at once. In multiple mode the dialog can be cancelled, and the selection is reported on cancel
 * or through the negative button. The positive button, when given a title, reports an empty list.
 */
package hk.com.solderia.ischool.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import hk.com.solderia.ischool.ui.R;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CenterCalendarDatePickerDialog extends AlertDialog implements CenterCalendarDatePicker.Listener {

    private final Listener listener;

    private final CenterCalendarDatePicker datePicker;

    public CenterCalendarDatePickerDialog(Context context, int themeResId, Listener listener) {
        super(context, themeResId);
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout's root view must be a CenterCalendarDatePicker, or the cast throws.
        View view = inflater.inflate(R.layout.view_class_schedule_makeup_calendar_pager, null);
        setView(view);
        datePicker = (CenterCalendarDatePicker) view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setListener runs first because setMultiple replaces the picker's selection set, and
        // defaults selected before it would be lost. The dialog registers itself before the dates
        // are set because redrawn cells call getDayType. getDefaultSelectedDate must not return
        // null.
        setListener();
        datePicker.setListener(this);
        List<Date> dates = listener.getDefaultSelectedDate();
        datePicker.setSelectedDates(dates);
    }

    private void setListener() {
        // Single mode is not cancelable, so only a day click or a button closes it.
        setCancelable(listener.isMultipleSelection());
        datePicker.setMultiple(listener.isMultipleSelection());
        setOnCancelListener(dialog -> {
            if (listener.isMultipleSelection()) {
                listener.onFinishSelect(datePicker.getSelectedDates());
            }
        });
    }

    public CenterCalendarDatePickerDialog setNoneTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // Reports an empty list, and the button also dismisses the dialog.
            setButton(AlertDialog.BUTTON_POSITIVE, title, (dialogInterface, i) -> listener.onFinishSelect(Collections.emptyList()));
        }
        return this;
    }

    public CenterCalendarDatePickerDialog setCancelButton(String title) {
        if (!TextUtils.isEmpty(title)) {
            setButton(AlertDialog.BUTTON_NEGATIVE, title, (dialogInterface, i) -> {
                // In single mode this button only closes the dialog, without a report.
                if (listener.isMultipleSelection()) {
                    listener.onFinishSelect(datePicker.getSelectedDates());
                }
            });
        }
        return this;
    }

    @Override
    public void onDayClick(Date d) {
        // getSelectedDates already includes the clicked day here, because the picker toggles it
        // before calling onDayClick.
        if (!listener.isMultipleSelection()) {
            listener.onFinishSelect(datePicker.getSelectedDates());
            dismiss();
        }
    }

    @Override
    public CenterCalendarDatePicker.DayType getDayType(Date date) {
        return listener.getDayType(date);
    }

    public interface Listener {

        boolean isMultipleSelection();

        List<Date> getDefaultSelectedDate();

        CenterCalendarDatePicker.DayType getDayType(Date date);

        void onFinishSelect(List<Date> dates);
    }

}

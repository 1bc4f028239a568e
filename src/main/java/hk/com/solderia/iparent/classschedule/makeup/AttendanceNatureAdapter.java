/*
 * Feeds leave natures to a spinner through the platform's simple spinner layouts, replacing each
 * row's text with the nature's localized name. The locale is read once, at construction, so a
 * later language change shows only in a new adapter.
 */
package hk.com.solderia.iparent.classschedule.makeup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hk.com.solderia.backend.data.AttendanceNature;
import hk.com.solderia.backend.util.LanguageUtils;

import java.util.List;
import java.util.Locale;

/**
 * Spinner rows of the leave natures in the given makeup dialog, named in the app's language.
 */
public class AttendanceNatureAdapter extends ArrayAdapter<AttendanceNature> {

    private final Locale locale;

    public AttendanceNatureAdapter(SelfMakeUpDialog dialog, Context context, List<AttendanceNature> attendanceNatures) {
        super(context, android.R.layout.simple_spinner_item, attendanceNatures);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Configuration.getLocales needs API 24; entry 0 is the preferred locale.
        this.locale = context.getResources().getConfiguration().getLocales().get(0);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The closed spinner and its dropdown both pass through setName, so they show the same
        // names.
        return setName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The base adapter has already set the item's toString text; this overwrites it. A row whose
     * view is not a TextView, or whose item is null, keeps that text.
     */
    private View setName(View view, int position) {
        final AttendanceNature nature = getItem(position);
        if (view instanceof TextView && nature != null) {
            ((TextView) view).setText(LanguageUtils.getAttendanceName(nature, locale));
        }
        return view;
    }
}

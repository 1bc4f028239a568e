package hk.com.solderia.iparent.attendance;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.TabFragment;

import java.util.List;

/**
 * The two attendance pages: page 0 shows the student's attendance code (with the student list when
 * there are several students), page 1 scans the center's code. The pages are made once and kept,
 * so the activity can reach them by position; after a recreation the activity reaches the pages
 * that the fragment manager restored instead.
 */
public class AttendanceFragmentStatePagerAdapter extends FragmentStateAdapter {

    private final TabFragment[] fragments;
    private final String[] titles;
    private final FragmentManager fragmentManager;

    public AttendanceFragmentStatePagerAdapter(@NonNull FragmentActivity activity, ILocalization localization,
                                               List<ParentStudentRecord> students) {
        super(activity);
        fragmentManager = activity.getSupportFragmentManager();
        final ParentStudentRecord first = students == null || students.isEmpty() ? null : students.get(0);
        final boolean showStudentList = students != null && students.size() > 1;
        fragments = new TabFragment[]{
                new ShowAttendanceQRCodeFragment(showStudentList, first),
                new CameraScanCodeFragment()
        };
        titles = new String[]{
                localization.getTitle("My Code"),
                localization.getTitle("Scan Code")
        };
    }

    public TabFragment getItem(int position) {
        // A page shown before a recreation comes back under the tag the adapter gave it ("f" and
        // its id), and that page, not the unused one made here, is on screen.
        final Fragment restored = fragmentManager.findFragmentByTag("f" + getItemId(position));
        return restored != null ? (TabFragment) restored : fragments[position];
    }

    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}

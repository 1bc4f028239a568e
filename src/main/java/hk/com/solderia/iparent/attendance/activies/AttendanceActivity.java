/*
 * Shows a tabbed pager of attendance pages for the students that studentService lists, inside a
 * themed toolbar activity. onCreate inflates the binding first, because setupUI and setPager both
 * read it, then themes and titles the toolbar, then builds the pager. A tab listener passes tab
 * selection, unselection and reselection on to the page fragments. Camera-page selection goes
 * through a scan-code permission request first, and a refusal sends the pager back to its first
 * page. The activity also serves as CameraScanCodeFragment.Listener, letting that fragment return
 * to the first page and read the selected student.
 */
package hk.com.solderia.iparent.attendance.activies;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.BaseActivity;
import hk.com.solderia.iparent.attendance.AttendanceFragmentStatePagerAdapter;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.TabFragment;
import hk.com.solderia.iparent.databinding.ActivityAttendanceBinding;
import hk.com.solderia.ischool.util.Ui;

import javax.inject.Inject;

public class AttendanceActivity extends BaseActivity implements CameraScanCodeFragment.Listener {

    @Inject
    LanguageService languageService;

    @Inject
    ILocalization localization;

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;

    @Inject
    SystemInfoService systemInfoService;

    private ActivityAttendanceBinding binding;

    private AttendanceFragmentStatePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAttendanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.setupUI();
        this.setPager();
    }

    private void setupUI() {
        this.setToolbar();
        // Only on API 23 and later, all system UI visibility flags on the decor view are cleared
        // by setting the value to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        this.setTitle(languageService.getTitle(application.getSelectCenterKey(), "Scan Code"));
    }

    private void setToolbar() {
        this.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // Without an action bar the method returns early, so the up button, the navigation icon
        // and the colour scheme theming are all skipped.
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        ColorScheme colorScheme = systemInfoService.getColorScheme();
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_tint);
        Ui.setTheme(this, binding.toolbar, R.style.AppThemeIParent_Organ,
                colorScheme.getMainColor().getColor(), colorScheme.getTitleColor().getColor());
    }

    private void setPager() {
        // The student list is read once, here, and handed to the adapter together with this
        // activity and the localization service.
        pagerAdapter = new AttendanceFragmentStatePagerAdapter(this, localization, studentService.list());
        binding.pager.setAdapter(pagerAdapter);
        ColorScheme colorScheme = systemInfoService.getColorScheme();
        binding.tabLayout.setSelectedTabIndicatorColor(colorScheme.getMainColor().getColor());
        // Unselected tab labels use the attendance_tab_txt colour, and the selected label uses the
        // scheme's main colour, matching the indicator set just above.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.attendance_tab_txt), colorScheme.getMainColor().getColor());
        // The activity is kept in a local variable so the anonymous listener can cast it to
        // FragmentActivity for the permission request and the lifecycle binding.
        AttendanceActivity activity = this;
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabFragment fragment = pagerAdapter.getItem(tab.getPosition());
                // Only the camera page gets onTabSelect from this listener, and only once the
                // permission request completes; other pages receive no select call here. On error
                // the pager falls back to page 0.
                if (fragment instanceof CameraScanCodeFragment) {
                    Permission.requestPermissions((FragmentActivity) activity, localization, Permission.ACTION_SCAN_CODE)
                            .doOnComplete(fragment::onTabSelect)
                            .doOnError(e -> AttendanceActivity.this.goToShowAttendanceQRCodeFragment())
                            .as(RxUtils.bindLifeCycle((FragmentActivity) activity, Lifecycle.Event.ON_ANY)).subscribe();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselect and reselect go to whichever page sits at the tab's position, with no
                // permission check, so the camera page can stop or restart scanning.
                pagerAdapter.getItem(tab.getPosition()).onTabUnSelect();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                pagerAdapter.getItem(tab.getPosition()).onTabReSelect();
            }
        });

        new TabLayoutMediator(binding.tabLayout, binding.pager,
                (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))
        ).attach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity, but the item is still handed to the superclass and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void goToShowAttendanceQRCodeFragment() {
        // Smoothly scrolls to the first page. The camera fragment calls this, and so does the tab
        // listener when the permission request fails.
        binding.pager.setCurrentItem(0, true);
    }

    @Override
    public ParentStudentRecord getStudentRecord() {
        // Passes on whatever student studentService currently marks as selected.
        return studentService.getSelectedStudent();
    }
}

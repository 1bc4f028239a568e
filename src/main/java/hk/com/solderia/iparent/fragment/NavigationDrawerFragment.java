package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.FragmentNavigationDrawerBinding;

import java.util.List;

import javax.inject.Inject;

/**
 * The side menu of the main screen: the selected center's avatar and one entry per section. The
 * host activity must implement NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends BaseFragment {

    /**
     * The menu entries, in display order. The title key of each is its name with "_" read as a
     * space, except where given.
     */
    public enum NavigationDrawerItemType {
        Notifications("Notifications"),
        Student_Information("Student Information"),
        Class_Schedule("Class Schedule"),
        Order("Orders"),
        Messages("Messages"),
        Photo_Corner("Photo Corner"),
        Center_Information("Center Information"),
        MyAccount("My Account"),
        Setting("Settings");

        private final String title;

        NavigationDrawerItemType(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    @Inject
    InboxMessageService<CenterRecord> messageService;

    @Inject
    LanguageService languageService;

    @Inject
    ILocalization localization;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    SystemInfoService systemInfoService;

    private FragmentNavigationDrawerBinding binding;
    private NavigationDrawerCallbacks mCallbacks;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private List<String> mTitles;

    public NavigationDrawerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof NavigationDrawerCallbacks) {
            mCallbacks = (NavigationDrawerCallbacks) context;
        } else {
            throw new ClassCastException(context + " must implement NavigationDrawerCallbacks");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavigationDrawerBinding.inflate(inflater, container, false);
        binding.listViewMenu.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.listViewMenu.setOnItemClickListener((parent, view, position, id) -> selectItem(position));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * Wires the fragment to the activity's drawer and toolbar and (re)builds the menu in the
     * current language. Called again after a language or center change.
     *
     * @param fragmentId   id of this fragment's view in the activity layout
     * @param drawerLayout the drawer holding this fragment
     * @param toolbar      the activity's toolbar that carries the drawer indicator
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        mDrawerLayout = drawerLayout;

        mTitles = Stream.of(NavigationDrawerItemType.values())
                .map(type -> localization.getTitle(type.getTitle()))
                .toList();
        binding.listViewMenu.setAdapter(new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_activated_1, android.R.id.text1, mTitles));

        if (mDrawerToggle != null) {
            mDrawerLayout.removeDrawerListener(mDrawerToggle);
        }
        mDrawerToggle = new ActionBarDrawerToggle(activity, mDrawerLayout, toolbar,
                R.string.app_name, R.string.app_name);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerLayout.post(() -> mDrawerToggle.syncState());

        updateCenterAvatar();
    }

    /**
     * Shows the selected center's avatar at the top of the menu.
     */
    public void updateCenterAvatar() {
        final CenterRecord center = centerService.getSelectCenterRecord();
        if (binding == null || center == null) return;
        Glide.with(this)
                .load(ServerImageHelper.getCenterAvatarURL(center))
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(binding.imgMenuLogo);
    }

    /**
     * Checks the entry whose title equals the given screen title; other titles leave the check as
     * it is.
     */
    public void highlightItem(CharSequence title) {
        if (mTitles == null || title == null) return;
        final int position = mTitles.indexOf(title.toString());
        if (position >= 0) {
            binding.listViewMenu.setItemChecked(position, true);
        }
    }

    /**
     * With enabled the toolbar shows the drawer indicator and the drawer can be opened. Otherwise
     * the toolbar shows the back arrow, which runs the listener, and the drawer is locked closed.
     */
    public void syncDrawerToggle(boolean enabled, View.OnClickListener listener) {
        if (mDrawerToggle == null) return;
        mDrawerToggle.setDrawerIndicatorEnabled(enabled);
        mDrawerToggle.setToolbarNavigationClickListener(enabled ? null : listener);
        mDrawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerToggle.syncState();
    }

    private void selectItem(int position) {
        binding.listViewMenu.setItemChecked(position, true);
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(NavigationDrawerItemType.values()[position]);
        }
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(NavigationDrawerItemType type);
    }
}

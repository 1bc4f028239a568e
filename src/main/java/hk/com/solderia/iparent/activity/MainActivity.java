/*
 * Hosts the parent app's main screens in one container, swapping a fragment into
 * R.id.layout_container for each drawer choice, fragment listener callback, push-notification
 * extra or payment deep link. Started fragments report their tag through onFragmentStart, which
 * sets the toolbar title, center subtitle, navigation icon action and theme. State is shared
 * through mTitle, the fromNotification and fromClassSchedule flags, static fields on
 * IParentApplication, and selections held in injected services (student, contact, center). At
 * startup init sets up the drawer, then tries notification extras, then a deep link, and opens the
 * notifications center only if neither is handled.
 */
package hk.com.solderia.iparent.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.qualevia.tapngosdk.TapNGoPayResult;

import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContactType;
import hk.com.solderia.backend.message.data.MessageType;
import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.databinding.ActivityMainBinding;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.iParentMessageContactService;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.ischool.ui.CheckPermissionsFragment;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactCenterFragment;
import hk.com.solderia.ischool.ui.message.ImageCardsFragment;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageItem;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.message.items.MessageContactItem;
import hk.com.solderia.ischool.widget.recycleview.FilterableRecyclerViewFragment;

import io.reactivex.Completable;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Implements the listener interface of each hosted fragment, so fragments never navigate on their
 * own. They call back here and the activity picks the next fragment. Many of the exit callbacks
 * below land on the notifications center.
 */
public class MainActivity extends BaseActivity
        implements NavigationDrawerFragment.NavigationDrawerCallbacks,
        NotificationsCenterFragment.OnNotificationsCenterFragmentListener,
        StudentListFragment.OnStudentListFragmentListener,
        StudentInformationFragment.OnStudentInformationFragmentListener,
        StudentInformationUpdateFragment.OnStudentInformationUpdateFragmentListener,
        ClassScheduleFragment.OnClassScheduleFragmentListener,
        ClassScheduleFilterFragment.OnClassScheduleFilterFragmentListener,
        SalesRecordsFragment.OnSalesRecordsFragmentListener,
        CouponRecordsFragment.OnCouponsFragmentListener,
        SalesRecordFilterFragment.OnSalesRecordFilterFragmentListener,
        EnrollmentRecordsFragment.OnEnrollmentRecordsFragmentListener,
        EnrollmentRecordFilterFragment.OnEnrollmentRecordFilterFragmentListener,
        CenterInformationFragment.OnCenterInformationFragmentListener,
        ContactInformationFragment.OnContactInformationFragmentListener,
        CenterLocationFragment.OnCenterLocationFragmentListener,
        CenterCalendarFragment.OnCenterCalendarFragmentListener,
        CenterDeclaimerFragment.OnCenterDeclaimerFragmentListener,
        CenterPrivacyPolicyFragment.OnCenterPrivacyPolicyFragmentListener,
        CenterPolicyFragment.OnCenterPolicyFragmentListener,
        ApplicationSettingFragment.OnApplicationSettingFragmentListener,
        ChangePasswordFragment.OnAccountSettingFragmentListener,
        MyAccountFragment.OnMyAccountFragmentListener,
        AbstractMessageContactCenterFragment.Listener, PaymentFragment.Listener,
        OnFragmentStartListener {

    public static final String QR_CODE = "qr_code";
    public static final String PAYMENT_FRAGMENT_TYPE = "paymentFragmentType";
    // Key in a private preferences file named after this class's simple name. onCreate removes it
    // and onStop writes the current time in milliseconds to it.
    private static final String LAST_SEEN = "lastSeen";
    // Request code that onActivityResult checks together with RESULT_OK before reopening the
    // contact information screen.
    private static final int SHOW_MAP = 1;
    // Request code that onActivityResult treats as a payment return. It is kept distinct from
    // SHOW_MAP so the two checks there never match the same result.
    private static final int TAP_N_GO = 100;
    // Used both as the fragment tag in onSelectNewContactDetails and as the key onFragmentStart
    // matches, so the two must stay identical.
    private static final String SELECT_NEW_CONTACT_DETAILS = "SelectNewContactDetails";

    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Used to store the last screen title.
     */
    private CharSequence mTitle;

    // Set to true whenever a notification category is handled in setNoticationCallback.
    // onExitPaymentFragment tests it first, so once set, leaving the payment screen goes to the
    // notifications center.
    private boolean fromNotification = false;
    // Set by onClickOutstandingClass and cleared by onExitPaymentFragment after it has sent the
    // user to the notifications center once.
    private boolean fromClassSchedule = false;

    @Inject
    ClassScheduleService classScheduleService;
    @Inject
    ProductService<CenterRecord> productService;
    @Inject
    OnlinePaymentService onlinePaymentService;
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;
    @Inject
    EnrollmentServices enrollmentServices;
    @Inject
    ILocalization localization;
    @Inject
    LanguageService languageService;
    @Inject
    BackendServerHttpCommunicationService communicationService;
    // Holds the currently selected message contact. onFragmentStart reads it for the
    // MessageContactDetailFragment title, so a contact must be selected before that fragment
    // starts.
    @Inject
    iParentMessageContactService messageContactService;
    @Inject
    iParentMessageService messageService;
    @Inject
    SystemInfoService systemInfoService;
    // Source of the selected center or centers. The toolbar subtitle, the single-center check and
    // the center switch done for notifications all read from it.
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    SettingRepository settingRepository;
    @Inject
    OkHttpClient okHttpClient;
    // Used only in setNoticationCallback, to run a full local-data update for a center the
    // notification switched to before the notification's screen is opened.
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHandler;
    private ActivityMainBinding binding;
    // Popping the back stack is enough to leave the image cards, because setPhotoCornerFragment
    // adds ImageCardsFragment with addToBackStack. The same listener also serves as the toolbar
    // back action for that tag in onFragmentStart.
    private final ImageCardsFragment.Listener imageCardsFragmentListener = () -> getSupportFragmentManager().popBackStack();
    // Registered in a field initializer, so it exists before the activity is created, as the
    // AndroidX result API requires. On return from the message detail activity it rebuilds the
    // drawer and then replaces the container twice; the message contact center, committed last, is
    // what stays on screen.
    private final ActivityResultLauncher<Intent> messageActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        setNavigationDrawerFragment();
        setNotificationsCenterFragment();
        setMessageContactCenterFragment();
    });

    // On return from the points activity it rebuilds the drawer and shows the notifications
    // center. No message-center step follows, unlike the launcher above.
    private final ActivityResultLauncher<Intent> pointActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        setNavigationDrawerFragment();
        setNotificationsCenterFragment();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeIParent_Organ);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clears the stored last-seen time each time the activity is created; onStop writes a
        // fresh value.
        getSharedPreferences(getClass().getSimpleName(), MODE_PRIVATE)
                .edit()
                .remove(LAST_SEEN)
                .apply();

        final Intent intent = getIntent();
        final Uri data = intent.getData();

        // The URI is only logged here. setDeepLinkCallback, reached through init, is where it is
        // actually parsed.
        if (data != null) LOGGER.debug("URI: {}", data);

        // Runs after setContentView because init looks up the toolbar binding and the drawer
        // fragment declared in the inflated layout.
        init();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setTitle(java.lang.CharSequence)
     */
    @Override
    public void setTitle(CharSequence title) {
        // Plain title for detail and filter screens. It clears the toolbar subtitle and hides the
        // "more" arrow, so no center name or selector is shown. setTitleAndShowSelectedCenter is
        // the variant that adds them.
        super.setTitle(title);
        getToolbar().setTitle(title);
        getToolbar().setSubtitle("");
        mTitle = title;

        binding.toolbarTitleMore.setVisibility(View.GONE);
    }

    // Shows the title with the selected center's name in the current locale as subtitle. With more
    // than one center, the "more" arrow is shown and a tap opens the center selector; with a
    // single center, no click listener is set. The drawer item whose text equals the title is
    // highlighted, so mNavigationDrawerFragment must already be set by init.
    public void setTitleAndShowSelectedCenter(CharSequence title) {
        super.setTitle(title);

        final boolean singleCenter = centerService.isSingleCenter();
        final boolean showMore = ! singleCenter;
        final String subtile = LanguageUtils.getCenterName(centerService.getSelectCenterRecord(), localization.getLocale(), null);
        final View.OnClickListener listener = singleCenter ? null : view -> setCenterSelectorFragment();

        Ui.setTitleSubtitleShowMoreListener(binding.toolbar, binding.toolbarTitleMore, title, subtile, showMore, listener);
        mNavigationDrawerFragment.highlightItem(title);
    }

    /**
     * Init.
     */
    private void init() {
        // The toolbar becomes the action bar before the drawer is set up, since setUp receives the
        // same toolbar.
        setSupportActionBar(binding.toolbar);

        // The drawer fragment is declared in the layout and only looked up here, not created.
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation_drawer);

        setNavigationDrawerFragment();

        final Intent intent = getIntent();

        // Short-circuit order matters. For an intent whose extras carry category "photocorner",
        // setNoticationCallback returns true and the deep link is never checked. The notifications
        // center is the default only when both return false.
        if (! setNoticationCallback(intent) && ! setDeepLinkCallback(intent)) {
            setNotificationsCenterFragment();
        }
    }

    /**
     * Passes a payment result carried in a deep link path to the online payment service.
     */
    private boolean setDeepLinkCallback(Intent intent) {
        // For a deep link the intent action is what is compared against ACTION_VIEW; the variable
        // holds the action string.
        final String resultCode = intent.getAction();
        final Uri data = intent.getData();

        LOGGER.debug("ResultCode={}, Data={}", resultCode, data);

        if (Intent.ACTION_VIEW.equals(resultCode) && data != null) {
            final List<String> segments = data.getPathSegments();

            LOGGER.debug("URI: {}, Path Segments: {}", data.getPath(), Stream.of(segments).collect(Collectors.joining(",")));

            // Segments are read only while the payment service holds a pending request response.
            // Otherwise the method returns false and the caller falls back to its default.
            if (onlinePaymentService.getPaymentRequestResponse() != null) {
                String transValue = "";
                String transStatus = "";

                // The value and status are the last two path segments, taken only from 3- or
                // 4-segment paths. For /pay/123/ok the segments are [pay, 123, ok], giving value
                // "123" and status "ok". Any other segment count leaves both empty.
                if (segments.size() == 3) {
                    transValue = segments.get(1);
                    transStatus = segments.get(2);
                }
                else if (segments.size() == 4) {
                    transValue = segments.get(2);
                    transStatus = segments.get(3);
                }

                // Both parts must be non-empty. Returning true tells init or onNewIntent that the
                // intent was consumed, so no default screen is opened.
                if (! TextUtils.isEmpty(transValue) && ! TextUtils.isEmpty(transStatus)) {
                    onlinePaymentService.setPaymentResult(transValue, transStatus);

                    return true;
                }
            }
        }

        return false;
    }

    // Re-run after a center switch, a language change and returns from other activities so the
    // drawer shows current data. mTitle is reset to the activity's title first.
    private void setNavigationDrawerFragment() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        mTitle = getTitle();
        mNavigationDrawerFragment.setUp(R.id.navigation_drawer, drawerLayout, binding.toolbar);
    }

    // Each branch sets the static IParentApplication.isShowingPhotoCorner flag, which is true only
    // for Photo_Corner. Class_Schedule also clears the static filter flag and the service filter
    // so the schedule opens unfiltered. A type not listed here does nothing.
    @Override
    public void onNavigationDrawerItemSelected(NavigationDrawerFragment.NavigationDrawerItemType type) {
        switch (type) {
            case Notifications:
                IParentApplication.isShowingPhotoCorner = false;
                setNotificationsCenterFragment();
                break;
            case Student_Information:
                IParentApplication.isShowingPhotoCorner = false;
                setStudentListFragment();
                break;
            case Class_Schedule:
                IParentApplication.isShowingPhotoCorner = false;
                IParentApplication.isFilter = false;
                classScheduleService.resetFilter();
                setClassScheduleFragment();
                break;
            case Setting:
                IParentApplication.isShowingPhotoCorner = false;
                setApplicationSettingFragment();
                break;
            case Center_Information:
                IParentApplication.isShowingPhotoCorner = false;
                setCenterInformationFragment();
                break;
            case Photo_Corner:
                IParentApplication.isShowingPhotoCorner = true;
                setPhotoCornerFragment();
                break;
            case Messages:
                IParentApplication.isShowingPhotoCorner = false;
                setMessageContactCenterFragment();
                break;
            case MyAccount:
                IParentApplication.isShowingPhotoCorner = false;
                setMyAccountFragment();
                break;
            case Order:
                IParentApplication.isShowingPhotoCorner = false;
                setPaymentFragment(PaymentFragment.Type.Order);
                break;
        }
    }

    // Called by a fragment when it starts, with the tag it was added under; each branch sets
    // title, navigation icon action and theme for that screen. An unknown tag changes nothing and
    // a null tag throws. Branches passing true keep the drawer toggle; those passing false supply
    // a listener that names the screen the navigation icon returns to.
    @Override
    public void onFragmentStart(String tag) {

        LOGGER.debug("onFragmentStart tag={}", tag);

        if (tag == null) throw new IllegalArgumentException("tag is null");

        if (tag.compareTo("NotificationsCenterFragment") == 0) {
            mTitle = localization.getTitle("Notifications");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(true, null);
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("StudentListFragment") == 0) {
            mTitle = localization.getTitle("Student Information");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(true, null);
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("StudentInformationFragment") == 0) {
            mTitle = LanguageUtils.getStudentName(studentService.getSelectedStudent());
            setTitle(mTitle);
            setShowDrawerIndicator(false, view -> onExitStudentInformationFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("ClassScheduleFragment") == 0) {
            mTitle = localization.getTitle("Class Schedule");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(true, null);
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("ClassScheduleFilterFragment") == 0) {
            mTitle = getString(R.string.title_section_filter);
            setTitle(mTitle);
            setShowDrawerIndicator(false, view -> onExitClassScheduleFilterFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("EnrollmentRecordsFragment") == 0) {
            // Entering enrollment records clears the sales and class schedule filters, so
            // switching order views does not carry an old filter across.
            cleanSalesList();
            cleanScheduleList();
            mTitle = localization.getTitle("Orders");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(true, null);
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("SalesRecordsFragment") == 0) {
            // The mirror of the enrollment branch: entering sales records clears the enrollment
            // and class schedule filters.
            cleanEnrollmentList();
            cleanScheduleList();
            mTitle = localization.getTitle("Orders");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(true, null);
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("PhotoCornerFragment") == 0) {
            mTitle = localization.getTitle("Photo Corner");
            setTitleAndShowSelectedCenter(mTitle);
            // The drawer toggle stays on but a listener is passed as well; it points back to the
            // notifications center.
            setShowDrawerIndicator(true, view -> setNotificationsCenterFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("CenterSelectorFragment1") == 0) {
            mTitle = localization.getTitle("Select One");
            setTitle(mTitle);
            setShowDrawerIndicator(false, view -> getSupportFragmentManager().popBackStack());
            changeTheme(R.style.AppThemeIParent_Gray);
        }
        else if (tag.compareTo("CenterInformationFragment") == 0) {
            mTitle = localization.getTitle("Center Information");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(true, null);
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("ContactInformationFragment") == 0) {
            mTitle = localization.getTitle("Contact Us");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(false, view -> onExitContactInformationFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("CenterCalendarFragment") == 0) {
            mTitle = localization.getTitle("Calendar");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(false, view -> onExitCenterCalendarFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("CenterPolicyFragment") == 0) {
            // The policy, privacy policy and disclaimer branches do not call changeTheme, so
            // whatever theme the previous screen applied stays.
            mTitle = localization.getTitle("Policy");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(false, view -> setCenterInformationFragment());
        }
        else if (tag.compareTo("CenterPrivacyPolicyFragment") == 0) {
            mTitle = localization.getTitle("Privacy Policy");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(false, view -> onExitCenterPrivacyPolicyFragment());
        }
        else if (tag.compareTo("CenterDeclaimerFragment") == 0) {
            mTitle = localization.getTitle("Disclaimer");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(false, view -> onExitCenterDeclaimerFragment());
        }
        else if ("MessageContactCenterFragment".equals(tag)) {

            // The drawer fragment is checked for null before highlighting the Messages item
            // directly. setTitleAndShowSelectedCenter below highlights by title as well.
            if (mNavigationDrawerFragment != null) {
                mNavigationDrawerFragment.highlightItem(localization.getTitle("Messages"));
            }

            mTitle = localization.getTitle("Messages");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(true, null);
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (SELECT_NEW_CONTACT_DETAILS.equals(tag)) {
            mTitle = localization.getTitle("New Message");
            setTitle(mTitle);
            setShowDrawerIndicator(false, view -> setMessageContactCenterFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if ("MessageContactDetailFragment".equals(tag)) {
            // The title comes from the contact selected in messageContactService, which
            // onSelectNewContactDetails and the message notification path set before the detail
            // screen opens.
            mTitle = messageContactService.getSelectContact().getContactName();
            setTitle(mTitle);
            setShowDrawerIndicator(false, view -> onBackPressed());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if ("ImageCardsFragment".equals(tag)) {
            mTitle = localization.getTitle("Document");
            setTitle(mTitle);
            setShowDrawerIndicator(false, view -> imageCardsFragmentListener.onExitImageCardsFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (tag.compareTo("MyAccountFragment") == 0) {
            mTitle = localization.getTitle("My Account");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(true, view -> onExitMyAccountFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (TextUtils.equals("PaymentFragment", tag)) {
            mTitle = localization.getTitle("Orders");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(true, view -> onExitPaymentFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (TextUtils.equals(String.format("%s@%s", "WebViewFragment", "Checkout"), tag)) {
            mTitle = localization.getTitle("Checkout");
            setShowDrawerIndicator(false, view -> setPaymentFragment(PaymentFragment.Type.Order));
            setTitle(mTitle);
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (TextUtils.equals("PaymentRecyclerViewFragment", tag)) {
            mTitle = localization.getTitle("Orders");
            setTitleAndShowSelectedCenter(mTitle);
            setShowDrawerIndicator(true, view -> onExitPaymentFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (TextUtils.equals("ApplicationSettingFragment", tag)) {
            mTitle = localization.getTitle("Settings");
            setTitle(mTitle);
            setShowDrawerIndicator(true, null);
            changeTheme(R.style.AppThemeIParent_Organ);
        }
        else if (TextUtils.equals("CheckPermissionsFragment", tag)) {
            // The permissions screen is reached from settings, so its back action returns there
            // rather than opening the drawer.
            mTitle = localization.getTitle("Permissions");
            setTitle(mTitle);
            setShowDrawerIndicator(false, view -> setApplicationSettingFragment());
            changeTheme(R.style.AppThemeIParent_Organ);
        }
    }

    // Opens the center selector on the back stack. The presenter callback receives whether a
    // center was chosen. Both outcomes refresh the drawer's center avatar and pop the selector,
    // but only a confirmed choice re-runs the drawer setup. The bundle values are read by
    // CenterSelectorFragment itself.
    private void setCenterSelectorFragment() {
        CenterSelectorFragment fragment = new CenterSelectorFragment();
        fragment.setPresenter(selected -> {
            if (selected) {
                mNavigationDrawerFragment.updateCenterAvatar();
                getSupportFragmentManager().popBackStack();
                setNavigationDrawerFragment();
            }
            else {
                mNavigationDrawerFragment.updateCenterAvatar();
                getSupportFragmentManager().popBackStack();
            }
        });

        Bundle bundle = new Bundle();

        bundle.putInt("selectMode", 1);
        bundle.putInt("initSelection", 0);
        bundle.putBoolean("saveSelection", true);
        bundle.putIntArray("centerKeys", null);

        fragment.setArguments(bundle);

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_container, fragment, "CenterSelectorFragment1").addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    // Applies the theme style to the toolbar with the main and title colours from the system
    // colour scheme. It then tints the "more" arrow with the title colour so it matches the title
    // text; an arrow with no drawable is skipped.
    private void changeTheme(int themeResId) {
        final ColorScheme colorScheme = systemInfoService.getColorScheme();
        Ui.setTheme(this, binding.toolbar, themeResId, colorScheme.getMainColor().getColor(), colorScheme.getTitleColor().getColor());

        final Drawable drawable = binding.toolbarTitleMore.getDrawable();

        if (drawable != null) {
            drawable.setTint(colorScheme.getTitleColor().getColor());
        }
    }

    // With showIndicator true, the transaction is added to the back stack and the navigation icon
    // pops it. With false it is a plain replace. A tag that onFragmentStart knows will overwrite
    // this indicator when the fragment starts. commitAllowingStateLoss lets the commit run even
    // after the activity state was saved, e.g. from an async callback.
    public void replaceFragment(Fragment fragment, boolean showIndicator, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.layout_container, fragment, tag);

        if (showIndicator) {
            setShowDrawerIndicator(false, view -> getSupportFragmentManager().popBackStack());
            transaction.addToBackStack(null);
        }

        transaction.commitAllowingStateLoss();
    }

    // A tapped thumbnail decides the viewer. A post with more than one attachment opens
    // ImageCardsFragment over all of them on the back stack, starting at the tapped one. For 3
    // attachments with the second tapped, items has 3 entries and index is 1. Otherwise only the
    // tapped attachment goes to the full-screen activity at position 0. The photo corner itself
    // replaces the container without a back-stack entry.
    public void setPhotoCornerFragment() {
        final PhotoCornerFragment fragment = new PhotoCornerFragment();

        fragment.setOnClickedThumbnail((record, displayPost, attachment) -> {
            final int attachments = displayPost.getAttachments().size();

            if (attachments > 1) {
                final ImageItem[] items = Stream.ofNullable(displayPost.getAttachments())
                        .map(PostAttachmentDisplay::toImageItem)
                        .toArray(ImageItem[]::new);
                final int index = displayPost.getAttachments().indexOf(attachment);
                final ImageCardsFragment fragmentT = ImageCardsFragment.create(localization, items, index, okHttpClient, imageCardsFragmentListener);

                getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.layout_container, fragmentT, "ImageCardsFragment")
                        .commit();
            }
            else {
                final List<FullScreenImageItem> items = Collections.singletonList(new FullScreenImageItem(displayPost, attachment));
                final Intent intent = new Intent(MainActivity.this, FullScreenImageViewerActivity.class);
                // The viewer activity gets its share hint and PDF password prompts as localized
                // extras rather than resolving them itself.
                intent.putExtra("ShareHint", localization.getTitle("Share"));
                intent.putExtra("AskPasswordMsg", localization.getTitle("This document is password protected."));
                intent.putExtra("InvalidPasswordTitle", localization.getTitle("Invalid Password"));
                intent.putExtra("InvalidPasswordMsg", localization.getTitle("Please enter the password again."));
                intent.putExtra("ErrorMsg", localization.getTitle("Invalid PDF file"));
                intent.putExtra("Position", 0);
                // The items are cast to Parcelable and collected into a Parcelable array, the form
                // putExtra accepts for an array extra.
                intent.putExtra("FullScreenImageItems", Stream.ofNullable(items).map(item -> (Parcelable) item).toArray(Parcelable[]::new));

                startActivity(intent);
            }
        });

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "PhotoCornerFragment")
                .commitAllowingStateLoss();
    }

    public void setMessageContactCenterFragment() {
        // Replaced with showIndicator false: no back-stack entry, and onFragmentStart sets the
        // drawer toggle when it starts.
        replaceFragment(new MessageContactCenterFragment(), false, "MessageContactCenterFragment");
    }

    // Loads the list of contacts a new conversation can start with, then shows it as a filterable
    // list added to the back stack under SELECT_NEW_CONTACT_DETAILS. Each row is built with Glide
    // and the theme's accent colour, with white as fallback. On selection only the first selected
    // contact is stored as the new contact in messageService before the detail activity opens. The
    // subscription goes through the activity's bindLifecycle().
    @Override
    public void onSelectNewContactDetails() {
        final int color = FlexibleUtils.fetchAccentColor(this, Color.WHITE);
        final RequestManager glide = Glide.with(this);

        messageContactService.retrieveNewContactList()
                .doOnSuccess(list -> replaceFragment(FilterableRecyclerViewFragment.create(
                        localization,
                        list,
                        content -> new MessageContactItem(content, glide, color),
                        MessageContactItem::getMessageContactContent,
                        OptionalInt.empty(),
                        systemInfoService.getColorScheme().getTitleColor().getColor(),
                        selected -> Stream.ofNullable(selected).findFirst().ifPresent(contact -> {
                            messageService.selectNewContact(contact);
                            startActivity(new Intent(this, MessageContactDetailActivity.class));
                        })), true, SELECT_NEW_CONTACT_DETAILS))
                .as(bindLifecycle())
                .subscribe();
    }

    // Leaving the message center shows the notifications center whichever value fromNotification
    // holds.
    @Override
    public void onExistMessageCenterFragment() {
        if (!fromNotification) {
            setNotificationsCenterFragment();
        } else {
            setNotificationsCenterFragment();
        }
    }

    @Override
    public int getMessageTitleColor() {
        // Message screens use the same title colour as the toolbar's colour scheme.
        return systemInfoService.getColorScheme().getTitleColor().getColor();
    }

    /**
     * Set show drawer indicator of toolbar
     */
    private void setShowDrawerIndicator(boolean enabled, View.OnClickListener listener) {
        // Does nothing until init has found the drawer fragment.
        if (mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment.syncDrawerToggle(enabled, listener);
        }
    }

    // Like most set*Fragment methods below, this replaces the container without a back-stack
    // entry. Leaving it goes through the listener onFragmentStart installs for its tag.
    private void setContactInformationFragment() {
        Fragment fragment = new ContactInformationFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "ContactInformationFragment")
                .commitAllowingStateLoss();
    }

    private void setCenterCalendarFragment() {
        // The theme is applied here before the replace, and onFragmentStart applies the same theme
        // again when the calendar starts.
        changeTheme(R.style.AppThemeIParent_Organ);

        Fragment fragment = new CenterCalendarFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "CenterCalendarFragment")
                .commitAllowingStateLoss();
    }

    private void setLocationFragment() {
        // No branch in onFragmentStart matches "CenterLocationFragment", so title, back action and
        // theme are set here before the replace. The title reuses the center information string.
        mTitle = getString(R.string.title_section_center_info);
        setTitle(mTitle);
        setShowDrawerIndicator(false, view -> onExitCenterLocationFragment());
        changeTheme(R.style.AppThemeIParent_Organ);

        Fragment fragment = new CenterLocationFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "CenterLocationFragment")
                .commitAllowingStateLoss();
    }

    private void setCenterInformationFragment() {
        Fragment fragment = new CenterInformationFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "CenterInformationFragment")
                .commitAllowingStateLoss();
    }

    private void setEnrollmentRecordsFragment() {
        // Enrollment records are a PaymentFragment of type Enrollment under the shared
        // "PaymentFragment" tag, not a separate fragment class.
        setPaymentFragment(PaymentFragment.Type.Enrollment);
    }

    private void setEnrollmentRecordFilterFragment() {
        // onFragmentStart has no branch for "EnrollmentRecordFilterFragment", so the toolbar is
        // set up here; back returns to the enrollment records.
        mTitle = getString(R.string.title_section_filter);
        setTitle(mTitle);
        setShowDrawerIndicator(false, view -> onExitEnrollmentRecordFilterFragment());
        changeTheme(R.style.AppThemeIParent_Organ);

        Fragment fragment = new EnrollmentRecordFilterFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "EnrollmentRecordFilterFragment")
                .commitAllowingStateLoss();
    }

    private void setSalesRecordFragment() {
        setPaymentFragment(PaymentFragment.Type.Sales);
    }

    private void setSalesRecordFilterFragment() {
        // As with the enrollment filter, no onFragmentStart branch matches this tag, so title,
        // back action and theme are set before replacing.
        mTitle = getString(R.string.title_section_filter);
        setTitle(mTitle);
        setShowDrawerIndicator(false, view -> onExitSalesRecordFilterFragment());
        changeTheme(R.style.AppThemeIParent_Organ);

        Fragment fragment = new SalesRecordFilterFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "SalesRecordFilterFragment")
                .commitAllowingStateLoss();

    }

    private void setStudentListFragment() {
        Fragment fragment = new StudentListFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "StudentListFragment")
                .commitAllowingStateLoss();
    }

    private void setStudentInformationFragment() {
        Fragment fragment = new StudentInformationFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "StudentInformationFragment")
                .commitAllowingStateLoss();
    }

    private void setStudentInformationUpdateFragment() {
        // No onFragmentStart branch matches the update screen's tag, so its title is set here from
        // the selected student. The back action hides the keyboard first so it does not stay open
        // over the read-only screen.
        mTitle = LanguageUtils.getStudentName(studentService.getSelectedStudent());
        setTitle(mTitle);
        setShowDrawerIndicator(false, view -> {
            ActivityUtils.hideKeyboard();
            onExitStudentInformationUpdateFragment();
        });
        changeTheme(R.style.AppThemeIParent_Organ);

        Fragment fragment = new StudentInformationUpdateFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "StudentInformationUpdateFragment")
                .commitAllowingStateLoss();
    }

    private void setClassScheduleFragment() {
        Fragment fragment = new ClassScheduleFragment();
        changeTheme(R.style.AppThemeIParent_Organ);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "ClassScheduleFragment")
                .commitAllowingStateLoss();
    }

    private void setClassScheduleFilterFragment() {
        Fragment fragment = new ClassScheduleFilterFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "ClassScheduleFilterFragment")
                .commitAllowingStateLoss();
    }

    public void setNotificationsCenterFragment() {
        Fragment fragment = new NotificationsCenterFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "NotificationsCenterFragment")
                .commitAllowingStateLoss();
    }

    private void setChangePasswordFragment() {
        // An empty title with the transparent theme; this is set here because onFragmentStart has
        // no branch for "ChangePasswordFragment".
        mTitle = "";
        setTitle(mTitle);
        setShowDrawerIndicator(false, view -> onExitChangePasswordFragment());
        changeTheme(R.style.AppThemeIParent_Transparent);

        Fragment fragment = new ChangePasswordFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "ChangePasswordFragment")
                .commitAllowingStateLoss();
    }

    private void setApplicationSettingFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, new ApplicationSettingFragment(), "ApplicationSettingFragment")
                .commitAllowingStateLoss();

    }

    private void setCenterDeclaimerFragment() {
        Fragment fragment = new CenterDeclaimerFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "CenterDeclaimerFragment")
                .commitAllowingStateLoss();
    }

    private void setCenterPrivacyPolicyFragment() {
        Fragment fragment = new CenterPrivacyPolicyFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "CenterPrivacyPolicyFragment")
                .commitAllowingStateLoss();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // super runs first, so a back-stack entry such as the center selector or image cards is
        // popped before the check. The fragment checked is the last in the manager's list. If it
        // implements OnBackCallback it handles back itself; otherwise the activity finishes with
        // RESULT_OK.
        super.onBackPressed();

        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment fragment = fragments.get(fragments.size() - 1);

        if (fragment instanceof OnBackCallback) {
            ((OnBackCallback) fragment).onBackPress();
        }
        else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFilterSelectClassSchedule() {
        setClassScheduleFilterFragment();
    }

    // Overload chosen for arguments typed as String, such as calls from fragment listeners; it
    // adds the center subtitle. Calls with a CharSequence, as setTitle(mTitle) in this class,
    // reach the plain setTitle instead.
    @Override
    public void setTitle(final String title) {
        setTitleAndShowSelectedCenter(title);
    }

    @Override
    public void onFilterSelectSalesRecord() {
        setSalesRecordFilterFragment();
    }

    @Override
    public void onFilterSelectEnrollmentRecord() {
        setEnrollmentRecordFilterFragment();
    }

    @Override
    public void onStudentSelect(ParentStudentRecord student) {
        // The selection must be stored before StudentInformationFragment starts, because
        // onFragmentStart builds its title from studentService.getSelectedStudent().
        studentService.setSelectedStudent(student);
        setStudentInformationFragment();
    }

    @Override
    public void onExitStudentListFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onExitStudentInformationFragment() {
        setStudentListFragment();
    }

    @Override
    public void onConfirmEnrollmentRecordSelection() {
        setEnrollmentRecordsFragment();
    }

    @Override
    public void onExitEnrollmentRecordFilterFragment() {
        setEnrollmentRecordsFragment();
    }

    @Override
    public void onExitSalesRecordFilterFragment() {
        setSalesRecordFragment();
    }

    @Override
    public void onExitChangePasswordFragment() {
        setMyAccountFragment();
        ActivityUtils.hideKeyboard();
    }

    @Override
    public CenterRecord getCenterRecord() {
        // Read from the application object, not from centerService.
        return application.getSelectCenterRecord();
    }

    @Override
    public void onExitCenterPolicyFragment() {
        setCenterInformationFragment();
    }

    @Override
    public void onUpdateStudentInformation() {
        setStudentInformationUpdateFragment();
    }

    @Override
    public void onChangeLanguage(Locale locale) {
        // The locale is set before recreate so the rebuilt activity inflates its strings in the
        // new language.
        languageService.setLocale(locale);
        recreate();
        setApplicationSettingFragment();
        setNavigationDrawerFragment();

        // Not bound to this activity: recreate() above ends it before the server has answered.
        languageService.updateLanguageSetting(centerService.getSelectCenterRecords(), accountService.getUsername())
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .onErrorComplete()
                .subscribe();
    }

    @Override
    public void onExitCenterDeclaimerFragment() {
        setCenterInformationFragment();
    }

    @Override
    public void onExitCenterPrivacyPolicyFragment() {
        setCenterInformationFragment();
    }

    @Override
    public String getApplicationVersion() {
        // Produces the version name, the version code in parentheses and one letter for the active
        // server: P for Primary, S for Secondary and D for any other value.
        final String versionName = systemInfoService.getApplicationVersion();
        final long versionCode = systemInfoService.getApplicationVersionCode();
        final BackendServerHttpCommunicationService.Server server = communicationService.getActiveServerEnum();
        final String postFix;

        switch (server) {
            case Primary:
                postFix = "P";
                break;
            case Secondary:
                postFix = "S";
                break;
            default:
                postFix = "D";
                break;
        }

        return String.format("%s (%d) %s", versionName, versionCode, postFix);
    }

    @Override
    public void onExitApplicationSettingFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onClickPermissionPage() {

        // The permissions screen receives Permission.ACTIONS, an orange accent and a callback that
        // returns to settings. It replaces the container without a back-stack entry.
        final Fragment fragment = CheckPermissionsFragment.newInstance(Permission.ACTIONS, R.color.orange_color, localization, this::setApplicationSettingFragment);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "CheckPermissionsFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void onSelectLocationFragment() {
        setLocationFragment();
    }

    @Override
    public void onExitContactInformationFragment() {
        setCenterInformationFragment();
    }

    @Override
    public void onExitStudentInformationUpdateFragment() {
        setStudentInformationFragment();
    }

    @Override
    public void onUpdateStudentRecord() {
        setStudentInformationFragment();
    }

    @Override
    public void onExitEnrollmentRecordFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void goToEnrollmentDetailFragment() {
        setEnrollmentRecordDetailViewFragment();
    }

    private void setEnrollmentRecordDetailViewFragment() {
        // Nothing happens when no enrollment record is selected. Otherwise the title is the name
        // of the student looked up by the record's student key. Both the toolbar back action and
        // the fragment's own listener return to the enrollment records.
        Optional.ofNullable(enrollmentServices.getSelectEnrollmentRecord())
                .ifPresent(record -> {
                    setShowDrawerIndicator(false, view -> setEnrollmentRecordsFragment());
                    mTitle = LanguageUtils.getStudentName(studentService.getStudent(record.getStudentkey()));
                    setTitle(mTitle);

                    EnrollmentRecordDetailViewFragment fragment = new EnrollmentRecordDetailViewFragment();
                    fragment.setListener(this::setEnrollmentRecordsFragment);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.layout_container, fragment, "EnrollmentRecordDetailViewFragment")
                            .commitAllowingStateLoss();
                });
    }

    private void setCenterPolicyFragment() {
        Fragment fragment = new CenterPolicyFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "CenterPolicyFragment")
                .commitAllowingStateLoss();
    }

    private void cleanSalesList() {
        // Clears the four static sales filter and full lists on IParentApplication, so the sales
        // screen starts from fresh lists next time.
        IParentApplication.salesFilterProductList = null;
        IParentApplication.salesFilterStudentList = null;
        IParentApplication.salesFullProductList = null;
        IParentApplication.salesFullStudentList = null;
    }

    private void cleanScheduleList() {
        // Delegates to the service, the same reset the Class_Schedule drawer choice performs.
        classScheduleService.resetFilter();
    }

    private void cleanEnrollmentList() {
        enrollmentServices.clearFilter();
    }

    @Override
    public void onExitSalesRecordFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onExitClassScheduleFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onClickOutstandingClass(StudentClass studentClass) {
        // The flag makes the next exit from the payment screen go to the notifications center.
        // onExitPaymentFragment clears it then.
        fromClassSchedule = true;
        setPaymentFragment(PaymentFragment.Type.Order);
    }

    @Override
    public void onExitClassScheduleFilterFragment() {
        setClassScheduleFragment();
    }

    @Override
    public boolean isMultipleCenter() {
        // Inverts the application's single-center check.
        return ! application.isSingleCenter();
    }

    @Override
    public void selectContactInformationFragment() {
        setContactInformationFragment();
    }

    @Override
    public void selectCenterCalenderFragment() {
        setCenterCalendarFragment();
    }

    @Override
    public void selectCenterPoliceFragment() {
        setCenterPolicyFragment();
    }

    @Override
    public void selectDisclaimerFragment() {
        setCenterDeclaimerFragment();
    }

    @Override
    public void selectPrivacyFragment() {
        setCenterPrivacyPolicyFragment();
    }

    @Override
    public void onExitCenterInformationFragment() {
        setNotificationsCenterFragment();
    }

    // A server-error dialog whose only button runs the given listener.
    private void createErrorDialog(String message, final DialogInterface.OnClickListener listener) {
        DialogBuilder.build(this, R.style.ischool_dialog_theme)
                .setTitle(R.string.title_server_error)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: each pause records a logout time and each resume a login time in
        // the application object.
        application.updateLastLogout();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        application.updateLastLogin();

        // Without internet the dialog's OK finishes the activity, and there is no retry path here.
        if (application.isNoInternetAvailable()) {
            createErrorDialog(getString(R.string.msg_no_internet_connection), (dialog, which) -> {
                finish();
                dialog.dismiss();
            });
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Written on every stop and cleared again in the next onCreate.
        getSharedPreferences(getClass().getSimpleName(), MODE_PRIVATE)
                .edit()
                .putLong(LAST_SEEN, System.currentTimeMillis())
                .apply();
    }

    @Override
    public void onExitCenterLocationFragment() {
        setContactInformationFragment();
    }

    @Override
    public void onSelectMapView() {
        // The result comes back in onActivityResult under SHOW_MAP.
        startActivityForResult(new Intent(this, MapViewActivity.class), SHOW_MAP);
    }

    @Override
    public void onExitCenterCalendarFragment() {
        setCenterInformationFragment();
    }

    @Override
    public void setToolbarTitleWithCenterName(String title) {
        mTitle = title;
        setTitleAndShowSelectedCenter(title);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from the map reopens contact information; any other result
        // leaves the current screen.
        if (requestCode == SHOW_MAP && resultCode == RESULT_OK) {
            LOGGER.debug("Back from MapViewActivity");
            setContactInformationFragment();
        }

        if (requestCode == TAP_N_GO) {
            // On RESULT_OK the payment result is read from the returned intent. A result code of
            // exactly "0" is reported as "success"; a null or any other code is reported as
            // "failure".
            if (resultCode == RESULT_OK) {
                TapNGoPayResult result = new TapNGoPayResult(data, this);

                if (result.getResultCode() != null && result.getResultCode().equals("0")) {
                    LOGGER.debug("onPaymentSuccess, result code:" + result.getResultCode());
                    onlinePaymentService.setPaymentResult("success");
                }
                else {
                    LOGGER.debug("onPaymentFail, result code:" + result.getResultCode());
                    onlinePaymentService.setPaymentResult("failure");
                }
            }
            else {
                // For a non-OK return a result is built from a fixed code only so it can be
                // logged. The payment is then reported as "failure".
                TapNGoPayResult result = new TapNGoPayResult("SA998", this);
                LOGGER.debug("onPaymentFail, result code:" + result.getResultCode());
                onlinePaymentService.setPaymentResult("failure");
            }
        }
    }

    @Override
    public void goToMessageFragment() {
        setMessageContactCenterFragment();
    }

    @Override
    public void goToPaymentFragment() {
        setPaymentFragment(PaymentFragment.Type.Order);
    }

    @Override
    public void goToCouponFragment() {
        setPaymentFragment(PaymentFragment.Type.Coupon);
    }

    // The theme is applied before the replace; the My Account branch in onFragmentStart applies it
    // again.
    private void setMyAccountFragment() {
        changeTheme(R.style.AppThemeIParent_Organ);

        Fragment fragment = new MyAccountFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "MyAccountFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void onExitMyAccountFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public void onSelectChangePassword() {
        setChangePasswordFragment();
    }

    @Override
    public void onSelectLogout() {
        // The logout call emits a Completable that is then run behind a progress dialog. Only
        // after it completes does the activity open the splash screen with goToLogin set and
        // finish itself.
        accountService.logout(this)
                .as(bindLifecycle())
                .subscribe(completable -> completable
                        .compose(DialogBuilder.applyCompletableProgressDialog(this))
                        .as(bindLifecycle())
                        .subscribe(() -> {
                            final Intent intent = new Intent(this, SplashScreenActivity.class);
                            intent.putExtra("goToLogin", true);
                            startActivity(intent);
                            finish();
                        }));
    }

    @Override
    public void onSelectSwitchCenter() {
        setCenterSelectorFragment();
    }

    // Each payment type shares the tag "PaymentFragment", so onFragmentStart gives Order, Coupon,
    // Sales and Enrollment the same "Orders" title and back action.
    private void setPaymentFragment(PaymentFragment.Type type) {
        changeTheme(R.style.AppThemeIParent_Organ);

        final Fragment fragment = PaymentFragment.create(type);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, fragment, "PaymentFragment")
                .commitAllowingStateLoss();
    }

    // Checked in order: a notification origin, then a class-schedule origin (cleared once used),
    // then a pending payment request (reopens Order), else the notifications center. After an
    // outstanding-class tap, one exit lands on notifications and the next exit is decided by the
    // pending-request check.
    @Override
    public void onExitPaymentFragment() {
        if (fromNotification) {
            setNotificationsCenterFragment();
        }
        else if (fromClassSchedule) {
            setNotificationsCenterFragment();
            fromClassSchedule = false;
        }
        else if (onlinePaymentService.getPaymentRequestResponse() != null) {
            setPaymentFragment(PaymentFragment.Type.Order);
        }
        else {
            setNotificationsCenterFragment();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // Unlike init, a deep link is tried before notification extras. super runs only when
        // neither consumed the intent.
        if (! setDeepLinkCallback(intent) && ! setNoticationCallback(intent)) {
            super.onNewIntent(intent);
        }
    }

    /**
     * Opens the screen requested by a push notification, switching to the notification's center first when needed.
     */
    private boolean setNoticationCallback(Intent intent) {
        final Bundle bundle = intent.getExtras();

        // Without extras there is nothing to route and the caller falls back to its default.
        if (bundle == null) return false;

        for (String key : bundle.keySet()) {
            LOGGER.debug("Bundle#Extra {}={}", key, bundle.get(key));
        }

        // Missing extras read as empty strings, so a missing category takes the false path below.
        final String category = bundle.getString("category", "");
        final String type = bundle.getString("type", "");

        // Any non-empty category makes the method return true, even one matching no branch, such
        // as "order" with an unknown type.
        if (! TextUtils.isEmpty(category)) {

            // The screen change is deferred into a Completable so it can run after a possible
            // center switch and data reload below. Categories are tested with separate ifs, and a
            // single category string can match at most one of them.
            final Completable completable = Completable.create(emitter -> {
                LOGGER.debug("category={}, type={}", category, type);

                if (TextUtils.equals("order", category)) {
                    if (TextUtils.equals("reminder", type)) {
                        fromNotification = true;
                        LOGGER.debug("Open Order Fragment");
                        setPaymentFragment(PaymentFragment.Type.Order);
                    }

                    if (TextUtils.equals("coupon", type)) {
                        fromNotification = true;
                        LOGGER.debug("Open Coupon Fragment");
                        setPaymentFragment(PaymentFragment.Type.Coupon);
                    }
                }

                if (TextUtils.equals("photocorner", category)) {
                    fromNotification = true;
                    LOGGER.debug("Open Photo Fragment");

                    setPhotoCornerFragment();
                }

                if (TextUtils.equals("point", category)) {
                    fromNotification = true;
                    LOGGER.debug("Open Point Activity");

                    final Intent intent2 = new Intent(this, PointAndRewardActivity.class);

                    // The student key is read from the intent extra "studentkey" and forwarded
                    // under the key STUDENT_KEY.
                    intent2.putExtra("STUDENT_KEY", intent.getStringExtra("studentkey"));

                    pointActivityResultLauncher.launch(intent2);
                }

                if (TextUtils.equals("message", category)) {
                    fromNotification = true;
                    LOGGER.debug("Open MessageCenter Fragment");
                    final String messageContact = bundle.getString("messagecontact", "");
                    final String messageContactType = bundle.getString("messagecontacttype", "");
                    final String centerKey = bundle.getString("centerKey", "");
                    // The center comes from the notification's centerKey extra, or the selected
                    // center when that lookup finds none. With no center at all, nothing opens.
                    final CenterRecord centerRecord = centerService.getOptionalCenterRecord(centerKey).orElse(centerService.getSelectCenterRecord());

                    if (centerRecord != null) {
                        final Locale locale = localization.getLocale();
                        final Date now = new Date();
                        final SimpleDateFormat dateFormatter = new SimpleDateFormat(getString(R.string.date_format_patten_long), locale);
                        final SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(getString(R.string.date_format_patten_with_time), locale);
                        final SimpleDateFormat timeFormatter = new SimpleDateFormat(getString(R.string.time_format_server), locale);

                        // A temporary contact is built from the notification with start time now,
                        // the current user as recipient and the parsed contact type. It is turned
                        // into display content with date and time formatters from string resources
                        // in the current locale.
                        final MessageContact tempMessageContact = new MessageContact();

                        tempMessageContact.setMessagestarttime(now);
                        tempMessageContact.setMessageContact(messageContact);
                        tempMessageContact.setCenterKey(centerRecord.getCenterkey());
                        tempMessageContact.setMessageContactType(MessageContactType.of(messageContactType));
                        tempMessageContact.setRecipient(accountService.getUsername());

                        MessageContactContent contact = messageContactService.getMessageContactContent(
                                this,
                                tempMessageContact,
                                locale,
                                now,
                                dateFormatter,
                                dateTimeFormatter,
                                timeFormatter
                        );

                        // The same contact is stored in both services, and the message filter is
                        // reset to All before the detail activity opens. Its result callback then
                        // rebuilds the drawer and lands on the message center.
                        messageContactService.setSelectContact(contact);
                        messageService.selectNewContact(contact);
                        messageService.setFilterMessageType(MessageType.All);

                        final Intent messageIntent = new Intent(this, MessageContactDetailActivity.class);
                        messageActivityResultLauncher.launch(messageIntent);
                    }
                }
            });
            // A non-empty key must be numeric, since Integer.parseInt throws for any other text.
            final String centerKey = bundle.getString("centerKey", "");

            if (! TextUtils.isEmpty(centerKey)) {
                // When the key names a known center that is not selected, it becomes the only
                // selected center, the subtitle is refreshed and a full local-data update runs
                // before the completable. Errors are only logged, and the completable runs only if
                // the update completes without error. An unknown or already selected center runs
                // the completable directly and shows the notifications center on error.
                Optional.ofNullable(centerService.getCenter(Integer.parseInt(centerKey)))
                        .filter(centerRecord -> ! centerService.isCenterSelected(centerRecord))
                        .ifPresentOrElse(selectCenter -> {
                                    centerService.setSelectCenterRecords(Collections.singletonList(selectCenter));
                                    setTitleAndShowSelectedCenter(mTitle);
                                    final iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
                                    event.setCenterRecords(centerService.getSelectCenterRecords());
                                    event.setUpdateTypes(iParentUpdateLocalDataEvent.FULL_UPDATE_TYPES);

                                    resultHandler.subscribe(event, this)
                                            .doOnError(e -> LOGGER.error(e.getMessage(), e))
                                            .ignoreElement()
                                            .andThen(completable)
                                            .as(bindLifecycle())
                                            .subscribe();
                                },
                                () -> completable
                                        .compose(RxUtils.applyCompletableSchedulers())
                                        .doOnError(throwable -> setNotificationsCenterFragment())
                                        .as(bindLifecycle())
                                        .subscribe());
            }
            else {
                // With no center key the action runs for the current center; a failure shows a
                // localized server-error dialog instead of falling back to a screen.
                completable.compose(RxUtils.applyCompletableSchedulers())
                        .compose(DialogBuilder.applyCompletableErrorHandling(this, localization.getTitle("Server Error"), localization.getTitle("Failure to Select Center, please try again.")))
                        .as(bindLifecycle())
                        .subscribe();
            }

            // True is returned as soon as a category exists, before the deferred work has run or
            // succeeded.
            return true;
        }

        return false;
    }

    @Override
    public void onExitCouponsFragment() {
        setNotificationsCenterFragment();
    }

    @Override
    public boolean showAcceptDisclaimerAction() {
        // This activity always answers false.
        return false;
    }
}

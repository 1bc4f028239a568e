/*
 * Shows the login screen, runs login and password reset through the account service, and reports
 * the outcomes to the hosting activity. onAttach fills the injected fields and requires the host
 * to implement OnLoginFragmentListener. onCreateView then fills the LoginView with the stored
 * username, an optional message taken from the arguments, colors, a background image, labels and
 * country codes, and registers this fragment as the view's listener. The view calls back into
 * onLogin, onClickResetPassword, setDevServer and onChangeLanguage. The two network calls show a
 * progress state while they run, then send each response to either the view or the host listener,
 * and each subscription is bound to the fragment through bindLifecycle.
 */
package hk.com.solderia.iparent.fragment;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.uber.autodispose.CompletableSubscribeProxy;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.authentication.communication.data.login.LoginResponse;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.authentication.login.LoginView;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import j$.util.Objects;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Handles back presses and also acts as the LoginView listener, so the view's actions arrive at
 * the overridden methods below.
 */
public class LoginFragment extends BaseFragment
        implements OnBackCallback, LoginView.Listener {

    //region Variables
    private static final String ARG_MSG = "message";

    /**
     * Message read from the arguments in onCreate and shown as an error once the view exists. It
     * stays null when no arguments were set.
     */
    private String mMsg;

    /**
     * Set in onCreateView. The login and reset callbacks use it, so they rely on the view having
     * been created first.
     */
    private LoginView loginView;

    /**
     * Host activity, set in onAttach and cleared in onDetach. onBackPress and onChangeLanguage
     * check it for null before use.
     */
    private OnLoginFragmentListener mListener;

    /**
     * These package-visible fields are filled by LoginFragment_MembersInjector during onAttach,
     * before onCreate and onCreateView read them.
     */
    @Inject
    CenterBGImageService<CenterRecord> centerBGImageService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    @Inject
    BackendServerHttpCommunicationService communicationService;

    @Inject
    LanguageService languageService;

    @Inject
    CountryCodeService<CenterRecord> countryCodeService;

    @Inject
    ILocalization localization;

    @Inject
    FirebaseAnalytics firebaseAnalytics;

    @Inject
    Gson gson;
    //endregion

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param msg message
     * @return A new instance of fragment LoginFragment.
     */
    public static LoginFragment newInstance(String msg) {
        // Keeps the message in the arguments Bundle rather than a field, so it survives the system
        // recreating the fragment; onCreate reads it back.
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    //region Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers a fragment built with the empty constructor, where there are no arguments and
        // mMsg stays null.
        if (getArguments() != null) {
            mMsg = getArguments().getString(ARG_MSG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The toolbar is hidden only when BaseFragment's activity reference is set.
        if (activity != null) {
            ActivityUtils.hideToolbar();
        }

        /* inflate layout, the root view is the login view */
        LoginFragment view = this;
        // The root of fragment_login is the LoginView itself, so the cast on the next line holds
        // only while the layout keeps that view as its root.
        final View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        view.loginView = (LoginView) rootView;
        view.loginView.setListener(this);
        // Gives the view a Localization backed by the same language service that supplies the
        // labels set below.
        view.loginView.setLocalization(new Localization(view.languageService, () -> 0));


        /* update value to layout */
        String username = view.accountService.getUsernameWithoutCountryCode();
        // On the Dev server the username field also shows the active endpoint, so a stored
        // "91234567" is displayed as "91234567:" followed by the endpoint.
        if (view.communicationService
                .isActiveServer(BackendServerHttpCommunicationService.Server.Dev)) {
            username = String.format(
                    "%s:%s", username,
                    BackendServerHttpCommunicationService.getActiveGeneralEndPoint()
            );
        }
        view.loginView.setUsername(username);

        // TextUtils.isEmpty treats both null and "" as empty, so no error is shown when no message
        // was passed.
        if (!TextUtils.isEmpty(view.mMsg)) {
            view.loginView.setError(view.mMsg);
        }

        ColorScheme colorScheme = view.systemInfoService.getColorScheme();

        // The scheme's login background color plus two fixed overlay colors. The same array goes
        // to both background paths: if loading the center image fails, the error handler falls
        // back to the default background record with these same colors.
        final int[] colors = {
                colorScheme.getLoginBackground().getColor(),
                Color.parseColor("#14FFFFFF"),
                Color.parseColor("#69000000")
        };

        /* load background image */
        view.centerBGImageService.load()
                .as(view.bindLifecycle())
                .subscribe(
                        bitmap ->
                                view.loginView.loadBackgroundImage(
                                        bitmap, view.centerBGImageService.getDefaultBGRecord(), colors),
                        error ->
                                view.loginView.loadDefaultBackgroundImage(
                                        view.centerBGImageService.getDefaultBGRecord(), colors)
                );

        /* update widget's layout colors */
        view.loginView.setPlaceholders(
                view.languageService.getTitle(0, "Mobile Number"), view.languageService.getTitle(0, "Password"));
        view.loginView.setBtnColor(colorScheme.getButtonEisabled().getColor(),
                colorScheme.getButtonDisabled().getColor());
        view.loginView.setBtnTextColor(colorScheme.getTitleColor().getColor());

        /* update widget's layout labels */
        view.loginView.setBtnStrings(
                view.languageService.getTitle(0, "Login"),
                view.languageService.getTitle(0, "Get One Time Password")
        );

        /* bind country code bottom sheet */
        RecyclerViewBottomSheetDialog.Listener<CountryCodeRecord> listener =
                (record) -> {
                    // Saves the choice in the account service before updating the view, so the
                    // next view creation reads it back through getSelectedCountryCodeRecord.
                    view.accountService.setSelectedCountryCodeRecord(record);
                    view.loginView.setCountryCode(record);
                };
        // Gives the bottom-sheet picker the full code list, the currently selected record and the
        // listener above.
        view.loginView.setMobilePrefix(
                view.countryCodeService.list(),
                view.accountService.getSelectedCountryCodeRecord(),
                listener
        );

        // Returns the inflated root, which is the LoginView stored above.
        return rootView;
    }
    //endregion

    //region Implement Methods
    @Override
    public void onAttach(Context context) {
        // Injects before super.onAttach so every field is set before later lifecycle callbacks.
        // The host check afterwards throws ClassCastException when the activity does not implement
        // OnLoginFragmentListener.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnLoginFragmentListener) {
            mListener = (OnLoginFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops later callbacks from reaching the detached activity.
        // onChangeLanguage and onBackPress skip the call when it is null.
        mListener = null;
    }

    @Override
    public void onChangeLanguage(Locale locale) {
        if (mListener != null) {
            mListener.onChangeLanguage(locale);
        }
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitLoginFragment();
        }
    }

    @Override
    public void setDevServer(String string) {
        // A null or empty string switches back to PRIMARY_SERVER. Otherwise every "ischool3.php"
        // is removed before the text is passed on, so "host/path/ischool3.php" becomes
        // "host/path/".
        if (!TextUtils.isEmpty(string)) {
            accountService.setDevServer(string.replace("ischool3.php", ""));
        } else {
            communicationService.changeServer(BackendServerHttpCommunicationService.PRIMARY_SERVER);
        }
    }

    @Override
    public Locale getLocale() {
        return languageService.getLocale();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnLoginFragmentListener {
        /**
         * Callbacks the host receives. onSuccessLogin gets the center records from a passed login,
         * and onNeedUpdateApplication gets the parsed URL of the first global setting.
         */
        void onExitLoginFragment();
        void onSuccessLogin(CenterRecord[] records);

        void onRedirectToResetPasswordFragment(String username);

        void onFailureResetPassword(String message);

        void onNeedUpdateApplication(Uri url);

        void onChangeLanguage(Locale locale);
    }

    @Override
    public void onLogin(String username, String password) {
        // Progress is shown on subscribe and hidden in doFinally, which runs after success, error
        // or disposal. DialogBuilder's single error handling is composed in before the lifecycle
        // binding.
        accountService.login(username, password)
                .doOnSubscribe(disposable -> loginView.setProgress(true))
                .doFinally(() -> loginView.setProgress(false))
                .compose(DialogBuilder.applySingleErrorHandling(activity))
                .as(bindLifecycle())
                .subscribe(response -> {
                    final ColorScheme scheme = response.getAppColorScheme();
                    // A response without a color scheme is only logged, as a no_color_scheme
                    // analytics event carrying user, app and build details and the whole response
                    // serialized by Gson. The dispatch below runs either way.
                    if (Objects.isNull(scheme)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "login");
                        bundle.putString("username", accountService.getUsername());
                        bundle.putString("app_id", systemInfoService.getAppId());
                        bundle.putString("version", systemInfoService.getApplicationVersion());
                        bundle.putString("type", systemInfoService.getBuildType());
                        bundle.putString("response", gson.toJson(response));
                        firebaseAnalytics.logEvent("no_color_scheme", bundle);
                    }

                    /* dispatch request based on response data */
                    if (response.isPassed()) {
                        // Turns the response's center records into the array that the host
                        // callback takes.
                        final CenterRecord[] centerRecords = Stream.ofNullable(response.getCenterrecord().getCenterrecords())
                                .toArray(CenterRecord[]::new);

                        // The host is told first. Push-notification registration then starts with
                        // two localized error texts, is bound to the lifecycle and is subscribed
                        // without handlers.
                        mListener.onSuccessLogin(centerRecords);

                        ((CompletableSubscribeProxy) systemInfoService.registerFCM(
                                this,
                                localization.getTitle("Server Error"),
                                localization.getTitle("Push Notification can not be use as Google Play Services is not available")
                        )
                                .as(bindLifecycle()))
                                .subscribe();
                    } else if (response.isNeedUpdate(systemInfoService.getBuildVersion())) {
                        /* request to update application */
                        final LoginResponse.GlobalSettingResponse setting =
                                (LoginResponse.GlobalSettingResponse) response.getGlobalsettings().get(0);
                        // The update URL is taken from the first global setting in the response.
                        Uri uri = Uri.parse(setting.getLatestappurl());
                        mListener.onNeedUpdateApplication(uri);
                    } else if (response.isResetPassword()) {
                        // Passes on the username the user just typed, which the reset screen
                        // receives.
                        mListener.onRedirectToResetPasswordFragment(username);
                    } else if (response.isFailure()) {
                        final LoginResponse.UserAuthResponse userAuthResponse =
                                (LoginResponse.UserAuthResponse) response.getUserauthentication().get(0);

                        // Shows the return message of the first user-authentication entry.
                        loginView.setError(userAuthResponse.getReturnmessage());
                    }
                }, error -> {
                    // The error is logged first. A NetworkErrorException puts the view into its
                    // database-availability failure state, and any other error shows its message.
                    LOGGER.error(error.getMessage(), error);

                    /* check failure type, then update according */
                    if (error instanceof NetworkErrorException) {
                        loginView.onFailureCheckDbAvailability();
                    } else {
                        loginView.setError(error.getMessage());
                    }
                });
    }

    @Override
    public String getIconText() {
        // Returns the app name string resource as the icon text; getIcon returns the launcher
        // mipmap.
        return getResources().getString(R.string.app_name);
    }

    @Override
    public int getIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public void onClickResetPassword(String username) {
        // Uses the same progress handling as login but has no DialogBuilder error handling; errors
        // go to the host instead.
        accountService.resetPassword(username)
                .doOnSubscribe(disposable -> loginView.setProgress(true))
                .doFinally(() -> loginView.setProgress(false))
                .as(bindLifecycle())
                .subscribe(response -> {
                    // The first matching outcome wins: invalid user, invalid phone number, newly
                    // sent, already sent. In both sent cases isResetByEmail chooses between the
                    // e-mail and SMS wording, and the already-sent case also passes where and when
                    // the earlier reset was sent.
                    if (response.isFailureResetPasswordByInvalidUser()) {
                        /* set failure reset password to login view */
                        loginView.setFailureResetPasswordByInvalidUser();
                    } else if (response.isFailureResetPasswordByInvalidPhoneNo()) {
                        /* set failure reset password by invalid phone number to login view */
                        loginView.setFailureResetPasswordByInvalidPhoneNo();
                    } else if (response.isSentOk()) {
                        /* set success reset password to login view */
                        if (response.isResetByEmail()) {
                            loginView.setSuccessResetPasswordByEmail(username);
                        } else {
                            loginView.setSuccessResetPasswordBySMS(username);
                        }
                    } else if (response.isSentAlready()) {
                        final String destination = response.getSentTo();
                        final Date timestamp = response.getSentTimestamp();

                        /* set already sent reset password to login view */
                        if (response.isResetByEmail()) {
                            loginView.setAlreadyResetPasswordByEmail(destination, timestamp);
                        } else {
                            loginView.setAlreadyResetPasswordBySMS(destination, timestamp);
                        }
                    }
                }, error -> {
                    LOGGER.error(error.getMessage(), error);

                    // Reset errors are not shown in the view; only their message goes to the host.
                    mListener.onFailureResetPassword(error.getMessage());
                });
    }
    //endregion
}

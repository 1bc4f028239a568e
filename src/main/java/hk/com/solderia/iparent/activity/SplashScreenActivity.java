/*
 * Runs the app's entry flow by swapping one fragment at a time into a single container. The flow
 * goes from a splash that may start a background login, through login or password reset, then
 * center selection and an optional disclaimer, to a center splash that ends by launching
 * MainActivity. Each fragment reports back through a listener method implemented here, and that
 * method picks the next screen, mostly through setCenterFragment. Shared state lives in the
 * injected services: stored credentials, the need-select-center flag, the center list and
 * selection, and the language-change flag that also turns off fade animations. Internet
 * availability is checked in onCreate and again in every onResume.
 */
package hk.com.solderia.iparent.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;
import hk.com.solderia.iparent.fragment.LoginFragment;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment;
import hk.com.solderia.iparent.fragment.SplashFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.ischool.util.DialogBuilder;

import j$.util.Objects;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SplashScreenActivity extends BaseActivity implements LoginFragment.OnLoginFragmentListener, ResetPasswordFragment.OnResetPasswordFragmentListener, CenterSplashScreenFragment.OnCenterSplashScreenFragmentListener, SplashFragment.OnSplashFragmentListener, CenterDeclaimerFragment.OnCenterDeclaimerFragmentListener, OnFragmentStartListener {

  /**
   * Boolean intent extra; when true, init shows the splash with the stored username only, skipping
   * center handling and background login.
   */
  public static final String GO_TO_LOGIN = "goToLogin";
  public static final String GO_TO_CENTER_SELECT = "goToCenterSelect";

  private static final int REQUEST_CODE = 1;

  @Inject AccountService<CenterRecord, ParentStudentRecord> accountService;
  @Inject BackendServerHttpCommunicationService communicationService;
  @Inject CenterPolicyDisclaimerService<CenterRecord> disclaimerService;
  @Inject CenterService<CenterRecord> centerService;

  @Inject LanguageService languageService;

  private IParentApplication application;

  /**
   * Taken from the "source" intent extra, defaulting to 1 when absent; only the value 3 changes
   * behaviour, by honouring a "centerKey" extra.
   */
  private int source;

  /**
   * Copied into the center splash fragment's "updateLocalData" argument; the center selector
   * callback resets it to false before routing on.
   */
  private boolean mSkipUpdateLocalDataInCenterSplash = false;

  @Override
  protected void onCreate(final Bundle state) {
    super.onCreate(state);

    this.application = (IParentApplication)this.getApplication();

    // Android requires window features to be requested before setContentView, so this call must
    // stay above the layout inflation.
    this.supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

    // Show the Splash Screen
    this.setContentView(R.layout.activity_splash);

    // With no connection, init never runs; the dialog's OK finishes the activity, so no fragment
    // is ever shown.
    if (this.application.isNoInternetAvailable()) {
      this.createErrorDialog(this.getString(R.string.msg_no_internet_connection), new OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
          SplashScreenActivity.this.finish();
          dialog.dismiss();
        }
      });
    } else {
      this.init();
    }
  }

  private void init() {
    final Intent intent = this.getIntent();

    // Check if the user decide to login again
    if (intent.getBooleanExtra(SplashScreenActivity.GO_TO_LOGIN, false) || this.languageService.isChangeLanguage()) {
      // Always display the Splash Fragment with Username
      LOGGER.info("Go to Application Splash Page, ask user login with username");
      // A language change also lands here, because onChangeLanguage sets the flag and recreates
      // the activity; an empty password and autoLogin false are passed, unlike the
      // background-login branch below.
      this.setSplashFragment(this.accountService.getUsernameWithoutCountryCode(), "", false);
    } else {
      // An already logged-in user who still has to choose a center skips the splash and goes
      // straight to center routing.
      if (this.accountService.isNeedSelectCenter()) {
        LOGGER.info("Already Login, try to select center");
        this.setCenterFragment();
      } else {
        LOGGER.info("Go to Application Splash Page, try to background login");
        this.source = intent.getIntExtra("source", 1);

        if ((this.source == 3)) {
          // The key string is parsed and looked up, e.g. "12" calls getCenter(12), and a found
          // record becomes the only selected center; a missing extra or a null lookup leaves the
          // selection unchanged, and a non-numeric string throws NumberFormatException.
          Optional.ofNullable(intent.getStringExtra("centerKey"))
            .map(centerKeyString -> this.centerService.getCenter(Integer.parseInt(centerKeyString)))
            .filter(Objects::nonNull)
            .ifPresent(record -> {
              this.centerService.setSelectCenterRecords(Collections.singletonList(record));
            });
        }

        // Display Splash Fragment and trigger background login
        this.setSplashFragment(this.accountService.getUsernameWithoutCountryCode(), this.accountService.getPassword(), this.accountService.hasValidUsername() && this.accountService.hasValidPassword());
      }
    }
  }

  /**
   * A null message falls back to the generic server-error text; OK dismisses and finishes the
   * activity, so every caller of this overload ends the flow.
   */
  private void createErrorDialog(String message) {
    if (message == null) {
      message = this.getString(R.string.msg_server_error);
    }
    DialogBuilder.build(this, R.style.ischool_dialog_theme)
      .setTitle(R.string.title_server_error)
      .setMessage(message)
      .setPositiveButton(android.R.string.ok, (dialog, which) -> {
        dialog.dismiss();
        this.finish();
      })
      .show();
  }

  /**
   * The caller supplies the OK action and there is no null fallback for the message, so whether
   * the activity closes depends on the listener.
   */
  private void createErrorDialog(final String message, final OnClickListener listener) {
    DialogBuilder.build(this, R.style.ischool_dialog_theme)
      .setTitle(R.string.title_server_error)
      .setMessage(message)
      .setPositiveButton(android.R.string.ok, listener)
      .show();
  }

  private void setSplashFragment(final String username, final String password, final boolean autoLogin) {
    LOGGER.info("Go to Application Splash Page");
    ActivityUtils.hideToolbar();

    // commitAllowingStateLoss lets the swap happen even after state has been saved, for example
    // when a callback arrives late; nothing is added to the back stack.
    this.getSupportFragmentManager().beginTransaction().setCustomAnimations(
      R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
      .replace(R.id.layout_container, SplashFragment.newInstance(username, password, autoLogin), "SplashFragment").commitAllowingStateLoss();
  }

  private void setLoginFragment(final String username) {
    LOGGER.info("Go to Login Page");
    ActivityUtils.hideToolbar();
    this.setTheme(R.style.AppThemeIParent_Gray);

    final FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();

    // While the language-change flag is set, the recreated screens appear without the fade; the
    // same check repeats in every fragment helper below.
    if (!this.languageService.isChangeLanguage()) {
      fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
    }

    fragmentTransaction.replace(R.id.layout_container, LoginFragment.newInstance(username), "LoginFragment").commitAllowingStateLoss();
  }

  private void setDisclaimerFragment() {
    LOGGER.info("Go to Center Disclaimer Page");
    ActivityUtils.hideToolbar();

    this.setTitle(R.string.title_section_center_declaimer);

    final FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();

    if (!this.languageService.isChangeLanguage()) {
      fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
    }

    fragmentTransaction.replace(R.id.layout_container, new CenterDeclaimerFragment(), "CenterDeclaimerFragment").commitAllowingStateLoss();
  }

  private void setCenterSplashScreenFragment() {
    LOGGER.info("Show Center Splash Page");
    // argument
    final Bundle bundle = new Bundle();
    // The skip flag's value is passed under the key "updateLocalData" as it stands; the fragment
    // reads it from its arguments.
    bundle.putBoolean("updateLocalData", this.mSkipUpdateLocalDataInCenterSplash);
    final CenterSplashScreenFragment centerSplashScreenFragment = new CenterSplashScreenFragment();
    centerSplashScreenFragment.setArguments(bundle);

    ActivityUtils.hideToolbar();

    this.setTitle("");

    final FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();

    if (!this.languageService.isChangeLanguage()) {
      fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
    }

    fragmentTransaction.replace(R.id.layout_container, centerSplashScreenFragment, "CenterSplashScreenFragment")
      .commitAllowingStateLoss();
  }

  /**
   * Central router: with no centers it logs out and returns to login; if a center must still be
   * chosen it shows the selector; otherwise it checks the disclaimer and shows either the
   * disclaimer or the center splash.
   */
  private void setCenterFragment() {
    if (this.centerService.isNoCenterRecord()) {
      // Passing null forces returnToLoginIfNoCenters down its logout path.
      this.returnToLoginIfNoCenters(null);
    } else if (this.accountService.isNeedSelectCenter()) {
      LOGGER.info("Show Center Selector Page");
      final CenterSelectorFragment centerSelectorFragment = new CenterSelectorFragment();
      centerSelectorFragment.setPresenter(selected -> {
        this.getSupportFragmentManager().popBackStack();

        // The flag must be cleared before re-entering setCenterFragment; otherwise the recursive
        // call would show the selector again instead of moving on to the disclaimer check.
        this.accountService.setNeedSelectCenter(false);

        this.mSkipUpdateLocalDataInCenterSplash = false;

        this.setCenterFragment();
      });

      // argument
      final Bundle bundle = new Bundle();
      bundle.putInt("selectMode", 1);
      bundle.putInt("initSelection", 1);
      bundle.putBoolean("saveSelection", true);

      // Stream.ofNullable turns a null center list into an empty array; centers with keys 5 and 9
      // give [5, 9].
      final int[] keys = Stream.ofNullable(this.centerService.getCenterRecords())
          .mapToInt(AbstractCenterRecord::getCenterkey)
          .toArray();
      bundle.putIntArray("centerKeys", keys);

      centerSelectorFragment.setArguments(bundle);

      final FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();

      if (!this.languageService.isChangeLanguage()) {
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
      }

      fragmentTransaction.replace(R.id.layout_container, centerSelectorFragment, "CenterSelectorFragment")
        .commitAllowingStateLoss();

    } else {
      LOGGER.info("Check Disclaimer is outdate or not");
      // The Single's boolean chooses the next screen, a progress dialog is shown while it runs,
      // and the subscription is bound to the activity lifecycle through bindLifecycle.
      this.disclaimerService.isOutdateDisclaimer()
        .doOnSuccess(isOutdate -> {
          if (isOutdate) {
            this.setDisclaimerFragment();
          } else {
            this.setCenterSplashScreenFragment();
          }
        })
        .compose(DialogBuilder.applySingleProgressDialog(this))
        .as(this.bindLifecycle())
        .subscribe();
    }
  }

  @Override
  public void onSuccessLogin(final CenterRecord[] centerRecords) {
    if (!this.returnToLoginIfNoCenters(centerRecords)) {
      this.setCenterFragment();
    }
  }

  @Override
  public void onChangeLanguage(final Locale locale) {
    this.languageService.setLocale(locale);
    this.languageService.setChangeLanguage(true);

    this.recreate();
  }

  @Override
  public void onRedirectToResetPasswordFragment(final String username) {
    // The username is saved in the account service before the reset screen is shown, so the later
    // splash can read it back.
    this.accountService.setUsername(username);

    this.setResetPasswordFragment();
  }

  @Override
  public void onFailureResetPassword(final String e) {
    this.createErrorDialog(e);
  }

  @Override
  public void onExitLoginFragment() {
    this.finish();
  }

  @Override
  public void onExitResetPasswordFragment() {
    // This listener only dismisses the dialog, so the activity stays on the reset screen, unlike
    // the one-argument overload that finishes.
    this.createErrorDialog(this.getString(R.string.msg_reset_password_required), new OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
      }
    });
  }

  @Override
  public void onCancelResetPassword() {
    this.setLoginFragment("");
  }

  @Override
  public void onSuccessResetPassword() {
    // Uses the stored credentials but autoLogin false, so the splash is shown without a background
    // login.
    this.setSplashFragment(this.accountService.getUsernameWithoutCountryCode(), this.accountService.getPassword(), false);
  }

  private void setResetPasswordFragment() {
    this.setTitle(R.string.title_section_change_password);
    this.setTheme(R.style.AppThemeIParent_Gray);

    final FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();

    if (!this.languageService.isChangeLanguage()) {
      fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
    }

    fragmentTransaction.replace(R.id.layout_container, new ResetPasswordFragment(), "ResetPasswordFragment").commitAllowingStateLoss();
  }

  @Override
  public void onSuccessUpdateLocalData() {
    this.startMainActivity();
  }

  @Override
  public void onServerConnectionFailure(final String e) {
    // A null message is replaced with the generic server-error text by the one-argument overload.
    this.createErrorDialog(e);
  }

  @Override
  public void onNeedUpdateApplication(final Uri uri) {

    // Show Update Application Dialog
    DialogBuilder.build(this, R.style.ischool_dialog_theme)
      .setTitle(R.string.title_need_update_app)
      .setMessage(R.string.msg_need_update_app)
      .setPositiveButton(android.R.string.ok, (dialog, which) -> {
        // Only a positive button is set, so this check passes whenever the listener fires.
        if (which == DialogInterface.BUTTON_POSITIVE) {
          dialog.dismiss();
          final Intent intent = new Intent();

          intent.setAction(Intent.ACTION_VIEW);
          intent.setData(uri);

          // Make sure intent is available to receive
          if (ActivityUtils.isIntentAvailable(this, intent)) {
            this.startActivity(intent);
          }

          this.finish();
        }
      })
      .show();
  }

  @Override
  public void onFailureBackgroundLogin(final String s) {
    // The failure string is passed to the login fragment as its username argument.
    this.setLoginFragment(s);
  }

  /**
   * Forwards every extra of the launching intent, such as "source" or "centerKey", to MainActivity
   * and logs each at debug level; finish keeps Back from returning to this activity.
   */
  private void startMainActivity() {
    final Intent intent = new Intent();

    final Intent intent2 = this.getIntent();

    if (intent2 != null) {
      final Bundle extras = intent2.getExtras();
      if (extras != null) {
        intent.putExtras(extras);

        for (final String key : extras.keySet()) {
          LOGGER.debug("Extra {}={}", key, extras.get(key));
        }
      }
    }

    intent.setClass(this.application, MainActivity.class);

    this.startActivity(intent);

    this.finish();
  }

  /**
   * Returns true and starts an asynchronous logout when the array is null or empty; the login
   * fragment appears only once the logout completes. Otherwise it returns false and does nothing.
   */
  private boolean returnToLoginIfNoCenters(final CenterRecord[] centerRecords) {
    if (centerRecords == null || centerRecords.length == 0) {

      // Log out and show the Login Page
      this.accountService.logout()
        .doOnComplete(() -> this.setLoginFragment(""))
        .as(this.bindLifecycle())
        .subscribe();

      return true;

    } else {
      return false;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Paired with updateLastLogin in onResume, so the application records each time this screen
    // leaves or regains the foreground.
    this.application.updateLastLogout();
  }

  @Override
  public void onBackPressed() {
    // Check if Fragment Exists
    final List<Fragment> fragments = this.getSupportFragmentManager().getFragments();

    // The last fragment in the manager's list is taken as the current one; if it implements
    // OnBackCallback it handles Back itself and the activity default is skipped.
    if (fragments.size() > 0 && (fragments.get(fragments.size() - 1) instanceof OnBackCallback)) {
      // Block Back Event
      ((OnBackCallback)fragments.get(fragments.size() - 1)).onBackPress();

    } else {
      // Execute Back Event
      super.onBackPressed();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    this.application.updateLastLogin();

    // Rechecked on every resume, so losing the connection while the app was in the background also
    // ends the activity.
    if (this.application.isNoInternetAvailable()) {
      this.createErrorDialog(this.getString(R.string.msg_no_internet_connection), new OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
          SplashScreenActivity.this.finish();
          dialog.dismiss();
        }
      });
    }
  }

  @Override
  public void onExitCenterDeclaimerFragment() {
    // Leaving the disclaimer always continues to the center splash.
    this.setCenterSplashScreenFragment();
  }

  @Override
  public CenterRecord getCenterRecord() {
    // The disclaimer fragment reads the center from the application's current selection, not from
    // the center service.
    return this.application.getSelectCenterRecord();
  }

  @Override
  public boolean showAcceptDisclaimerAction() {
    // Always true, so the disclaimer shown from here always offers its accept action.
    return true;
  }

  @Override
  public void onFragmentStart(final String tag) {
    if (tag == null) {
      return;
    }

    // Only an exact match of "CenterSelectorFragment1" sets the title; a null tag returns early
    // and any other tag is ignored.
    if (tag.compareTo("CenterSelectorFragment1") == 0) {
      this.setTitle(R.string.center_selector_title_single);
    }
  }

}

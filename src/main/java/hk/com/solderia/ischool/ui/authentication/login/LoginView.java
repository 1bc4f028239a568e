/*
 * A login form with username and password fields, three language buttons, reset-password, and an
 * optional country-code picker. The host must call setListener, which fills the icon and language
 * buttons and enables login, and setLocalization before the user interacts. Login and reset read
 * the fields and split off any ":server" suffix through getProductServerFromUsername, then call
 * the Listener. The host reports back through setProgress, setError and the reset-result setters.
 * While setProgress(true) is in effect, login, language change, reset and the country picker
 * ignore taps.
 */
package hk.com.solderia.ischool.ui.authentication.login;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.system.localization.ApplicationLocale;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.LoginViewBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LoginView extends FrameLayout {
	private final LoginViewBinding binding;

	private Listener mListener;
	private ILocalization localization;

	// Login
	private String username, password;
	// Button Color
	private int enabledBtnColor;
	private int disabledBtnColor;
	/**
	 * Only setProgress changes this. serverLogin leaves it alone, so the host is expected to call
	 * setProgress while a request runs.
	 */
	private boolean isProgress;

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Lifecycle
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	public LoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		binding = LoginViewBinding.inflate(LayoutInflater.from(context), this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		binding.editUsername.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s,int start,int count,int after) {

			}

			@Override
			public void onTextChanged(CharSequence s,int start,int before,int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Whitespace is removed as it is typed or pasted. Returning when nothing changed
				// also ends the second pass, which setText below triggers.
				final String newString = s.toString().replaceAll("\\s+", "");
				if (TextUtils.equals(s.toString(), newString)) {
					return;
				}
				// The new cursor position is the number of non-space characters before the old
				// one. For "ab c|d", the prefix "ab c" becomes "abc", so the cursor lands at 3 in
				// "abcd". Math.max guards against a selection end of -1.
				final int cursor = s.toString().substring(0, Math.max(0, binding.editUsername.getSelectionEnd())).replaceAll("\\s+", "").length();
				binding.editUsername.setText(newString);
				binding.editUsername.setSelection(cursor);
			}
		});

		binding.editPassword.setOnEditorActionListener((v,actionId,event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				// Do the same thing as the login button click
				login();
				return true;
			}
			return false;
		});

		// // // // // // // // // // // // // // // // // // // // // // // // // //
		// Change Language Listener
		// // // // // // // // // // // // // // // // // // // // // // // // // //
		binding.loginLanguageChi.setOnClickListener(v -> changeLanguage(binding.loginLanguageChi));
		binding.loginLanguageEng.setOnClickListener(v -> changeLanguage(binding.loginLanguageEng));
		binding.loginLanguageSchi.setOnClickListener(v -> changeLanguage(binding.loginLanguageSchi));

		// Forget Password Listener
		binding.btnResetPassword.setOnClickListener(v -> forgetPasswordDialog());

		// Login Button Handler
		binding.btnLogin.setOnClickListener(v -> login());
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Setters
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	public void setListener(Listener listener) {
		// The order matters only in that all three calls read the listener, so it must be set
		// first.
		this.mListener = listener;
		setIconText();
		reflectLanguageChangesToUI();
		setBtnLoginEnabled(true);
	}

	public void setLocalization(ILocalization localization) {
		this.localization = localization;
	}

	private void setIconText() {
		@DrawableRes int icon = mListener.getIcon();
		binding.imgIcon.setImageResource(icon);
		String iconText = mListener.getIconText();
		binding.txtIcon.setText(iconText);
	}

	public void loadDefaultBackgroundImage(@DrawableRes int resDark,
			int[] resLight) {
		binding.imgBackground.load(resDark, resLight);
	}

	public void loadBackgroundImage(String url,
			@DrawableRes int resDark,
			int[] resLight) {
		binding.imgBackground.load(url, resDark, resLight);
	}

	/**
	 * Changes the button's spinner and enabled state together with the isProgress flag.
	 */
	public void setProgress(boolean progress) {
		isProgress = progress;
		if (progress) {
			binding.btnLogin.setProgress(true);
			setBtnLoginEnabled(false);
		} else {
			binding.btnLogin.setProgress(false);
			setBtnLoginEnabled(true);
		}
	}

	public void setError(String msg) {
		// The message is shown only once a listener is attached, but the button is reset in every
		// case.
		if (mListener != null) {
			binding.txtMsg.setText(localization.getTitle(msg));
		}
		// Reset the button
		binding.btnLogin.setProgress(false);
		setBtnLoginEnabled(true);
	}

	public void setPlaceholders(String username,String password) {
		binding.editUsername.setHint(username);
		binding.editPassword.setHint(password);
	}

	public void setBtnStrings(String loginText,String resetPasswordText) {
		binding.btnLogin.setText(loginText);
		binding.btnResetPassword.setText(resetPasswordText);
	}

	public void setBtnColor(@ColorInt int enabledColor,@ColorInt int disabledColor) {
		enabledBtnColor = enabledColor;
		disabledBtnColor = disabledColor;
		// Re-applies the tint for the button's current state, so new colours show at once.
		setBtnLoginEnabled(binding.btnLogin.isEnabled());
	}

	public void setBtnTextColor(@ColorInt int color) {
		binding.btnLogin.setTextColor(color);
	}

	public void setBtnLoginEnabled(boolean flag) {
		binding.btnLogin.setEnabled(flag);
		if (flag) {
			// The background is tinted rather than replaced. Both colours are 0 until setBtnColor
			// runs.
			binding.btnLogin.getBackground().setTint(enabledBtnColor);
		} else {
			binding.btnLogin.getBackground().setTint(disabledBtnColor);
		}
	}

	public void setMobilePrefix(List<CountryCodeRecord> countryCodes, CountryCodeRecord selectedItem, RecyclerViewBottomSheetDialog.Listener<CountryCodeRecord> selectListener) {
		binding.imgCountry.setVisibility(VISIBLE);
		binding.txtCountryCode.setVisibility(VISIBLE);
		// Show the dialog when click the country
		OnClickListener countryClick = v -> {
			if (isProgress) {
				return;
			}
			final RecyclerViewBottomSheetDialog<CountryCodeRecord> countryDialog = new RecyclerViewBottomSheetDialog<>(getContext());
			countryDialog.setTitle(localization.getTitle("Country or Region"));
			final RequestManager manager = Glide.with(this);
			// The list is rebuilt on every tap. A null countryCodes becomes an empty list through
			// ofNullable.
			List<CheckableImageItem<CountryCodeRecord>> items = Stream.ofNullable(countryCodes)
					.map(item -> new CheckableImageItem<CountryCodeRecord>(manager,
							item,
							"",
							ServerImageHelper.getCountryFlagImage(item, R.drawable.class),
							localization.getTitle(item.getCountryName())))
					.toList();
			countryDialog.setItems(items, selectedItem, selectListener);
			countryDialog.show();
		};
		binding.imgCountry.setOnClickListener(countryClick);
		binding.txtCountryCode.setOnClickListener(countryClick);
		// Shows the initial selection, so selectedItem must not be null.
		setCountryCode(selectedItem);
	}

	public void setCountryCode(CountryCodeRecord countryCode) {
		Glide.with(this).load(ServerImageHelper.getCountryFlagImage(countryCode, R.drawable.class)).into(binding.imgCountry);
		// For example, country code "852" is shown as "+852".
		binding.txtCountryCode.setText(String.format("+%s", countryCode.getCountryCode()));
	}

	public void setUsername(String username) {
		binding.editUsername.setText(username);
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Getters
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	public String getUsername() {
		// Returns the username stored by the last login or reset request, with any ":server"
		// suffix removed and, after login, lowercased. It is not the live text of the field.
		return username;
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Methods
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	private void reflectLanguageChangesToUI() {
		final Locale locale = mListener.getLocale();
		// The button for the current language is disabled. Any locale that is neither Traditional
		// nor Simplified Chinese counts as English.
		if (LanguageUtils.isTraditionChinese(locale)) {
			binding.loginLanguageChi.setEnabled(false);
			binding.loginLanguageEng.setEnabled(true);
			binding.loginLanguageSchi.setEnabled(true);
		} else if (LanguageUtils.isSimplifiedChinese(locale)) {
			binding.loginLanguageChi.setEnabled(true);
			binding.loginLanguageEng.setEnabled(true);
			binding.loginLanguageSchi.setEnabled(false);
		} else {
			binding.loginLanguageChi.setEnabled(true);
			binding.loginLanguageEng.setEnabled(false);
			binding.loginLanguageSchi.setEnabled(true);
		}
	}

	public void changeLanguage(TextView textView) {
		if (isProgress) {
			return;
		}
		if (mListener != null) {
			final int id = textView.getId();
			final Locale locale;
			// Any view other than the two Chinese buttons selects English. The listener decides
			// how to apply the locale.
			if (id == R.id.login_language_chi) {
				locale = ApplicationLocale.TraditionalChinese.getLocale();
			} else if (id == R.id.login_language_schi) {
				locale = ApplicationLocale.SimplifiedChinese.getLocale();
			} else {
				locale = ApplicationLocale.English.getLocale();
			}
			// Notify the locale changes
			mListener.onChangeLanguage(locale);
		}
	}

	// Password Method
	public void forgetPasswordDialog() {
		if (isProgress) {
			return;
		}
		DialogInterface.OnClickListener listener = (dialog,which) -> {
			// Start to reset password
			if (which == DialogInterface.BUTTON_POSITIVE) {
				// Only OK starts the reset. Both buttons dismiss the dialog.
				forgetPassword();
			}
			dialog.dismiss();
		};
		DialogBuilder
				.build(getContext(), R.style.ischool_dialog_theme)
				.setTitle(localization.getTitle("Reset Password"))
				.setMessage(localization.getTitle("Are you sure to reset the password?"))
				.setPositiveButton(android.R.string.ok, listener)
				.setNegativeButton(android.R.string.cancel, listener)
				.show();
	}

	private void forgetPassword() {
		// Unlike login, the username is not lowercased here.
		username = binding.editUsername.getText().toString();
		if (!username.isEmpty()) {
			// This must run before serverResetPassword, because it strips the server part from
			// username.
			getProductServerFromUsername();
			// Change the password remotely
			serverResetPassword();
		} else {
			binding.editUsername.setError(localization.getTitle("Please enter your username"));
		}
	}

	public void login() {
		if (isProgress) {
			return;
		}
		ActivityUtils.hideKeyboard();

		// Get Credentials From Input
		username = binding.editUsername.getText().toString().toLowerCase();
		password = binding.editPassword.getText().toString();

		String errorMessage = localization.getTitle("Please enter your username and password");

		// Verify username
		if (username.isEmpty()) {
			binding.editUsername.setError(errorMessage);
			binding.txtMsg.setText(errorMessage);
		}

		// Verify password
		else if (password.isEmpty()) {
			binding.editPassword.setError(errorMessage);
			binding.txtMsg.setText(errorMessage);
		} else {
			serverLogin();
		}
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Server Interaction
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	// A "user:server" entry selects a development server
	private void getProductServerFromUsername() {
		if (username.contains(":")) {
			// The split is limited to two parts, so "alice:dev:8080" gives the user "alice" and
			// the server "dev:8080".
			String[] parts = username.split(":", 2);
			username = parts[0];
			mListener.setDevServer(parts[1]);
		} else {
			// Without a colon, an empty server is passed, so a server chosen on an earlier attempt
			// is not kept.
			mListener.setDevServer("");
		}

	}

	private void showResetPasswordMessageDialog(String message) {
		DialogBuilder
				.build(getContext(), R.style.ischool_dialog_theme)
				.setTitle(localization.getTitle("Reset Password"))
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, (dialog,which) -> dialog.dismiss())
				.show();
	}

	private void serverLogin() {
		// Clears any old message and locks the button before calling onLogin. The button stays
		// disabled until the host calls setProgress(false) or setError.
		binding.txtMsg.setText("");
		binding.btnResetPassword.setEnabled(true);
		setBtnLoginEnabled(false);
		getProductServerFromUsername();
		binding.btnLogin.setProgress(true);

		mListener.onLogin(username, password);
		binding.btnLogin.setProgress(true);
	}

	public void setSuccessResetPasswordByEmail(String email) {
		// The email is passed as the argument for the %@1 placeholder in the localized text.
		showResetPasswordMessageDialog(localization.getTitle("A new password will be sent within next few minutes via email to your email %@1", email));
	}

	public void setSuccessResetPasswordBySMS(String mobile) {
		showResetPasswordMessageDialog(localization.getTitle("A new password will be sent within next few minutes via SMS to your mobile %@1", mobile));
	}

	public void setAlreadyResetPasswordByEmail(String email,Date dateTime) {
		// The second argument, the send time formatted by DateFormatter, fills %@2.
		showResetPasswordMessageDialog(localization.getTitle("Password has already been sent to your email %@1 at %@2. Please try again later if you do not receive it in the next few minutes.", email, DateFormatter.format(dateTime)));
	}

	public void setAlreadyResetPasswordBySMS(String mobile,Date dateTime) {
		showResetPasswordMessageDialog(localization.getTitle("Password has already been sent to your mobile %@1 via SMS at %@2. Please try again later if you do not receive it in the next few minutes.", mobile, DateFormatter.format(dateTime)));
	}

	public void setFailureResetPasswordByInvalidUser() {
		showResetPasswordMessageDialog(localization.getTitle("Username is invalid. Please check with your centre's administrator."));
	}

	public void setFailureResetPasswordByInvalidPhoneNo() {
		showResetPasswordMessageDialog(localization.getTitle("User's phone number is invalid. Please check with your centre's administrator."));
	}

	private void serverResetPassword() {
		ActivityUtils.hideKeyboard();
		mListener.onClickResetPassword(username);
	}

	public void onFailureCheckDbAvailability() {
		// This dialog uses a string resource rather than the localization, so it shows even when
		// no localized text is loaded.
		DialogBuilder
				.build(getContext(), R.style.ischool_dialog_theme)
				.setMessage(R.string.login_server_connection_error)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Listener Definition
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	public interface Listener {
		Locale getLocale();

		int getIcon();

		@Nullable
		String getIconText();

		void onChangeLanguage(Locale locale);

		/**
		 * Receives the text after the first colon of the entered username, or an empty string. It
		 * is called before every login and every reset request.
		 */
		void setDevServer(String server);

		/**
		 * The username is lowercased with its server part removed; the password is passed as
		 * typed.
		 */
		void onLogin(String username,String password);

		void onClickResetPassword(String username);
	}
}

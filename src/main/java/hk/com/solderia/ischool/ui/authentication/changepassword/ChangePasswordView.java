/*
 * A password-change form whose labels, colours, current password and the change itself all come
 * from a Listener. setListener must be called before the button is used, because init and every
 * check dereference the listener. Tapping the button validates the input locally: the old password
 * must match the listener's current one, and both new fields must be filled and equal. Then a
 * confirm dialog runs listener.changePassword behind a progress dialog, clears the fields and
 * shows a success dialog.
 */
package hk.com.solderia.ischool.ui.authentication.changepassword;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ChangePasswordViewBinding;
import hk.com.solderia.ischool.util.DialogBuilder;

import io.reactivex.Completable;

public class ChangePasswordView extends RelativeLayout {
	private final ChangePasswordViewBinding binding;

	private Listener listener;
	/**
	 * Holds the validated new password. The confirm dialog's OK handler reads it when tapped.
	 */
	private String mNewPassword;

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Lifecycle
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	public ChangePasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// inflate with this as root attaches the layout to this view and returns it, so bind can
		// find the child views.
		this.binding = ChangePasswordViewBinding.bind(inflate(context, R.layout.change_password_view, this));
		this.setBackgroundColor(ContextCompat.getColor(context, R.color.clear_color));
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Setter
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	public void setListener(Listener listener) {
		this.listener = listener;
		// init needs the listener for hints, label and colours, so it runs here rather than in the
		// constructor.
		init();
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Methods
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	public void init() {
		binding.txtChangePassword.setOnClickListener(v -> changePassword());
		binding.editOldPassword.setHint(listener.getTitle("Enter Old Password"));
		binding.editNewPassword.setHint(listener.getTitle("Enter New Password"));
		binding.editNewPasswordRepeat.setHint(listener.getTitle("Re-enter New Password"));
		binding.txtChangePassword.setText(listener.getTitle("Change Password"));
		GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.button_change_pwd);
		ColorStateList colorStateList = ColorStateList.valueOf(listener.getButtonEnabledColor());
		if (drawable != null) {
			// mutate gives this drawable its own state, so setting the colour does not change
			// other views that load the same drawable resource.
			drawable.mutate();
			drawable.setColor(colorStateList);
			binding.txtChangePassword.setBackgroundDrawable(drawable);
		}
		binding.txtChangePassword.setTextColor(listener.getTextColor());
	}

	private void changePassword() {
		ActivityUtils.hideKeyboard();

		final String password = listener.getCurrentPassword();
		final String oldPassword = binding.editOldPassword.getText().toString();
		final String newPassword = binding.editNewPassword.getText().toString();
		final String newPasswordRepeat = binding.editNewPasswordRepeat.getText().toString();
		// The old password is checked first. A wrong old password is reported even when the new
		// fields are empty.
		if (!TextUtils.equals(oldPassword, password)) {
			DialogBuilder
					.build(getContext(), R.style.ischool_dialog_theme)
					.setTitle(R.string.title_dialog_change_password)
					.setMessage(listener.getTitle("Old password is not correct"))
					.setPositiveButton(android.R.string.ok, null)
					.show();
		} else if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(newPasswordRepeat)) {
			// The comparison is exact and case-sensitive; "Abc" and "abc" count as different.
			if (newPassword.compareTo(newPasswordRepeat) != 0) {
				DialogBuilder
						.build(getContext(), R.style.ischool_dialog_theme)
						.setTitle(R.string.title_dialog_change_password)
						.setMessage(listener.getTitle("New passwords do not match"))
						.setPositiveButton(android.R.string.ok, null)
						.show();
			} else {
				mNewPassword = newPassword;
				DialogBuilder
						.build(getContext(), R.style.ischool_dialog_theme)
						.setTitle(R.string.title_dialog_change_password)
						.setMessage(R.string.msg_confirm_change_password)
						.setPositiveButton(android.R.string.ok,
								(dialog,which) -> listener
													      .changePassword(mNewPassword)
													      .compose(DialogBuilder.applyCompletableProgressDialog(getContext()))
													      .doOnComplete(() -> {
														      // The fields are cleared only after the change
														      // completes, so the user's input stays in place
														      // until then.
														      binding.editOldPassword.setText("");
														      binding.editNewPassword.setText("");
														      binding.editNewPasswordRepeat.setText("");
													      })
													      .doOnComplete(() -> DialogBuilder
															                          .build(getContext(), R.style.ischool_dialog_theme)
															                          .setTitle(R.string.title_dialog_change_password)
															                          .setMessage(R.string.msg_success_change_password)
															                          .setPositiveButton(android.R.string.ok, null)
															                          .show())
													      .subscribe()
						)
						.setNegativeButton(android.R.string.cancel, null)
						.show();
			}
		} else {
			DialogBuilder
					.build(getContext(), R.style.ischool_dialog_theme)
					.setTitle(R.string.title_dialog_change_password)
					.setMessage(listener.getTitle("Password are not entered"))
					.setPositiveButton(android.R.string.ok, null)
					.show();
		}
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Listener Definition
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	public interface Listener {
		Completable changePassword(String newPassword);

		@ColorInt int getButtonEnabledColor();

		@ColorInt int getTextColor();

		/**
		 * Compared with the Old password field by exact match before anything is sent.
		 */
		String getCurrentPassword();

		/**
		 * Receives an English phrase and returns the text to show. Every hint, label and message
		 * in this view passes through it.
		 */
		String getTitle(String expr);
	}
}

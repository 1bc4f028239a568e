/*
 * Screen for entering a new password twice, either confirming it or cancelling. Checking happens
 * locally: both fields must be filled in and must match before the new password is passed to the
 * Listener. Cancel is also forwarded to the Listener. setListener must be called first: without it
 * both buttons do nothing, and the keyboard Done action is not hooked up.
 */
package hk.com.solderia.ischool.ui.authentication.reset;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ResetPasswordViewBinding;

public class ResetPasswordView extends FrameLayout {

    private ResetPasswordViewBinding binding;
    private Listener mListener;

    public ResetPasswordView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout with this view as the parent, so its children sit inside this
        // FrameLayout.
        binding = ResetPasswordViewBinding.inflate(LayoutInflater.from(context), this);
        binding.btnResetPassword.setOnClickListener(view -> resetPassword());
        binding.btnCancel.setOnClickListener(view -> cancel());
    }

    public void setListener(Listener mListener) {
        this.mListener = mListener;
        // The Done action is wired only here, so pressing Done on the repeat field runs the same
        // check as the reset button. Returning false for other actions leaves them to the default
        // handling.
        binding.editNewPasswordRepeat.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                resetPassword();
                return true;
            }
            return false;
        });
    }

    /**
     * Both loaders draw the background with PorterDuff DARKEN, with the optional filter passed
     * through unchanged.
     */
    public void loadDefaultBackgroundImage(@DrawableRes int resId, @Nullable int[] filter) {
        binding.imgBackground.load(resId, filter, PorterDuff.Mode.DARKEN);
    }

    public void loadBackgroundImage(String sessionId, int version, @Nullable int[] filter) {
        binding.imgBackground.load(sessionId, version, filter, PorterDuff.Mode.DARKEN);
    }

    /**
     * Runs in this order: an empty-field message first, then the match check. For example, "abc"
     * and "" shows the enter-password message, while "abc" and "abd" sets an error on both fields.
     * The listener is called only when the two fields are non-empty and equal.
     */
    public void resetPassword() {
        if(mListener!=null){
            String newPassword = binding.editNewPassword.getText().toString();
            String newPasswordRepeatStr = binding.editNewPasswordRepeat.getText().toString();

            if(newPassword.isEmpty() || newPasswordRepeatStr.isEmpty()){
                binding.txtMsg.setText(getContext().getString(R.string.msg_enter_password));
                return;
            }

            if(newPassword.equals(newPasswordRepeatStr)) {
                mListener.resetPassword(newPassword);
            } else {
                binding.editNewPassword.setError(getContext().getString(R.string.msg_not_match_password));
                binding.editNewPasswordRepeat.setError(getContext().getString(R.string.msg_not_match_password));
            }
        }
    }

    public void cancel() {
        if(mListener!=null){
            mListener.onCancelResetPassword();
        }
    }

    public interface Listener {
        void resetPassword(String newPassword);
        void onCancelResetPassword();
    }
}

/*
 * Builds dialogs in the app's dialog theme, plus RxJava transformers that show an error dialog
 * when a Single, Observable or Completable fails. Every dialog comes from build(context,
 * themeResId). The transformers use doOnError, so the dialog is only a side effect and the error
 * still reaches the downstream subscriber. Some variants only dismiss the dialog on OK, while
 * others call ActivityUtils.exitApplication once it is dismissed. The dialog is shown inside the
 * error callback, which runs on whatever thread the stream fails on, so apply these where errors
 * arrive on the UI thread.
 */
package hk.com.solderia.backend.util;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import hk.com.solderia.backend.R;
import hk.com.solderia.backend.communication.checksum.iSchoolResponseException;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

public class DialogUtils {
    public static AlertDialog.Builder build(Context context) {
        return build(context, R.style.ischool_dialog_theme);
    }

    public static AlertDialog.Builder build(Context context, int themeResId) {
        return new AlertDialog.Builder(context, themeResId);
    }

    /**
     * Returns a builder, not a shown dialog, so the caller still has to call show().
     * setCancelable(false) stops back-press or outside taps from closing the dialog, which leaves
     * OK as the only way out, and OK always finishes the given activity.
     */
    public static AlertDialog.Builder error(final Activity activity) {
        return build(activity, R.style.ischool_dialog_theme)
                .setTitle(R.string.title_server_error)
                .setMessage(R.string.msg_server_error)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish());
    }

    /**
     * Only iSchoolResponseException gets a dialog, and it shows that exception's message. Any
     * other error passes through silently. Tapping OK dismisses the dialog and then exits the
     * application.
     */
    public static <T> SingleTransformer<T, T> applySingleErrorHandling(final Context context) {
        return single -> single.doOnError(throwable -> {
            if (throwable instanceof iSchoolResponseException) {
                iSchoolResponseException iSchoolResponseException = (iSchoolResponseException) throwable;
                build(context, R.style.ischool_dialog_theme)
                        .setMessage(iSchoolResponseException.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            ActivityUtils.exitApplication(context);
                        })
                        .show();
            }
        });
    }

    /**
     * This does the same filtering as applySingleErrorHandling, but OK only dismisses the dialog
     * and the app keeps running. The caller's subscriber still receives the error.
     */
    public static <T> SingleTransformer<T, T> applyDisplayErrorHandling(Context context) {
        return single -> single.doOnError(throwable -> {
            if (throwable instanceof iSchoolResponseException) {
                iSchoolResponseException iSchoolResponseException = (iSchoolResponseException) throwable;
                DialogUtils.build(context, R.style.ischool_dialog_theme)
                        .setMessage(iSchoolResponseException.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
    }

    /**
     * This is the Observable counterpart of applyDisplayErrorHandling. An error ends the stream,
     * so the dialog appears at most once per subscription.
     */
    public static <T> ObservableTransformer<T, T> applyDisplayObservableErrorHandling(final Context context) {
        return observable -> observable.doOnError(throwable -> {
            if (throwable instanceof iSchoolResponseException) {
                iSchoolResponseException iSchoolResponseException = (iSchoolResponseException) throwable;
                DialogUtils.build(context, R.style.ischool_dialog_theme)
                        .setMessage(iSchoolResponseException.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
    }

    /**
     * Unlike the Single variant, every failure shows a dialog here, and both branches exit the
     * application on OK.
     */
    public static CompletableTransformer applyCompleteErrorHandling(final Context context) {
        return completable -> completable.doOnError(throwable -> {
            if (throwable instanceof iSchoolResponseException) {
                iSchoolResponseException iSchoolResponseException = (iSchoolResponseException) throwable;
                build(context, R.style.ischool_dialog_theme)
                        .setMessage(iSchoolResponseException.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            ActivityUtils.exitApplication(context);
                        })
                        .show();
            } else {
                // A non-server error shows its own getMessage(). A throwable created without a
                // message therefore gives a dialog with no message text.
                build(context, R.style.ischool_dialog_theme)
                        .setMessage(throwable.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            ActivityUtils.exitApplication(context);
                        })
                        .show();
            }
        });
    }

    /**
     * Both branches use the caller's title. A server error shows the server's message, and any
     * other error shows the caller's fixed message instead of the throwable's own text.
     */
    public static CompletableTransformer applyCompleteErrorHandling(final Context context, final String title, final String message) {
        return completable -> completable.doOnError(throwable -> {
            if (throwable instanceof iSchoolResponseException) {
                iSchoolResponseException iSchoolResponseException = (iSchoolResponseException) throwable;
                build(context, R.style.ischool_dialog_theme)
                        .setTitle(title)
                        .setMessage(iSchoolResponseException.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            ActivityUtils.exitApplication(context);
                        })
                        .show();
            } else {
                build(context, R.style.ischool_dialog_theme)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            ActivityUtils.exitApplication(context);
                        })
                        .show();
            }
        });
    }

    /**
     * This is the Single counterpart of the three-argument Completable overload: same title, same
     * message choice, and it exits on OK for all errors.
     */
    public static <T> SingleTransformer<T, T> applySingleErrorHandling(Context context, String title, String message) {
        return single -> single.doOnError(throwable -> {
            if (throwable instanceof iSchoolResponseException) {
                iSchoolResponseException iSchoolResponseException = (iSchoolResponseException) throwable;
                build(context, R.style.ischool_dialog_theme)
                        .setTitle(title)
                        .setMessage(iSchoolResponseException.getMessage())
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            ActivityUtils.exitApplication(context);
                        })
                        .show();
            } else {
                build(context, R.style.ischool_dialog_theme)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            ActivityUtils.exitApplication(context);
                        })
                        .show();
            }
        });
    }
}

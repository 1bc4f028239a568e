/*
 * Static helpers that build AlertDialog builders, wrap Rx streams with a non-cancelable progress
 * dialog, and build bottom-sheet dialogs for choosing an attachment type or for saving or sharing
 * downloaded files. Builder creation and error handling are delegated to DialogUtils. Each
 * progress transformer creates its dialog once, when the transformer is made, not per
 * subscription. It shows the dialog on subscribe and dismisses it in doFinally, which runs on
 * success, error or disposal. share chooses between showing the save-or-share sheet and sharing at
 * once, and each download is bound to the activity lifecycle.
 */
package hk.com.solderia.ischool.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.CompletableTransformer;
import io.reactivex.SingleTransformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class DialogBuilder {

    public static AlertDialog.Builder build (final Context context) {
        return DialogUtils.build (context);
    }

    public static AlertDialog.Builder build (final Context context, final int theme) {
        return DialogUtils.build (context, theme);
    }

    /**
     * Not cancelable, so back or outside taps cannot close it; only code dismisses it.
     */
    public static AlertDialog.Builder progress (final Context context) {
        return build (context, R.style.ischool_progress_dialog_theme)
                .setView (R.layout.progress_dialog)
                .setCancelable (false);
    }

    /**
     * Same as the one-argument form but with the caller's theme.
     */
    public static AlertDialog.Builder progress (final Context context, final int theme) {
        return build (context, theme)
                .setView (R.layout.progress_dialog)
                .setCancelable (false);
    }

    /**
     * The one dialog is shared by every subscription to streams using this transformer; errors
     * then go through applySingleErrorHandling.
     */
    public static <T> SingleTransformer<T, T> applySingleProgressDialog (final Context context) {

        final AlertDialog downloadingDialog = progress (context).create ();

        return upstream -> upstream
                .doOnSubscribe (disposable -> downloadingDialog.show ())
                .doFinally (downloadingDialog::dismiss)
                .compose (applySingleErrorHandling (context));
    }

    /**
     * Same dialog handling as applySingleProgressDialog, but errors pass through unchanged.
     */
    public static <T> SingleTransformer<T, T> applySingleProgressDialogOnly (final Context context) {

        final AlertDialog downloadingDialog = progress (context).create ();

        return upstream -> upstream
                .doOnSubscribe (disposable -> downloadingDialog.show ())
                .doFinally (downloadingDialog::dismiss);
    }

    public static <T> SingleTransformer<T, T> applySingleErrorHandling (final Context context) {

        return DialogUtils.applySingleErrorHandling (context);
    }

    public static <T> SingleTransformer<T, T> applyDisplayErrorHandling (final Context context) {
        return DialogUtils.applyDisplayErrorHandling (context);
    }

    /**
     * Shows a progress dialog around a Completable and adds no error handling.
     */
    public static CompletableTransformer applyCompletableProgressDialog (final Context context) {

        final AlertDialog uploadingDialog = progress (context).create ();

        return upstream -> upstream
                .doOnSubscribe (disposable -> uploadingDialog.show ())
                .doFinally (uploadingDialog::dismiss);
    }

    /**
     * Built directly with a transparent theme instead of through DialogUtils, still not
     * cancelable.
     */
    public static CompletableTransformer applyCompletableTransparentProgressDialog (final Context context) {

        final AlertDialog uploadingDialog = new AlertDialog.Builder (context, R.style.ischool_transparent_progress_dialog_theme)
                .setView (R.layout.progress_dialog)
                .setCancelable (false)
                .create ();

        return upstream -> upstream
                .doOnSubscribe (disposable -> uploadingDialog.show ())
                .doFinally (uploadingDialog::dismiss);
    }

    public static CompletableTransformer applyCompletableErrorHandling (final Context context, final String title, final String content) {
        return DialogUtils.applyCompleteErrorHandling (context, title, content);
    }

    /**
     * Returns the sheet without showing it, so the caller must call show. Tapping an item calls
     * listener with that FileType, and cancelling calls cancelListener.
     */
    public static BottomSheetDialog selectAttachmentDialog (final Context context,
                                                            final Function<FileType, String> stringFn,
                                                            final List<FileType> fileTypes,
                                                            final RecyclerViewBottomSheetDialog.Listener<FileType> listener,
                                                            final DialogInterface.OnCancelListener cancelListener) {

        final RecyclerViewBottomSheetDialog<FileType> dialog = new RecyclerViewBottomSheetDialog<> (context, R.color.gray_divider, ContextCompat.getColor (context, R.color.clear_color), -1);

        // A null list gives an empty sheet. If stringFn returns null, Optional.map yields empty
        // and the label falls back to type.toString().
        final List<CheckableImageItem<FileType>> items = Stream.ofNullable (fileTypes)
                .map (type -> new CheckableImageItem<> (null, type, null, -1, Optional.of (type).map (stringFn).orElse (type.toString ())))
                .toList ();

        dialog.setTitle (" ");
        dialog.setCancelable (true);
        dialog.setCanceledOnTouchOutside (true);
        dialog.setItems (items, null, listener);
        dialog.setOnCancelListener (cancelListener);

        return dialog;
    }

    /**
     * When ActivityUtils.isShowDownloadToGallery is true the user chooses save or share from a
     * sheet; otherwise the files are downloaded and shared at once.
     */
    public static void share (final FragmentActivity activity,
                              final OkHttpClient httpClient,
                              final ILocalization localization,
                              final String host,
                              final List<String> paths) {
        if (ActivityUtils.isShowDownloadToGallery (activity)) {
            showShareDialog (activity, httpClient, localization, host, paths).show ();
        } else {
            // bindLifeCycle ties the download to the activity's lifecycle.
            ActivityUtils.downloadAndShare (activity, httpClient, localization, host, paths)
                    .as (RxUtils.bindLifeCycle (activity))
                    .subscribe ();
        }
    }

    /**
     * Returns the sheet unshown; share is the caller here that shows it. Both items carry a fixed
     * action string that the listener compares.
     */
    public static Dialog showShareDialog (final FragmentActivity activity,
                                          final OkHttpClient httpClient,
                                          final ILocalization localization,
                                          final String host,
                                          final List<String> paths) {

        final RecyclerViewBottomSheetDialog<String> dialog = new RecyclerViewBottomSheetDialog<> (activity, R.color.gray_divider, ContextCompat.getColor (activity, R.color.clear_color), -1);

        final List<CheckableImageItem<String>> items = new ArrayList<> ();

        // The stored value "SaveToGallery" is the key the listener matches; only the label is
        // localized.
        CheckableImageItem<String> one = new CheckableImageItem<> (null, "SaveToGallery", null, -1, localization.getTitle ("Save to local album"));
        one.setRadius (0);
        items.add (one);

        // The stored value "Share" is likewise the key checked in the listener.
        CheckableImageItem<String> two = new CheckableImageItem<> (null, "Share", null, -1, localization.getTitle ("Share"));
        two.setRadius (0);
        items.add (two);

        dialog.setTitle ("");
        // Any action other than the two keys does nothing; TextUtils.equals also treats a null
        // action as no match.
        dialog.setItems (items, null, (RecyclerViewBottomSheetDialog.Listener<String>) action -> {
            if (TextUtils.equals (action, "SaveToGallery")) {
                ActivityUtils.downloadToGallery (activity, httpClient, localization, host, paths)
                        .as (RxUtils.bindLifeCycle (activity))
                        .subscribe ();
            }
            if (TextUtils.equals (action, "Share")) {
                ActivityUtils.downloadAndShare (activity, httpClient, localization, host, paths)
                        .as (RxUtils.bindLifeCycle (activity))
                        .subscribe ();
            }
        });

        return dialog;
    }
}

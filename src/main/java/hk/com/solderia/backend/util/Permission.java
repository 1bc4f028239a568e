/*
 * Turns a user action into the Android permissions it needs and asks the user only for those not
 * yet granted. request checks each permission when the Completable is subscribed. It completes at
 * once when nothing is missing or the device runs below Android M, and otherwise hands the missing
 * permissions to a headless RequestFragment, found or added under FRAGMENT_TAG. That fragment
 * keeps the pending CompletableSubject, resolves it in onRequestPermissionsResult and removes
 * itself. request then replaces any error with a PermissionDeniedException carrying the localized
 * "Permission denied" title.
 */
package hk.com.solderia.backend.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.system.localization.ILocalization;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.CompletableSubject;

/**
 * Runtime permissions, asked per user action. An action stands for the Android permissions it
 * needs; a request completes when all of them are granted and fails with a
 * PermissionDeniedException otherwise.
 */
public class Permission {

    public static final String ACTION_TAKE_PHOTO = "Take Photo";
    public static final String ACTION_RECORD_VIDEO = "Record Video";
    public static final String ACTION_RECORD_AUDIO = "Record Audio";
    public static final String ACTION_SCAN_CODE = "Scan Code";
    public static final String ACTION_SELECT_IMAGE = "Select Image";

    /**
     * The actions listed on the permission settings screen.
     */
    public static final String[] ACTIONS = {ACTION_TAKE_PHOTO, ACTION_RECORD_VIDEO, ACTION_RECORD_AUDIO, ACTION_SCAN_CODE};

    private static final String FRAGMENT_TAG = "hk.com.solderia.backend.util.Permission";

    /**
     * An unknown action yields an empty array, which request treats as nothing missing, so it
     * completes at once.
     */
    public static String[] getPermission(String action) {
        switch (action) {
            case ACTION_TAKE_PHOTO:
            case ACTION_SCAN_CODE:
            case ACTION_SELECT_IMAGE:
                return new String[]{Manifest.permission.CAMERA};
            case ACTION_RECORD_VIDEO:
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            case ACTION_RECORD_AUDIO:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            default:
                return new String[0];
        }
    }

    /**
     * Permissions other than camera and microphone come back as the raw permission string, not
     * localized.
     */
    public static String getPermissionName(ILocalization localization, String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return localization.getTitle("Camera");
            case Manifest.permission.RECORD_AUDIO:
                return localization.getTitle("Microphone");
            default:
                return permission;
        }
    }

    public static Single<Boolean> checkPermissions(Context context, String permission) {
        // The check runs on each subscription, not when this method is called.
        return Single.fromCallable(() -> isGranted(context, permission));
    }

    public static Completable requestPermissions(Fragment fragment, ILocalization localization, String action) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return requestPermissions(fragment.requireActivity(), localization, action);
    }

    public static Completable requestPermissions(FragmentActivity activity, ILocalization localization, String action) {
        return request(activity, localization, getPermission(action));
    }

    /**
     * Asks for one Android permission.
     */
    public static Completable requestPermission(FragmentActivity activity, ILocalization localization, String permission) {
        return request(activity, localization, permission);
    }

    private static Completable request(FragmentActivity activity, ILocalization localization, String... permissions) {
        // Deferred so that the granted check and the fragment lookup run at subscription time, on
        // current state. For example, for ACTION_RECORD_VIDEO with the camera already granted,
        // missing holds only RECORD_AUDIO.
        return Completable.defer(() -> {
            final String[] missing = Stream.of(permissions)
                    .filterNot(permission -> isGranted(activity, permission))
                    .toArray(String[]::new);
            if (missing.length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return Completable.complete();
            }
            final RequestFragment fragment = getRequestFragment(activity.getSupportFragmentManager());
            return fragment.request(missing)
                    .onErrorResumeNext(e -> Completable.error(new PermissionDeniedException(
                            localization.getTitle("Permission denied"))));
        });
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static RequestFragment getRequestFragment(FragmentManager fragmentManager) {
        final Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof RequestFragment) {
            return (RequestFragment) fragment;
        }
        final RequestFragment requestFragment = new RequestFragment();
        // commitNow attaches the fragment synchronously, so requestPermissions can be called on it
        // as soon as this returns; the tag lets later calls find and reuse it.
        fragmentManager.beginTransaction().add(requestFragment, FRAGMENT_TAG).commitNow();
        return requestFragment;
    }

    /**
     * Extends SecurityException, so callers that catch SecurityException also catch a denial.
     */
    public static class PermissionDeniedException extends SecurityException {
        public PermissionDeniedException(String message) {
            super(message);
        }
    }

    /**
     * Headless fragment that receives the permission result.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5E;

        /**
         * Holds only the latest pending request; each call to request overwrites it.
         */
        private CompletableSubject result;

        Completable request(String[] permissions) {
            result = CompletableSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Results for other request codes, or results that arrive when nothing is pending, are
            // ignored.
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            // Taking and clearing the field first means a later callback finds nothing pending and
            // returns at the guard above.
            final CompletableSubject subject = result;
            result = null;
            // answered: the helper leaves the activity's fragments, so it is never taken for a page
            getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
            // An empty result array counts as denied, and every entry must be granted. For
            // example, camera granted and microphone refused gives [GRANTED, DENIED], which ends
            // in an error.
            boolean granted = grantResults.length > 0 && grantResults.length == permissions.length;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                subject.onComplete();
            } else {
                subject.onError(new SecurityException("denied"));
            }
        }
    }
}

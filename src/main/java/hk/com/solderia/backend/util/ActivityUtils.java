/*
 * Static helpers that build Android intents for camera capture, gallery and PDF picking, maps,
 * dialing, sharing and going to the home screen, plus RxJava flows that pick an image, download
 * files into shared storage or share them. The image flow requests permissions first and only then
 * shows a picker dialog, turning the pick into a JPEG temp file. Gallery downloads fetch each path
 * in order through OkHttpUtils.download, copy each result into MediaStore or a public directory,
 * pass the results to the media scanner and show a toast. Two lazily created PublishSubjects are
 * process-wide static state; the keyboard and toolbar helpers push fixed Event values onto one of
 * them.
 */
package hk.com.solderia.backend.util;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.OperationCanceledException;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.enums.EPickType;

import hk.com.solderia.backend.R;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.OkHttpUtils;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.rxjava.Event;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.bitmap.BitmapUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActivityUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(ActivityUtils.class);

    /**
     * Returns true only when the context is non-null, has a PackageManager and some activity
     * resolves the intent; a null context gives false instead of throwing. dial uses this check
     * before startActivity so an intent with no handler is never launched.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (context != null) {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                boolean result = intent.resolveActivity(packageManager) != null;
                return result;
            }
        }
        return false;
    }

    /**
     * The capture app writes the full-size image to photoURI rather than returning a thumbnail;
     * photoURI must be non-null because toString is called for the debug log.
     */
    public static Intent getTakePhotoIntent(Uri photoURI) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        LOGGER.debug("Intent[action={}, {}={}]",
                     takePictureIntent.getAction(),
                     MediaStore.EXTRA_OUTPUT,
                     photoURI.toString());

        return takePictureIntent;
    }

    public static Intent getRecordVideoIntent(Uri videoURI) {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI);
        // In the MediaStore contract, quality 1 asks the capture app for high quality (0 means
        // low).
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        LOGGER.debug("Intent[action={}, {}={}]",
                     takeVideoIntent.getAction(),
                     MediaStore.EXTRA_OUTPUT,
                     videoURI.toString());

        return takeVideoIntent;
    }

    /**
     * ACTION_PICK on the external images collection with EXTRA_ALLOW_MULTIPLE, so the picker may
     * return several items to the caller's activity result.
     */
    public static Intent getSelectMultiplePhotoFromGalleryIntent() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        LOGGER.debug("Intent[action={}, Data={}]",
                     photoPickerIntent.getAction(),
                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        return photoPickerIntent;
    }

    /**
     * Same as the photo picker but over the external video collection.
     */
    public static Intent getSelectMultipleVideoFromGalleryIntent() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        LOGGER.debug("Intent[action={}, Data={}]",
                     photoPickerIntent.getAction(),
                     MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        return photoPickerIntent;
    }

    public static <C extends AbstractCenterRecord> Intent goToMap(C center, Locale locale) {
        String name = LanguageUtils.getCenterName(center, locale);
        Uri gmmIntentUri;

        if (center.getLatitude() != 0 && center.getLongitude() != 0) {
            // Locale.US keeps the decimal separator a dot whatever the device locale, so the
            // coordinates stay parseable in the URI.
            gmmIntentUri = Uri.parse(String.format(Locale.US,
                                                   "geo:0,0?q=%s@%f,%f",
                                                   Uri.encode(name),
                                                   center.getLatitude(),
                                                   center.getLongitude()));
        }
        else {
            // The Chinese address column is used only when LanguageUtils reports the locale as
            // Chinese; every other locale gets the default address.
            String address = LanguageUtils.isChinese(locale) ? center.getCenteraddress_chinese() : center.getCenteraddress();
            gmmIntentUri = Uri.parse(String.format(Locale.US, "geo:0,0?q=%s", Uri.encode(address)));
        }

        LOGGER.debug("Go To Map with {}", gmmIntentUri);

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Pinning the package means the intent resolves only when that one app is installed.
        mapIntent.setPackage("com.google.android.apps.maps");

        return mapIntent;
    }

    /**
     * Synchronous install check: getPackageInfo throws NameNotFoundException for an absent
     * package, which maps to false.
     */
    public static boolean isAppFound(String packageName, final Context context) {
        try
        {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Reactive form of isAppFound: completes when the package is installed and errors with
     * NameNotFoundException otherwise. The lookup runs at each subscription, on the subscribing
     * thread.
     */
    public static Completable isPackageInstalled(String packageName, final Context context) {
        return Completable.create(emitter -> {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                emitter.onComplete();
            }
            catch (PackageManager.NameNotFoundException e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Builds a chooser for picking several local PDF files. Every activity that resolves the
     * GET_CONTENT intent gets its own copy pinned to that component; the first becomes the
     * chooser's main target and the rest go in EXTRA_INITIAL_INTENTS. When nothing resolves, the
     * plain docIntent is returned unchanged.
     */
    public static Intent getSelectMultiplePDFFromPickerIntent(Context context, String title) {
        List<Intent> intents = new ArrayList<>();

        Intent docIntent = new Intent(Intent.ACTION_GET_CONTENT);
        docIntent.addCategory(Intent.CATEGORY_OPENABLE);
        docIntent.setType("application/pdf");
        // EXTRA_MIME_TYPES repeats the PDF filter for pickers that read the array rather than the
        // single type.
        docIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf"});
        docIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        docIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        intents.addAll(ActivityUtils.getIntents(context,
                                                docIntent,
                                                ri -> {
                                                    // The copy constructor keeps docIntent's category
                                                    // and extras, so each pinned intent still asks for
                                                    // multiple local PDFs.
                                                    Intent res = new Intent(docIntent);
                                                    String packageName = ri.activityInfo.packageName;
                                                    ComponentName comp = new ComponentName(packageName, ri.activityInfo.name);
                                                    res.setComponent(comp);
                                                    res.setPackage(packageName);
                                                    res.setType("application/pdf");

                                                    LOGGER.debug("Intent[action={}, Category={}, mimeType={}, {}={}, {}={}]",
                                                                 res.getAction(),
                                                                 Stream.ofNullable(res.getCategories()).collect(Collectors.joining(",")),
                                                                 res.getType(),
                                                                 "ComponentName",
                                                                 comp.toShortString(),
                                                                 "Package",
                                                                 packageName);

                                                    return res;
                                                }));

        if (!intents.isEmpty()) {
            // remove(0) takes the first pinned intent out of the list so it is not offered twice;
            // with three handlers, one becomes the target and two become initial intents.
            Intent result = Intent.createChooser(intents.remove(0), title);
            result.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            result.putExtra(Intent.EXTRA_INITIAL_INTENTS, Stream.ofNullable(intents).toArray(Parcelable[]::new));
            return result;
        }
        else {
            return docIntent;
        }
    }

    public static Uri getUriByResId(Context context, int resourceId) {
        Resources res = context.getResources();

        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(res.getResourcePackageName(resourceId))
                .appendPath(res.getResourceTypeName(resourceId))
                .appendPath(res.getResourceEntryName(resourceId))
                .build();
    }

    /**
     * Maps each ResolveInfo through function in the order the PackageManager returns them, so the
     * list order decides which handler becomes the chooser's main target in
     * getSelectMultiplePDFFromPickerIntent.
     */
    private static List<Intent> getIntents(Context context,
                                    Intent intent,
                                    Function<ResolveInfo, Intent> function) {
        List<Intent> intents = new ArrayList<>();

        Stream.of(context.getPackageManager().queryIntentActivities(intent, 0))
              .forEach(ri -> intents.add(Optional.of(ri).map(function).get()));

        return intents;
    }

    /**
     * The picker appears only after Permission.requestPermissions completes; a permission error
     * skips the dialog. On success it emits the JPEG temp file. Cancelling emits
     * OperationCanceledException so subscribers can tell a cancel from a failure. The doOnError
     * log is attached to the picker Single only, so permission errors are not logged here.
     */
    public static Single<File> getImage(FragmentActivity activity, ILocalization localization) {
        return Permission.requestPermissions(activity, localization, "Select Image")
                         .andThen(Single.<File>create(emitter -> {

                             PickImageDialog.build(
                                     new PickSetup()
                                             .setTitle(localization.getTitle("Select Image"))
                                     .setSystemDialog(true)
                                     .setCameraToPictures(true)
                                     .setPickTypes(EPickType.CAMERA, EPickType.GALLERY)
                             ).setOnPickCancel(() -> {
                                 LOGGER.info("Cancel select new student image");
                                 emitter.onError(new OperationCanceledException());
                             }).setOnPickResult((PickResult result) -> {
                                 try {
                                     if (result.getError() != null) {
                                         // Turning the pick result's error into an exception sends
                                         // it through the same catch as conversion failures, so
                                         // both are recorded and emitted alike.
                                         throw new Exception(result.getError());
                                     }

                                     Uri source = result.getUri();
                                     // Whether the user used the camera or the gallery, the pick
                                     // is re-encoded as JPEG into a fresh temp file, so callers
                                     // always receive a JPEG File.
                                     File fileDst = BitmapUtils.getTempOutputMediaFile(activity);
                                     BitmapUtils.composeToJpeg(activity, source, fileDst);

                                     LOGGER.debug("Source: {} File: {}", result.getPickType(), fileDst.getPath());

                                     emitter.onSuccess(fileDst);
                                 }
                                 catch (Exception e) {
                                     // Failures are reported to Crashlytics before being passed to
                                     // the subscriber.
                                     FirebaseCrashlytics.getInstance().recordException(e);
                                     emitter.onError(e);
                                 }

                             }).show(activity);

                         }).doOnError(e -> LOGGER.error(e.getMessage(), e)));
    }

    /**
     * Opens the dialer on the parsed dialUri without placing the call; when no activity handles
     * ACTION_DIAL, a long toast with the no_dial_support string is shown instead.
     */
    public static void dial(Context context, String dialUri) {
        Uri uri = Uri.parse(dialUri);

        Intent intent = new Intent(Intent.ACTION_DIAL, uri);

        if (isIntentAvailable(context, intent)) {

            LOGGER.debug("Intent[action={}, {}={}]",
                         intent.getAction(),
                         MediaStore.EXTRA_OUTPUT,
                         uri.toString());

            context.startActivity(intent);
        }
        else {
            Toast.makeText(context, R.string.no_dial_support, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shares the given URIs through a chooser; an empty list returns without starting anything.
     * One URI uses ACTION_SEND with a single EXTRA_STREAM; more than one uses ACTION_SEND_MULTIPLE
     * with an ArrayList.
     */
    public static void shareViaIntent(FragmentActivity activity,
                                      ILocalization localization,
                                      List<Uri> uris) {

        if (uris.size() == 0) {
            return;
        }

        Intent shareIntent = new Intent();
        ClipData clipData = null;
        // The first URI creates the ClipData and each later one is appended, so three URIs give a
        // clip of three items.
        for (int i = 0; i < uris.size(); i ++) {
            if (i == 0) {
                clipData = ClipData.newRawUri(null, uris.get(0));
            }
            else {
                if (clipData != null) {
                    clipData.addItem(new ClipData.Item(uris.get(i)));
                }
            }
        }

        if (uris.size() > 1) {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
        }
        else {
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        }

        List<String> contentTypes = Stream.of(uris).map(uri -> PhotoStorageUtils.getContentType(activity, uri)).distinct().toList();
        if (contentTypes.size() == 1) {
            shareIntent.setType(contentTypes.get(0));
        }
        else {
            shareIntent.setType("*/*");
        }

        // The read-grant flag applies to the URIs in the ClipData, which lets the receiving app
        // open each shared URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setClipData(clipData);

        activity.startActivity(Intent.createChooser(shareIntent, localization.getTitle("Share")));
    }

    /**
     * Downloads one file through OkHttpUtils.download, then copies the resulting URI's bytes into
     * shared storage and emits the destination URI. The display name and content type are read
     * from the downloaded URI, and the content type picks the target collection or directory.
     */
    private static Single<Uri> downloadToGallery(FragmentActivity activity, OkHttpClient client, String baseUrl, String filePath) {
        return OkHttpUtils.download(activity, client, baseUrl, filePath)
                          .flatMap(uri -> {

                              return Single.create((SingleEmitter<Uri> emitter) -> {

                                  try {
                                      String diaplsyName = PhotoStorageUtils.getFileName(activity, uri);
                                      String contentType = PhotoStorageUtils.getContentType(activity, uri);

                                      ContentResolver resolver = activity.getContentResolver();

                                      ContentValues contentValues = new ContentValues();
                                      contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, diaplsyName);

                                      if (contentType.startsWith("image")) {
                                          contentValues.put(MediaStore.MediaColumns.MIME_TYPE, contentType);
                                      }
                                      else if (contentType.startsWith("video")) {
                                          contentValues.put(MediaStore.MediaColumns.MIME_TYPE, contentType);
                                      }
                                      else {
                                          contentValues.put(MediaStore.MediaColumns.MIME_TYPE, contentType);
                                      }

                                      Uri dst;
                                      OutputStream outputStream;

                                      // Android 10+ writes through MediaStore, older versions write to the public directory
                                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                          contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, diaplsyName);

                                          Uri contentUri;
                                          // Images go to the images collection under DCIM, videos
                                          // to the video collection under Movies, and any other
                                          // type to the Downloads collection with no relative
                                          // path.
                                          if (contentType.startsWith("image")) {
                                              contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                                              contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                                          }
                                          else if (contentType.startsWith("video")) {
                                              contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                                              contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                                          }
                                          else {
                                              contentUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                                          }

                                          // insert creates the MediaStore row and returns its URI;
                                          // the bytes are then written through an output stream
                                          // opened on that URI.
                                          dst = resolver.insert(contentUri, contentValues);
                                          outputStream = resolver.openOutputStream(dst);
                                      }
                                      else {
                                          File storageDir;

                                          if (contentType.startsWith("image")) {
                                              storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                          }
                                          else if (contentType.startsWith("video")) {
                                              storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                          }
                                          else {
                                              storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                          }

                                          File file = new File(storageDir, diaplsyName);

                                          outputStream = new FileOutputStream(file);
                                          dst = Uri.fromFile(file);
                                      }

                                      // Try-with-resources closes the buffered sink, buffered
                                      // source, sink and source in reverse order of opening.
                                      try (Source source = Okio.source(resolver.openInputStream(uri));
                                           Sink sink = Okio.sink(outputStream);
                                           BufferedSource buffer = Okio.buffer(source);
                                           BufferedSink bufferedSink = Okio.buffer(sink)) {
                                          LOGGER.debug("{} Saved {}, filename: {}, contentType: {}",
                                                       uri.getPath(),
                                                       dst.getPath(),
                                                       diaplsyName,
                                                       contentType);

                                          bufferedSink.writeAll(buffer);

                                          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                              // On Android 10 and later, the same content values
                                              // are applied again to the inserted row once its
                                              // bytes are written.
                                              resolver.update(dst, contentValues, null, null);
                                          }

                                          emitter.onSuccess(dst);
                                      }
                                  }
                                  catch (Exception e) {
                                      // Any failure, from reading the name or type to the copy
                                      // itself, becomes an error on this Single, which ends the
                                      // sequential concat in the public downloadToGallery.
                                      emitter.onError(e);
                                  }

                              });
                          });
    }

    /**
     * Preference key for whether the download-to-gallery option is shown.
     */
    private static final String KEY_IS_Show_DOWNLOAD_TO_GALLERY = "isShowDownloadToGallery";

    /**
     * Returns the stored preference; when it was never set, the default is true only if the named
     * package is not installed, e.g. installed gives false.
     */
    public static boolean isShowDownloadToGallery(FragmentActivity activity) {
        boolean isPhotoInstalled = ActivityUtils.isAppFound("com.google.android.apps.photos", activity);
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(KEY_IS_Show_DOWNLOAD_TO_GALLERY, isPhotoInstalled == false);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * following isShowDownloadToGallery call already sees newValue.
     */
    public static void setIsShowDownloadToGallery(FragmentActivity activity, boolean newValue) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                         .edit()
                         .putBoolean(KEY_IS_Show_DOWNLOAD_TO_GALLERY, newValue)
                         .apply();
    }

    /**
     * Concat subscribes to one download at a time in list order, so downloads run sequentially and
     * the URI list keeps the order of filePaths. An error on any item fails the whole Completable,
     * and later paths are not downloaded. An empty list still reaches the scan step, with empty
     * arrays, and the toast.
     */
    public static Completable downloadToGallery(FragmentActivity activity,
                                                OkHttpClient client,
                                                ILocalization localization,
                                                String baseUrl,
                                                List<String> filePaths) {
        return Single.concat(Stream.of(filePaths).map(filePath -> downloadToGallery(activity, client, baseUrl, filePath)).toList())
                     .toList()
                     .compose(RxUtils.applySingleSchedulers())
                     .doOnSuccess(uris -> {
                         // Content types are mapped in the same order as the URIs, so the path and
                         // type arrays passed to scanFile line up index by index.
                         List<String> mineTypes = Stream.of(uris).map(uri -> PhotoStorageUtils.getContentType(activity, uri)).toList();

                         // scanFile receives each URI's path and the matching content type; the
                         // client callbacks only log connection and each completed scan.
                         MediaScannerConnection.scanFile(activity,
                                                         Stream.of(uris).map(uri -> uri.getPath()).toArray(String[]::new),
                                                         Stream.of(mineTypes).toArray(String[]::new),
                                                         new MediaScannerConnection.MediaScannerConnectionClient() {

                                                             @Override
                                                             public void onMediaScannerConnected() {
                                                                 LOGGER.debug("onMediaScannerConnected");
                                                             }

                                                             @Override
                                                             public void onScanCompleted(
                                                                     String path,
                                                                     Uri uri) {
                                                                 LOGGER.debug("onScanCompleted path={}, uri={}",
                                                                              path,
                                                                              uri);
                                                             }
                                                         });

                     }).ignoreElement().doOnComplete(() -> {
                    // The localized "Saved" toast runs once, after every file has been copied and
                    // the scan has been requested.
                    String text = localization.getTitle("Saved");
                    Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Downloads each path in sequence and passes all resulting URIs to shareViaIntent in a single
     * chooser. Unlike downloadToGallery, no schedulers are applied here, so threading depends on
     * the caller and on OkHttpUtils.download. Errors are logged and still propagated.
     */
    public static Completable downloadAndShare(FragmentActivity activity,
                                               OkHttpClient client,
                                               ILocalization localization,
                                               String baseUrl,
                                               List<String> filePaths) {
        return Single.concat(Stream.of(filePaths).map(filePath -> OkHttpUtils.download(activity, client, baseUrl, filePath)).toList())
                     .toList()
                     .doOnSuccess(uris -> {
                         shareViaIntent(activity, localization, uris);
                     })
                     .doOnError(e -> LOGGER.error(e.getMessage(), e))
                     .ignoreElement();
    }

    public static void exitApplication(Context context) {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets a non-activity context start the home activity; this only moves the app to
        // the background and does not finish activities or end the process.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startMain);
    }

    /**
     * Created on first call and reused for the rest of the process; a PublishSubject delivers only
     * events sent after a subscriber subscribes, so events posted earlier are lost.
     */
    private static PublishSubject<Event> eventPublishSubject = null;
    public static PublishSubject<Event> getEventPublishSubject() {
        if (eventPublishSubject == null) {
             eventPublishSubject = PublishSubject.create();
        }

        return eventPublishSubject;
    }

    /**
     * Same lazy shared-subject pattern, carrying lists of selected centers.
     */
    private static PublishSubject<List<AbstractCenterRecord>> centerSelectSubject = null;
    public static PublishSubject<List<AbstractCenterRecord>> getCenterSelectSubject() {
        if (centerSelectSubject == null) {
            centerSelectSubject = PublishSubject.create();
        }

        return centerSelectSubject;
    }

    public static void hideKeyboard() {
        // Subscribers match on the fixed topic and action strings, here "Keyboard" and "Hide".
        getEventPublishSubject().onNext(new Event("Keyboard", "Hide"));
    }

    public static void displayHomeAsUp() {
        getEventPublishSubject().onNext(new Event("Toolbar", "DisplayHomeAsUp"));
    }

    public static void showToolbar() {
        getEventPublishSubject().onNext(new Event("Toolbar", "Show"));
    }

    public static void hideToolbar() {
        getEventPublishSubject().onNext(new Event("Toolbar", "Hide"));
    }

    /**
     * Returns a transformer that hides the keyboard when the wrapped Completable is subscribed,
     * before any upstream work starts.
     */
    public static CompletableTransformer applyCompletableHideKeyboard() {
        return o -> o.doOnSubscribe(disposable -> {
            ActivityUtils.hideKeyboard();
        });
    }
}

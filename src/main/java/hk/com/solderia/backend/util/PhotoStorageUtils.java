/*
 * Static helpers that turn Android content Uris and download URLs into file metadata and local
 * files. The name, size and type queries ask the ContentResolver and fall back to an empty name, a
 * size of -1 or a null type when nothing is found. The URL helpers build a file name from a URL
 * and place it in the app's external Downloads folder, and the PDF checks test only how a string
 * ends. downloadImage chains Glide's download, a copy into a DCIM temp file from BitmapUtils, and
 * getUriFromFileProvider, so the image it reports is exposed as a FileProvider content Uri.
 */
package hk.com.solderia.backend.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import hk.com.solderia.backend.util.bitmap.BitmapUtils;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoStorageUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(PhotoStorageUtils.class);

    /**
     * The provider authority is the given id plus ".fileprovider", so a FileProvider must be
     * declared with exactly that authority; FileProvider throws IllegalArgumentException when the
     * file lies outside the paths that provider is set up to share.
     */
    public static Uri getUriFromFileProvider(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority + ".fileprovider", file);
    }

    public static String getContentType(Context context, Uri uri) {
        return context.getContentResolver().getType(uri);
    }

    /**
     * Maps the resolver's MIME type to an extension, e.g. "image/jpeg" to "jpg"; MimeTypeMap
     * returns null when the type is unknown or the resolver gave none.
     */
    public static String getFileType(Context context, Uri uri) {
        final String contentType = getContentType(context, uri);
        final String fileType = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
        LOGGER.info("ContentType: {} FileType: {}", contentType, fileType);
        return fileType;
    }

    public static String getFileName(Context context, Uri uri) {
        final ContentResolver resolver = context.getContentResolver();
        // Only the display-name column is projected, so index 0 is that column; a null cursor or
        // an empty result leaves the name as the empty string.
        final Cursor cursor = resolver.query(uri, new String[] {
                OpenableColumns.DISPLAY_NAME
        }, null, null, null);
        String fileName = "";

        try {
            if (cursor != null && cursor.moveToFirst()) {
                fileName = cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return fileName;
    }

    public static long getFileSize(Context context, Uri uri) {
        final ContentResolver resolver = context.getContentResolver();
        final Cursor cursor = resolver.query(uri, new String[] {
                OpenableColumns.SIZE
        }, null, null, null);

        // -1 marks an unknown size and is returned when the query gives no cursor or no row.
        long fileSize = -1;

        try {
            if (cursor != null && cursor.moveToFirst()) {
                fileSize = cursor.getLong(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return fileSize;
    }

    /**
     * The returned File is only named here, not created on disk.
     */
    public static File createCacheFileFromURL(Context context, URL url) {
        File outputDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(outputDir, getFileNameWithoutPrefixFromURL(url.toString()));
    }

    /**
     * URLUtil.guessFileName is tried first, and the fallback runs only when it gives an empty
     * name. The fallback takes the extension from MimeTypeMap, or else from the trailing run of
     * word characters. It then rewrites a trailing "/name.ext" as "name.<ext>" and keeps the rest
     * of the url unchanged.
     */
    public static String getFileNameWithoutPrefixFromURL(String url) {
        Pattern filenamePattern = Pattern.compile(".(\\w+)$", Pattern.MULTILINE);
        Pattern realFilenamePattern = Pattern.compile("\\/(\\w*)\\.\\w+$", Pattern.MULTILINE);
        String filename = URLUtil.guessFileName(url, null, null);
        if (TextUtils.isEmpty(filename)) {
            String fileExt = MimeTypeMap.getFileExtensionFromUrl(url);
            if (TextUtils.isEmpty(fileExt)) {
                Matcher matcher = filenamePattern.matcher(url);
                if (matcher.find()) {
                    fileExt = matcher.group(1);
                }
            }
            filename = realFilenamePattern.matcher(url).replaceAll(String.format("$1.%s", fileExt));
        }

        LOGGER.debug("Get Extension from URL: {}, Filename: {}", url, filename);
        return filename;
    }

    /**
     * The check is case-sensitive and needs no dot: "a.pdf" and "xpdf" match, but "a.PDF" does
     * not.
     */
    public static boolean isPDFFilename(String filename) {
        return !TextUtils.isEmpty(filename) && filename.endsWith("pdf");
    }

    /**
     * Only the raw string's end is checked, so a URL with a query or fragment after ".pdf" does
     * not match.
     */
    public static boolean isPDFURL(String url) {
        return isPDFFilename(url);
    }

    /**
     * Nothing starts until the Single is subscribed, and Glide's into must run on the main thread,
     * so subscribe there. object is any model Glide accepts, such as a URL string or a Uri. appId
     * is the authority prefix passed to getUriFromFileProvider.
     */
    public static Single<Uri> downloadImage(Context context, String appId, Object object) {
        return Single.create(emitter -> {
                    Glide.with(context).download(object).into(new CustomTarget<File>() {

                        @Override
                        public void onResourceReady(@NonNull File downloadedImageFile, @Nullable Transition<? super File> transition) {
                            try {
                                // Glide's downloaded file sits in Glide's disk cache, so it is
                                // copied into a new DCIM temp file owned by the app before a Uri
                                // is made for it.
                                final File targetFile = BitmapUtils.getTempOutputMediaFile(context);
                                FileUtils.copyFile(downloadedImageFile, targetFile);
                                Uri uri = PhotoStorageUtils.getUriFromFileProvider(context, appId, targetFile);
                                emitter.onSuccess(uri);
                            } catch (IOException e) {
                                LOGGER.error(e.getMessage(), e);
                                // A failure while copying or building the Uri ends the Single with
                                // that IOException.
                                emitter.onError(e);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A load failure is reported as an IOException that names the
                            // requested model.
                            emitter.onError(new IOException("Image download failed: " + object));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
        );
    }
}

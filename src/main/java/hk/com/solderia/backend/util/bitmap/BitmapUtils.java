/*
 * Static bitmap helpers for sizing, downsampling, rotating and JPEG-encoding images read from
 * content Uris. Size is read by decoding bounds only. getMemoryEfficientBitmapDownScaleRatio and
 * getBitmapFactoryDownSampleSize then turn target bounds into a power-of-two inSampleSize for the
 * real decode. Rotation comes from MediaStore or EXIF through getRotateAngleFromExif and
 * getAngleFromExifConstant. The encoders retry JPEG compression at falling quality until the
 * output fits MAX_BYTE_LIMIT, and the temp-file helpers supply the DCIM files that other code
 * writes into.
 */
package hk.com.solderia.backend.util.bitmap;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BitmapUtils {
    private final static Logger LOGGER = LoggerFactory.getLogger(BitmapUtils.class);

    public static final int MAX_WIDTH = 1000, MAX_HEIGHT = 1000;
    /**
     * Equals 409,600 bytes; the compress loops stop once the output is at or below this size or
     * the quality runs out.
     */
    public static final int MAX_BYTE_LIMIT = 400 * 1024; // 400kb
    /**
     * Indexes into the int[2] size arrays returned by getBitmapSize and saveBitmapThumbnailToFile.
     */
    public static final int SIZE_INDEX_WIDTH = 0, SIZE_INDEX_HEIGHT = 1;
    public static final int SIZE_VALUE_NONE = -1;

    /**
     * Choices for getMemoryEfficientBitmapDownScaleRatio: SINGLE takes the larger of the two
     * ratios and BOTH the smaller.
     */
    public static final int FIT_MODE_SINGLE = 0;
    public static final int FIT_MODE_BOTH = 1;

    /**
     * Fills an int array with one ARGB colour and builds the bitmap from it, so memory peaks at
     * the array plus the bitmap; Bitmap.createBitmap rejects a width or height of zero or less.
     */
    public static Bitmap createColorBitmap(int width, int height, int a, int r, int g, int b, @NonNull Bitmap.Config config) {
        int term = width * height;
        int[] pixels = new int[term];
        int color = Color.argb(a, r, g, b);

        for (int i = 0; i < term; ++i)  pixels[i] = color;
        return Bitmap.createBitmap(pixels, width, height, config);
    }

    /**
     * @return width[0], height[1]
     */
    public static int[] getBitmapSize(InputStream imageInputStream) {
        int[] bitmapSize = new int[2];

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded: decodeStream returns null and fills outWidth and outHeight,
        // which are -1 when the stream cannot be decoded. The stream is read but not closed here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageInputStream, null, options);

        bitmapSize[0] = options.outWidth;
        bitmapSize[1] = options.outHeight;

        return bitmapSize;
    }

    /**
     * @param resolver content resolver
     * @param uri uri address
     * @return width[0], height[1]
     */
    public static int[] getBitmapSize(ContentResolver resolver, Uri uri) {
        InputStream inputStream = null;
        // {0, 0} is returned when opening or reading the Uri throws, for example when the content
        // does not exist.
        int[] value = new int[] { 0, 0 };
        try {
            inputStream = resolver.openInputStream(uri);
            return getBitmapSize(inputStream);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            if (inputStream != null) {
                try { inputStream.close(); }
                catch (IOException e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        }
        return value;
    }

    /**
     * Decodes a bitmap downsampled by a power of two to fit the given bounds.
     */
    public static Bitmap createExponentiallyDownScaledBitmap(
            int maxWidth, int maxHeight,
            int bitmapOriginWidth, int bitmapOriginHeight,
            int fitMode,
            InputStream inputStream
    ) throws IOException {

        // Example: 4000x2000 into 1000x1000 with FIT_MODE_SINGLE gives a ratio of 0.5 and a sample
        // size of 2, so the decode yields about 2000x1000.
        final float d = getMemoryEfficientBitmapDownScaleRatio(
                maxWidth, maxHeight,
                bitmapOriginWidth, bitmapOriginHeight,
                fitMode
        );
        final int scale = getBitmapFactoryDownSampleSize(d);
        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inSampleSize = scale;
        Bitmap newBitmap = BitmapFactory.decodeStream(inputStream, null, options);

        // decodeStream returns null for data it cannot decode; turning that into an IOException
        // gives callers one failure path.
        if (newBitmap == null) {
            throw new IOException("bitmap returned from BitmapFactory is null");
        }

        return newBitmap;
    }

    /**
     * Largest power-of-two sample size up to 16 whose scale still covers the ratio.
     */
    public static int getBitmapFactoryDownSampleSize(float downScaleRatio) {
        // The size doubles while the next halving still stays at or above the ratio. For a ratio
        // of 0.25: 1/2 >= 0.25 gives 2, 1/4 >= 0.25 gives 4, and 1/8 fails, so the result is 4. A
        // ratio of 1 or more gives 1, and no ratio goes past 16.
        int samplerSize = 1;
        while (samplerSize < 16 && 1f / (samplerSize * 2) >= downScaleRatio) {
            samplerSize *= 2;
        }

        return samplerSize;
    }

    /**
     * @return ratio of the maximum size to the bitmap size
     */
    public static float getMemoryEfficientBitmapDownScaleRatio(
            int maxWidth, int maxHeight,
            int bitmapW, int bitmapH,
            int mode) {

        // A ratio above 1 means the bitmap is already smaller than the bounds. A zero bitmap side
        // gives Infinity or NaN rather than throwing, because these are float divisions.
        float widthScaledRatio = (float) maxWidth / (float) bitmapW;
        float heightScaledRatio = (float) maxHeight / (float) bitmapH;

        switch (mode) {
            case FIT_MODE_SINGLE:
                // SINGLE: 4000x2000 into 1000x1000 gives 0.25 and 0.5 and returns 0.5, so only the
                // height reaches the bound and the width stays larger.
                return Math.max(widthScaledRatio, heightScaledRatio);
            case FIT_MODE_BOTH:
                // BOTH returns 0.25 for the same input, so both sides end up within the bounds.
                return Math.min(widthScaledRatio, heightScaledRatio);
            default:
                throw new IllegalArgumentException("unknown fit mode, should be either FIT_MODE_SINGLE or FIT_MODE_BOTH");
        }
    }

    /**
     * Maps an EXIF orientation constant to a rotation angle in degrees.
     */
    public static int getAngleFromExifConstant(int exifAngleFlag) {
        LOGGER.debug("getAngleFromExifConstant EXIF: {}", exifAngleFlag);
        int rotatedAngle;

        // Mirrored orientations are grouped with a rotation and their flip is dropped;
        // FLIP_HORIZONTAL, NORMAL and any other value give 0.
        switch (exifAngleFlag) {

            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                rotatedAngle = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotatedAngle = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                rotatedAngle = 270;
                break;

            default:
                rotatedAngle = 0;

        }

        return rotatedAngle;
    }

    public static void saveBitmapThumbnailToOutputStream(
            Bitmap original, ByteArrayOutputStream byteArrayOutputStream, int angle
    ) {
        int width = original.getWidth();
        int height = original.getHeight();

        Matrix matrix = new Matrix();
        // The rotation turns around the centre, and createBitmap sizes the result to the rotated
        // bounds, so an angle of 90 or 270 swaps width and height.
        matrix.postRotate(angle, Math.round(0.5f * width), Math.round(0.5f * height));

        Bitmap edittedImage = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);

        int quality = 100;

        // Compresses at least once. Quality halves with int truncation: 100, 50, 25, 12, 6, 3, 1,
        // and stops there once it truncates to 0.
        do {
            // reset discards the previous attempt, so size() measures only this encoding.
            byteArrayOutputStream.reset();
            edittedImage.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            quality *= 0.50F;
        } while (byteArrayOutputStream.size() > MAX_BYTE_LIMIT && quality > 0);
    }

    /**
     * @return width[0], height[1]
     */
    public static int[] saveBitmapThumbnailToFile(Bitmap original, File file, int angle) throws IOException {
        int width = original.getWidth();
        int height = original.getHeight();

        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            saveBitmapThumbnailToOutputStream(original, baos, angle);

            try (FileOutputStream output = new FileOutputStream(file)) {
                baos.writeTo(output);
            }

        }

        // These are the dimensions before rotation: an 800x600 input with an angle of 90 is
        // written as 600x800 but returns {800, 600}.
        return new int[] { width, height };
    }

    public static void composeToJpeg(Context context, Uri imageUri, File thumbnailCacheFile) throws IOException {
        final ContentResolver resolver = context.getContentResolver();
        try (
                InputStream inputStream = resolver.openInputStream(imageUri);
                FileOutputStream fileOutputStream = new FileOutputStream(thumbnailCacheFile)
        ) {

            // The image is decoded at full resolution, with no downsampling, before it is rotated
            // by the stored orientation.
            final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) {
                throw new IOException("bitmap returned from BitmapFactory is null");
            }
            final Matrix matrix = new Matrix();
            matrix.postRotate(BitmapUtils.getRotateAngleFromExif(resolver, imageUri));
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // extractThumbnail scales and centre-crops to exactly 796x930, so other aspect ratios
            // lose their edges; the JPEG is then written at quality 70 with no size limit.
            rotatedBitmap = ThumbnailUtils.extractThumbnail(rotatedBitmap, 796, 930);

            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
        }
    }

    /**
     * createTempFile inserts a unique number between prefix and suffix, so two calls in the same
     * minute still get different files, and the file exists on disk when the method returns.
     */
    public static File getTempOutputMediaFile(Context context) throws IOException {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);

        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm", Locale.US)
                .format(new Date());
        String imageFileName = "MI_" + timeStamp;
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        return image;
    }

    /**
     * Works like the other overload, with the suffix built as "." plus fileExtension, so "png"
     * gives ".png".
     */
    public static File getTempOutputMediaFile(Context context, @NonNull String fileExtension) throws IOException {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);

        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm", Locale.US)
                .format(new Date());
        String imageFileName = "MI_" + timeStamp;
        File image = File.createTempFile(
                imageFileName,
                String.format(".%s", fileExtension),
                storageDir
        );

        return image;
    }

    public static int getRotateAngleFromExif(@NonNull ContentResolver contentResolver, Uri imageUri) {
        // -1 flags a null Uri; 0 is the default when there is no orientation data, no stream or an
        // IOException.
        if (imageUri == null) {
            return -1;
        }

        int rotateAngleInDegree = 0;

        try {

            // On Android Q and later the MediaStore orientation column, which already holds
            // degrees, is tried first. EXIF is the fallback when the query returns no cursor, no
            // row or a different column count.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // get the MediaStore cursor
                final Cursor cursor = contentResolver.query(
                        imageUri,
                        new String[] { MediaStore.MediaColumns.ORIENTATION },
                        null,
                        null,
                        null
                );

                // On a fresh cursor, moveToNext moves to the first row.
                if (cursor != null && cursor.moveToNext() && cursor.getColumnCount() == 1) {
                    rotateAngleInDegree = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.ORIENTATION));
                    cursor.close();
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    try (InputStream inputStream = contentResolver.openInputStream(imageUri)) {

                        if (inputStream == null) {
                            return rotateAngleInDegree;
                        }

                        // A missing TAG_ORIENTATION reads as ORIENTATION_NORMAL, which maps to 0
                        // degrees.
                        final ExifInterface exifInterface = new ExifInterface(inputStream);
                        int constantAngle = exifInterface.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL
                        );

                        rotateAngleInDegree = BitmapUtils.getAngleFromExifConstant(constantAngle);
                    }
                }
            } else {
                try (InputStream inputStream = contentResolver.openInputStream(imageUri)) {

                    if (inputStream == null) {
                        return rotateAngleInDegree;
                    }

                    final ExifInterface exifInterface = new ExifInterface(inputStream);
                    int constantAngle = exifInterface.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                    );

                    rotateAngleInDegree = BitmapUtils.getAngleFromExifConstant(constantAngle);
                }
            }
        } catch (IOException e) {
        }

        return rotateAngleInDegree;
    }

    public static ByteArrayOutputStream uploadPhoto(
            Context context,
            @NonNull ContentResolver contentResolver,
            Uri imageUri,
            int rotateAngle
    ) throws Exception {
        // The original size is read only to set Glide's override to half of each side, so
        // 4000x3000 asks for 2000x1500; AT_MOST keeps the decode at or below that size.
        final int[] imageSize = BitmapUtils.getBitmapSize(contentResolver, imageUri);
        // The EXIF angle is only logged; the rotation actually applied is the rotateAngle
        // argument.
        final int degrees = BitmapUtils.getRotateAngleFromExif(
                contentResolver,
                imageUri
        );

        LOGGER.info("Target Angle={}, Original Angle={}", rotateAngle, degrees);

        // submit().get() blocks until Glide finishes, so this method must run off the main thread.
        // skipMemoryCache keeps the large bitmap out of Glide's memory cache.
        final Bitmap scaledBitmap = Glide.with(context)
                .asBitmap()
                .load(imageUri)
                .apply(
                        RequestOptions.overrideOf(
                                Math.round(0.5F * imageSize[0]), Math.round(0.5F * imageSize[1]))
                                .transform(new Rotate(rotateAngle))
                                .downsample(DownsampleStrategy.AT_MOST)
                                .skipMemoryCache(true)
                )
                .submit()
                .get();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;

        // Quality drops by 5% with int truncation: 100, 95, 90, 85, 80, 76, 72 and so on, until
        // the JPEG is within MAX_BYTE_LIMIT or quality reaches 0.
        while (true) {
            baos.reset();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (baos.size() <= BitmapUtils.MAX_BYTE_LIMIT || quality == 0) {
                break;
            }
            quality *= 0.95F;
        }

        LOGGER.info("Quality={}", quality);

        // The stream holds the last attempt, which can still exceed MAX_BYTE_LIMIT when the
        // quality reached 0.
        return baos;
    }

}

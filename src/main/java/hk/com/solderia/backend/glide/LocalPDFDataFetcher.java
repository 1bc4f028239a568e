/*
 * Produces a PNG preview of the first page of a local PDF for Glide. loadData derives a cache file
 * name from the Uri and renders and scales page 0 into that file only when the file does not
 * already exist. It then hands Glide a stream over the cached file, and cleanup later closes the
 * streams and PDF document that loadData left in fields. Any failure is logged and reported
 * through the callback instead of thrown.
 */
package hk.com.solderia.backend.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.util.PhotoStorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalPDFDataFetcher implements DataFetcher<InputStream> {

    private final Logger LOGGER = LoggerFactory.getLogger(LocalPDFDataFetcher.class);

    private final Context context;
    private final PdfiumCore pdfiumCore;
    private final Uri uri;
    private final int width;
    private final int height;

    /**
     * Set by loadData and released in cleanup. pdfDocument and outputStream stay null when the
     * cached preview already exists.
     */
    private PdfDocument pdfDocument;
    private InputStream inputStream;
    private OutputStream outputStream;

    LocalPDFDataFetcher(
            @NonNull final Context context,
            @NonNull final PdfiumCore pdfiumCore,
            @NonNull final Uri uri,
            final int width,
            final int height) {

        this.context = context;
        this.pdfiumCore = pdfiumCore;
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        try {
            final ContentResolver contentResolver = context.getContentResolver();
            final String fileName;
            if (TextUtils.equals(ContentResolver.SCHEME_FILE, uri.getScheme())) {
                fileName = new File(uri.toString()).getName();
            } else {
                fileName = PhotoStorageUtils.getFileName(context, uri);
            }
            LOGGER.debug("PDF File: {}, URI: {}", fileName, uri);
            // Every ".pdf" occurrence is removed before ".png" is added, so report.pdf maps to
            // report.png. Previews are keyed by file name alone, so PDFs with the same name share
            // one cached image.
            final String cacheFileName = fileName.replace(".pdf", "") + ".png";
            final File cacheFile = new File(context.getCacheDir(), cacheFileName);
            LOGGER.debug("PDF Preview File: {}, URI: {}", cacheFileName, cacheFile.getAbsolutePath());
            if (!cacheFile.exists()) {
                // The preview is written to a partial file first and renamed once complete.
                final File partFile = new File(context.getCacheDir(), cacheFileName + ".part");
                // Render the first page of the PDF into the cached preview image
                final ParcelFileDescriptor fileDescriptor = contentResolver.openFileDescriptor(uri, "r");
                try {
                    pdfDocument = pdfiumCore.newDocument(fileDescriptor);
                } catch (IOException e) {
                    // If pdfium cannot open the document, the descriptor is closed here because
                    // nothing else keeps a reference to it.
                    fileDescriptor.close();
                    throw e;
                }
                pdfiumCore.openPage(pdfDocument, 0);
                final int rawWidth = pdfiumCore.getPageWidthPoint(pdfDocument, 0);
                final int rawHeight = pdfiumCore.getPageHeightPoint(pdfDocument, 0);
                // The page is rendered at its size in points, so a 612x792 point page becomes a
                // 612x792 pixel bitmap.
                final Bitmap bitmap = Bitmap.createBitmap(rawWidth, rawHeight, Bitmap.Config.RGB_565);
                pdfiumCore.renderPageBitmap(
                        pdfDocument, bitmap,
                        0, 0,
                        0, rawWidth, rawHeight);
                int resizeWidth;
                int resizeHeight;
                // Scaling keeps the page's aspect ratio and fixes the larger requested side. For
                // width 300, height 200 and a 612x792 page, resizeWidth is 300 and resizeHeight is
                // 300*792/612 = 388 after integer division.
                if (width > height) {
                    resizeWidth = width;
                    resizeHeight = resizeWidth * rawHeight / rawWidth;
                } else {
                    resizeHeight = height;
                    resizeWidth = resizeHeight * rawWidth / rawHeight;
                }
                // A zero target or integer division can yield 0, which createScaledBitmap rejects,
                // so the unscaled page size is used instead.
                if (resizeWidth == 0 || resizeHeight == 0) {
                    resizeWidth = rawWidth;
                    resizeHeight = rawHeight;
                }
                LOGGER.info("Resize {} Preview Image from {}x{} to {}x{}", fileName, rawWidth, rawHeight, resizeWidth, resizeHeight);
                final BufferedSink bufferedSink = Okio.buffer(Okio.sink(partFile));
                outputStream = bufferedSink.outputStream();
                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, resizeWidth, resizeHeight, true);
                // PNG is lossless, so the quality value 25 does not lower the image quality.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 25, outputStream);
                bufferedSink.close();
                // Renaming only after the sink is closed means the exists() check above never
                // finds a half-written preview.
                partFile.renameTo(cacheFile);
            }
            final BufferedSource source = Okio.buffer(Okio.source(cacheFile));
            inputStream = source.inputStream();
            callback.onDataReady(inputStream);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (pdfiumCore != null && pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
            }
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Tells Glide the data was read locally rather than fetched remotely.
        return DataSource.LOCAL;
    }
}

/*
 * Fetches a PDF named by a GlideUrl for Glide by keeping a downloaded copy in a local cache file.
 * The actual loading of that file is handed to a LocalPDFDataFetcher, which also receives Glide's
 * callback. loadData takes one of two paths. If the cache file already exists and is a non-empty
 * regular file, it loads at once; otherwise it downloads into the file through OkHttpUtils and
 * loads when the download completes. The local fetcher and the download's output stream are kept
 * in fields so that cleanup can release them after the load.
 */
package hk.com.solderia.backend.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.OkHttpUtils;
import hk.com.solderia.backend.util.PhotoStorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemotePDFDataFetcher implements DataFetcher<InputStream> {

    private final Logger LOGGER = LoggerFactory.getLogger(RemotePDFDataFetcher.class);

    private final Context context;
    private final OkHttpClient okHttpClient;
    private final GlideUrl glideUrl;
    /**
     * Opened only on the download path and stays null after a cache hit, which is why cleanup
     * checks it for null.
     */
    private       OutputStream   outputStream;
    /**
     * Assigned on every loadData call that gets past creating the cache file; cleanup delegates to
     * it.
     */
    private       LocalPDFDataFetcher localFetcher;
    private final PdfiumCore     pdfiumCore;
    /**
     * Width and height are not used here; they are passed unchanged to the local fetcher.
     */
    private final int width;
    private final int height;

    RemotePDFDataFetcher(Context context, OkHttpClient okHttpClient, PdfiumCore pdfiumCore, GlideUrl url, int width, int height) {
        super();
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.glideUrl = url;
        this.pdfiumCore = pdfiumCore;
        this.width = width;
        this.height = height;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {

        try {
            // Any exception while setting up, from URL conversion, cache file creation or opening
            // the stream, lands in the catch below and is reported through the callback.
            final URL url = glideUrl.toURL();
            final ContentResolver resolver = context.getContentResolver();
            final File cacheFile = PhotoStorageUtils.createCacheFileFromURL(context, url);
            final Uri cacheFileUri = Uri.fromFile(cacheFile);
            final LocalPDFDataFetcher localPDFDataFetcher = new LocalPDFDataFetcher(context, pdfiumCore, cacheFileUri, width, height);
            // Stored before the branch so cleanup can reach the local fetcher on both the cached
            // and the download path.
            localFetcher = localPDFDataFetcher;
            LOGGER.debug("Download PDF from {} to {}", url, cacheFileUri.toString());
            // A zero-length file counts as missing, so an empty file is downloaded again instead
            // of being loaded.
            if ((cacheFile.exists()) && (cacheFile.isFile()) && (cacheFile.length() > 0)) {
                localPDFDataFetcher.loadData(priority, callback);
            } else {
                outputStream = resolver.openOutputStream(cacheFileUri);
                // The download is asynchronous, so loadData returns before the callback is called.
                // The subscribe consumers do nothing; every outcome is handled in doOnError and
                // doOnComplete.
                OkHttpUtils.download(okHttpClient, url, outputStream)
                        .compose(RxUtils.applyCompletableSchedulers())
                        .doOnError(e -> {
                            LOGGER.error(e.getMessage(), e);
                            // Deleting the file keeps a partly written file, which would pass the
                            // length check above, from being taken as a cache hit next time.
                            cacheFile.delete();
                            callback.onLoadFailed(new Exception(e));
                        })
                        .doOnComplete(() -> localPDFDataFetcher.loadData(priority, callback))
                        .subscribe(() -> { }, e -> { });
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            // Setup errors reach the callback as they are, while download errors are wrapped in a
            // new Exception.
            callback.onLoadFailed(e);
        }

    }

    @Override
    public void cleanup() {
        // The local fetcher is cleaned up first, then the stream is closed; an IOException on
        // close is logged and not rethrown.
        if (localFetcher != null) {
            localFetcher.cleanup();
        }
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    @Override
    public void cancel() {

    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}

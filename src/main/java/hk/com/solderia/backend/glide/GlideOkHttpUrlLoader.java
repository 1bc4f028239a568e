/*
 * Glide ModelLoader for GlideUrl, backed by a given OkHttpClient. Factory holds the client and
 * gives Glide a loader. The loader pairs each URL with a new Fetcher and uses the URL as the cache
 * key, and the Fetcher runs one blocking call per load. Glide calls loadData, then cleanup once
 * the stream is consumed, and may call cancel from another thread at any time.
 */
package hk.com.solderia.backend.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads GlideUrls through the app's OkHttpClient, so image requests go through the same
 * interceptors and server settings as the API calls.
 */
public final class GlideOkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final OkHttpClient okHttpClient;

    private GlideOkHttpUrlLoader(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl glideUrl, int width, int height, @NonNull Options options) {
        return new LoadData<>(glideUrl, new Fetcher(okHttpClient, glideUrl));
    }

    @Override
    public boolean handles(@NonNull GlideUrl glideUrl) {
        return true;
    }

    /**
     * Runs the request on Glide's source thread and hands over the response body stream.
     */
    static final class Fetcher implements DataFetcher<InputStream> {

        private final OkHttpClient okHttpClient;
        private final GlideUrl glideUrl;
        /**
         * Volatile because cancel reads it from a thread other than the one running loadData.
         */
        private volatile Call call;
        private ResponseBody responseBody;

        Fetcher(OkHttpClient okHttpClient, GlideUrl glideUrl) {
            this.okHttpClient = okHttpClient;
            this.glideUrl = glideUrl;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            final Request.Builder builder = new Request.Builder().url(glideUrl.toStringUrl());
            // Headers attached to the GlideUrl are copied onto the request one by one.
            for (Map.Entry<String, String> header : glideUrl.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            call = okHttpClient.newCall(builder.build());
            try {
                final Response response = call.execute();
                // Stored before the status check, so cleanup closes the body on failure as well as
                // on success.
                responseBody = response.body();
                if (response.isSuccessful() && responseBody != null) {
                    callback.onDataReady(responseBody.byteStream());
                } else {
                    // Any non-2xx status or missing body fails with the status message and code;
                    // for example, a 404 reports code 404.
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                }
            } catch (IOException e) {
                // Network errors, and a call cancelled mid-flight, both arrive here as
                // IOException.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (responseBody != null) {
                responseBody.close();
            }
        }

        @Override
        public void cancel() {
            // The volatile field is read once, so the null check and the cancel see the same call;
            // cancelling before loadData has assigned it does nothing.
            final Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reports the bytes as fetched from the network, which Glide uses in its disk cache
            // decisions.
            return DataSource.REMOTE;
        }
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final OkHttpClient okHttpClient;

        public Factory(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new GlideOkHttpUrlLoader(okHttpClient);
        }

        /**
         * Leaves the client open; this factory was handed it and did not create it.
         */
        @Override
        public void teardown() {
            /* Do nothing. */
        }
    }
}

/*
 * Builds the HTTP sources the video player streams through. The user agent, transfer listener,
 * timeouts and redirect flag are fixed once in the constructor, and every source created
 * afterwards shares them.
 */
package hk.com.solderia.backend.media;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Makes the HTTP data sources the video player streams media through, with the player's user
 * agent, timeouts and redirect setting.
 */
public final class GSYExoHttpDataSourceFactory implements DataSource.Factory {

    /**
     * Not exposed, so its settings cannot change after construction.
     */
    private final DefaultHttpDataSource.Factory factory;

    public GSYExoHttpDataSourceFactory(String userAgent, TransferListener listener,
                                       int connectTimeoutMillis, int readTimeoutMillis,
                                       boolean allowCrossProtocolRedirects) {
        factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(listener)
                .setConnectTimeoutMs(connectTimeoutMillis)
                .setReadTimeoutMs(readTimeoutMillis)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);
    }

    @Override
    public DataSource createDataSource() {
        // Each call returns a new source from the shared settings, so separate requests do not
        // share connection state.
        return factory.createDataSource();
    }
}

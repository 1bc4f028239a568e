/*
 * Holds one item in memory together with the time it was stored, and reports when that item is
 * older than a fixed duration. setCacheItem stamps the current time, isOutdated measures the
 * milliseconds since that stamp, and getCache returns the item as an Optional. clear drops the
 * item.
 */
package hk.com.solderia.backend.communication.cache;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;

import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.date.DateUtils;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheService<I> {

    private final Logger LOGGER = LoggerFactory.getLogger(CacheService.class);
    private final String TAG;

    private I cacheItem;
    private Date cacheDateTime;

    private final long cacheDuration;


    /**
     * The duration is in milliseconds, the unit isOutdated compares in.
     */
    public CacheService(String name, long duration) {
        TAG = name;
        cacheDuration = duration;
    }

    public Optional<I> getCache() {
        return Objects.isNull(cacheItem) ? emptyAndDebug("Items isn't existing") : Optional.of(this.cacheItem);
    }

    public void setCacheItem(I item) {
        this.cacheItem = item;
        // The stamp is taken on every set, so storing the same item again restarts its lifetime.
        this.cacheDateTime = new Date();
        debug(String.format("Set new items at %s", DateTimeFormatter.format(cacheDateTime)));
    }

    public void clear() {
        this.cacheItem = null;
        // Resets the stamp to the start of today. With no item, isOutdated returns true whatever
        // the stamp is.
        this.cacheDateTime = DateUtils.getStartOfDate(new Date());
    }

    public boolean isOutdated() {

        // No item counts as outdated, so a new or cleared cache always refetches. Otherwise the
        // age must be strictly greater than the duration: 180001 ms against 180000 is outdated,
        // exactly 180000 is not.
        if (!Objects.isNull(cacheItem)) {
            long duration = DateUtils.getDifference(cacheDateTime, new Date(), TimeUnit.MILLISECONDS);
            debug(String.format(Locale.US, "Data is already outdated, cacheDateTime=%s, duration=%d", DateTimeFormatter.format(cacheDateTime), duration));
            return duration > cacheDuration;
        }

        return true;
    }

    private Optional<I> emptyAndDebug(String message) {
        debug(message);
        return Optional.empty();
    }

    private void debug(String message) {
        LOGGER.debug(String.format("[%s] %s", TAG, message));
    }

}

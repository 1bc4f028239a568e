package hk.com.solderia.backend.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadUtils {

    private static final String TAG = ThreadUtils.class.getSimpleName();
    private static final Logger LOGGER = LoggerFactory.getLogger(ThreadUtils.class);

    /**
     * An interrupt is logged, the interrupt flag is restored, and the method returns early without rethrowing.
     */
    public static void sleep(long millis, int nanos) {
        try { Thread.sleep(millis, nanos); }
        catch (InterruptedException e) { LOGGER.error(e.getLocalizedMessage(), e); Thread.currentThread().interrupt(); }
    }
}

package hk.com.solderia.iparent;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock.sleep as a device does it: the time really passes. Robolectric only moves its own
 * clock, so code that sleeps until System.currentTimeMillis() has moved on (the app's checksum
 * timestamps) would never get there.
 */
@Implements(SystemClock.class)
public class RealSleepSystemClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        ShadowPausedSystemClock.sleep(millis);
        // as on a device, an interrupt doesn't cut the sleep short: it is kept for the caller
        long end = System.currentTimeMillis() + millis;
        boolean interrupted = false;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}

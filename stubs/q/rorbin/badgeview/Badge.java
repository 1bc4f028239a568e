// Stand-in for the BadgeView library (not served by any registry): only the members this app calls.
package q.rorbin.badgeview;

import android.view.View;

/** A count badge drawn over a target view; every setter returns the badge for chaining. */
public interface Badge {

    Badge bindTarget(View targetView);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeText(String badgeText);
}

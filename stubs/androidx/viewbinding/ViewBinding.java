// Stand-in for androidx.viewbinding (not served by any registry): only the members this app calls.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: holds the views of one layout, rooted at getRoot(). */
public interface ViewBinding {
    View getRoot();
}

/*
 * Inflates every generated view-binding class found on the test classpath in two binding packages,
 * all inside one Robolectric activity whose theme is set before setup. bindingClasses scans each
 * package's class directories for names ending in Binding, and inflate calls whichever static
 * inflate form the class offers. Errors are gathered into one list, not thrown at once, so a
 * single run names every layout that fails. A lower bound on the number of classes found keeps an
 * empty scan from passing with no failures.
 */
package hk.com.solderia.iparent.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;

/** Every layout inflates through its binding class, in an activity with the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The theme is set on the created but not yet set-up activity, so it is in place before
        // onCreate runs and before any layout is inflated; layouts that refer to theme attributes
        // depend on it.
        controller.get().setTheme(R.style.AppThemeIParent_Organ);
        Host activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Failures are collected rather than asserted one by one, so the final message lists every
        // binding that threw.
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[] {"hk.com.solderia.iparent.databinding", "hk.com.solderia.ischool.ui.databinding"}) {
            for (Class<?> type : bindingClasses(pkg)) {
                count++;
                try {
                    // A fresh FrameLayout each time gives the layout a parent for its layout
                    // params. With attachToRoot false the root is not added to it, but the merge
                    // form does add its children to it.
                    ViewBinding binding = inflate(type, inflater, new FrameLayout(activity));
                    assertTrue(type.getSimpleName(), binding.getRoot() != null);
                } catch (Throwable e) {
                    // A reflective call wraps whatever inflate threw in InvocationTargetException;
                    // unwrapping it puts the real inflation error in the report.
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    failures.add(type.getSimpleName() + ": " + cause);
                }
            }
        }
        // More than 100 bindings must be found across both packages; otherwise a scan that found
        // nothing would pass with an empty failure list.
        assertTrue("found " + count, count > 100);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** Hosts the drawer fragment that activity_main embeds, as MainActivity does. */
    public static class Host extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {
        /**
         * The callback is empty because the activity only needs to implement the interface the
         * drawer fragment expects of its host.
         */
        @Override
        public void onNavigationDrawerItemSelected(NavigationDrawerFragment.NavigationDrawerItemType type) {
        }
    }

    /**
     * Calls the first public method named inflate that takes three parameters, statically and with
     * attachToRoot false. A binding with no such method, which is what a merge layout generates,
     * falls back to inflate(LayoutInflater, ViewGroup).
     */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent) throws Exception {
        for (Method method : type.getMethods()) {
            if (method.getName().equals("inflate") && method.getParameterCount() == 3) {
                return (ViewBinding) method.invoke(null, inflater, parent, false);
            }
        }
        // A <merge> layout inflates straight into its parent.
        return (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
    }

    /**
     * Loads each Binding class file found in every classpath directory for the package. The
     * LinkedHashSet keeps discovery order and drops a class seen in two directories. Each URL must
     * convert to a File, which holds for plain directories but not for entries inside a jar. For
     * example, FooBinding.class loses its six-character .class suffix and becomes pkg.FooBinding.
     */
    private static Set<Class<?>> bindingClasses(String pkg) throws Exception {
        Set<Class<?>> types = new LinkedHashSet<>();
        for (URL dir : Collections.list(BindingInflateTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
            for (String name : new File(dir.toURI()).list()) {
                if (name.endsWith("Binding.class")) {
                    types.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
                }
            }
        }
        return types;
    }
}

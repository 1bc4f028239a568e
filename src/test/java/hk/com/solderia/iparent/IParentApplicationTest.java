/*
 * Checks that the dependency graph filled the application's android injector and each listed
 * service and helper field once Robolectric created the application.
 */
package hk.com.solderia.iparent;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IParentApplicationTest {

    @Test
    public void theGraphFillsTheApplicationsInjectedFields() {
        // The cast reaches the app's own class so that its injected fields can be read.
        IParentApplication app = (IParentApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.androidInjector());
        assertNotNull(app.accountService);
        assertNotNull(app.centerService);
        assertNotNull(app.dbHelper);
        assertNotNull(app.languageService);
        assertNotNull(app.studentService);
        assertNotNull(app.systemInfoService);
        assertNotNull(app.updateLocalDataServices);
    }
}

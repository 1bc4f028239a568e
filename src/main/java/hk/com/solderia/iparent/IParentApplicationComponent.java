/*
 * Dagger component for the whole application: it gathers the shared backend modules and the app's
 * feature modules into one singleton graph. The application instance is supplied at build time
 * through the builder, and inject then fills the application's @Inject fields.
 */
package hk.com.solderia.iparent;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.iparent.activity.ActivityBindingModule;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.enrollment.EnrollmentModule;
import hk.com.solderia.iparent.messages.MessageModule;
import hk.com.solderia.iparent.myaccount.MyAccountModule;
import hk.com.solderia.iparent.notifications.NotificationModule;
import hk.com.solderia.iparent.payment.PaymentModule;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardModule;
import hk.com.solderia.iparent.sales.SalesModule;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                CustomBackendApplicationModule.class,
                IParentApplicationModule.class,
                ActivityBindingModule.class,
                FragmentBindingModule.class,
                ServiceBindingModule.class,
                BackendUpdateModule.class,
                iParentSystemInfoServiceModule.class,
                NetworkModule.class,
                AndroidInjectionModule.class,
                iParentDatabaseModule.class,
                ClassScheduleModule.class,
                EnrollmentModule.class,
                SalesModule.class,
                SystemModule.class,
                MyAccountModule.class,
                MessageModule.class,
                PaymentModule.class,
                PointAndRewardModule.class,
                NotificationModule.class
        }
)
public interface IParentApplicationComponent {
    // Fills the @Inject fields of the given application; IParentApplication calls it at the start
    // of onCreate.
    void inject(IParentApplication application);

    @Component.Builder
    interface Builder {
        /**
         * Binds the instance passed to the builder as Application, so modules can depend on it
         * without a provider method.
         */
        @BindsInstance
        Builder application(Application application);

        /**
         * Fails at build time if a module that needs an instance was not supplied; the Application
         * must be set before calling this.
         */
        IParentApplicationComponent build();
    }
}

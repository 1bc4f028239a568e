/*
 * Dagger module for the points-and-rewards screen. It registers an injector for
 * PointAndRewardActivity and supplies the PointAndRewardService the activity depends on. The
 * service is built from the account, center, student, localisation and backend communication
 * services that other modules provide.
 */
package hk.com.solderia.iparent.pointandrewards;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.pointandrewards.services.PointAndRewardService;

/**
 * The points and rewards screen and its service. The service is unscoped: each injection gets a
 * new one.
 */
@dagger.Module
public abstract class PointAndRewardModule {

    /**
     * Dagger generates a subcomponent and factory for the activity from this abstract method. The
     * method is never called.
     */
    @ContributesAndroidInjector
    abstract PointAndRewardActivity bindPointAndRewardActivity();

    /**
     * The method has no scope annotation, so Dagger calls it on every request and no state is
     * shared between screens.
     */
    @Provides
    static PointAndRewardService provideNotificationService(AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                            CenterService<CenterRecord> centerService,
                                                            StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                            ILocalization localization,
                                                            BackendServerHttpCommunicationService communicationService) {
        return new PointAndRewardService(accountService, centerService, studentService, localization, communicationService);
    }
}

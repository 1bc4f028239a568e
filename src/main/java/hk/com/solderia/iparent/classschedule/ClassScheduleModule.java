/*
 * Registers the two class schedule fragments for Android injection and builds the make-up service
 * as a singleton.
 */
package hk.com.solderia.iparent.classschedule;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;

import javax.inject.Singleton;

/**
 * The class schedule screens and the make-up service they share.
 */
@dagger.Module
public abstract class ClassScheduleModule {

    @ContributesAndroidInjector
    abstract ClassScheduleFragment bindClassScheduleFragment();

    @ContributesAndroidInjector
    abstract ClassScheduleFilterFragment bindClassScheduleFilterFragment();

    @Provides
    @Singleton
    static SelfMakeupServerService provideSelfMakeupService(CenterService<CenterRecord> centerService,
                                                           BackendServerHttpCommunicationService communicationService) {
        return new SelfMakeupServerService(centerService, communicationService);
    }
}

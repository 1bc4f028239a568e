/*
 * Dagger module that gives the notification centre two @Singleton services. ImageSliderService is
 * built from the language and center services. NotificationService takes that same
 * ImageSliderService as one of its eight dependencies, so within the component that holds this
 * scope the notification list and any other user of the slider share one slider instance. Both are
 * static @Provides methods, so Dagger never needs an instance of this abstract module.
 */
package hk.com.solderia.iparent.notifications;

import dagger.Provides;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import javax.inject.Singleton;

/**
 * The notification centre's services: the notification list and the image slider it shows.
 */
@dagger.Module
public abstract class NotificationModule {

    @Provides
    @Singleton
    static ImageSliderService provideImageSliderService(LanguageService languageService,
                                                        CenterService<CenterRecord> centerService) {
        return new ImageSliderService(languageService, centerService);
    }

    /**
     * Dagger takes the imageSliderService argument from the provider above, so NotificationService
     * gets the shared singleton rather than a fresh slider.
     */
    @Provides
    @Singleton
    static NotificationService provideNotificationService(AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                          CenterService<CenterRecord> centerService,
                                                          StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                          ILocalization localization,
                                                          BackendServerHttpCommunicationService communicationService,
                                                          SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
                                                          ImageSliderService imageSliderService,
                                                          SystemInfoService systemInfoService) {
        // The arguments are passed in the constructor's own order.
        return new NotificationService(accountService, centerService, studentService, localization, communicationService,
                subjectService, imageSliderService, systemInfoService);
    }
}

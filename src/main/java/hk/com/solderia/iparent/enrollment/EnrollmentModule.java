/*
 * Dagger module for the enrollment record screens. Each abstract method marked
 * ContributesAndroidInjector makes Dagger generate a subcomponent whose factory is keyed by the
 * fragment's class, so each of the three fragments can be injected. The provider builds the
 * EnrollmentServices that those fragments inject, from six services that must already be bound in
 * the including component.
 */
package hk.com.solderia.iparent.enrollment;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;

import javax.inject.Singleton;

/**
 * The enrollment record screens and the one EnrollmentServices they share.
 */
@dagger.Module
public abstract class EnrollmentModule {

    /**
     * Never called; only its return type matters, naming the fragment that gets an injector.
     */
    @ContributesAndroidInjector
    abstract EnrollmentRecordsFragment bindEnrollmentRecordsFragment();

    @ContributesAndroidInjector
    abstract EnrollmentRecordDetailViewFragment bindEnrollmentRecordDetailViewFragment();

    @ContributesAndroidInjector
    abstract EnrollmentRecordFilterFragment bindEnrollmentRecordFilterFragment();

    /**
     * Singleton scope makes the component that installs this module create one EnrollmentServices
     * and hand that same instance to every fragment that injects it; Dagger accepts it only in a
     * component that is itself Singleton-scoped.
     */
    @Provides
    @Singleton
    static EnrollmentServices provideEnrollmentServices(CenterService<CenterRecord> centerService,
                                                        SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
                                                        StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                        LanguageService languageService,
                                                        SystemInfoService systemInfoService,
                                                        BackendServerHttpCommunicationService communicationService) {
        // The arguments are passed in the constructor's parameter order, so reordering that
        // constructor means reordering them here.
        return new EnrollmentServices(centerService, subjectService, studentService, languageService, systemInfoService, communicationService);
    }
}

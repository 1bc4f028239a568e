/*
 * Fills the seven service fields of an EnrollmentRecordsFragment from injection providers. The
 * providers are handed in once, through the constructor or the static create factory, and kept in
 * final fields. Each call to injectMembers asks every provider for a value and passes it to the
 * matching static inject method, which writes it straight into the fragment's field. The static
 * inject methods can also be called on their own to set a single field. Nothing is cached between
 * calls, so whether two fragments share a service instance is decided by the providers and not
 * here.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;

import javax.inject.Provider;

/**
 * Implements dagger's MembersInjector contract for EnrollmentRecordsFragment only, so the field
 * names written below must exist on that fragment.
 */
public final class EnrollmentRecordsFragment_MembersInjector implements MembersInjector<EnrollmentRecordsFragment> {
    private final Provider<CenterService<CenterRecord>> centerServiceProvider;

    private final Provider<LanguageService> languageServiceProvider;

    private final Provider<EnrollmentServices> enrollmentServicesProvider;

    private final Provider<SystemInfoService> systemInfoServiceProvider;

    private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

    private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

    /**
     * The generic arguments must match the fragment field's declared type exactly, or the
     * assignment in injectResultHelper would not compile.
     */
    private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

    /**
     * Only stores the providers and never calls them, so no service is obtained until
     * injectMembers runs.
     */
    public EnrollmentRecordsFragment_MembersInjector(
            Provider<CenterService<CenterRecord>> centerServiceProvider,
            Provider<LanguageService> languageServiceProvider,
            Provider<EnrollmentServices> enrollmentServicesProvider,
            Provider<hk.com.solderia.backend.system.SystemInfoService> systemInfoServiceProvider,
            Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
            Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
            Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
        this.centerServiceProvider = centerServiceProvider;
        this.languageServiceProvider = languageServiceProvider;
        this.enrollmentServicesProvider = enrollmentServicesProvider;
        this.systemInfoServiceProvider = systemInfoServiceProvider;
        this.subjectServiceProvider = subjectServiceProvider;
        this.studentServiceProvider = studentServiceProvider;
        this.resultHelperProvider = resultHelperProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<EnrollmentRecordsFragment> create(
        Provider<CenterService<CenterRecord>> centerServiceProvider,
        Provider<LanguageService> languageServiceProvider,
        Provider<EnrollmentServices> enrollmentServicesProvider,
        Provider<hk.com.solderia.backend.system.SystemInfoService> systemInfoServiceProvider,
        Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
        Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
        Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
        return new EnrollmentRecordsFragment_MembersInjector(centerServiceProvider,
                languageServiceProvider, enrollmentServicesProvider, systemInfoServiceProvider,
                subjectServiceProvider, studentServiceProvider, resultHelperProvider);
    }

    /**
     * Calls get() on each provider once per injection, so injecting two fragments asks every
     * provider twice. Fields are set in declaration order, and no step reads a field that an
     * earlier step set.
     */
    @Override
    public void injectMembers(EnrollmentRecordsFragment instance) {
        injectCenterService(instance, centerServiceProvider.get());
        injectLanguageService(instance, languageServiceProvider.get());
        injectEnrollmentServices(instance, enrollmentServicesProvider.get());
        injectSystemInfoService(instance, systemInfoServiceProvider.get());
        injectSubjectService(instance, subjectServiceProvider.get());
        injectStudentService(instance, studentServiceProvider.get());
        injectResultHelper(instance, resultHelperProvider.get());
    }

    /**
     * Assigns the fragment field directly, so that field must be visible from this package. A null
     * value is stored as it is.
     */
    public static void injectCenterService(EnrollmentRecordsFragment instance,
            CenterService<CenterRecord> centerService) {
        instance.centerService = centerService;
    }

    public static void injectLanguageService(EnrollmentRecordsFragment instance,
            LanguageService languageService) {
        instance.languageService = languageService;
    }

    public static void injectEnrollmentServices(EnrollmentRecordsFragment instance,
            EnrollmentServices enrollmentServices) {
        instance.enrollmentServices = enrollmentServices;
    }

    /**
     * The parameter type is the imported SystemInfoService, written here with its full package
     * name.
     */
    public static void injectSystemInfoService(EnrollmentRecordsFragment instance,
            hk.com.solderia.backend.system.SystemInfoService systemInfoService) {
        instance.systemInfoService = systemInfoService;
    }

    public static void injectSubjectService(EnrollmentRecordsFragment instance,
            SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
        instance.subjectService = subjectService;
    }

    public static void injectStudentService(EnrollmentRecordsFragment instance,
            StudentService<ParentStudentRecord, CenterRecord> studentService) {
        instance.studentService = studentService;
    }

    /**
     * The type arguments repeat those of resultHelperProvider, so the value from get() can be
     * passed in without a cast.
     */
    public static void injectResultHelper(EnrollmentRecordsFragment instance,
            UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
        instance.resultHelper = resultHelper;
    }
}

/*
 * Dagger module that builds the app-wide services for centers, students, subjects, calendars,
 * class schedules, messages, photos, instructors, country codes, localisation and analytics. Its
 * inputs are repositories, the backend HTTP communication service and a shared Subject of
 * AccountService.Status, which many services receive. The bindings form chains.
 * GetApplicationLocaleService feeds LanguageService. LanguageService feeds CenterService, and
 * CenterService feeds ILocalization, the center-select subject, class schedules, the student
 * calendar, messages and photos. Every provide method is @Singleton, so each binding is built once
 * per component however many classes inject it.
 */
package hk.com.solderia.iparent.system;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.shockwave.pdfium.PdfiumCore;

import dagger.Provides;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;
import hk.com.solderia.backend.student.services.StudentInfoService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.GetApplicationLocaleService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Singleton;

/**
 * The includes list adds the bindings of iParentDatabaseModule and CacheModule to any component
 * that installs this module.
 */
@dagger.Module(includes = {iParentDatabaseModule.class, CacheModule.class})
public class StorageModule {

    @Provides
    @Singleton
    GetApplicationLocaleService provideGetApplicationLocaleService(Application application) {
        // The locale service is built from the Application, so Application must be bound in the
        // graph.
        return new GetApplicationLocaleService(application);
    }

    @Provides
    @Singleton
    LanguageService provideLanguageService(
            GetApplicationLocaleService getApplicationLocaleService,
            TitleRepository titleRepository,
            SettingRepository settingRepository,
            SystemInfoService systemInfoService,
            BackendServerHttpCommunicationService backendServerHttpService
    ) {
        // LanguageService combines the locale source with the title and setting repositories,
        // system info and the backend service. ILocalization, CenterService, InstructorService and
        // OutboxMessageService all depend on it.
        return new LanguageService(
                getApplicationLocaleService,
                titleRepository,
                settingRepository,
                systemInfoService,
                backendServerHttpService
        );
    }

    @Provides
    @Singleton
    ILocalization provideILocalization(LanguageService languageService
            , CenterService<CenterRecord> centerService) {
        // Localization receives a method reference rather than a key. Every time it needs the
        // selected center key it calls CenterService.getSelectCenterKey, so a later change of
        // center is picked up without rebuilding this singleton.
        return new Localization(languageService, centerService::getSelectCenterKey);
    }

    @Provides
    @Singleton
    AttendanceNatureService<CenterRecord> provideAttendanceNatureService(
            LeaveNatureRepository repository,
            SystemInfoService systemInfoService,
            Subject<AccountService.Status> accountStatusSubject
    ) {
        // Leave-nature data is paired with system info and the shared account status subject.
        return new AttendanceNatureService<>(
                repository
                , systemInfoService
                , accountStatusSubject
        );
    }

    @Provides
    @Singleton
    CalendarService<CenterRecord> provideCalendarService(
            CalendarRepository repository
            , Subject<AccountService.Status> accountStatusSubject
    ) {
        // Only the calendar repository and the account status subject are passed, with no backend
        // service.
        return new CalendarService<>(repository, accountStatusSubject);
    }

    @Provides
    @Singleton
    Subject<List<CenterRecord>> provideCenterSelectSubject(CenterService<CenterRecord> centerService) {
        // No new subject is created here; the object that CenterService.getCenterSelectSubject
        // returns is exposed under the type Subject<List<CenterRecord>>. The @Singleton scope
        // keeps that single reference for every injection site.
        return centerService.getCenterSelectSubject();
    }

    @Provides
    @Singleton
    CenterService<CenterRecord> provideCenterService(
            iParentCenterRepository repository
            , LanguageService languageService
            , Subject<AccountService.Status> accountStatusSubject
    ) {
        // CenterService depends on LanguageService, so LanguageService must not in turn depend on
        // CenterService or ILocalization, or Dagger reports a dependency cycle.
        return new CenterService<>(
                repository
                , languageService
                , accountStatusSubject
        );
    }

    @Provides
    @Singleton
    CenterSettingService<CenterRecord> provideCenterSettingService(
            CenterSettingRepository centerSettingRepository,
            Subject<AccountService.Status> accountStatusSubject
    ) {
        // The center-setting service needs the account status subject in addition to its
        // repository.
        return new CenterSettingService<>(centerSettingRepository, accountStatusSubject);
    }

    @Provides
    @Singleton
    ProductService<CenterRecord> provideProductService(
            ProductRepository repository,
            Subject<AccountService.Status> accountStatusSubject
    ) {
        return new ProductService<>(
                repository,
                accountStatusSubject
        );
    }

    @Provides
    @Singleton
    ImageUploadService provideImageUploadService(
            BackendServerHttpCommunicationService backendServerHttpService
    ) {
        // ImageUploadService is built once and then passed into StudentInfoService.
        return new ImageUploadService(backendServerHttpService);
    }

    @Provides
    @Singleton
    StudentInfoService<CenterRecord, ParentStudentRecord> provideStudentInfoService(
            ImageUploadService imageUploadService,
            BackendServerHttpCommunicationService backendServerHttpService
    ) {
        // StudentInfoService is typed on CenterRecord and ParentStudentRecord and uses the upload
        // service together with the backend service.
        return new StudentInfoService<>(
                imageUploadService,
                backendServerHttpService
        );
    }

    @Provides
    @Singleton
    iParentStudentService provideiParentStudentService(
            iParentParentStudentRecordRepository repository,
            StudentInfoService<CenterRecord, ParentStudentRecord> studentInfoService,
            BackendServerHttpCommunicationService backendServerHttpService,
            CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> communicationCacheService,
            Subject<AccountService.Status> accountStatusSubject
    ) {
        // iParentStudentService combines the local student repository, StudentInfoService, the
        // backend, a cache list service for ParentStudentRecord and the account status subject.
        return new iParentStudentService(
                repository,
                studentInfoService,
                backendServerHttpService,
                communicationCacheService,
                accountStatusSubject
        );
    }

    @Provides
    @Singleton
    StudentService<ParentStudentRecord, CenterRecord> provideStudentService(iParentStudentService studentService) {
        // The generic StudentService interface is bound to the same iParentStudentService
        // singleton. Consumers of either type, such as ClassScheduleService, therefore share one
        // instance.
        return studentService;
    }

    @Provides
    @Singleton
    SubjectService<iParentSubjectRecord, CenterRecord> provideSubjectService(
            iParentSubjectRecordRepository repository,
            Subject<AccountService.Status> accountStatusSubject
    ) {
        // iParentSubjectRecord.class is passed explicitly because the record type argument is
        // erased at runtime and cannot be read from the generic parameter.
        return new SubjectService<>(
                iParentSubjectRecord.class,
                repository,
                accountStatusSubject
        );
    }

    @Provides
    @Singleton
    ClassScheduleService provideClassScheduleService(
            IParentApplication iParentApplication,
            CenterService<CenterRecord> centerService,
            StudentService<ParentStudentRecord, CenterRecord> studentService,
            BackendServerHttpCommunicationService backendServerHttpService
    ) {
        // This binding takes IParentApplication rather than Application, so both types must be
        // bound in the component.
        return new ClassScheduleService(
                iParentApplication,
                centerService,
                studentService,
                backendServerHttpService
        );
    }

    @Provides
    @Singleton
    StudentCalendarService provideStudentCalendarService(
            CenterService<CenterRecord> centerService,
            CalendarService<CenterRecord> calendarService,
            ClassScheduleService classScheduleService,
            BackendServerHttpCommunicationService backendServerHttpService
    ) {
        // The student calendar builds on the centre and calendar services and on
        // ClassScheduleService. That ties it to StudentService and LanguageService indirectly.
        return new StudentCalendarService(
                centerService
                , calendarService
                , classScheduleService
                , backendServerHttpService
        );
    }

    @Provides
    @Singleton
    InboxMessageService<CenterRecord> provideInBoxMessageService(
            CenterService<CenterRecord> centerService,
            AccountService<CenterRecord, ParentStudentRecord> accountService,
            BackendServerHttpCommunicationService backendServerHttpService
    ) {
        // The inbox service needs the AccountService binding, which this module does not provide,
        // as well as CenterService and the backend.
        return new InboxMessageService<>(
                centerService,
                accountService,
                backendServerHttpService
        );
    }

    @Provides
    @Singleton
    OutboxMessageService<CenterRecord> provideOutboxMessageService(
            CenterService<CenterRecord> centerService,
            AccountService<CenterRecord, ParentStudentRecord> accountService,
            LanguageService languageService,
            BackendServerHttpCommunicationService backendServerHttpService,
            PdfiumCore pdfiumCore
    ) {
        // Unlike the inbox, the outbox service also takes LanguageService and a PdfiumCore
        // instance, which must both be bound elsewhere in the graph.
        return new OutboxMessageService<>(
                centerService,
                accountService,
                languageService,
                backendServerHttpService,
                pdfiumCore
        );
    }

    @Provides
    @Singleton
    PhotoService<CenterRecord> providePhotoService(
            AccountService<CenterRecord, ParentStudentRecord> accountService,
            CenterService<CenterRecord> centerService,
            ILocalization iLocalization,
            BackendServerHttpCommunicationService backendServerHttpService
    ) {
        // PhotoService receives ILocalization, so it depends on both LanguageService and
        // CenterService through that binding as well as directly on CenterService.
        return new PhotoService<>(
                accountService,
                centerService,
                iLocalization,
                backendServerHttpService
        );
    }

    @Provides
    @Singleton
    InstructorService<CenterRecord> provideInstructorService(
            InstructorRepository repository,
            LanguageService languageService
    ) {
        // InstructorService is the only repository-backed service here that takes LanguageService
        // but not the account status subject.
        return new InstructorService<>(repository, languageService);
    }

    @Provides
    @Singleton
    CountryCodeService<CenterRecord> provideCountryCodeService(CountryCodeRecordRepository repository) {
        // CountryCodeService needs only its repository.
        return new CountryCodeService<>(repository);
    }

    @Provides
    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics(Application app) {
        // FirebaseAnalytics.getInstance returns the library's shared instance for the app, and the
        // @Singleton scope only caches that reference in the component.
        return FirebaseAnalytics.getInstance(app);
    }

}

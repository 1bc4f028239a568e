/*
 * Builds the handlers for data sets synced from the server and adds them to one multibound
 * Set<Handler>. There are ten providers, each marked @IntoSet, so the set holds ten entries. Each
 * provider gets its services from the graph and passes them to the handler's constructor, which is
 * why most take the shared CenterService for center-scoped reloads. Adding a new synced data set
 * means adding one more @IntoSet provider here.
 */
package hk.com.solderia.iparent.service.updatelocal;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.updatelocal.ColorSchemeHandler;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.IParentApplication;

/**
 * One handler per synced data set, collected into the Set<Handler> the local-data update service
 * walks. Unscoped: the set holds new handlers over the shared services.
 */
@Module
public class UpdateLocalModule {

    /**
     * Attendance natures are reloaded per selected center, so the handler gets the center service
     * along with its own service.
     */
    @Provides
    @IntoSet
    Handler provideAttendanceNatureHandler(CenterService<CenterRecord> centerService,
                                           AttendanceNatureService<CenterRecord> attendanceNatureService) {
        return new AttendanceNatureHandler(centerService, attendanceNatureService);
    }

    /**
     * The calendar handler is built the same way, from the center service and the calendar
     * service.
     */
    @Provides
    @IntoSet
    Handler provideCalendarHandler(CenterService<CenterRecord> centerService,
                                   CalendarService<CenterRecord> calendarService) {
        return new CalendarHandler(centerService, calendarService);
    }

    /**
     * Centers need no other service, so this handler is built from the center service alone.
     */
    @Provides
    @IntoSet
    Handler provideCenterHandler(CenterService<CenterRecord> centerService) {
        return new CenterHandler(centerService);
    }

    /**
     * Center settings are reloaded per selected center, through the center service.
     */
    @Provides
    @IntoSet
    Handler provideCenterSettingHandler(CenterService<CenterRecord> centerService,
                                        CenterSettingService<CenterRecord> centerSettingService) {
        return new CenterSettingHandler(centerService, centerSettingService);
    }

    /**
     * Products follow the same pattern, built from the center service and the product service.
     */
    @Provides
    @IntoSet
    Handler provideProductHandler(CenterService<CenterRecord> centerService, ProductService<CenterRecord> productService) {
        return new ProductHandler(centerService, productService);
    }

    /**
     * The subject service is typed with iParentSubjectRecord, the parent app's subject record, and
     * CenterRecord.
     */
    @Provides
    @IntoSet
    Handler provideSubjectHandler(CenterService<CenterRecord> centerService,
                                  SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
        return new SubjectHandler(centerService, subjectService);
    }

    /**
     * TitleHandler loads translations through the language service, but still takes the center
     * service so it can limit them to the selected centers.
     */
    @Provides
    @IntoSet
    Handler provideTitleHandler(CenterService<CenterRecord> centerService, LanguageService languageService) {
        return new TitleHandler(centerService, languageService);
    }

    /**
     * The application instance is passed to StudentHandler's constructor along with the two
     * services.
     */
    @Provides
    @IntoSet
    Handler provideStudntHandler(CenterService<CenterRecord> centerService,
                                 StudentService<ParentStudentRecord, CenterRecord> studentService,
                                 IParentApplication application) {
        return new StudentHandler(centerService, studentService, application);
    }

    /**
     * Instructor data is saved and reloaded through the instructor service, scoped by the selected
     * centers.
     */
    @Provides
    @IntoSet
    Handler provideInstructorHandler(CenterService<CenterRecord> centerService,
                                     InstructorService<CenterRecord> instructorService) {
        return new InstructorHandler(centerService, instructorService);
    }

    /**
     * This is the only handler here that takes no center service; it is built from analytics, user
     * information and system information instead.
     */
    @Provides
    @IntoSet
    Handler provideColorSchemeHandler(FirebaseAnalytics firebaseAnalytics, UserInfoService userInfoService,
                                      SystemInfoService systemInfoService) {
        return new ColorSchemeHandler(firebaseAnalytics, userInfoService, systemInfoService);
    }
}

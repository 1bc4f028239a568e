/*
 * Declares which attendance fragments can be field-injected and how the check-in service is built.
 * Dagger turns each abstract @ContributesAndroidInjector method into a generated module with a
 * fragment subcomponent, keyed by the fragment's class, so the dispatching injector can inject
 * that fragment when it attaches. The provider method builds CheckInService from five
 * collaborators that all come from the enclosing graph.
 */
package hk.com.solderia.iparent.attendance.module;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;

/**
 * The fragments hosted by AttendanceActivity and the check-in service the scanner uses. Installed
 * in AttendanceActivity's subcomponent, which keeps one check-in service per activity.
 */
@dagger.Module
public abstract class AttendanceActivityFragmentBindingModule {

    /**
     * Never called; Dagger only reads the return type to generate the subcomponent for the code
     * page.
     */
    @ContributesAndroidInjector
    abstract ShowAttendanceQRCodeFragment bindShowAttendanceQRCodeFragment();

    /**
     * The scanner page's subcomponent is a child of this module's component, so it can receive the
     * CheckInService provided below.
     */
    @ContributesAndroidInjector
    abstract CameraScanCodeFragment bindCameraScanCodeFragment();

    /**
     * Dagger keys the binding by the full parameterized type, so an injection site must ask for
     * exactly these type arguments to reach this method.
     */
    @Provides
    static CheckInService<CenterRecord, ParentStudentRecord> provideSelfCheckInService(CenterService<CenterRecord> centerService,
                                                                                      StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                                                      BackendServerHttpCommunicationService backendServerHttpCommunicationService,
                                                                                      AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                                                      SystemInfoService systemInfoService) {
        return new CheckInService<>(centerService, studentService, backendServerHttpCommunicationService, accountService, systemInfoService);
    }
}

package hk.com.solderia.iparent.classschedule.list.service;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.classschedule.communication.ClassScheduleCommunicationService;
import hk.com.solderia.iparent.classschedule.communication.data.RetrieveParentStudentClassRequest;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class schedule of the selected center's students and the state of the class schedule
 * screen: the tab (class type), the view type, the date picked in the calendar and the student
 * filter. A class with an undecided date or time is Unscheduled, any other is Scheduled; a class
 * with a pending leave or makeup request is also Pending.
 */
public class ClassScheduleService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ClassScheduleService.class);

    public enum ClassType {Scheduled, Unscheduled, Pending}

    public enum ViewType {Calendar, Half, List}

    private final IParentApplication application;
    private final CenterService<CenterRecord> centerService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final BackendServerHttpCommunicationService communicationService;

    private ClassType selectClassType = ClassType.Scheduled;
    private ViewType selectViewType = ViewType.List;
    private Date selectedDate;
    private List<ParentStudentRecord> filterStudentRecords = new ArrayList<>();

    private int scheduledClassCount;
    private int unscheduledClassCount;
    private int pendingClassCount;

    @Inject
    public ClassScheduleService(IParentApplication application,
                                CenterService<CenterRecord> centerService,
                                StudentService<ParentStudentRecord, CenterRecord> studentService,
                                BackendServerHttpCommunicationService communicationService) {
        this.application = application;
        this.centerService = centerService;
        this.studentService = studentService;
        this.communicationService = communicationService;
    }

    /**
     * Retrieves the classes of the filtered students (all students when there is no filter) in the
     * selected center, counts them per tab, and returns those of the selected tab. In Half view
     * only the Scheduled classes on the selected date are returned.
     */
    public Single<List<StudentClass>> getClassScheduleV3() {
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        final List<ParentStudentRecord> students = filterStudentRecords == null || filterStudentRecords.isEmpty() ?
                studentService.list() : filterStudentRecords;
        final RetrieveParentStudentClassRequest request = new RetrieveParentStudentClassRequest(centerRecord, students, "");

        return communicationService.createService(ClassScheduleCommunicationService.class)
                .retrieveParentStudentClass(request)
                .map(studentClasses -> {
                    scheduledClassCount = (int) Stream.ofNullable(studentClasses).filter(this::isScheduled).count();
                    unscheduledClassCount = (int) Stream.ofNullable(studentClasses).filter(this::isUnscheduled).count();
                    pendingClassCount = (int) Stream.ofNullable(studentClasses).filter(StudentClass::isPendingRequest).count();

                    return Stream.ofNullable(studentClasses)
                            .filter(studentClass -> {
                                switch (selectClassType) {
                                    case Unscheduled:
                                        return isUnscheduled(studentClass);
                                    case Pending:
                                        return studentClass.isPendingRequest();
                                    default:
                                        return isScheduled(studentClass)
                                                && (selectViewType == ViewType.List || selectedDate == null
                                                || DateUtils.isSameDate(studentClass.getClassDateByClassType(), selectedDate));
                                }
                            })
                            .toList();
                })
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .compose(RxUtils.applySingleSchedulers());
    }

    private boolean isScheduled(StudentClass studentClass) {
        return !studentClass.isTBDClass();
    }

    private boolean isUnscheduled(StudentClass studentClass) {
        return studentClass.isTBDClass();
    }

    public int getScheduledClassCount() {
        return scheduledClassCount;
    }

    public int getUnscheduledClassCount() {
        return unscheduledClassCount;
    }

    public int getPendingClassCount() {
        return pendingClassCount;
    }

    public ClassType getSelectClassType() {
        return selectClassType;
    }

    public void setSelectClassType(ClassType selectClassType) {
        this.selectClassType = selectClassType;
    }

    public ViewType getSelectViewType() {
        return selectViewType;
    }

    public void setSelectViewType(ViewType selectViewType) {
        this.selectViewType = selectViewType;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public List<ParentStudentRecord> getFilterStudentRecords() {
        return filterStudentRecords;
    }

    public void setFilterStudentRecords(List<ParentStudentRecord> filterStudentRecords) {
        this.filterStudentRecords = filterStudentRecords;
    }

    /**
     * Sets the student filter back to all students and drops the picked date; the tab and view
     * type stay.
     */
    public void resetFilter() {
        filterStudentRecords = studentService.list();
        selectedDate = null;
    }
}

/*
 * Builds the parent-facing enrollment list and class schedule for the selected center, and keeps
 * the student and subject filter state that shapes the enrollment request.
 * retrieveParentStudentEnrollment asks getEnrollmentRequest for a request and calls the enrollment
 * endpoint. When no filter is active it rebuilds the full student and subject lists from the
 * response, then maps each record into an EnrollmentItem. getFilterItems turns those full lists
 * into filter rows, callers narrow the selection sets, and isFilter compares sets with lists to
 * decide how the next request is built. selectClass fetches and formats the class schedule of the
 * enrollment stored through setSelectEnrollmentRecord. All mutable state sits in instance fields,
 * so every call through one object shares it.
 */
package hk.com.solderia.iparent.enrollment.services;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.DateTimeLocalization;
import hk.com.solderia.backend.system.localization.IDateTimeLocalization;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.data.EnrollmentRecord;
import hk.com.solderia.iparent.enrollment.communication.EnrollmentCommunicationService;
import hk.com.solderia.iparent.enrollment.communication.request.RetrieveParentStudentEnrollmentRequest;
import hk.com.solderia.iparent.enrollment.communication.request.SelectClassRequest;
import hk.com.solderia.iparent.enrollment.views.ClassScheduleItem;
import hk.com.solderia.iparent.enrollment.views.EnrollmentFilterHeaderItem;
import hk.com.solderia.iparent.enrollment.views.EnrollmentItem;
import hk.com.solderia.iparent.enrollment.views.EnrollmentStudentItem;
import hk.com.solderia.iparent.enrollment.views.EnrollmentSubjectItem;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;

import io.reactivex.Single;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds filter and selection state between calls, so one instance must serve both the enrollment
 * list and its filter screen for the filter to take effect.
 */
public class EnrollmentServices {

    private static final Logger LOGGER         = LoggerFactory.getLogger(EnrollmentServices.class);

    private final SystemInfoService systemInfoService;
    private final CenterService<CenterRecord> centerService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final SubjectService<iParentSubjectRecord, CenterRecord> subjectService;
    private final LanguageService languageService;
    private final BackendServerHttpCommunicationService communicationService;
    /**
     * The enrollment whose classes selectClass requests; while it is null, isViewEnrollmentDetail
     * returns false.
     */
    private EnrollmentRecord selectEnrollmentRecord;
    /**
     * Students found in the last response that rebuilt the lists, one per student key; its getter
     * creates it empty on first use, so reads through getFullStudentRecords never see null.
     */
    private List<ParentStudentRecord> fullStudentRecords;
    /**
     * Subjects found in the last response that rebuilt the lists, one per subject key; like the
     * student list, it is created empty by its getter on first read.
     */
    private List<iParentSubjectRecord> fullSubjectRecords;
    /**
     * Student keys currently selected in the filter; a selection whose size differs from
     * fullStudentRecords is one of the two conditions that make isFilter true.
     */
    private Set<String> selectStudentKeys;
    /**
     * Subject short names currently selected in the filter; only its size is compared with
     * fullSubjectRecords in isFilter, and its contents are what a filtered request sends.
     */
    private Set<String> selectSubjectShortNames;
    /**
     * Whether the last response handled in retrieveParentStudentEnrollment held no records; stays
     * false until a response arrives and is left unchanged when no request is sent.
     */
    private boolean isEmpty;

    /**
     * Only stores the collaborators; nothing is fetched until selectClass or
     * retrieveParentStudentEnrollment is called.
     */
    public EnrollmentServices( CenterService<CenterRecord> centerService,
                               SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
                               StudentService<ParentStudentRecord, CenterRecord> studentService,
                               LanguageService languageService,
                               SystemInfoService systemInfoService,
                               BackendServerHttpCommunicationService communicationService ) {
        this.centerService = centerService;
        this.subjectService = subjectService;
        this.studentService = studentService;
        this.languageService = languageService;
        this.systemInfoService = systemInfoService;
        this.communicationService = communicationService;
    }

    /**
     * Fetches the classes of selectEnrollmentRecord at the selected center and turns each class
     * record into a ClassScheduleItem with localized date, time, classroom and notes. Formats,
     * titles, colors and the single-student flag are worked out once here before the call and
     * shared by every item. The request is built now from the enrollment selected at call time, so
     * a later setSelectEnrollmentRecord doesn't change which enrollment this Single asks for.
     */
    public Single<List<ClassScheduleItem>> selectClass( Context context ) {
        CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        Locale locale = languageService.getLocale();
        // Display format for class dates, taken from a string resource and applied with the
        // language service's locale.
        String classScheduleDatePattern = context.getString( R.string.class_schedule_date_format );
        SimpleDateFormat dateFormat = new SimpleDateFormat( classScheduleDatePattern, locale );
        // Separate long-pattern format, used only for the date a makeup was requested for.
        String dateFormatPatternLong = context.getString( R.string.date_format_patten_long );
        SimpleDateFormat selectClassRequestDateFormat = new SimpleDateFormat( dateFormatPatternLong, locale );
        SelectClassRequest request = new SelectClassRequest( selectCenterRecord, selectEnrollmentRecord );
        // The center key comes from the record captured above through a bound method reference, so
        // titles follow the center that was selected when this method ran.
        ILocalization localization = new Localization( languageService, selectCenterRecord::getCenterkey );
        String minsTitle = localization.getTitle( "mins" );
        String tbdTitle = localization.getTitle( "TBD" );
        boolean isSingle = studentService.isSingle();
        ColorScheme colorScheme = systemInfoService.getColorScheme();
        // One color state list, built from two of the scheme's button colors, is created here and
        // handed to every schedule item.
        ColorStateList checkedEnrollButtonColorState = Ui.getButtonColorState( colorScheme.getButtonEisabled().getColor(),
                                                                               colorScheme.getButtonDisabled().getColor() );
        int courseNoteEnabledTextColor = colorScheme.getTitleColor().getColor();
        BackendServerHttpCommunicationService communicationService = this.communicationService;
        // Stream.ofNullable turns a null response into an empty schedule rather than a failure.
        return communicationService.createService( EnrollmentCommunicationService.class )
                                   .selectClass( request )
                                   .map( classRecords -> Stream.ofNullable( classRecords )
                                                               .map( classRecord -> {
                                                                   // A class whose subject code is unknown for this
                                                                   // center yields null and is removed by withoutNulls
                                                                   // below, so the schedule can hold fewer items than
                                                                   // the response.
                                                                   Optional<iParentSubjectRecord> subjectOptional = subjectService.getSubjectForSubjectCode( selectCenterRecord.getCenterkey(),
                                                                                                                                                            classRecord.getSubject() );
                                                                   if ( !subjectOptional.isPresent() ) {
                                                                       return null;
                                                                   }
                                                                   String subjectName = LanguageUtils.getSubjectName( subjectOptional,
                                                                                                                      locale,
                                                                                                                      classRecord.getSubject() );
                                                                   // UNKNOWN attendance is passed on as null, so the
                                                                   // item receives either a real attendance value or
                                                                   // nothing.
                                                                   Attendance attendance =
                                                                           classRecord.getAttendanceByClassType() != Attendance.UNKNOWN ? classRecord.getAttendanceByClassType() : null;
                                                                   // For a makeup class the makeup date is shown; any
                                                                   // other class type shows its start date.
                                                                   boolean isFollownMakeupClass = classRecord.getClassType() == ClassType.Makeup;
                                                                   Date classDate = isFollownMakeupClass ? classRecord.getMakeupdate() : classRecord.getStartdate();
                                                                   // A class flagged with a TBD time shows the
                                                                   // localized TBD title instead of its time text.
                                                                   String timeText = classRecord.isTBDTime() ? tbdTitle : classRecord.getClassTimeByClassType();
                                                                   String classTypeTitle = localization.getTitle( classRecord.getClassType().toString() );
                                                                   // A date that DateUtils reports as invalid is shown
                                                                   // as the TBD title rather than being formatted.
                                                                   String dateText = DateUtils.isInvalid( classDate ) ? tbdTitle : dateFormat.format( classDate );
                                                                   // A makeup class reads its makeup classroom and any
                                                                   // other class its regular classroom. An empty value
                                                                   // or the literal "TBD" becomes the localized TBD
                                                                   // title, so "TBD" and "" both display as tbdTitle
                                                                   // while "Room 3" is kept.
                                                                   String classroom =
                                                                           isFollownMakeupClass ? ( !TextUtils.isEmpty( classRecord.getMakeupclassroom() ) && !TextUtils.equals( "TBD",
                                                                                                                                                                                 classRecord.getMakeupclassroom() ) ? classRecord.getMakeupclassroom() : tbdTitle )
                                                                                                : ( !TextUtils.isEmpty( classRecord.getClassroom() ) && !TextUtils.equals( "TBD",
                                                                                                                                                                                           classRecord.getClassroom() ) ? classRecord.getClassroom() : tbdTitle );
                                                                   // When the center doesn't show classrooms, the
                                                                   // classroom becomes an empty string; this runs after
                                                                   // the TBD substitution, so a hidden classroom never
                                                                   // shows the TBD title either.
                                                                   classroom = selectCenterRecord.isIparentshowclassroom() ? classroom : "";
                                                                   String remakeClassText = "";
                                                                   // A makeup class also shows its original slot, built
                                                                   // from the start date and class time, e.g.
                                                                   // "(Original class on " + formatted start date + " "
                                                                   // + class time + ")" with the first phrase
                                                                   // localized.
                                                                   if ( isFollownMakeupClass ) {
                                                                       String makeupdate = String.format( locale, "%s %s", dateFormat.format( classRecord.getStartdate() ), classRecord.getClasstime() );
                                                                       String makeupClassText = localization.getTitle( "Original class on" );
                                                                       remakeClassText = String.format( "(%s %s)", makeupClassText, makeupdate );
                                                                   }
                                                                   String makeupRequestedText = "";
                                                                   // For a pending makeup request, the requested date
                                                                   // in the long format and the requested time are
                                                                   // joined by a space and placed into the localized
                                                                   // "Makeup requested to %@1" template.
                                                                   if ( classRecord.isMakeupRequest() ) {
                                                                       String request_for_date_time = String.format( locale,
                                                                                                                     "%s %s",
                                                                                                                     selectClassRequestDateFormat.format( classRecord.getRequest_for_date() ),
                                                                                                                     classRecord.getRequest_for_time() );
                                                                       String makeupRequestTitle = localization.getTitle( "Makeup requested to %@1", request_for_date_time );
                                                                       makeupRequestedText = makeupRequestTitle;
                                                                   }
                                                                   String paretNote = classRecord.getParentnote();
                                                                   int extendedMinute = classRecord.getExtendedMinute();
                                                                   // The singular "%@1min" template is used only for
                                                                   // exactly 1 or -1 minute, and "%@1mins" otherwise. A
                                                                   // positive value gets a "+" prefix: 1 becomes "+"
                                                                   // followed by the title for "1", and 15 becomes "+"
                                                                   // followed by the plural title for "15". A negative
                                                                   // value gets a "-" prefix before its magnitude, and
                                                                   // zero gets no prefix.
                                                                   String timeExtendedText = extendedMinute > 0 ? "+" + ( extendedMinute == 1 ? localization.getTitle( "%@1min", String.valueOf( extendedMinute ) )
                                                                                                                                              : localization.getTitle( "%@1mins", String.valueOf( extendedMinute ) ) )
                                                                                                                : extendedMinute == 0 ? localization.getTitle( "%@1mins", String.valueOf( extendedMinute ) )
                                                                                                                : "-"
                                                                                                                  +
                                                                                                                  ( extendedMinute == -1 ? localization.getTitle( "%@1min", String.valueOf( -extendedMinute ) )
                                                                                                                                         : localization.getTitle( "%@1mins",
                                                                                                                                                                  String.valueOf( -extendedMinute ) ) );
                                                                   ClassScheduleItem classScheduleItem = new ClassScheduleItem( classRecord,
                                                                                                                                isSingle,
                                                                                                                                timeText,
                                                                                                                                "",
                                                                                                                                extendedMinute,
                                                                                                                                timeExtendedText,
                                                                                                                                minsTitle,
                                                                                                                                classRecord.getClassType(),
                                                                                                                                classTypeTitle,
                                                                                                                                "",
                                                                                                                                dateText,
                                                                                                                                subjectName,
                                                                                                                                classroom,
                                                                                                                                remakeClassText,
                                                                                                                                makeupRequestedText,
                                                                                                                                0.0F,
                                                                                                                                attendance,
                                                                                                                                paretNote,
                                                                                                                                checkedEnrollButtonColorState,
                                                                                                                                courseNoteEnabledTextColor
                                                                   );
                                                                   return classScheduleItem;
                                                               } )
                                                               .withoutNulls()
                                                               .toList() )
                                   .compose( RxUtils.applySingleSchedulers() );

    }

    /**
     * Chooses one of three outcomes. With no filter active, it requests every student that
     * studentService.list() returns at the selected center. With a filter and at least one student
     * key and one short name selected, it requests just those. With a filter and either selection
     * empty, it returns null. For example, with 2 students and 3 subjects in the full lists, 2
     * keys selected and no short names selected, the result is null.
     */
    private RetrieveParentStudentEnrollmentRequest getEnrollmentRequest() {
        CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        RetrieveParentStudentEnrollmentRequest enrollmentRequest = null;
        if ( !isFilter() ) {
            Set<String> studentCreditCurrencies = Stream.ofNullable( studentService.list() ).map( ParentStudentRecord::getStudentkey ).collect( Collectors.toSet() );
            enrollmentRequest = new RetrieveParentStudentEnrollmentRequest( selectCenterRecord, studentCreditCurrencies );
        } else if ( !selectStudentKeys.isEmpty() && !selectSubjectShortNames.isEmpty() ) {
            enrollmentRequest = new RetrieveParentStudentEnrollmentRequest( selectCenterRecord, selectStudentKeys, selectSubjectShortNames );
        }
        return enrollmentRequest;
    }
    /**
     * Loads the enrollments and builds one EnrollmentItem per record. The request is built once
     * when this method runs. If getEnrollmentRequest returns null, no call is made and an empty
     * list is returned, leaving filter state and isEmpty unchanged. doOnSuccess runs before map,
     * so the filter lists are refreshed before the items are built. glideManager, locale and
     * dateFormat are passed through to each item.
     */
    public Single<List<EnrollmentItem>> retrieveParentStudentEnrollment(RequestManager glideManager, Locale locale, DateFormat dateFormat ) {
        CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        final boolean isSingle = studentService.isSingle();
        RetrieveParentStudentEnrollmentRequest enrollmentRequest = getEnrollmentRequest();
        if ( enrollmentRequest != null ) {
            LanguageService languageService = this.languageService;
            // Here the center key is read from centerService through a lambda, not from the record
            // captured above as in selectClass.
            ILocalization localization = new Localization( languageService, () -> centerService.getSelectCenterKey() );
            // A single date-time localization is shared by every item built from this response.
            final IDateTimeLocalization dateTimeLocalization = new DateTimeLocalization( localization, dateFormat );
            return communicationService.createService( EnrollmentCommunicationService.class )
                                       .retrieveParentStudentEnrollment( enrollmentRequest )
                                       .doOnSuccess( list -> {
                                           // While a filter is active, the full lists are rebuilt
                                           // from the response only if they are both empty, and
                                           // otherwise kept as they are. Without a filter they are
                                           // replaced with the students and subjects in this
                                           // response. The selection is then reset to all of them,
                                           // so isFilter() is false afterwards. The exception is two subject records with
                                           // different keys sharing one short name: the short-name
                                           // set is then smaller than the subject list.
                                           if ( isFilter() && !( getFullStudentRecords().isEmpty() && getFullSubjectRecords().isEmpty() ) ) {
                                               return;
                                           }
                                           LOGGER.debug( "Set Data from enrollment record" );
                                           // Each record's student key is looked up, unknown
                                           // students are dropped, and distinctBy keeps the first
                                           // record for each key in response order. For example,
                                           // records for keys A, B, A give [A, B].
                                           setFullStudentRecords( Stream.ofNullable( list )
                                                                        .map( enrollmentRecord -> studentService.getStudent( enrollmentRecord.getStudentkey() ) )
                                                                        .filter( Optional::isPresent )
                                                                        .map( Optional::get )
                                                                        .withoutNulls()
                                                                        .distinctBy( ParentStudentRecord::getStudentkey )
                                                                        .toList() );

                                           // Selecting every student key just loaded, together
                                           // with the subject reset below, is what leaves isFilter
                                           // false after an unfiltered load.
                                           setSelectStudentKeys( Stream.ofNullable( getFullStudentRecords() )
                                                                       .map( ParentStudentRecord::getStudentkey )
                                                                       .collect( Collectors.toSet() ) );
                                           // Subjects are resolved by subject code for the
                                           // selected center and made unique by subject key, the
                                           // same way students are handled above.
                                           setFullSubjectRecords( Stream.ofNullable( list )
                                                                        .map( enrollmentRecord -> subjectService.getSubjectForSubjectCode( selectCenterRecord.getCenterkey(), enrollmentRecord.getSubject() ) )
                                                                        .filter( Optional::isPresent )
                                                                        .map( Optional::get )
                                                                        .withoutNulls()
                                                                        .distinctBy( SubjectRecord::getSubjectkey )
                                                                        .toList() );
                                           setSelectSubjectShortNames( Stream.ofNullable( getFullSubjectRecords() )
                                                                             .map( SubjectRecord::getSubject_shortname )
                                                                             .collect( Collectors.toSet() ) );
                                       } )
                                       .map( list -> {
                                           LOGGER.debug( "{} Run in {} thread", "retrieveParentStudentEnrollment.map", Thread.currentThread().getName() );
                                           // Reflects the raw response, so it is false when
                                           // records came back even if all of them are dropped
                                           // below for an unknown student or subject.
                                           isEmpty = list.isEmpty();
                                           return Stream.ofNullable( list )
                                                        .map( enrollmentRecord -> {
                                                            Optional<ParentStudentRecord> studentOptional = studentService.getStudent( enrollmentRecord.getStudentkey() );
                                                            Optional<iParentSubjectRecord> subjectOptional = subjectService.getSubjectForSubjectCode( selectCenterRecord.getCenterkey(),
                                                                                                                                                      enrollmentRecord.getSubject() );
                                                            // A record needs both its student and its subject to
                                                            // be known; otherwise it yields null and
                                                            // withoutNulls drops it.
                                                            if ( !( studentOptional.isPresent() && subjectOptional.isPresent() ) ) {
                                                                return null;
                                                            }
                                                            // The literal "Unlimited makeup quota" is localized
                                                            // as a title of its own. Any other non-empty value,
                                                            // such as "3", is put into the "%@1 makeup quota
                                                            // left" template. Null or empty values are passed on
                                                            // unchanged.
                                                            String remainingMakeupQuota = enrollmentRecord.getRemainingMakeupQuota();
                                                            if ( !TextUtils.isEmpty( remainingMakeupQuota ) ) {
                                                                if ( "Unlimited makeup quota".equals( remainingMakeupQuota ) ) {
                                                                    remainingMakeupQuota = localization.getTitle( "Unlimited makeup quota" );
                                                                } else {
                                                                    remainingMakeupQuota = localization.getTitle( "%@1 makeup quota left", remainingMakeupQuota );
                                                                }
                                                            }
                                                            EnrollmentItem enrollmentItem = new EnrollmentItem( glideManager,
                                                                                                                enrollmentRecord,
                                                                                                                selectCenterRecord,
                                                                                                                studentOptional.get(),
                                                                                                                isSingle,
                                                                                                                subjectOptional.get(),
                                                                                                                selectCenterRecord.isIparentshowenrollmenttuitionfee(),
                                                                                                                dateTimeLocalization,
                                                                                                                locale,
                                                                                                                remainingMakeupQuota );
                                                            return enrollmentItem;
                                                        } )
                                                        .withoutNulls()
                                                        .toList();
                                       } )
                                       .compose( RxUtils.applySingleSchedulers() );
        }
        // Reached when getEnrollmentRequest returns null, meaning a filter is active with no
        // students or no subjects selected.
        return Single.just( new ArrayList<EnrollmentItem>() );
    }

    /**
     * Builds one flat list with every student row first and every subject row after it. Each row
     * holds a reference to its header item, but the headers themselves are not added. The rows
     * come from the current full lists, so the result is empty before any response has filled them
     * and after clearFilter. The raw List type lets both row types be appended to the same list.
     */
    public List<FlexibleItem> getFilterItems() {
        List list = new ArrayList<>();
        LanguageService languageService = this.languageService;
        ILocalization localization = new Localization( languageService, () -> centerService.getSelectCenterKey() );
        EnrollmentFilterHeaderItem studentsItem = new EnrollmentFilterHeaderItem( localization.getTitle( "Student" ) );
        // toCollection with a supplier that returns the existing list appends to it instead of
        // creating a new collection, which is how both streams fill one result.
        Stream.ofNullable( getFullStudentRecords() )
              .map( studentRecord -> new EnrollmentStudentItem( studentsItem, studentRecord, LanguageUtils.getStudentName( studentRecord ) ) )
              .collect( Collectors.toCollection( () -> list ) );

        EnrollmentFilterHeaderItem subjectsItem = new EnrollmentFilterHeaderItem( localization.getTitle( "Subject" ) );
        // Each subject row carries the subject short name, which is the value kept in
        // selectSubjectShortNames and sent in a filtered request.
        Stream.ofNullable( getFullSubjectRecords() )
              .map( subjectRecord -> new EnrollmentSubjectItem( subjectsItem, subjectRecord, LanguageUtils.getSubjectName( subjectRecord, localization.getLocale() ),
                                                                subjectRecord.getSubject_shortname() ) )
              .collect( Collectors.toCollection( () -> list ) );
        return list;
    }

    public EnrollmentRecord getSelectEnrollmentRecord() {
        return selectEnrollmentRecord;
    }

    /**
     * Passing a record lets selectClass request that enrollment's classes and makes
     * isViewEnrollmentDetail true; passing null turns that back to false.
     */
    public void setSelectEnrollmentRecord( EnrollmentRecord selectEnrollmentRecord ) {
        this.selectEnrollmentRecord = selectEnrollmentRecord;
    }

    /**
     * Compares counts only, not which keys are selected. For example, 3 full students with 2
     * selected keys gives true, and all four collections empty gives false. It also gives true
     * when two subjects share one short name, even though every subject is selected.
     */
    public boolean isFilter() {
        return getFullStudentRecords().size() != getSelectStudentKeys().size() || getFullSubjectRecords().size() != getSelectSubjectShortNames().size();
    }

    /**
     * Returns the live list, so a caller changing it changes the filter state directly.
     */
    public List<ParentStudentRecord> getFullStudentRecords() {
        if ( fullStudentRecords == null ) {
            fullStudentRecords = new ArrayList<>();
        }
        return fullStudentRecords;
    }

    /**
     * Private because only a response handled in retrieveParentStudentEnrollment replaces the full
     * list.
     */
    private void setFullStudentRecords( List<ParentStudentRecord> fullStudentRecords ) {
        this.fullStudentRecords = fullStudentRecords;
    }

    public List<iParentSubjectRecord> getFullSubjectRecords() {
        if ( fullSubjectRecords == null ) {
            fullSubjectRecords = new ArrayList<>();
        }
        return fullSubjectRecords;
    }

    private void setFullSubjectRecords( List<iParentSubjectRecord> fullSubjectRecords ) {
        this.fullSubjectRecords = fullSubjectRecords;
    }


    /**
     * Returns the live set, so a caller adding or removing keys changes isFilter and the next
     * request without calling the setter.
     */
    public Set<String> getSelectStudentKeys() {
        if ( selectStudentKeys == null ) {
            selectStudentKeys = new HashSet<>();
        }
        return selectStudentKeys;
    }

    /**
     * Stores the given set itself, so later changes the caller makes to that set affect this
     * service too.
     */
    public void setSelectStudentKeys( Set<String> selectStudentKeys ) {
        this.selectStudentKeys = selectStudentKeys;
    }

    public Set<String> getSelectSubjectShortNames() {
        if ( selectSubjectShortNames == null ) {
            selectSubjectShortNames = new HashSet<>();
        }
        return selectSubjectShortNames;
    }

    public void setSelectSubjectShortNames( Set<String> selectSubjectShortNames ) {
        this.selectSubjectShortNames = selectSubjectShortNames;
    }

    /**
     * Only meaningful after a response has been handled; see the isEmpty field.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Empties all four collections in place, so the lists and sets held by callers are emptied
     * too. Afterwards isFilter compares 0 with 0 and returns false, so the next
     * retrieveParentStudentEnrollment requests every student and rebuilds the lists.
     */
    public void clearFilter() {
        getFullStudentRecords().clear();
        getFullSubjectRecords().clear();
        getSelectStudentKeys().clear();
        getSelectSubjectShortNames().clear();
    }

    /**
     * True once an enrollment has been stored with setSelectEnrollmentRecord, which is what
     * selectClass needs to know which enrollment to ask for.
     */
    public boolean isViewEnrollmentDetail() {
        return Objects.nonNull( selectEnrollmentRecord );
    }
}

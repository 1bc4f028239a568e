/*
 * Gives callers one object that reaches the app's local store for settings, centers, center
 * settings, calendars, title translations, products, parent-student records, subjects, last update
 * times and leave natures. Every method passes its arguments to one repository and returns that
 * repository's result unchanged. Storage, filtering and failure handling therefore all live in the
 * repositories. Most reads take a list of centers and return data for those centers. Writes report
 * success as a boolean, except removeCenters, setSelectedCenter and saveLastUpdateTime, which
 * return nothing. The repositories are set once in the constructor and never replaced.
 */
package hk.com.solderia.iparent.helper;

import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.data.LeaveNature;
import hk.com.solderia.backend.data.LeaveNatureConfig;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.TitleTranslation;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CenterRepository;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.ParentStudentRecordRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.SubjectRecordRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DbHelper{

    private final SettingRepository settingRepository;
    private final CenterSettingRepository centerSettingRepository;
    private final CalendarRepository calendarRepository;
    /**
     * Declared with the general center repository type but filled from the iParentCenterRepository
     * argument, so only the methods of the general type can be called through it.
     */
    private final CenterRepository<CenterRecord> centerRepository;
    private final TitleRepository titleRepository;
    private final ProductRepository productRepository;
    /**
     * Filled from the iParentParentStudentRecordRepository argument; the field's type arguments
     * fix the record type to ParentStudentRecord and the center type to CenterRecord.
     */
    private final ParentStudentRecordRepository<ParentStudentRecord, CenterRecord>parentStudentRecordRepository;
    /**
     * Filled from the iParentSubjectRecordRepository argument, with subject records fixed to
     * iParentSubjectRecord.
     */
    private final SubjectRecordRepository<iParentSubjectRecord, CenterRecord>subjectRecordRepository;
    private final LastUpdateTimeRepository lastupdateTimeRepository;
    /**
     * This single repository serves both the leave nature methods and the leave nature config
     * methods.
     */
    private final LeaveNatureRepository leaveNatureRepository;

    /**
     * Assigning the three iParent repository arguments to the generic fields compiles only because
     * each is a subtype of the matching parameterized type.
     */
    public DbHelper(SettingRepository settingRepository, CenterSettingRepository centerSettingRepository, CalendarRepository calendarRepository, iParentCenterRepository centerRepository, TitleRepository titleRepository, ProductRepository productRepository, iParentParentStudentRecordRepository parentStudentRecordRepository, iParentSubjectRecordRepository subjectRecordRepository, LastUpdateTimeRepository lastupdateTimeRepository, LeaveNatureRepository leaveNatureRepository) {
        this.settingRepository = settingRepository;
        this.centerSettingRepository = centerSettingRepository;
        this.calendarRepository = calendarRepository;
        this.centerRepository = centerRepository;
        this.titleRepository = titleRepository;
        this.productRepository = productRepository;
        this.parentStudentRecordRepository = parentStudentRecordRepository;
        this.subjectRecordRepository = subjectRecordRepository;
        this.lastupdateTimeRepository = lastupdateTimeRepository;
        this.leaveNatureRepository = leaveNatureRepository;
    }

    // SETTINGS
    public String QueryParameter(String pKey){
        // Returns whatever the repository yields for the key; the result for an absent key is
        // decided there.
        return settingRepository.queryParameter(pKey);
    }

    public boolean UpdateParameter(String pKey, String pValue){
        // Update and insert are separate calls, and neither falls back to the other here. A caller
        // that does not know whether the key exists must choose between them.
        return settingRepository.updateParameter(pKey, pValue);
    }

    public boolean InsertParameter(String pKey, String pValue){
        return settingRepository.insertParameter(pKey, pValue);}

    public boolean dropAllSetting()
    {
        return settingRepository.dropAllSetting();
    }

    // CENTER
    public void removeCenters(String[] pCenterCodes){
        // Centers are removed by their codes; nothing is returned, so the caller cannot tell here
        // whether any code matched.
        centerRepository.removeCenters(pCenterCodes);
    }

    public boolean dropAllCenterRecords()
    {
        return centerRepository.dropAllCenterRecords();
    }

    public boolean saveCenters(CenterRecord[] pCenterRecordList){
        return centerRepository.saveCenters(pCenterRecordList);
    }

    public List<CenterRecord> getCenters(){
        return centerRepository.getCenters();
    }

    /**
     * The chosen centers go in as records, but getSelectedCenterKeys returns them as int keys.
     * Code that reads the selection back gets keys, not records.
     */
    public void setSelectedCenter(List<CenterRecord> pCenters){
        centerRepository.setSelectedCenter(pCenters);
    }

    public int[] getSelectedCenterKeys(){
        return centerRepository.getSelectedCenterKeys();
    }

    // CENTER SETTINGS
    public boolean saveCenterSettings(CenterSetting[] pCenterSettingList){
        // Arrays.asList wraps the array as a fixed-size list backed by it, so the repository sees
        // the same elements in the same order. A null array throws NullPointerException here,
        // before the repository is reached.
        return centerSettingRepository.saveCenterSettings(Arrays.asList( pCenterSettingList));
    }

    public CenterSetting[] getCenterSettings(List<CenterRecord> pCenters){
        return centerSettingRepository.getCenterSettings(pCenters);
    }

    // CALENDAR
    public boolean saveCalendars (String[] centerCodes, CalendarRecord[] calendars){
        // Center codes and calendar records arrive as separate arrays; how they are matched up is
        // left to the repository.
        return calendarRepository.saveCalendars(centerCodes, calendars);
    }

    /**
     * The result maps each Long key to a list of calendar records for the given centers.
     */
    public HashMap<Long, List<CalendarRecord>>queryCalendar(List<CenterRecord> pCenters){
        return calendarRepository.queryCalendar(pCenters);
    }

    // TITLE TRANSLATION
    public boolean saveTitle(TitleTranslation[] pTitleList) {
        return titleRepository.saveTitle(pTitleList);
    }

    /**
     * Filters only by the int argument, not by center, unlike most other reads here.
     */
    public TitleTranslation[] getTitles(int pActType){
        return titleRepository.getTitles(pActType);
    }

    // PRODUCT RECORD
    public boolean saveProduct(ProductRecord[] pProductRecord){
        return productRepository.saveProduct(pProductRecord);
    }

    public List<ProductRecord> getProducts(List<CenterRecord> pCenters){
        return productRepository.getProducts(pCenters);
    }

    // STUDENT RECORD
    public boolean saveParentStudentRecords(ParentStudentRecord[] pParentStudentRecords){
        // Uses the same array-to-list wrapping as saveCenterSettings, including its
        // NullPointerException on a null array.
        return parentStudentRecordRepository.saveParentStudentRecords(Arrays.asList(pParentStudentRecords));
    }

    public List<ParentStudentRecord> getParentStudentRecords(List<CenterRecord> pCenters){
        return parentStudentRecordRepository.getParentStudentRecords(pCenters);
    }

    // SUBJECT RECORD
    public boolean saveSubject(iParentSubjectRecord[] pSubjectRecords){
        return subjectRecordRepository.saveSubject(pSubjectRecords);
    }

    public List<iParentSubjectRecord> getSubjects(List<CenterRecord> pCenters){
        return subjectRecordRepository.getSubjects(pCenters);
    }

    // LAST UPDATE TIME
    public void saveLastUpdateTime(int pCenterKey, String pTimeName, String pUpdateTime){
        // Each timestamp is keyed by a center key and a time name, so one center can keep a
        // separate time per kind of data. The time is passed as a String and is not parsed here.
        lastupdateTimeRepository.saveLastUpdateTime(pCenterKey, pTimeName, pUpdateTime);
    }

    public String getLastUpdateTime(int pCenterKey, String pTimeName){
        return lastupdateTimeRepository.getLastUpdateTime(pCenterKey, pTimeName);
    }

    // LEAVE NATURE
    public boolean saveLeaveNature(List<LeaveNature> pLeaveNatureList){
        // Takes a List directly, so unlike the array-based saves no wrapping is needed.
        return leaveNatureRepository.saveLeaveNature(pLeaveNatureList);
    }

    public List<LeaveNature> getLeaveNature(List<CenterRecord> pCenterList){
        return leaveNatureRepository.getLeaveNature(pCenterList);
    }

    // LEAVE NATURE CONFIG
    public boolean saveLeaveNatureConfig(List<LeaveNatureConfig> pLeaveNatureConfigList){
        // Goes to the same repository as saveLeaveNature; natures and their configs are saved in
        // separate calls.
        return leaveNatureRepository.saveLeaveNatureConfig(pLeaveNatureConfigList);
    }

    public List<LeaveNatureConfig> getLeaveNatureConfig(List<CenterRecord> pCenterList){
        return leaveNatureRepository.getLeaveNatureConfig(pCenterList);
    }
}

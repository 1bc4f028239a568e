/*
 * Keeps the list of centers known to the app and the subset the user has selected. Both are loaded
 * from a center repository, and centers are sorted by their localized name. The constructor loads
 * immediately, and a LOGOUT status clears both memory and repository. setSelectCenterRecords and
 * setSelectCenterRecord publish the selection through centerSelectSubject, while addSelectCenter,
 * removeSelectedCenter, removeCenters, clear and loadAllCenter change it without publishing. The
 * key and database getters either read the first selected record or join all selected ones.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.CenterRepository;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import j$.util.Collection$_EL;
import j$.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Center Record Holder
 */
public class CenterService<C extends AbstractCenterRecord> {

    private static final Logger LOGGER = LoggerFactory.getLogger(CenterService.class);

    /**
     * Orders records by the name LanguageUtils gives each center for the locale, using a
     * comparator from the same utility for that locale.
     */
    public static <C extends AbstractCenterRecord> ComparatorCompat<C> getCenterSorter(Locale locale) {
        return LanguageUtils.getSorter(centerRecord -> LanguageUtils.getCenterName(centerRecord, locale), locale);
    }

    /**
     * Returns a new sorted list; a null input gives an empty list.
     */
    private static <C extends AbstractCenterRecord> List<C> sortCenter(List<C> centerRecords, Locale locale) {
        return Stream.ofNullable(centerRecords)
                .sorted(CenterService.getCenterSorter(locale))
                .toList();
    }

    private final CenterRepository<C> centerRepository;
    private final LanguageService languageService;

    /**
     * Replaced by a new sorted list on each multi-center load, so a list obtained earlier from
     * getCenterRecords may no longer be the live one.
     */
    private List<C> centerRecords;
    private List<C> selectCenterRecords;

    /**
     * A PublishSubject has no replay, so subscribers see only selections emitted after they
     * subscribe.
     */
    private final PublishSubject<List<C>> centerSelectSubject;

    private final Disposable accountStautsDisposable;

    @Inject
    public CenterService(final CenterRepository<C> centerRepository,
                         final LanguageService languageService,
                         final Subject<AccountService.Status> accountServiceObservable) {

        this.centerRepository = centerRepository;
        this.languageService = languageService;

        // Both lists must exist before loadAllCenter below, which clears and fills them.
        this.centerRecords = new ArrayList<>();
        this.selectCenterRecords = new ArrayList<>();

        this.centerSelectSubject = PublishSubject.create();

        // Load All Center
        this.loadAllCenter();

        // Listener to Account Status
        this.accountStautsDisposable = accountServiceObservable
                .filter(status -> status == AccountService.Status.LOGOUT)
                .subscribe(onLogout -> this.clear());
    }

    // Region SetCenter

    /**
     * 设置校区
     */
    public void setSelectCenterRecords(final List<C> centerRecords) {
        // Copies the argument, sorts the copy, stores it and persists it. The subject then
        // receives the caller's list as passed, not the sorted copy.
        this.selectCenterRecords = new ArrayList<>(centerRecords);
        this.selectCenterRecords = CenterService.sortCenter(this.selectCenterRecords, this.languageService.getLocale());

        this.centerRepository.setSelectedCenter(this.selectCenterRecords);
        this.getCenterSelectSubject().onNext(centerRecords);
    }

    /**
     * 获得第一个选中的校区
     */
    public C getSelectCenterRecord() {
        // Returns the first record in the current list order, which is sorted only after
        // setSelectCenterRecords. Returns null when nothing is selected.
        if (this.isSelectCenterRecord()) {
            return Stream.of(this.getSelectCenterRecords()).findFirst().orElse(null);
        }

        return null;
    }

    public List<C> getCenterRecords() {
        return this.centerRecords;
    }

    public C getCenter(int centerKey) {
        for (final C centerRecord : this.getCenterRecords()) {

            if (centerRecord.getCenterkey() == centerKey) {
                return centerRecord;
            }
        }

        return null;
    }

    /**
     * Matches on the string form of the key, so "7" finds key 7 but " 7" or a null key finds
     * nothing.
     */
    public Optional<C> getOptionalCenterRecord(final String centerKey) {
        return Collection$_EL.stream(this.getCenterRecords())
                .filter(centerRecord -> TextUtils.equals(centerKey, String.valueOf(centerRecord.getCenterkey())))
                .findFirst();
    }

    /**
     * Joins the distinct keys of the selection; for example, keys 3, 5, 3 give "3,5". An empty
     * selection gives "".
     */
    public String getSelectCenterKeys() {
        return Stream.ofNullable(this.getSelectCenterRecords())
                .map(C::getCenterkey)
                .map(String::valueOf)
                .distinct()
                .collect(Collectors.joining(","));
    }

    /**
     * -1 stands for no selection, and getSelectCenterKeyString turns it into null.
     */
    public int getSelectCenterKey() {
        final C centerRecord = this.getSelectCenterRecord();

        if (centerRecord != null) {
            return centerRecord.getCenterkey();
        }

        return -1;
    }

    public String getSelectCenterKeyString() {
        final int centerKey = this.getSelectCenterKey();

        if (centerKey != -1) {
            return String.valueOf(centerKey);
        }

        return null;
    }

    /**
     * Joins the distinct database values of the selection with commas, in selection order.
     */
    public String getSelectCenterDbs() {
        return Stream.ofNullable(this.getSelectCenterRecords())
                .map(C::getCenterdb)
                .distinct()
                .collect(Collectors.joining(","));
    }

    public String getSelectCenterDb() {
        if (this.isSelectCenterRecord()) {
            return String.valueOf(this.getSelectCenterRecord().getCenterdb());
        }

        return null;
    }

    public boolean isSelectCenterRecord() {
        return this.getSelectCenterRecords() != null && !this.getSelectCenterRecords().isEmpty();
    }

    public boolean isSelectSingleCenter() {
        return this.isSelectCenterRecord() && this.getSelectCenterRecords().size() == 1;
    }

    public boolean isSingleCenter() {
        return !this.isNoCenterRecord() && this.centerRecords.size() == 1;
    }

    public boolean isNoCenterRecord() {
        return this.centerRecords == null || this.centerRecords.isEmpty();
    }

    /**
     * Duplicates are judged by equals here, unlike addSelectCenter, which compares keys. This
     * method also publishes the whole selection, which addSelectCenter does not, and neither
     * method persists it to the repository.
     */
    public void setSelectCenterRecord(final C centerRecord) {
        if (!this.selectCenterRecords.contains(centerRecord)) {
            this.selectCenterRecords.add(centerRecord);
        }

        this.getCenterSelectSubject().onNext(this.selectCenterRecords);
    }

    /**
     * Returns the live list, so changes made by callers alter the selection without persistence or
     * notification.
     */
    public List<C> getSelectCenterRecords() {
        return this.selectCenterRecords;
    }

    // EndRegion

    // Region Ops

    public void clear() {
        // Called on LOGOUT; clears both lists in place and drops the repository's records, without
        // publishing an empty selection.
        this.centerRecords.clear();

        // 解除已选的中心
        this.selectCenterRecords.clear();

        this.centerRepository.dropAllCenterRecords();
    }

    @SuppressWarnings("ConfusingArgumentToVarargsMethod")
    public boolean setCenterRecords(final C[] centerDetailsRecords) {
        return this.centerRepository.saveCenters(centerDetailsRecords);
    }

    /**
     * Returns true when the user still has to choose, that is, when no stored selected key matched
     * a center, including the case where there are no centers at all. A single center is
     * auto-selected and persisted, and the method returns false. For example, three centers with
     * stored keys [9], where no center has key 9, leave the selection empty and return true.
     */
    public boolean loadAllCenter() {

        this.centerRecords.clear();
        this.centerRecords.addAll(this.centerRepository.getCenters());

        this.selectCenterRecords.clear();
        if (this.isSingleCenter()) {
            this.selectCenterRecords.add(this.centerRecords.get(0));
            this.centerRepository.setSelectedCenter(this.selectCenterRecords);

            return false;
        }

        // Get Center Selected Ids
        for (final int centerKey : this.centerRepository.getSelectedCenterKeys()) {

            // Stored keys with no matching center are skipped.
            C center = this.getCenter(centerKey);

            if (center != null) {
                this.selectCenterRecords.add(center);
            }
        }

        // Sorting happens after matching, so the selection keeps the stored key order rather than
        // name order.
        this.centerRecords = CenterService.sortCenter(this.centerRecords, this.languageService.getLocale());

        return !this.isSelectCenterRecord();
    }

    public void addSelectCenter(C center) {
        // Adds the center without publishing or persisting the selection.
        if (!this.isCenterSelected(center)) {
            this.selectCenterRecords.add(center);
        }
    }

    public boolean isCenterSelected(C center) {
        return Stream.ofNullable(this.selectCenterRecords)
                .anyMatch(centerRecord -> centerRecord.getCenterkey() == center.getCenterkey());
    }

    /**
     * Membership is checked by key, but List.remove matches by equals.
     */
    public void removeSelectedCenter(C center) {
        if (this.isCenterSelected(center)) {
            this.selectCenterRecords.remove(center);
        }
    }

    /**
     * Sends the keys to the repository as strings, then removes each record from the selection.
     * The full center list is not touched.
     */
    public void removeCenters(List<C> centerRecords) {
        this.centerRepository.removeCenters(Stream.ofNullable(centerRecords)
                .map(AbstractCenterRecord::getCenterkey)
                .map(String::valueOf)
                .toArray(String[]::new));

        Stream.ofNullable(centerRecords).forEach(this::removeSelectedCenter);
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.accountStautsDisposable);
    }

    public List<C> getSelectedCenters(Predicate<? super C> selector) {

        return Stream.ofNullable(this.selectCenterRecords)
                .withoutNulls()
                .filter(selector)
                .toList();
    }

    /**
     * True when centers exist but none is selected.
     */
    public boolean isCenterSelectable() {
        return !this.isNoCenterRecord() && !this.isSelectCenterRecord();
    }

    public PublishSubject<List<C>> getCenterSelectSubject() {
        return this.centerSelectSubject;
    }

    /**
     * Filters a fixed list of five types, in this order, through the caller's callback; it reads
     * no center state.
     */
    public List<FileType> getAvailableFileTypes(FileType.IFileType iFileType) {
        return Stream.of(FileType.CameraPhoto,
                        FileType.CameraVideo,
                        FileType.PhotoGallery,
                        FileType.VideoGallery,
                        FileType.DocumentPDF)
                .filter(iFileType::isFileTypeEnable)
                .toList();
    }

    // EndRegion
}

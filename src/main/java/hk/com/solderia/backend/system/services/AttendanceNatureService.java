/*
 * Caches attendance natures in memory, grouped by their attendance string. They are built from the
 * leave natures and leave nature configs that a repository holds for a set of centers.
 * loadAttendanceNatures must run before the lookup methods return anything, since they read only
 * the cached map and never touch the repository. Saving writes to the repository without
 * refreshing the cache. A LOGOUT status from the account stream empties both the cache and the
 * repository.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.AttendanceNature;
import hk.com.solderia.backend.data.LeaveNature;
import hk.com.solderia.backend.data.LeaveNatureConfig;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.system.SystemInfoService;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AttendanceNatureService<C extends AbstractCenterRecord> {

    private final LeaveNatureRepository leaveNatureRepository;
    private final SystemInfoService<?> systemInfoService;
    /**
     * Maps an attendance string to every nature with that attendance, across all centers.
     * loadAttendanceNatures creates each list, and none of them is null there.
     */
    private Map<String, List<AttendanceNature>> attendanceNatureMap;

    private final Disposable disposable;

    @Inject
    public AttendanceNatureService(LeaveNatureRepository leaveNatureRepository,
                                   SystemInfoService<?> systemInfoService,
                                   Subject<AccountService.Status> accountServiceObservable) {
        this.leaveNatureRepository = leaveNatureRepository;
        this.systemInfoService = systemInfoService;

        this.attendanceNatureMap = new HashMap<>();

        // Only LOGOUT passes the filter, and the subscription lives until finalize disposes it.
        this.disposable = accountServiceObservable
                .filter(AccountService.Status.LOGOUT::equals)
                .subscribe(status -> this.clear());
    }

    /**
     * Walks each attendance list, takes its first nature matching both keys, and returns the first
     * non-null hit. HashMap order is unspecified, so a key pair present under two attendances may
     * come from either one. Returns empty when nothing matches.
     */
    public Optional<AttendanceNature> getAttendanceNature(int centerKey, int attendanceNatureKey) {
        return Stream.ofNullable(this.attendanceNatureMap)
                .map(Map.Entry::getValue)
                .map(attendanceNatureList -> Stream.ofNullable(attendanceNatureList)
                        .filter(attendanceNature -> attendanceNature.getCenterkey() == centerKey)
                        .filter(attendanceNature -> attendanceNature.getAttendancenaturekey() == attendanceNatureKey)
                        .findFirst()
                        .orElse(null))
                .withoutNulls()
                .findFirst();
    }

    public List<AttendanceNature> getAttendanceNatures() {
        final List<AttendanceNature> attendanceNatures = new ArrayList<>();

        // Flattens all lists into a new list; the order across attendances follows HashMap
        // iteration.
        for (final String key : this.attendanceNatureMap.keySet()) {
            attendanceNatures.addAll(Objects.requireNonNull(this.attendanceNatureMap.get(key)));
        }

        return attendanceNatures;
    }

    public List<AttendanceNature> getAttendanceNatures(String attendance) {
        if (this.attendanceNatureMap == null) {
            this.attendanceNatureMap = new HashMap<>();
        }

        // Returns the cached list itself, so a caller that modifies it changes the cache. An
        // unknown attendance gets a fresh empty list.
        if (this.attendanceNatureMap.containsKey(attendance)) {
            return this.attendanceNatureMap.get(attendance);
        }

        return new ArrayList<>();
    }

    public List<AttendanceNature> getAttendanceNatures(int centerKey, String attendance) {
        return Stream.ofNullable(this.getAttendanceNatures(attendance))
                .filter(attendanceNature -> attendanceNature.getCenterkey() == centerKey)
                .toList();
    }

    /**
     * Picks the first nature of that center and attendance that is flagged as default, or an empty
     * Optional if none is flagged.
     */
    public Optional<AttendanceNature> getDefaultAttendanceNatures(int centerKey, String attendance) {
        return Stream.ofNullable(this.getAttendanceNatures(attendance))
                .filter(attendanceNature -> attendanceNature.getCenterkey() == centerKey)
                .filter(AttendanceNature::is_default_nature_for_attendance)
                .findFirst();
    }

    // Load from Repository
    public void loadAttendanceNatures(final List<C> centerRecords) {

        // Create Attendance Natures
        final List<AttendanceNature> attendanceNatures = AttendanceNature.create(
                this.leaveNatureRepository.getLeaveNature(centerRecords),
                this.leaveNatureRepository.getLeaveNatureConfig(centerRecords),
                TextUtils.equals(this.systemInfoService.getPlatform(), "istaff"));

        // Clear Cached Attendance Map
        this.attendanceNatureMap.clear();

        // The natures are built before the map is cleared, so if building throws, the previous
        // cache stays. Each nature is then appended to the list for its attendance, and that list
        // is created the first time the attendance appears. For example, natures with attendances
        // A, B, A yield A→[1st, 3rd] and B→[2nd].
        for (final AttendanceNature attendanceNature : attendanceNatures) {

            // Find List to Add
            final List<AttendanceNature> list;

            final String attendance = attendanceNature.getAttendance();

            if (this.attendanceNatureMap.containsKey(attendance)) {

                list = this.attendanceNatureMap.get(attendance);
            } else {
                final List<AttendanceNature> newList = new ArrayList<>();
                this.attendanceNatureMap.put(attendance, newList);
                list = newList;
            }

            // Add to List
            Optional.ofNullable(list).ifPresent(it -> it.add(attendanceNature));
        }
    }

    /**
     * Uses short-circuit &&, so configs are not saved when saving leave natures returns false. The
     * in-memory cache stays unchanged until loadAttendanceNatures runs again.
     */
    public boolean saveAttendanceNature(final List<LeaveNature> leaveNatures,
                                        final List<LeaveNatureConfig> leaveNatureConfigs) {
        return this.leaveNatureRepository.saveLeaveNature(leaveNatures) &&
                this.leaveNatureRepository.saveLeaveNatureConfig(leaveNatureConfigs);
    }

    /**
     * Runs on LOGOUT as well as on direct calls, and clears the repository as well as the cache.
     */
    public void clear() {
        this.attendanceNatureMap.clear();
        this.leaveNatureRepository.clear();
    }

    @Override
    protected void finalize() {
        // Disposes the LOGOUT subscription when the garbage collector finalizes the object.
        RxUtils.finalize(this.disposable);
    }
}

/*
 * Holds the staff of the given centers in the StorageService list, loaded from
 * InstructorRepository, and finds one by login name. save writes to the repository only, so the
 * list changes on the next load. clear empties both the list and the repository.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Optional;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.system.localization.LanguageService;

import java.util.List;

import javax.inject.Inject;

/**
 * The staff of the selected centers, looked up by login name for message senders.
 */
public class InstructorService<C extends AbstractCenterRecord> extends StorageService<Instructor, C> {

    private final InstructorRepository instructorRepository;
    private final LanguageService languageService;

    @Inject
    public InstructorService(InstructorRepository instructorRepository, LanguageService languageService) {
        this.instructorRepository = instructorRepository;
        this.languageService = languageService;
    }

    @Override
    public void load(List<C> records) {
        this.set(instructorRepository.getInstructors(records));
    }

    @Override
    public boolean save(List<Instructor> data) {
        return instructorRepository.save(data);
    }

    @Override
    public void clear() {
        super.clear();
        instructorRepository.clear();
    }

    /**
     * Matches across all loaded centers, so when a login name exists in more than one center,
     * which one returns depends on StorageService.get; use the centerKey overload to pick a
     * center.
     */
    public Optional<Instructor> getByUsername(String username) {
        return this.get(instructor -> TextUtils.equals(username, instructor.getUsername()));
    }

    /**
     * The center key is compared as a string because Instructor keeps it as one, so 12 matches
     * "12"; TextUtils.equals treats two nulls as equal, so a null username matches instructors
     * without one.
     */
    public Optional<Instructor> getByUsername(int centerKey, String username) {
        return this.get(instructor -> TextUtils.equals(String.valueOf(centerKey), instructor.getCenterkey())
                && TextUtils.equals(username, instructor.getUsername()));
    }
}

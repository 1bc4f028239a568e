/*
 * Presents a student's name and ID as four ordered tokens held by a TokenFormatter, which is
 * seeded from a shared static list of token labels. A caller builds the display and loads a record
 * with setStudent, or passes the record to the constructor. It can then change which tokens show
 * and their order through the chaining setters, and read getFullName or single tokens. Every read
 * and write goes straight to the one formatter, so each result reflects all changes made so far.
 */
package hk.com.solderia.backend.presentation.student;

import hk.com.solderia.backend.data.istaff.iStaffParentStudentRecord;
import hk.com.solderia.backend.presentation.common.formatter.TokenFormatter;
import hk.com.solderia.backend.presentation.common.formatter.TokenHolder;

import java.util.ArrayList;
import java.util.List;

public class StudentDisplay {

    /**
     * Shared by every instance and handed to each new formatter. Its insertion order fixes the
     * indices that the Name constants use.
     */
    private static final List<TokenHolder> sDefaultTokens = new ArrayList<>();

    static {
        sDefaultTokens.add(new TokenHolder("First name", true));
        sDefaultTokens.add(new TokenHolder("Last name", true));
        sDefaultTokens.add(new TokenHolder("Other name", true));
        sDefaultTokens.add(new TokenHolder("Student ID", false));
    }

    private final TokenFormatter mNameFormatter;

    /**
     * No student values are loaded here, so call setStudent before reading names.
     */
    public StudentDisplay() {
        mNameFormatter = new TokenFormatter(sDefaultTokens);
    }

    public StudentDisplay(iStaffParentStudentRecord student) {
        mNameFormatter = new TokenFormatter(sDefaultTokens);
        setStudent(student);
    }

    /**
     * Writes each record field into the slot whose index matches the order in sDefaultTokens; for
     * example, the last name goes to index 1. A null student throws a NullPointerException at the
     * first getter call.
     */
    public StudentDisplay setStudent(iStaffParentStudentRecord student) {
        mNameFormatter.setTokenByTokenPosition(Name.FIRST, student.getFirstname());
        mNameFormatter.setTokenByTokenPosition(Name.LAST, student.getLastname());
        mNameFormatter.setTokenByTokenPosition(Name.OTHER, student.getOthername());
        mNameFormatter.setTokenByTokenPosition(Name.ID, student.getStudentid());
        return this;
    }

    public StudentDisplay setNameVisibilityByNamePosition(int position, boolean visibility) {
        mNameFormatter.setVisibilityByTokenPosition(position, visibility);
        return this;
    }

    public StudentDisplay setNameVisibility(List<Boolean> visibilities) {
        mNameFormatter.setVisibilityByTokenPosition(visibilities);
        return this;
    }

    public StudentDisplay swapName(int position1, int position2) {
        mNameFormatter.swap(position1, position2);
        return this;
    }

    public String getRawNameByNamePosition(int position) {
        return mNameFormatter.getRawTokenByTokenPosition(position);
    }

    public String getNameByNamePosition(int position) {
        return mNameFormatter.getTokenByTokenPosition(position);
    }

    public boolean getNameVisibilityByNamePosition(int position) {
        return mNameFormatter.getVisibilityByTokenPosition(position);
    }

    public List<Boolean> getNameVisibilities() {
        return mNameFormatter.getVisibilities();
    }

    public int getNamePosition(int position) {
        return mNameFormatter.getTokenPosition(position);
    }

    public List<Integer> getNamePositions() {
        return mNameFormatter.getTokenPositions();
    }

    public StudentDisplay setNamePositions(List<Integer> namePositions) {
        mNameFormatter.setTokenPosition(namePositions);
        return this;
    }

    public String getFullName() {
        return mNameFormatter.getFormattedTokens();
    }

    /**
     * Token indices. Each value matches the position at which sDefaultTokens adds its label, and
     * COUNT equals the four labels added there.
     */
    public static class Name {

        public static final int FIRST = 0;
        public static final int LAST = 1;
        public static final int OTHER = 2;
        public static final int ID = 3;
        public static final int COUNT = 4;
    }
}

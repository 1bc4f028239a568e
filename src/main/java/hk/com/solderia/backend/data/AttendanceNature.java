package hk.com.solderia.backend.data;

import com.annimon.stream.Stream;

import java.util.List;

/**
 * A leave nature as offered for one attendance value ("Absent", "Makeup", ...): the nature's texts
 * joined with its config row for that attendance.
 */
public class AttendanceNature {

    private int centerkey;
    private int attendancenaturekey;
    private String attendance;
    private String englishTitle;
    private String chineseTitle;
    private boolean defaultNatureForAttendance;
    private int listorder;

    /**
     * Joins every config with the nature of the same center and list key, in the natures' list
     * order. The parent app (isStaff false) only gets natures a student may request, with the
     * student default; the staff app gets all of them with the staff default.
     */
    public static List<AttendanceNature> create(List<LeaveNature> leaveNatures, List<LeaveNatureConfig> leaveNatureConfigs, boolean isStaff) {
        return Stream.ofNullable(leaveNatureConfigs)
                .flatMap(config -> Stream.ofNullable(leaveNatures)
                        .filter(nature -> nature.getCenterkey() == config.getCenterkey())
                        .filter(nature -> nature.getLeavenaturelistkey() == config.getLeavenaturelistkey())
                        .filter(nature -> isStaff || nature.isStudentRequest())
                        .limit(1)
                        .map(nature -> {
                            final AttendanceNature attendanceNature = new AttendanceNature();
                            attendanceNature.centerkey = config.getCenterkey();
                            attendanceNature.attendancenaturekey = nature.getLeavenaturelistkey();
                            attendanceNature.attendance = config.getAttendance();
                            attendanceNature.englishTitle = nature.getNature_desc_english();
                            attendanceNature.chineseTitle = nature.getNature_desc_chinese();
                            attendanceNature.defaultNatureForAttendance = isStaff ? config.isDefaultNatureForStaff() : config.isDefaultNatureForStudent();
                            attendanceNature.listorder = nature.getListorder();
                            return attendanceNature;
                        }))
                .sortBy(attendanceNature -> attendanceNature.listorder)
                .toList();
    }

    public int getCenterkey() {
        return centerkey;
    }

    public int getAttendancenaturekey() {
        return attendancenaturekey;
    }

    public String getAttendance() {
        return attendance;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getChineseTitle() {
        return chineseTitle;
    }

    public boolean is_default_nature_for_attendance() {
        return defaultNatureForAttendance;
    }

    @Override
    public String toString() {
        return "AttendanceNature[centerkey=" + centerkey + ", key=" + attendancenaturekey + ", attendance=" + attendance
                + ", title=" + englishTitle + ", default=" + defaultNatureForAttendance + "]";
    }
}

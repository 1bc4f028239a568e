/*
 * Lists the attendance states, each with a display name and an integer code from 0 to 4, and
 * converts codes or names into them. Gson reads and writes the names through SerializedName;
 * UNKNOWN is written as an empty string and read from either "" or "Unknown".
 */
package hk.com.solderia.backend.data;

import com.google.gson.annotations.SerializedName;

public enum Attendance {
    @SerializedName("Present")
    PRESENT ("Present", 0),
    @SerializedName("Absent")
    ABSENT ("Absent", 1),
    @SerializedName("Makeup")
    MAKEUP ("Makeup", 2),
    @SerializedName("Extend")
    EXTEND ("Extend", 3),
    @SerializedName(value = "", alternate = "Unknown")
    UNKNOWN ("Unknown", 4);


    private final String name;
    private final int value;

    /**
     * Builds a new array on each call, so a caller may change it without affecting others.
     */
    public static Attendance[] getAll() {
        return new Attendance[] {
                PRESENT,
                ABSENT,
                MAKEUP,
                EXTEND,
                UNKNOWN
        };
    }

    Attendance(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Codes 0 to 3 map to their states; anything else, including 4 and negatives, gives UNKNOWN,
     * for example 7 gives UNKNOWN.
     */
    public static Attendance getAttendance(int value) {
        Attendance attendance = null;

        switch (value) {
            case 0:
                attendance = Attendance.PRESENT;
                break;

            case 1:
                attendance = Attendance.ABSENT;
                break;

            case 2:
                attendance = Attendance.MAKEUP;
                break;

            case 3:
                attendance = Attendance.EXTEND;
                break;

            default:
                attendance = Attendance.UNKNOWN;
                break;
        }

        return attendance;
    }

    public static Attendance getAttendance(String name) {
        // A missing status is treated as unknown
        if (name == null) {
            return Attendance.UNKNOWN;
        }

        Attendance attendance = null;

        // Case-sensitive: "present" falls to the default and gives UNKNOWN, as does "Unknown".
        switch (name) {
            case "Present":
                attendance = Attendance.PRESENT;
                break;

            case "Absent":
                attendance = Attendance.ABSENT;
                break;

            case "Makeup":
                attendance = Attendance.MAKEUP;
                break;

            case "Extend":
                attendance = Attendance.EXTEND;
                break;

            default:
                attendance = Attendance.UNKNOWN;
                break;
        }

        return attendance;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the display name such as "Present", not the constant name PRESENT that name() gives.
     */
    @Override
    public String toString() {
        return this.name;
    }
}

/*
 * Carries a request to refresh locally stored data: which kinds of data to update and for which
 * center records. setCenterRecords derives the single center database name and the distinct center
 * keys from the records, so those getters reflect only the most recent call to it. The UpdateType
 * enum gives each kind of data a lowercase string through toString.
 */
package hk.com.solderia.backend.server.updatelocal.events;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.ArrayList;
import java.util.List;

public class UpdateLocalDataEvent<C extends AbstractCenterRecord> {

    private static final String STRING_CENTER = "centerrecord";
    private static final String STRING_ROLE_AND_PRIVILEGE = "userroleandprivilege";
    private static final String STRING_CENTER_SETTINGS = "centersettings";
    private static final String STRING_CALENDAR = "calendar";
    private static final String STRING_SUBJECT = "subject";
    private static final String STRING_PRODUCT = "product";
    private static final String STRING_STUDENT = "student";
    private static final String STRING_INSTRUCTOR = "staff";
    private static final String STRING_TITLE = "languagetitle";
    private static final String STRING_LEAD = "lead";
    private static final String STRING_CLASSROOM = "classroom";
    private static final String STRING_ATTENDANCE = "leavenature";
    private static final String STRING_COLOR_SCHEMA = "appcolorscheme";

    /**
     * Assigned only by setCenterRecords and stays null until that method is called.
     */
    private String centerDb;
    private final List<UpdateType> updateTypes = new ArrayList<>();
    private List<C> centers = new ArrayList<>();
    private List<Integer> centerKeys = new ArrayList<>();

    public List<UpdateType> getUpdateTypes() {
        return updateTypes;
    }

    /**
     * Copies into the internal final list, so later changes to the caller's list do not leak in.
     * getUpdateTypes, by contrast, returns the internal list itself.
     */
    public void setUpdateTypes(final List<UpdateType> updateTypes) {
        this.updateTypes.clear();
        this.updateTypes.addAll(updateTypes);
    }

    public List<C> getCenters() {
        return centers;
    }

    public List<Integer> getCenterKeys() {
        return centerKeys;
    }

    public String getCenterDb() {
        return centerDb;
    }

    /**
     * Stores the caller's list as is, then skips null records. All non-null records must share one
     * centerdb value, because Stream.single() throws if no value or more than one distinct value
     * remains; this includes a null or empty list. Example: records with keys 5, 5 and 7 in the
     * same database give that database as centerDb and [5, 7] as centerKeys, in first-seen order.
     */
    public void setCenterRecords(final List<C> centerRecords) {
        this.centers = centerRecords;
        this.centerDb = Stream.ofNullable(centers).withoutNulls().map(AbstractCenterRecord::getCenterdb).distinct().single();
        this.centerKeys = Stream.ofNullable(centers).withoutNulls().map(AbstractCenterRecord::getCenterkey).distinct().toList();
    }

    /**
     * toString is abstract, so every constant must return its own string. Several strings differ
     * from the constant name; for example, INSTRUCTOR gives "staff", ATTENDANCE gives
     * "leavenature" and COLOR_SCHEMA gives "appcolorscheme".
     */
    public enum UpdateType {
        CENTER {
            @Override public String toString() {
                return STRING_CENTER;
            }
        }, ROLE_AND_PRIVILEGE {
            @Override public String toString() {
                return STRING_ROLE_AND_PRIVILEGE;
            }
        }, CENTER_SETTINGS {
            @Override public String toString() {
                return STRING_CENTER_SETTINGS;
            }
        }, CALENDAR {
            @Override public String toString() {
                return STRING_CALENDAR;
            }
        }, SUBJECT {
            @Override public String toString() {
                return STRING_SUBJECT;
            }
        }, PRODUCT {
            @Override public String toString() {
                return STRING_PRODUCT;
            }
        }, STUDENT {
            @Override public String toString() {
                return STRING_STUDENT;
            }
        }, INSTRUCTOR {
            @Override public String toString() {
                return STRING_INSTRUCTOR;
            }
        }, TITLE {
            @Override public String toString() {
                return STRING_TITLE;
            }
        }, LEAD {
            @Override public String toString() {
                return STRING_LEAD;
            }
        }, CLASSROOM {
            @Override public String toString() {
                return STRING_CLASSROOM;
            }
        }, ATTENDANCE {
            @Override public String toString() {
                return STRING_ATTENDANCE;
            }
        }, COLOR_SCHEMA {
            @Override public String toString() {
                return STRING_COLOR_SCHEMA;
            }
        };

        @NonNull @Override public abstract String toString();
    }
}

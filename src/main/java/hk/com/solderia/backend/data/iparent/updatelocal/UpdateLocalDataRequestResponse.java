/*
 * Holds the parent app's update reply as deserialized fields and hands each update handler its
 * part through getResponse, keyed by update type. The centerrecord, subject and student parts are
 * declared here with parent-app types, and the other parts are inherited from the superclass.
 * Handler.handle casts the returned object to its own type without a check, so each case must
 * return the field whose type the matching handler's save expects.
 */
package hk.com.solderia.backend.data.iparent.updatelocal;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.CenterResponse;
import hk.com.solderia.backend.data.updatelocal.StudentResponse;
import hk.com.solderia.backend.server.updatelocal.data.AbstractUpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;

/**
 * The parent app's reply to getlatestdatasetv6: one part per requested update type.
 */
public class UpdateLocalDataRequestResponse extends AbstractUpdateLocalDataRequestResponse {

    public CenterResponse<CenterRecord> centerrecord;

    public iParentSubjectResponse subject;

    public StudentResponse student;

    /**
     * The part a handler of the given type stores; null when the reply has none.
     */
    public Object getResponse(UpdateLocalDataEvent.UpdateType updateType) {
        switch (updateType) {
            case CENTER:
                return centerrecord;
            case CENTER_SETTINGS:
                return centersettings;
            case CALENDAR:
                return calendar;
            case SUBJECT:
                return subject;
            case PRODUCT:
                return product;
            case STUDENT:
                return student;
            case INSTRUCTOR:
                return staff;
            case TITLE:
                return languagetitle;
            // Attendance handling is given the leave natures part, because the reply has no
            // separate attendance field.
            case ATTENDANCE:
                return leavenature;
            case COLOR_SCHEMA:
                return parentAppColorScheme;
            // Update types without a case get null, and a handler passed that null receives it
            // unchanged in save.
            default:
                return null;
        }
    }
}

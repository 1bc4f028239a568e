/*
 * Builds the query map for retrieveparentstudentenrollment from a center and student keys, with an
 * optional subject filter. Multiple values are joined with commas, so keys 12 and 15 become
 * studentkey=12,15.
 */
package hk.com.solderia.iparent.enrollment.communication.request;

import android.text.TextUtils;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Collection;

/**
 * The enrollments of the given students, optionally only for the given subjects (short names).
 */
public class RetrieveParentStudentEnrollmentRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveParentStudentEnrollmentRequest(C center, Collection<String> studentKeys) {
        super("retrieveparentstudentenrollment", center);

        // An empty collection gives an empty string for studentkey rather than leaving the
        // parameter out.
        put("studentkey", TextUtils.join(",", studentKeys));
    }

    public <C extends AbstractCenterRecord> RetrieveParentStudentEnrollmentRequest(C center, Collection<String> studentKeys, Collection<String> subjects) {
        // Reuses the two-argument constructor, so studentkey is always set before subject.
        this(center, studentKeys);

        // Present only in this form; an empty subjects collection still adds subject with an empty
        // value.
        put("subject", TextUtils.join(",", subjects));
    }

}

package hk.com.solderia.backend.server.updatelocal.events;

import hk.com.solderia.backend.data.iparent.CenterRecord;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A local-data update request of the parent app.
 */
public class iParentUpdateLocalDataEvent extends UpdateLocalDataEvent<CenterRecord> {

    /**
     * Every type the parent app stores, asked for after the center selection changes.
     */
    public static final List<UpdateType> FULL_UPDATE_TYPES = Collections.unmodifiableList(Arrays.asList(
            UpdateType.CENTER,
            UpdateType.CENTER_SETTINGS,
            UpdateType.CALENDAR,
            UpdateType.SUBJECT,
            UpdateType.PRODUCT,
            UpdateType.STUDENT,
            UpdateType.INSTRUCTOR,
            UpdateType.TITLE,
            UpdateType.ATTENDANCE,
            UpdateType.COLOR_SCHEMA));

    /**
     * The students and the subjects of their classes.
     */
    public static final List<UpdateType> STUDENT_CLASS = Collections.unmodifiableList(Arrays.asList(
            UpdateType.STUDENT,
            UpdateType.SUBJECT));
}

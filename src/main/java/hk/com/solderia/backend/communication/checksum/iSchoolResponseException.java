package hk.com.solderia.backend.communication.checksum;

import java.io.IOException;

/**
 * An error the server (or the app itself) reports with a message meant for the user. The message
 * is shown in a dialog, sometimes after passing through localization.
 */
public class iSchoolResponseException extends IOException {

    public iSchoolResponseException(String message) {
        super(message);
    }
}

/*
 * Reset request for a staff user. It fixes the app type to Staff, so the username is looked up
 * among staff.
 */
package hk.com.solderia.backend.authentication.communication.data.resetpassword;

import hk.com.solderia.backend.communication.request.AppType;

public class iStaffResetPasswordRequest extends AbstractResetPasswordRequest {

    public iStaffResetPasswordRequest(String username, String language) {
        super(AppType.Staff, username, language);
    }
}

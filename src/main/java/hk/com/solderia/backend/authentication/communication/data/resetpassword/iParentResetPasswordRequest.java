/*
 * Reset request for a parent user. It fixes the app type to Parent, so the username is looked up
 * among parents.
 */
package hk.com.solderia.backend.authentication.communication.data.resetpassword;

import hk.com.solderia.backend.communication.request.AppType;

public class iParentResetPasswordRequest extends AbstractResetPasswordRequest {

    public iParentResetPasswordRequest(String username, String language) {
        super(AppType.Parent, username, language);
    }
}

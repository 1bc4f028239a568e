package hk.com.solderia.backend.payment.communication.response;

import android.text.TextUtils;

/**
 * The JSON the web payment page shows when it ends at paynotify.php.
 */
public class PaymentResponse {

    /**
     * "success" or the reason the payment failed.
     */
    private String status;

    public boolean isSuccess() {
        return TextUtils.equals(status, "success");
    }
}

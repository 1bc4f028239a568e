package hk.com.solderia.backend.payment;

/**
 * Result of checking a payment before it is requested: status 0 is fine, any other status comes
 * with a message to show the user.
 */
public class ValidationResponse {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isOK() {
        return status == 0;
    }
}

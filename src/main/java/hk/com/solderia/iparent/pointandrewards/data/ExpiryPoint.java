package hk.com.solderia.iparent.pointandrewards.data;

import java.util.Date;

/**
 * The student's points that expire next, and when.
 */
public class ExpiryPoint {

    private float expiryPoint;
    private Date expiryDate;

    public float getExpiryPoint() {
        return expiryPoint;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }
}

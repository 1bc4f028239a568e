package hk.com.solderia.backend.payment;

/**
 * Online payment methods. The constant name is what the server and the center settings use.
 */
public enum PaymentMethod {
    AlipayHK, TapNGo, PayMe, FPS, VISA
}

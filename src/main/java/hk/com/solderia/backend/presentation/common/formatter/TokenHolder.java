package hk.com.solderia.backend.presentation.common.formatter;

/**
 * One token of a TokenFormatter: its text and whether it is shown. TokenFormatter changes both in
 * place.
 */
public class TokenHolder {

    String token;
    boolean isVisible;

    public TokenHolder(String token, boolean isVisible) {
        this.token = token;
        this.isVisible = isVisible;
    }
}

/*
 * Turns a time string from the server into display text.
 */
package hk.com.solderia.backend.system.localization;

public interface ITimeLocalization {

    String getDisplayTime(String time);
}

/*
 * Joins date and time display; DateTimeLocalization implements both.
 */
package hk.com.solderia.backend.system.localization;

public interface IDateTimeLocalization extends IDateLocalization, ITimeLocalization {
}

package hk.com.solderia.backend.system.localization;

/**
 * Implemented by screens that translate their texts.
 */
public interface ILocalize {

    ILocalization getLocalization();
}

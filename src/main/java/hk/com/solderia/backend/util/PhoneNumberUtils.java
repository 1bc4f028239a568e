/*
 * Wraps the libphonenumber library's parsing, region validation and formatting. A parse failure is
 * logged and turned into null, which the other methods map to -1, false or the unchanged input.
 * isLocalNumber decides whether a parsed number belongs to a CountryCodeRecord by checking the
 * region and the calling code. formatPhoneNumber relies on that check to build a tel: URI, either
 * as the caller's prefix plus the national number, or in RFC 3966 international form.
 */
package hk.com.solderia.backend.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoneNumberUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(PhoneNumberUtils.class);

    public static Phonenumber.PhoneNumber parse(final String phoneNumber) {
        // With an empty default region, the library can only parse input that starts with "+" and
        // a country calling code. Anything else fails and returns null.
        return parse(phoneNumber, "");
    }

    public static Phonenumber.PhoneNumber parse(final String phoneNumber, final String defaultCountryCode) {
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            return phoneUtil.parse(phoneNumber, defaultCountryCode);
        } catch (final NumberParseException e) {
            LOGGER.error(e.getMessage(), e);
        }

        return null;
    }

    public static int getCountryCodeOfPhoneNumber(final String phoneNumber) {
        return getCountryCodeOfPhoneNumber(phoneNumber, "");
    }

    public static int getCountryCodeOfPhoneNumber(final String phoneNumber, final String defaultCountryCode) {
        final Phonenumber.PhoneNumber number = parse(phoneNumber, defaultCountryCode);
        if (number != null) {
            return number.getCountryCode();
        } else {
            // -1 marks input that could not be parsed, since a real calling code is positive.
            return -1;
        }
    }

    public static boolean isLocalNumber(final String phoneNumber, final CountryCodeRecord countryCodeRecord) {
        // countryCodeRecord must be non-null here, because its ISO code is read before the
        // overload below gets to its null check.
        return isLocalNumber(parse(phoneNumber, countryCodeRecord.getISOCode()), countryCodeRecord);
    }

    /**
     * True only when the number is valid for the record's ISO region and its calling code equals
     * the record's code read as an integer. For example, a +852 number with ISO "HK" and code
     * "852" is true. The code must be plain digits, because a value such as "+852" makes
     * Integer.parseInt throw.
     */
    public static boolean isLocalNumber(final Phonenumber.PhoneNumber phoneNumber, final CountryCodeRecord countryCodeRecord) {
        if (phoneNumber != null) {
            if (countryCodeRecord != null) {
                final boolean isValid = isValidNumberForRegion(phoneNumber, countryCodeRecord.getISOCode());
                if (!isValid) {
                    return false;
                } else {
                    return phoneNumber.getCountryCode() == Integer.parseInt(countryCodeRecord.getCountryCode());
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isValidNumberForRegion(final String phoneNumber, final String defaultCountryCode) {
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        final Phonenumber.PhoneNumber number = parse(phoneNumber, defaultCountryCode);
        if (number != null) {
            return phoneUtil.isValidNumberForRegion(number, defaultCountryCode);
        }
        return false;
    }

    public static boolean isValidNumberForRegion(final Phonenumber.PhoneNumber phoneNumber, final String defaultCountryCode) {
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        if (phoneNumber != null) {
            return phoneUtil.isValidNumberForRegion(phoneNumber, defaultCountryCode);
        }
        return false;
    }

    /**
     * A "+" is prepended, so phoneNumber is expected to be the country code and digits without a
     * plus. For example, "85291234567" parses to calling code 852 and national number 91234567. If
     * that is local to the selected record, the result is "tel:" + callPrefix + "91234567".
     * Otherwise it is the library's RFC 3966 tel: form with "+852". Input that cannot be parsed is
     * returned as is, not as a tel: URI.
     */
    public static String formatPhoneNumber(final String phoneNumber, final String callPrefix, final CountryCodeRecord selectCountryCodeRecord) {
        LOGGER.info("Parse Number: {}, callPrefix:{}, selectCountryCodeRecord: {}", phoneNumber, callPrefix, selectCountryCodeRecord);

        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        final Phonenumber.PhoneNumber number = parse("+" + phoneNumber);
        if (number != null) {
            final boolean isLocalNumber = isLocalNumber(number, selectCountryCodeRecord);
            if (isLocalNumber) {
                LOGGER.info("LocalNumber {} with prefix {} found", number.getNationalNumber(), callPrefix);
                return String.format(Locale.US, "tel:%s%d", callPrefix, number.getNationalNumber());
            } else {
                LOGGER.info("Internetional Number {} found", number);
                return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.RFC3966);
            }
        } else {
            return phoneNumber;
        }
    }
}

/*
 * Chooses locale-specific text from data records, joins person names, formats dates and mobile
 * numbers, and reads or switches the app's locale. Every locale test is an exact Locale.equals
 * match against ApplicationLocale constants and fixed lists of zh-Hant and zh-Hans variants. A
 * locale with extra fields, such as a variant or extension, therefore matches none of them. Most
 * getters check isEnglish or isChinese and read the matching field, falling back to English text
 * otherwise. setLocale and getCurrentLocale work on the Resources configuration and choose the API
 * path by SDK level.
 */
package hk.com.solderia.backend.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.AttendanceNature;
import hk.com.solderia.backend.data.NotificationMessage;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.data.istaff.Lead;
import hk.com.solderia.backend.data.istaff.UserRecord;
import hk.com.solderia.backend.data.istaff.iStaffParentStudentRecord;
import hk.com.solderia.backend.policy.communication.response.CenterPolicy;
import hk.com.solderia.backend.presentation.lead.LeadDisplay;
import hk.com.solderia.backend.presentation.student.StudentDisplay;
import hk.com.solderia.backend.system.localization.ApplicationLocale;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LanguageUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(LanguageUtils.class);
    /**
     * Each entry must match exactly, because Locale.equals compares language, script, region and
     * variant. So zh-Hant-HK counts as Traditional Chinese, but a zh_HK locale with no script
     * counts only if it equals the ApplicationLocale entry.
     */
    private static final List<Locale> TRADITION_CHINESE_LOCALES = Arrays.asList(ApplicationLocale.TraditionalChinese.getLocale(),
            new Locale.Builder().setLanguage("zh").setScript("Hant").setRegion("TW").build(),
            new Locale.Builder().setLanguage("zh").setScript("Hant").setRegion("HK").build(),
            new Locale.Builder().setLanguage("zh").setScript("Hant").setRegion("MO").build(),
            new Locale.Builder().setLanguage("zh").setScript("Hant").build());

    private static final List<Locale> SIMPLIFIED_CHINESE_LOCALES = Arrays.asList(ApplicationLocale.SimplifiedChinese.getLocale(),
            new Locale.Builder().setLanguage("zh").setScript("Hans").setRegion("CN").build(),
            new Locale.Builder().setLanguage("zh").setScript("Hans").setRegion("SG").build(),
            new Locale.Builder().setLanguage("zh").setScript("Hans").setRegion("HK").build(),
            new Locale.Builder().setLanguage("zh").setScript("Hans").setRegion("MO").build(),
            new Locale.Builder().setLanguage("zh").setScript("Hans").build());

    /**
     * Locale.US keeps the English pattern's month abbreviations in English, such as Mar, whatever
     * the device locale is. The Chinese pattern uses only numbers and literal characters.
     */
    private static final SimpleDateFormat DATE_FORMAT_CHI = new SimpleDateFormat("yyyy年MM月dd日", Locale.US);
    private static final SimpleDateFormat DATE_FORMAT_ENG = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

    /**
     * This wrapper keeps every locale comparison an exact equality test, with no fallback from a
     * region-specific locale to a language-only one.
     */
    private static boolean isEqual(Locale compare, Locale target) {
        return compare.equals(target);
    }

    public static boolean isEnglish(Locale locale) {
        return isEqual(locale, ApplicationLocale.English.getLocale());
    }

    /**
     * True for any locale in either Chinese list. Callers that only ask isChinese treat
     * Traditional and Simplified the same way.
     */
    public static boolean isChinese(Locale locale) {
        return isTraditionChinese(locale) || isSimplifiedChinese(locale);
    }

    public static boolean isTraditionChinese(Locale locale) {
        return Stream.of(TRADITION_CHINESE_LOCALES)
                .anyMatch(l -> isEqual(locale, l));
    }

    public static boolean isSimplifiedChinese(Locale locale) {
        return Stream.of(SIMPLIFIED_CHINESE_LOCALES)
                .anyMatch(l -> isEqual(locale, l));
    }

    /**
     * An empty Optional returns defaultValue without looking at the locale.
     */
    public static <S extends SubjectRecord> String getSubjectName(Optional<S> subject, Locale locale, String defaultValue) {
        return subject.isPresent() ? getSubjectName(subject.get(), locale) : defaultValue;
    }

    /**
     * The subject must be non-null here, because the short-name fallback reads it directly. The
     * short name is used when the localized name is null or empty.
     */
    public static <S extends SubjectRecord> String getSubjectNameOrShortName(S subject, Locale locale) {
        String subjectName = getSubjectName(subject, locale);
        return TextUtils.isEmpty(subjectName) ? subject.getSubject_shortname() : subjectName;
    }

    /**
     * A locale that is neither English nor in a Chinese list gets the English name. The Chinese
     * name is returned even when it is empty, which is why getSubjectNameOrShortName checks the
     * result again.
     */
    public static <S extends SubjectRecord> String getSubjectName(S subject, Locale locale) {
        if (Objects.isNull(subject)) {
            return "";
        } else if (isEnglish(locale)) {
            return subject.getSubject_englishname();
        } else if (isChinese(locale)) {
            return subject.getSubject_chinesename();
        }
        return subject.getSubject_englishname();
    }

    public static <C extends AbstractCenterRecord> String getCenterName(C center, Locale locale) {
        return getCenterName(center, locale, null);
    }

    /**
     * Candidates are tried in order, and each empty one is skipped: the English short name, then
     * the Chinese short name, then the full name, then defaultCenterName, then an empty string.
     * With the null default from the two-argument overload, the last step yields an empty string.
     */
    public static <C extends AbstractCenterRecord> String getCenterName(C center, Locale locale, String defaultCenterName) {
        if (center != null) {
            LOGGER.debug("Locale: {}, Center: {}", locale, center);
            if (isEnglish(locale) && !TextUtils.isEmpty(center.getCentershortname_english())) {
                return center.getCentershortname_english();
            }

            // This test is true for every locale other than the English one, so a locale outside
            // both lists, such as Japanese, also gets the Chinese short name.
            if ((!isEnglish(locale) || isChinese(locale)) && !TextUtils.isEmpty(center.getCentershortname_chinese())) {
                return center.getCentershortname_chinese();
            }

            if (!TextUtils.isEmpty(center.getCentername())) {
                return center.getCentername();
            }
        }

        if (!TextUtils.isEmpty(defaultCenterName)) {
            return defaultCenterName;
        } else {
            return "";
        }
    }

    /**
     * There is no empty-value fallback here. A Chinese locale gets the Chinese name even when it
     * is blank.
     */
    public static String getProductName(ProductRecord product, Locale locale) {
        if (product != null) {
            if (isChinese(locale)) {
                return product.getChinesename();
            }
            return product.getEnglishname();
        } else {
            return "";
        }
    }

    /**
     * Chinese content is used only when it is non-empty. In every other case the English content
     * is returned, even if that is empty too.
     */
    public static String getMessageContent(NotificationMessage message, Locale locale) {
        if (message != null) {
            if (isChinese(locale) && !TextUtils.isEmpty(message.getMessageChineseContent())) {
                return message.getMessageChineseContent();
            }
            return message.getMessageEnglishContent();
        } else {
            return "";
        }
    }

    public static String getPolicy(CenterPolicy centerPolicy, Locale locale) {
        if (centerPolicy != null) {
            if (isChinese(locale) && !TextUtils.isEmpty(centerPolicy.getChinese())) {
                return centerPolicy.getChinese();
            }
            return centerPolicy.getEnglish();
        } else {
            return "";
        }
    }

    public static String getTitleWithArgs(String title, String... args) {
        String record = title;

        Pattern pattern = Pattern.compile("%@(\\d)");
        Matcher matcher = pattern.matcher(title);
        while (matcher.find()) {
            int i = Integer.parseInt(matcher.group(1));
            record = record.replace(matcher.group(0), args[i - 1]);
        }

        // When no numbered token changed the title, bare "%@" markers are filled in left to right
        // instead. For example, "%@ of %@" with ("3", "5") gives "3 of 5".
        if (record.equals(title)) {
            int from = 0;
            for (String arg : args) {
                int at = record.indexOf("%@", from);
                // Markers with no remaining argument are left as "%@". Arguments beyond the last
                // marker are ignored.
                if (at < 0) {
                    break;
                }
                record = record.substring(0, at) + arg + record.substring(at + 2);
                // The search resumes just past the inserted text, so an argument that itself
                // contains "%@" is never treated as a marker. For example, "%@-%@" with ("x", "y")
                // finds a marker at 0, giving "x-%@" with from = 1, then a marker at 2, giving
                // "x-y".
                from = at + arg.length();
            }
        }
        return record;
    }

    /**
     * attendanceNature must be non-null, because there is no guard before the titles are read.
     */
    public static String getAttendanceName(AttendanceNature attendanceNature, Locale locale) {
        if (isEnglish(locale)) {
            return attendanceNature.getEnglishTitle();
        } else if (isChinese(locale)) {
            return attendanceNature.getChineseTitle();
        } else {
            return attendanceNature.getEnglishTitle();
        }
    }

    /**
     * Gives "first last" with one space. String.format prints a null part as the text "null".
     */
    public static String getInstructor(Instructor instructor) {
        return String.format("%s %s", instructor.getFirstname(), instructor.getLastname());
    }

    public static String getInstructor(Optional<Instructor> instructor) {
        if (instructor.isPresent()) {
            return getInstructor(instructor.get());
        } else {
            return "";
        }
    }

    /**
     * The default is used only when the instructor itself is null. An instructor with empty name
     * fields still goes through getInstructor.
     */
    public static String getInstructorNameOrTBD(Instructor instructor, String defaultName) {
        if (instructor != null) {
            return getInstructor(instructor);
        }
        return defaultName;
    }

    public static String getInstructorNameOrTBD(Optional<Instructor> instructor, String defaultName) {
        if (instructor.isPresent()) {
            return getInstructorNameOrTBD(instructor.get(), defaultName);
        }
        return defaultName;
    }

    /**
     * The new locale is applied at three levels: the JVM default via Locale.setDefault, the
     * default LocaleList on API 24 and above, and the Resources configuration. On API 25 and above
     * only the returned Context is built from the new configuration, so the caller must use the
     * return value rather than the Context it passed in.
     */
    public static Context setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            // setLocale also puts the locale first in the configuration's locale list. It comes
            // after setLocales so the primary locale is the same one that was just set as the
            // whole list.
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        LOGGER.info("Set Language to {}", locale.getDisplayName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return context.createConfigurationContext(config);
        } else {
            resources.updateConfiguration(config, displayMetrics);
            return context;
        }
    }

    /**
     * On API 24 and above this reads the first entry of the locale list, which is the one
     * setLocale put there.
     */
    public static Locale getCurrentLocale(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        LOGGER.info("Get Language to {}", locale.getDisplayName());
        return locale;
    }

    /**
     * The country code and mobile are joined with no separator. For example, code "852" and mobile
     * "91234567" give "85291234567". A null record or null code returns mobile unchanged, which
     * may itself be null. An empty mobile with a code present gives "".
     */
    public static String getMobileWithCountryCode(String mobile, CountryCodeRecord countryCodeRecord) {
        if (Objects.nonNull(countryCodeRecord) && Objects.nonNull(countryCodeRecord.getCountryCode())) {
            if (TextUtils.isEmpty(mobile)) {
                return "";
            } else {
                return String.format("%s%s", countryCodeRecord.getCountryCode(), mobile);
            }
        } else {
            return mobile;
        }
    }

    /**
     * A null list is streamed as empty, so it returns defaultRecord. When several records match,
     * the first one in list order wins.
     */
    public static CountryCodeRecord findMatchCountryCodeRecord(List<CountryCodeRecord> countryCodeRecordList, Predicate<CountryCodeRecord> predicate, CountryCodeRecord defaultRecord) {
        return Stream.ofNullable(countryCodeRecordList)
                .filter(predicate)
                .findFirst()
                .orElse(defaultRecord);
    }

    public static String getLanguageName(Locale locale) {
        return ApplicationLocale.getByLocale(locale).getName();
    }

    public static String getStudentName(Optional<? extends ParentStudentRecord> studentRecord) {
        if (studentRecord.isPresent()) {
            return getStudentName(studentRecord.get());
        } else {
            return "";
        }
    }


    public static String getStudentName(ParentStudentRecord studentRecord) {
        return String.format("%s %s", studentRecord.getFirstname(), studentRecord.getLastname());
    }

    /**
     * A present lead takes precedence over a present student. With neither present, the result is
     * an empty string.
     */
    public static String getStudentOrLeadName(StudentDisplay studentDisplay, Optional<iStaffParentStudentRecord> studentRecord,
                                              LeadDisplay leadDisplay, Optional<Lead> leadRecord) {
        if (leadRecord.isPresent()) {
            return getLeadName(leadDisplay, leadRecord);
        } else if (studentRecord.isPresent()) {
            return getStudentName(studentDisplay, studentRecord);
        } else {
            return "";
        }
    }

    /**
     * Only iStaffParentStudentRecord instances produce a name. Any other ParentStudentRecord
     * subtype, or an empty Optional, gives "". The name is read from the passed display object
     * after setStudent loads the record into it.
     */
    public static <P extends ParentStudentRecord> String getStudentName(StudentDisplay studentDisplay, Optional<P> studentRecord) {
        return studentRecord.filter(r -> r instanceof iStaffParentStudentRecord)
                .map(r -> (iStaffParentStudentRecord) r)
                .map(r -> studentDisplay.setStudent(r).getFullName())
                .orElse("");
    }

    /**
     * A null record becomes an empty Optional and so gives "".
     */
    public static <P extends ParentStudentRecord> String getStudentName(StudentDisplay studentDisplay, P studentRecord) {
        return getStudentName(studentDisplay, Optional.ofNullable(studentRecord));
    }

    public static String getLeadName(LeadDisplay leadDisplay, Optional<Lead> lead) {
        return lead.map(l -> getLeadName(leadDisplay, l)).orElse("");
    }

    public static String getLeadName(LeadDisplay leadDisplay, Lead lead) {
        return leadDisplay.setLead(lead).getFullName();
    }

    /**
     * This is null-safe, unlike getStudentName(ParentStudentRecord), which reads the record
     * without a check.
     */
    public static String getUsername(UserRecord userRecord) {
        if (Objects.nonNull(userRecord)) {
            return String.format("%s %s", userRecord.getFirstname(), userRecord.getLastname());
        } else {
            return "";
        }
    }


    public static String formatFullDateString(Locale locale, Date date) {
        if (isChinese(locale)) {
            return DATE_FORMAT_CHI.format(date);
        } else {
            return DATE_FORMAT_ENG.format(date);
        }
    }

    /**
     * The Collator for the given locale orders strings by that language's rules rather than by raw
     * UTF-16 code order.
     */
    public static <I> ComparatorCompat<I> getSorter(Function<I, String> extractor, Locale locale) {
        return ComparatorCompat.comparing(extractor, Collator.getInstance(locale));
    }
}

/*
 * Fetches a student's point balance, point history and reward list from the server, maps the
 * response into a ViewModal of display items, and sends reward redemptions.
 * getStudentPointAndReward builds a request from the selected center, the given student's key and
 * a language code. It then maps the response into three lists: one slider item per known student,
 * one record item per point record and one reward item per reward. redeemReward takes the center
 * and student from the services' current selection instead of parameters. Both methods return
 * Singles with schedulers applied through RxUtils.compose.
 */
package hk.com.solderia.iparent.pointandrewards.services;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.pointandrewards.ViewModal;
import hk.com.solderia.iparent.pointandrewards.communications.PointCommunicationService;
import hk.com.solderia.iparent.pointandrewards.communications.request.RedeemRewardRequest;
import hk.com.solderia.iparent.pointandrewards.communications.request.RetrieveStudentPointAndRewardRequest;
import hk.com.solderia.iparent.pointandrewards.data.ExpiryPoint;
import hk.com.solderia.iparent.pointandrewards.data.Reward;
import hk.com.solderia.iparent.pointandrewards.item.PointRecordItem;
import hk.com.solderia.iparent.pointandrewards.item.PointRewardItem;
import hk.com.solderia.iparent.pointandrewards.item.StudentPointItem;

import io.reactivex.Single;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class PointAndRewardService {

    private final AccountService<CenterRecord, ParentStudentRecord> accountService;
    private final CenterService<CenterRecord> centerService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final ILocalization localization;
    private final BackendServerHttpCommunicationService communicationService;

    public PointAndRewardService(AccountService<CenterRecord, ParentStudentRecord> accountService,
                                 CenterService<CenterRecord> centerService,
                                 StudentService<ParentStudentRecord, CenterRecord> studentService,
                                 ILocalization localization,
                                 BackendServerHttpCommunicationService communicationService) {
        this.accountService = accountService;
        this.centerService = centerService;
        this.studentService = studentService;
        this.localization = localization;
        this.communicationService = communicationService;
    }

    public Single<ViewModal> getStudentPointAndReward(ParentStudentRecord selectedStudent, StudentPointItem.StudentItemPreloadSizeProvider preloadSizeProvider) {
        CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        ParentStudentRecord currentStudent = selectedStudent;
        Locale currentLocale = localization.getLocale();
        // Maps the app locale to the server's language code, checking English first; for example,
        // a Traditional Chinese locale gives "zh-hant", and a locale matching none of the three
        // checks falls back to "en".
        String locale = LanguageUtils.isEnglish(currentLocale)
                ? "en"
                : LanguageUtils.isTraditionChinese(currentLocale)
                ? "zh-hant"
                : LanguageUtils.isSimplifiedChinese(currentLocale)
                ? "zh-hans"
                : "en";
        // Formats counts for the default locale, so a balance of 1234 becomes "1,234" where
        // thousands are grouped.
        NumberFormat numberFormat = DecimalFormat.getNumberInstance();

        RetrieveStudentPointAndRewardRequest request = new RetrieveStudentPointAndRewardRequest(selectCenterRecord, currentStudent.getStudentkey(), locale);
        return communicationService.createService(PointCommunicationService.class).retrieveStudentPointAndReward(request)
                .map(response -> new ViewModal(
                        Stream.of(studentService.list())
                                .map(record -> {
                                    StudentPointItem studentPointItem = new StudentPointItem(record);
                                    studentPointItem.setStudentName(LanguageUtils.getStudentName(record));
                                    // Every item shares the same preload provider, which builds
                                    // each photo request when the item is bound.
                                    studentPointItem.setPreloadModelProvider(preloadSizeProvider);
                                    studentPointItem.setPointLabel(localization.getTitle("Points"));

                                    // Only the requested student's balance is known; the others show zero
                                    if (TextUtils.equals(record.getStudentkey(), currentStudent.getStudentkey())) {
                                        studentPointItem.setPoint(numberFormat.format(response.getPointBalance()));

                                        ExpiryPoint expiryPoint = response.getExpiryPoint();
                                        // Expiry text is set only when a positive number of points
                                        // is expiring; otherwise it stays null and the item's
                                        // holder hides the expiry line.
                                        if(expiryPoint.getExpiryPoint() > 0) {
                                            // The key's %@1 and %@2 receive the formatted point
                                            // count and the formatted expiry date.
                                            studentPointItem.setExpiry(localization.getTitle("%@1 points expiring on %@2",
                                                    numberFormat.format(expiryPoint.getExpiryPoint()), DateFormatter.format(expiryPoint.getExpiryDate())));
                                        }
                                    } else {
                                        // Students other than the requested one show "0", and the
                                        // empty expiry hides their expiry line.
                                        studentPointItem.setPoint("0");
                                        studentPointItem.setExpiry("");
                                    }

                                    return studentPointItem;
                                }).toList(),
                        Stream.of(response.getPointRecords()).map(record -> PointRecordItem.create(record, localization)).toList(),
                        Stream.of(response.getRewardList()).map(reward -> {
                            PointRewardItem item = new PointRewardItem();
                            item.setReward(reward);
                            // A locale that LanguageUtils.isChinese accepts gets
                            // description_chinese; every other locale gets the default
                            // description.
                            item.setTitle(LanguageUtils.isChinese(localization.getLocale())
                                    ? reward.getDescription_chinese()
                                    : reward.getDescription());
                            item.setRemarks(localization.getTitle(reward.getSubCategory()));
                            // The conjunction text is an empty string when the reward can be
                            // combined with other coupons.
                            item.setConjunction(reward.isCanNotUseConjunctionWithOtherCoupons()
                                    ? localization.getTitle("Cannot be used conjunction with others")
                                    : "");
                            item.setValue(reward.getValue());

                            // A date that DateFormatter accepts is wrapped in the "Valid from"
                            // phrase; any other value is itself looked up as a localization key,
                            // and the same applies to validTo below.
                            if(DateFormatter.isValid(reward.getValidFrom())) {
                                item.setValidFrom(localization.getTitle("Valid from %@1", reward.getValidFrom()));
                            } else {
                                item.setValidFrom(localization.getTitle(reward.getValidFrom()));
                            }

                            if(DateFormatter.isValid(reward.getValidTo())) {
                                item.setValidTo(localization.getTitle("Expires on %@1", reward.getValidTo()));
                            } else {
                                item.setValidTo(localization.getTitle(reward.getValidTo()));
                            }

                            // The singular key is used only for exactly 1, so 0 and 2.5 both get
                            // "Points". The result of the first lookup is passed through getTitle
                            // again.
                            item.setPointLabel(localization.getTitle(localization.getTitle(reward.getRedeemPoint() != 1 ? "Points" : "Point")));
                            // %,.0f rounds to whole points with grouping for the UI locale; for
                            // example, 1500.0 becomes "1,500" in English.
                            item.setPoint(String.format(localization.getLocale(), "%,.0f", reward.getRedeemPoint()));

                            return item;
                        }).toList(),
                        currentStudent,
                        response.getPointBalance()
                ))
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Redeems for the student service's currently selected student and the logged-in username, not
     * for any student passed in. The server's reply string is mapped through getTitle as a
     * localization key before it reaches the caller.
     */
    public Single<String> redeemReward(Reward reward) {
        CenterRecord selectCenterRecord = centerService.getSelectCenterRecord();
        ParentStudentRecord currentStudent = studentService.getSelectedStudent();
        String userId = accountService.getUsername();
        RedeemRewardRequest request = new RedeemRewardRequest(selectCenterRecord, userId);
        request.setMarketingKey(reward.getMarketingKey());
        request.setStudentKey(currentStudent.getStudentkey());

        return communicationService.createService(PointCommunicationService.class).redeemReward(request)
                .map(this.localization::getTitle)
                .compose(RxUtils.applySingleSchedulers());
    }
}

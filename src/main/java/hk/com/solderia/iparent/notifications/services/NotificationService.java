/*
 * Builds the model for the parents' notifications screen from one backend call.
 * retrieveParentNotificationsRequest sends the selected center and the account's username. When
 * the response arrives, it sorts the notification records into four groups: first class, next
 * class, last class and pending renewal. It turns each record into a list item that carries its
 * section header and a last-row flag. An optional image-slider header and an optional summary item
 * go ahead of the records. The result pairs that item list with a membership point count, which is
 * -1 when the center has points turned off. The constructor stores every collaborator, and the
 * service only reads them afterwards.
 */
package hk.com.solderia.iparent.notifications.services;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.IndexedFunction;
import com.annimon.stream.function.Predicate;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.data.NotificationRecord;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.notifications.communications.NotificationCommunicationService;
import hk.com.solderia.iparent.notifications.communications.data.request.RetrieveParentNotificationsRequest;
import hk.com.solderia.iparent.notifications.item.NotificationClassItem;
import hk.com.solderia.iparent.notifications.item.NotificationExtraInfoItem;
import hk.com.solderia.iparent.notifications.item.NotificationPendingRenewalSubjectItem;
import hk.com.solderia.iparent.notifications.item.NotificationRecordItem;
import hk.com.solderia.iparent.notifications.item.NotificationSectionHeader;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.imageslider.ImageSlider;
import hk.com.solderia.ischool.widget.imageslider.ImageSliderHeaderItem;
import hk.com.solderia.ischool.widget.imageslider.SlideRecordItem;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import io.reactivex.Single;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationService {

    private final static Logger LOGGER = LoggerFactory.getLogger(NotificationService.class);

    /**
     * Collaborators the mapping relies on: centerService and accountService supply the request,
     * studentService and subjectService look up each record's student and subject, localization
     * gives titles and the locale, and imageSliderService and systemInfoService feed the header
     * and summary items.
     */
    private final AccountService<CenterRecord, ParentStudentRecord> accountService;
    private final CenterService<CenterRecord> centerService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final ILocalization localization;
    private final BackendServerHttpCommunicationService communicationService;
    private final SubjectService<iParentSubjectRecord, CenterRecord> subjectService;
    private final ImageSliderService imageSliderService;
    private final SystemInfoService systemInfoService;

    public NotificationService(AccountService<CenterRecord, ParentStudentRecord> accountService,
                               CenterService<CenterRecord> centerService,
                               StudentService<ParentStudentRecord, CenterRecord> studentService,
                               ILocalization localization,
                               BackendServerHttpCommunicationService communicationService,
                               SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
                               ImageSliderService imageSliderService,
                               SystemInfoService systemInfoService) {
        this.accountService = accountService;
        this.centerService = centerService;
        this.studentService = studentService;
        this.localization = localization;
        this.communicationService = communicationService;
        this.subjectService = subjectService;
        this.imageSliderService = imageSliderService;
        this.systemInfoService = systemInfoService;
    }

    /**
     * The center, the username and the locale are read when this method is called, not when the
     * returned Single is subscribed. The mapping below therefore uses those values even if the
     * selection changes before the response arrives. The listeners and the RequestManager are only
     * handed on to the slider and summary items.
     */
    public Single<NotificationsCenterFragment.ViewModal> retrieveParentNotificationsRequest(Context context,
                                                                                            RequestManager requestManager,
                                                                                            ImageSlider.Listener<SlideRecord> imageSliderListener,
                                                                                            View.OnClickListener onMessageCenterClickListener,
                                                                                            View.OnClickListener onMyCouponClickListener,
                                                                                            View.OnClickListener onOutstandingClickListener) {
        CenterRecord currentCenter = this.centerService.getSelectCenterRecord();
        RetrieveParentNotificationsRequest request =
                new RetrieveParentNotificationsRequest(currentCenter,
                        this.accountService.getUsername()
                );

        final Locale locale = localization.getLocale();

        return this.communicationService
                .createService(NotificationCommunicationService.class)
                .retrieveParentNotifications(request)
                .map(response -> {
                    // The time formatter uses the server pattern with a fixed US locale, while the
                    // date formatter follows the app's locale. Both are created anew for each
                    // response and shared by every item built from it.
                    DateFormat timeFormatter = new SimpleDateFormat(context.getString(R.string.time_format_server), Locale.US);
                    DateFormat dateFormatter = new SimpleDateFormat(context.getString(R.string.date_format_patten), locale);
                    // now is taken once, so all four group filters compare against the same
                    // instant.
                    Date now = new Date();

                    // TextUtils.isEmpty treats null and "" alike, so records with either kind of
                    // subject are left out of every group.
                    Predicate<NotificationRecord> filterValidData = record -> !TextUtils.isEmpty(record.getSubject());

                    // Each group below streams the whole response list on its own, so one record
                    // can land in several groups. For example, a record whose first class is in
                    // the future and whose last and next class are equal and still ahead appears
                    // under both first class and last class. A null list gives four empty groups.
                    final List<NotificationRecord> notificationRecords = response.getNotificationRecords();
                    List<NotificationRecord> firstclassRecords = Stream.ofNullable(notificationRecords)
                            .filter(filterValidData)
                            .filter(r -> {
                                if (r.getFirstclass().compareTo(now) > 0) {
                                    return true;
                                } else {
                                    return false;
                                }
                            })
                            .map(r -> {
                                // The type is written onto the response record itself, and later
                                // groups overwrite it on that same object. The NotificationRecord
                                // is built from it right after the write, while this group's type
                                // is still set.
                                r.setMessageType("firstclass");
                                return new NotificationRecord(r);
                            })
                            .toList();

                    List<NotificationRecord> nextclassRecords = Stream.ofNullable(notificationRecords)
                            // skip records already listed as first class
                            .filterNot(r -> {
                                boolean isExist =
                                        Stream.ofNullable(firstclassRecords)
                                                .anyMatch(firstRecord -> TextUtils.equals(firstRecord.getSchedulekey(), r.getSchedulekey())
                                                        && firstRecord.getStudentkey() == r.getStudentkey()
                                                        && TextUtils.equals(firstRecord.getSubject(), r.getSubject()));
                                return isExist;
                            })
                            .filter(filterValidData)
                            .filter(r -> {
                                // A record stays here only with a next-class date that DateUtils
                                // accepts and that differs from its last class. When the two dates
                                // are equal, the record qualifies for the last-class group
                                // instead, so these two groups never share a record.
                                if (!DateUtils.isInvalid(r.getNextclass()) &&
                                        !r.getLastclass().equals(r.getNextclass())) {
                                    return true;
                                } else {
                                    return false;
                                }
                            })
                            .map(r -> {
                                r.setMessageType("nextclass");
                                return new NotificationRecord(r);
                            })
                            .toList();

                    List<NotificationRecord> lastclassRecords = Stream.ofNullable(notificationRecords)
                            .filter(filterValidData)
                            .filter(r -> {
                                // A record counts as a final class when its next class equals its
                                // last class and that date is still after now.
                                if (r.getLastclass().equals(r.getNextclass())) {
                                    if (r.getLastclass().compareTo(now) > 0) {
                                        return true;
                                    }
                                }
                                return false;
                            })
                            .map(r -> {
                                r.setMessageType("lastclass");
                                return new NotificationRecord(r);
                            })
                            .toList();

                    List<NotificationRecord> renewReminderRecords = Stream.ofNullable(notificationRecords)
                            .filter(filterValidData)
                            .filter(r -> {
                                // A renewal reminder shows once its reminder date is earlier than
                                // now. Dates that DateUtils marks as invalid are skipped before
                                // the comparison.
                                if (!DateUtils.isInvalid(r.getRenewalreminderdate())) {
                                    if (r.getRenewalreminderdate().compareTo(now) < 0) {
                                        return true;
                                    }
                                }
                                return false;
                            })
                            .map(r -> {
                                r.setMessageType("pendingrenewal");
                                return new NotificationRecord(r);
                            })
                            .toList();

                    // Both maps are keyed by the same four strings passed to setMessageType,
                    // because the mapper looks up a record's header and group size by that
                    // record's type.
                    Map<String, List<NotificationRecord>> recordMap = new HashMap<>();
                    recordMap.put("firstclass", firstclassRecords);
                    recordMap.put("nextclass", nextclassRecords);
                    recordMap.put("lastclass", lastclassRecords);
                    recordMap.put("pendingrenewal", renewReminderRecords);

                    Map<String, NotificationSectionHeader> sectionHeaderMap = new HashMap<>();
                    // Each header holds its type, a title localized from
                    // NotificationSectionHeader.getTitle, and the size of its group.
                    sectionHeaderMap.put("firstclass", new NotificationSectionHeader(
                            "firstclass",
                            localization.getTitle(NotificationSectionHeader.getTitle("firstclass")),
                            firstclassRecords.size()));
                    sectionHeaderMap.put("nextclass", new NotificationSectionHeader(
                            "nextclass",
                            localization.getTitle(NotificationSectionHeader.getTitle("nextclass")),
                            nextclassRecords.size()));
                    sectionHeaderMap.put("lastclass", new NotificationSectionHeader(
                            "lastclass",
                            localization.getTitle(NotificationSectionHeader.getTitle("lastclass")),
                            lastclassRecords.size()));
                    sectionHeaderMap.put("pendingrenewal", new NotificationSectionHeader(
                            "pendingrenewal",
                            localization.getTitle(NotificationSectionHeader.getTitle("pendingrenewal")),
                            renewReminderRecords.size()));

                    // Debug logging only: one line per group with its type and record count.
                    Stream.ofNullable(recordMap)
                            .forEach(map -> {
                                String messageType = map.getKey();
                                int size = map.getValue().size();
                                LOGGER.debug("Messaget Type: {}, Size: {}", messageType, size);
                            });

                    // The mapper is applied to each group's list separately, so index restarts at
                    // 0 in every group and can be compared with that group's size.
                    IndexedFunction<NotificationRecord, NotificationRecordItem> mapper = (index, r) -> {
                        String messageType = r.getMessageType();
                        Optional<ParentStudentRecord> studentRecord = this.studentService.getStudent(String.valueOf(r.getStudentkey()));

                        NotificationSectionHeader sectionHeader = sectionHeaderMap.get(messageType);

                        // lastItem is the size of the record's own group, and index == lastItem -
                        // 1 marks the final row. For a group of 3, only index 2 is flagged.
                        // orElse(1) applies only when the type is not a key in recordMap.
                        int lastItem = Stream.ofNullable(recordMap)
                                .filter(entry -> TextUtils.equals(entry.getKey(), messageType))
                                .mapToInt(entry -> entry.getValue().size())
                                .findSingle()
                                .orElse(1);
                        boolean lastNotification = false;
                        if (index == lastItem - 1) {
                            lastNotification = true;
                        }

                        String subjectCode = r.getSubject();

                        String schedulekey = r.getSchedulekey();
                        // The subject is looked up by the record's subject code, and the result is
                        // passed on to the item as an Optional.
                        Optional<iParentSubjectRecord> subject = this.subjectService.getSubjectForSubjectCode(subjectCode);

                        // If the subject is found and has a schedule for this key named X, the
                        // label becomes "(" + localized X + ")". If the subject is found but has
                        // no such schedule, the label is empty. If the subject is not found at
                        // all, the label is the raw subject code.
                        String subjectLabel = subject.map(record
                                -> record
                                .getSubjectScheduleRecord(schedulekey)
                                .map(subjectScheduleRecord -> localization.getTitle(subjectScheduleRecord.getSchedulename()))
                                .map(schedule -> String.format("(%s)", schedule))
                                .orElse("")
                        )
                                .orElse(subjectCode);

                        // The three class types share NotificationClassItem, and pending renewal
                        // uses NotificationPendingRenewalSubjectItem. Any other type returns null,
                        // which the logging loop further down reports as "Item is null".
                        if (TextUtils.equals(messageType, "firstclass")
                                || TextUtils.equals(messageType, "nextclass")
                                || TextUtils.equals(messageType, "lastclass")) {
                            NotificationRecordItem classItem =
                                    new NotificationClassItem(
                                            sectionHeader,
                                            r,
                                            currentCenter,
                                            subject,
                                            subjectLabel,
                                            dateFormatter,
                                            timeFormatter,
                                            studentRecord,
                                            locale,
                                            lastNotification
                                    );
                            return classItem;
                        } else if (TextUtils.equals(messageType, "pendingrenewal")) {
                            NotificationRecordItem renewalItem =
                                    new NotificationPendingRenewalSubjectItem(
                                            sectionHeader,
                                            r,
                                            dateFormatter,
                                            currentCenter,
                                            subject,
                                            subjectLabel,
                                            studentRecord,
                                            locale,
                                            lastNotification
                                    );
                            return renewalItem;
                        }
                        return null;
                    };

                    // Groups are appended in a fixed order: first class, next class, last class,
                    // then pending renewal. Within a group, the response order is kept.
                    List<NotificationRecordItem> notificationRecordItems = new ArrayList<>();
                    notificationRecordItems.addAll(
                            Stream.ofNullable(firstclassRecords)
                                    .mapIndexed(mapper)
                                    .toList()
                    );
                    notificationRecordItems.addAll(
                            Stream.ofNullable(nextclassRecords)
                                    .mapIndexed(mapper)
                                    .toList()
                    );
                    notificationRecordItems.addAll(
                            Stream.ofNullable(lastclassRecords)
                                    .mapIndexed(mapper)
                                    .toList()
                    );
                    notificationRecordItems.addAll(
                            Stream.ofNullable(renewReminderRecords)
                                    .mapIndexed(mapper)
                                    .toList()
                    );

                    // The final list order is the slider header, then the summary item, then the
                    // notification items; either of the first two may be missing.
                    List<FlexibleItem> items = new ArrayList<>();
                    // Stream.ofNullable yields an empty stream for a null list, so the slider
                    // header is added only when at least one slide record exists.
                    if (Stream.ofNullable(response.getSlideRecords()).count() > 0) {
                        List<SlideRecordItem> slideRecordItemList = this.imageSliderService
                                .setSlideRecords(response.getSlideRecords())
                                .getSlideRecordItems(false, false, null);
                        ImageSliderHeaderItem imageSliderHeaderItem = new ImageSliderHeaderItem(
                                slideRecordItemList,
                                this.imageSliderService,
                                requestManager,
                                imageSliderListener
                        );
                        items.add(imageSliderHeaderItem);
                    }

                    int count = response.getUnreadMessageCount();
                    double outstandingAmount = response.getOutstandingAmount();
                    int validCouponCount = response.getValidCouponCount();
                    // The summary item appears only for unread messages or a positive outstanding
                    // amount. A valid coupon count alone does not add it, although the count is
                    // shown once the item exists. The in-app payment flag comes from the current
                    // center, and the two colours come from the system colour scheme.
                    if (count > 0 || outstandingAmount > 0) {
                        NotificationExtraInfoItem extraInfoItem =
                                new NotificationExtraInfoItem(
                                        localization.getTitle("Messages"),
                                        count,
                                        localization.getTitle("Outstanding"),
                                        outstandingAmount,
                                        currentCenter.isEnableParentInAppPayAndroid(),
                                        localization.getTitle("Pay"),
                                        localization.getTitle("Coupon"),
                                        validCouponCount,
                                        systemInfoService.getColorScheme().getButtonEisabled().getColor(),
                                        systemInfoService.getColorScheme().getTitleColor().getColor(),
                                        onMessageCenterClickListener,
                                        onMyCouponClickListener,
                                        onOutstandingClickListener
                                );
                        items.add(extraInfoItem);
                    }
                    // Each notification item is cast to FlexibleItem so it can share one list with
                    // the header and summary items.
                    items.addAll(
                            Stream.ofNullable(notificationRecordItems).map(item -> (FlexibleItem) item).toList());

                    // Debug logging of every item's class and view type; the null check covers
                    // items the mapper returned as null.
                    Stream.ofNullable(items).forEach(item -> {
                        if (item != null) {
                            LOGGER.debug("{} viewType: {}", item.getClass().getSimpleName(), item.getItemViewType());
                        } else {
                            LOGGER.debug("Item is null");
                        }
                    });

                    int membershipPoint = response.getMembershipPoint();
                    // When the center has membership points disabled, -1 replaces the server's
                    // point count, so the screen never receives that count.
                    if (!currentCenter.isEnableMembershipPoint()) {
                        membershipPoint = -1;
                    }
                    return new NotificationsCenterFragment.ViewModal(
                            membershipPoint,
                            items);
                });
    }
}

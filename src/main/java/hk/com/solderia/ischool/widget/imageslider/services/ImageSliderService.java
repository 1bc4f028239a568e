/*
 * Keeps the list of slide records and a page position for an image slider, and turns the records
 * into SlideRecordItems. Callers set the records, which can be chained from setSlideRecords, and
 * read back either the records or the item list. The position is only stored and returned here.
 * Each call to getSlideRecordItems builds fresh items, with the date labels looked up for the
 * center selected at that moment.
 */
package hk.com.solderia.ischool.widget.imageslider.services;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.widget.imageslider.SlideRecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the slides of the notification centre's image slider and the page last shown, and builds
 * the slide items with their date labels in the selected center's language.
 */
public class ImageSliderService {

    private final LanguageService languageService;
    private final CenterService<? extends AbstractCenterRecord> centerService;

    /**
     * Never null: it starts empty, and setSlideRecords replaces null with an empty list.
     */
    private List<SlideRecord> slideRecords = new ArrayList<>();
    private int position;

    public ImageSliderService(LanguageService languageService, CenterService<? extends AbstractCenterRecord> centerService) {
        this.languageService = languageService;
        this.centerService = centerService;
    }

    /**
     * A null list counts as empty. Returns this so calls can be chained.
     */
    public ImageSliderService setSlideRecords(List<SlideRecord> slideRecords) {
        // The given list itself is kept, not a copy, so later changes made to it by the caller
        // show up here.
        this.slideRecords = slideRecords == null ? new ArrayList<>() : slideRecords;
        return this;
    }

    public List<SlideRecord> getSlideRecords() {
        return slideRecords;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<SlideRecordItem> getSlideRecordItems(boolean isShowCenter, boolean isShowExpiriedDate, SlideRecordItem.OnDeleteListener onDeleteListener) {
        // The six labels are fetched once per call and shared by every item, not looked up again
        // for each slide.
        final int centerKey = centerService.getSelectCenterKey();
        final String todayStr = languageService.getTitle(centerKey, "Today");
        final String pastDayAgoStr = languageService.getTitle(centerKey, "%@1 day ago");
        final String pastDaysAgoStr = languageService.getTitle(centerKey, "%@1 days ago");
        final String leftDayAgoStr = languageService.getTitle(centerKey, "%@1 day left");
        final String leftDaysAgoStr = languageService.getTitle(centerKey, "%@1 days left");
        final String foreverStr = languageService.getTitle(centerKey, "Forever");
        // An empty record list gives an empty item list, and the items keep the order of the
        // records.
        return Stream.ofNullable(slideRecords)
                .map(slideRecord -> new SlideRecordItem(isShowCenter, isShowExpiriedDate, onDeleteListener, slideRecord,
                        todayStr, pastDayAgoStr, pastDaysAgoStr, leftDayAgoStr, leftDaysAgoStr, foreverStr,
                        languageService.getLocale()))
                .toList();
    }
}

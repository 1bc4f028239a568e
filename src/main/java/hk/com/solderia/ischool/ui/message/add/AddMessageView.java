/*
 * View contract for the new-message form. The presenter registers callbacks for recipient taps,
 * channel choice, text edits, the send time, the hot-news expiry date, the read status and the
 * hot-news switch. It pushes titles, values, visibility and enabled state back through setters
 * that return the view for chaining. Recipients are addressed by an int type index, and channels
 * by the Channel value. Dates are passed along with their already-formatted text, so formatting
 * belongs to the caller. Getters read back the channel, both texts, the hot-news flag, the expiry
 * date and the photo list.
 */
package hk.com.solderia.ischool.ui.message.add;

import hk.com.solderia.backend.message.data.Channel;
import hk.com.solderia.ischool.ui.message.add.photo.AddMessagePhotoListView;

import java.util.Date;

/**
 * Form for a new message: recipients (by type index), channel, send time, English and Chinese
 * texts, attachments, hot news and read status.
 */
public interface AddMessageView {

    interface RecipientClicked {
        /**
         * type is the same index used by setRecipientTypeTitle, setRecipientTypeValue and
         * setRecipientTypeVisible.
         */
        void onRecipientClicked(int type);
    }

    interface SendTimeSelected {
        void onSendTimeSelected();
    }

    interface ChannelSelected {
        void onChannelSelected(Channel channel);
    }

    interface MessageEnglishChanged {
        /**
         * Receives the current English text.
         */
        void onMessageEnglishChanged(String content);
    }

    interface MessageChineseChanged {
        void onMessageChineseChanged(String content);
    }

    interface ExpiryDateSelected {
        void onExpiryDateSelected();
    }

    interface ReadStatusClicked {
        void onReadStatusClicked();
    }

    interface HotNewsStatusChanged {
        void onHotNewsStatusChanged(boolean isChecked);
    }

    interface GetCalendarTitle {
        /**
         * Returns the header text for the given month of the date picker.
         */
        String onGetCalendarTitle(Date month);
    }

    AddMessageView recipientClicked(RecipientClicked handler);

    AddMessageView sendTimeSelected(SendTimeSelected handler);

    AddMessageView channelSelected(ChannelSelected handler);

    AddMessageView messageEnglishChanged(MessageEnglishChanged handler);

    AddMessageView messageChineseChanged(MessageChineseChanged handler);

    AddMessageView expiryDateSelected(ExpiryDateSelected handler);

    AddMessageView readStatusClicked(ReadStatusClicked handler);

    AddMessageView setHotNewsStatusChanged(HotNewsStatusChanged handler);

    AddMessageView setRecipientTitle(String title);

    /**
     * Each recipient type index has its own title, value and visibility.
     */
    AddMessageView setRecipientTypeTitle(int type, String title);

    AddMessageView setRecipientTypeValue(int type, String value);

    AddMessageView setRecipientTypeVisible(int type, boolean isVisible);

    AddMessageView setChannelTitle(String title);

    AddMessageView setChannelTypeTitle(Channel channel, String title);

    AddMessageView setChannelTypeVisible(Channel channel, boolean isVisible);

    AddMessageView selectChannel(Channel channel);

    AddMessageView setMessageTimeTitle(String title);

    AddMessageView setSendTimeTitle(String title);

    /**
     * The view shows formatted; the Date is passed alongside it.
     */
    AddMessageView setSendTime(Date sendTime, String formatted);

    AddMessageView setMessageChineseTitle(String title);

    AddMessageView setMessageChinese(String content);

    AddMessageView setMessageEnglishTitle(String title);

    AddMessageView setMessageEnglish(String content);

    AddMessageView setPhotoTitle(String title);

    AddMessageView setPhotoVisible(boolean isVisible);

    AddMessageView setHotNewsTitle(String title);

    AddMessageView setPostInHotNewsTitle(String title);

    AddMessageView setExpiryDateTitle(String title);

    AddMessageView setReadStatusTitle(String title);

    AddMessageView setReadStatusVisible(boolean isVisible);

    Channel getChannel();

    String getMessageEnglish();

    String getMessageChinese();

    /**
     * Photo list embedded in the form.
     */
    AddMessagePhotoListView getPhotoListView();

    boolean isHotNews();

    Date getHotNewsExpiryDate();

    AddMessageView enableInteraction();

    AddMessageView disableInteraction();

    AddMessageView setPostInHotNews(boolean isChecked);

    /**
     * Like setSendTime, takes the date together with its display text.
     */
    AddMessageView setHotNewsExpiryDate(Date date, String formatted);

    AddMessageView enableChannelSelection();

    AddMessageView disableChannelSelection();

    AddMessageView enableSendTimeSelection();

    AddMessageView disableSendTimeSelection();

    AddMessageView enableMessageEnglishEditing();

    AddMessageView disableMessageEnglishEditing();

    AddMessageView enableMessageChineseEditing();

    AddMessageView disableMessageChineseEditing();

    AddMessageView disableHotNewEditing();

    /**
     * Registers the callback that supplies calendar header titles.
     */
    AddMessageView getCalendarTitle(GetCalendarTitle getCalendarTitle);
}

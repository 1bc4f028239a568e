/*
 * Holds one notification text in both languages, bound by Gson through the annotations from
 * messageenglish and messagechinese. Either field is null when its key is absent from the reply.
 */
package hk.com.solderia.backend.data;

import com.google.gson.annotations.SerializedName;

/**
 * A notification text in English and Chinese.
 */
public class NotificationMessage {

    @SerializedName("messageenglish")
    private String messageEnglishContent;
    @SerializedName("messagechinese")
    private String messageChineseContent;

    public String getMessageEnglishContent() {
        return messageEnglishContent;
    }

    public void setMessageEnglishContent(String messageEnglishContent) {
        this.messageEnglishContent = messageEnglishContent;
    }

    public String getMessageChineseContent() {
        return messageChineseContent;
    }

    public void setMessageChineseContent(String messageChineseContent) {
        this.messageChineseContent = messageChineseContent;
    }
}

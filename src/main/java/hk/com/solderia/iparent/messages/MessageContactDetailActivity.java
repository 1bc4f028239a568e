package hk.com.solderia.iparent.messages;

import com.annimon.stream.Optional;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.message.service.MessageContactService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactDetailActivity;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactDetailFragment;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * The parent app's conversation screen: hosts MessageContactDetailFragment for the contact
 * selected in the message services, in the app's colour scheme.
 */
public class MessageContactDetailActivity
        extends AbstractMessageContactDetailActivity<IParentApplication, CenterRecord, ParentStudentRecord, iParentMessage> {

    @Inject
    LanguageService languageService;

    @Inject
    iParentMessageContactService messageContactService;

    @Inject
    iParentMessageService messageService;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    SystemInfoService systemInfoService;

    /**
     * Titles are looked up for the selected contact's center, or the app's selected center when
     * no contact is selected.
     */
    @Override
    public ILocalization getLocalization() {
        return new Localization(languageService, () -> Optional.ofNullable(messageContactService.getSelectContact())
                .map(MessageContactContent::getCenterKey)
                .orElse(application.getSelectCenterKey()));
    }

    @Override
    public int getMainColor() {
        return systemInfoService.getColorScheme().getMainColor().getColor();
    }

    @Override
    public int getTitleTextColor() {
        return systemInfoService.getColorScheme().getTitleColor().getColor();
    }

    @Override
    public int getThemeRes() {
        return R.style.AppThemeIParent_Organ;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public MessageContactService<CenterRecord, ParentStudentRecord> getMessageContactService() {
        return messageContactService;
    }

    @Override
    public MessageService<CenterRecord, ParentStudentRecord, iParentMessage> getMessageService() {
        return messageService;
    }

    @Override
    public AbstractMessageContactDetailFragment<IParentApplication, CenterRecord, ParentStudentRecord, iParentMessage> getMessageContactDetailFragment() {
        return new MessageContactDetailFragment();
    }

    @Override
    public int getMessageTitleColor() {
        return systemInfoService.getColorScheme().getTitleColor().getColor();
    }

    @Override
    public int getMesageBackgroundColor() {
        return systemInfoService.getColorScheme().getMessageBubbleBackground().getColor();
    }
}

package hk.com.solderia.iparent.messages;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.message.service.MessageContactService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactCenterFragment;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactDetailActivity;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.message.items.MessageContactItem;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The parent's message contact list. Before the list is fetched the students and staff of the
 * selected centers are brought up to date, so every contact can be named. A long press offers
 * marking the conversation as read or unread.
 */
public class MessageContactCenterFragment
        extends AbstractMessageContactCenterFragment<IParentApplication, CenterRecord, ParentStudentRecord, iParentMessage> {

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    LanguageService languageService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    iParentMessageContactService messageContactService;

    @Inject
    iParentMessageService messageService;

    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    private ILocalization localization;

    public MessageContactCenterFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the new message entry (R.id.action_add) beside the base fragment's search; the base
     * fragment's menu handles its selection by asking the host for the new contact list.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menu.add(Menu.NONE, R.id.action_add, Menu.NONE, getLocalization().getTitle("New Message"))
                        .setIcon(R.drawable.ic_add)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public ILocalization getLocalization() {
        if (localization == null) {
            localization = new Localization(languageService, centerService::getSelectCenterKey);
        }
        return localization;
    }

    @Override
    public MessageService<CenterRecord, ParentStudentRecord, iParentMessage> getMessageService() {
        return messageService;
    }

    @Override
    public MessageContactService<CenterRecord, ParentStudentRecord> getMessageContactService() {
        return messageContactService;
    }

    @Override
    public Class<? extends AbstractMessageContactDetailActivity> getMessageContactDetailActivityClass() {
        return MessageContactDetailActivity.class;
    }

    @Override
    public Completable getCenterSelectComplete() {
        return resultHelper.getUpdateLocalDataComplete();
    }

    @Override
    public CenterService<CenterRecord> getCenterService() {
        return centerService;
    }

    @Override
    public Single<UpdateLocalDataResultHelper.Status> afterUpdateLocalData() {
        final iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setCenterRecords(centerService.getSelectCenterRecords());
        event.setUpdateTypes(Arrays.asList(
                UpdateLocalDataEvent.UpdateType.STUDENT,
                UpdateLocalDataEvent.UpdateType.INSTRUCTOR));
        return resultHelper.subscribe(event, activity);
    }

    /**
     * Offers "Mark as Read" for a conversation with unread messages and "Mark as Unread" for one
     * without. The item is emitted once the server has taken the change; dismissing the sheet
     * emits nothing.
     */
    @Override
    public Single<MessageContactItem> onLongClickAction(int position, MessageContactItem item) {
        final MessageContactContent content = item.getMessageContactContent();
        final boolean unread = content.getUnReadCount() != 0;
        final String action = unread ? "Mark as Read" : "Mark as Unread";

        return Single.<String>create(emitter -> {
                    final RecyclerViewBottomSheetDialog<String> dialog = new RecyclerViewBottomSheetDialog<>(
                            activity,
                            R.color.gray_divider,
                            ContextCompat.getColor(activity, R.color.clear_color),
                            -1
                    );
                    dialog.setTitle(getLocalization().getTitle("Action"));
                    final List<CheckableImageItem<String>> items = new ArrayList<>();
                    items.add(new CheckableImageItem<>(null, action, null, -1, getLocalization().getTitle(action)));
                    dialog.setItems(items, null, (RecyclerViewBottomSheetDialog.Listener<String>) emitter::onSuccess);
                    dialog.show();
                })
                .flatMap(selected -> (unread ?
                        messageService.markAsRead(content.getMessageContact()) :
                        messageService.markAsUnread(content.getMessageContact()))
                        .compose(RxUtils.applyCompletableSchedulers())
                        .doOnComplete(() -> content.setUnReadCount(unread ? 0 : -1))
                        .toSingleDefault(item));
    }
}

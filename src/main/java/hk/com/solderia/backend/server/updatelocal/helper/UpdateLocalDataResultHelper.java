/*
 * Turns the outcome of a local data update into user-facing dialogs and a Status value. subscribe
 * runs the update through UpdateLocalDataServices and picks a handler by the event's type code.
 * Each handler returns a Single that emits only when the user taps OK on its dialog, after any
 * logout or activity switch the handler performs. Each emitted Status is also pushed into a
 * PublishSubject, which getUpdateLocalDataComplete watches for SUCCESS. Dialog texts mostly come
 * from a Localization bound to the selected center key.
 */
package hk.com.solderia.backend.server.updatelocal.helper;

import static hk.com.solderia.backend.RxUtils.applySingleSchedulers;
import static hk.com.solderia.backend.RxUtils.bindLifeCycle;
import static hk.com.solderia.backend.util.DialogUtils.applySingleErrorHandling;
import static hk.com.solderia.backend.util.DialogUtils.build;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.R;
import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.server.updatelocal.UpdateLocalDataServices;
import hk.com.solderia.backend.server.updatelocal.data.AbstractUpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.response.RemoveSelectedCenterEvent;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateLocalDataResultHelper<C extends AbstractCenterRecord, E extends UpdateLocalDataEvent<C>, A extends AbstractBaseActivity, Response extends AbstractUpdateLocalDataRequestResponse> {

    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateLocalDataResultHelper.class);

    private final LanguageService languageService;
    private final CustomBackendApplication application;
    private final AccountService accountService;
    private final UpdateLocalDataServices<C, E, Response> localDataService;
    private final Class<A> activityClass;
    private final ILocalization localization;
    /**
     * Receives every Status that subscribe emits. Being a PublishSubject, it delivers a status
     * only to observers that subscribed before that status was emitted.
     */
    private final PublishSubject<Status> updateLocalDataSubject;

    @Inject
    public UpdateLocalDataResultHelper(
        final LanguageService languageService,
        final CustomBackendApplication application,
        final AccountService accountService,
        final UpdateLocalDataServices<C, E, Response> localDataService,
        final CenterService<C> centerService,
        final Class<A> activityClass
    ) {
        this.languageService = languageService;
        this.application = application;
        this.accountService = accountService;
        this.localDataService = localDataService;
        this.activityClass = activityClass;
        // Passes a method reference rather than a fixed value, so Localization gets the center key
        // from centerService whenever it asks for it.
        this.localization = new Localization(languageService, centerService::getSelectCenterKey);
        this.updateLocalDataSubject = PublishSubject.create();
    }

    /**
     * Type codes map to handlers: TYPE_NO_CENTER has no payload, TYPE_UPDATE carries a Uri, and
     * TYPE_REVERTED and TYPE_FALSE_REVERTED carry center arrays. Any other code, including
     * TYPE_SUCCESS, goes to onSuccess with a center array. Errors are logged and passed to
     * applySingleErrorHandling with a localized server error dialog, and they are never pushed
     * into the subject.
     */
    public Single<Status> subscribe(final E event, final ComponentActivity activity) {
        return localDataService
            .subscribe(event)
            .compose(applySingleSchedulers())
            .flatMap(eventData -> {
                LOGGER.debug("{} Run in {} thread", "subscribe", Thread.currentThread().getName());
                final int type = eventData.getType();
                // Read before branching but used only by the failed-revert handler, which titles
                // its dialog with this key.
                final int selectCenterKey = application.getSelectCenterKey();
                if (type == RemoveSelectedCenterEvent.TYPE_NO_CENTER) {
                    return onAllCentersRemoved(activity);
                } else if (type == RemoveSelectedCenterEvent.TYPE_UPDATE) {
                    return onNeedUpdateApp(activity, (Uri) eventData.getData());
                } else if (type == RemoveSelectedCenterEvent.TYPE_REVERTED) {
                    // These payload casts are unchecked at compile time, so a payload of another
                    // type throws a ClassCastException when the cast runs.
                    return onRevertedSelectedCenters(activity, (C[]) eventData.getData());
                } else if (type == RemoveSelectedCenterEvent.TYPE_FALSE_REVERTED) {
                    return onRevertSelectedCentersFailed(activity, selectCenterKey, (C[]) eventData.getData());
                }
                return onSuccess(activity, (C[]) eventData.getData());
            })
            .doOnError(e -> LOGGER.error(e.getMessage(), e))
            .doOnSuccess(status -> LOGGER.info("Status: {}", status))
            .doOnSuccess(status -> getUpdateLocalDataSubject().onNext(status))
            .compose(applySingleErrorHandling(
                activity,
                localization.getTitle("Server Error"),
                localization.getTitle("Failure to load center data, Please try again later")
            ));
    }

    /**
     * Emits NO_CENTER only after the user taps OK and logout completes; the activity is then
     * restarted with the goToLogin extra and finished. A logout error goes to the emitter instead.
     */
    private Single<Status> onAllCentersRemoved(final ComponentActivity activity) {
        return Single.create(emitter -> {
            build(activity)
                .setTitle(localization.getTitle("Center List"))
                .setMessage(localization.getTitle("No center is available"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> accountService
                    .logout()
                    .as(bindLifeCycle(activity))
                    .subscribe(() -> {
                        final Intent intent = new Intent(activity, activityClass);
                        intent.putExtra("goToLogin", true);
                        activity.startActivity(intent);
                        activity.finish();
                        emitter.onSuccess(Status.NO_CENTER);
                    }, emitter::onError)
                )
                .show();
        });
    }

    private Single<Status> onRevertedSelectedCenters(final ComponentActivity activity, final C[] eventData) {
        return Single.create(emitter -> {
            build(activity)
                .setTitle(localization.getTitle("Center List"))
                .setMessage(getMessageForRemovedCenters(eventData))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> emitter.onSuccess(Status.REVERTED))
                .show();
        });
    }

    /**
     * Unlike the handlers above it, titles the dialog through languageService with the key
     * captured before the branch. On OK it flags that a center must be selected, relaunches
     * activityClass, finishes the current activity and emits FALSE_REVERTED.
     */
    private Single<Status> onRevertSelectedCentersFailed(final ComponentActivity activity, final int selectCenterKey, final C[] eventData) {
        return Single.create(emitter -> {
            build(activity)
                .setTitle(languageService.getTitle(selectCenterKey, "Center List"))
                .setMessage(getMessageForRemovedCenters(eventData))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    accountService.setNeedSelectCenter(true);
                    activity.startActivity(new Intent(activity, activityClass));
                    activity.finish();
                    emitter.onSuccess(Status.FALSE_REVERTED);
                })
                .show();
        });
    }

    /**
     * An empty array emits SUCCESS at once with no dialog. Otherwise the title is localized for
     * the first center's key, so centers with keys 7 and 9 use key 7, and SUCCESS is emitted when
     * the user taps OK.
     */
    private Single<Status> onSuccess(final ComponentActivity activity, final C[] eventData) {
        return Single.create(emitter -> {
            if (eventData.length == 0) {
                emitter.onSuccess(Status.SUCCESS);
            } else {
                final int centerkey = eventData[0].getCenterkey();
                build(activity)
                    .setTitle(languageService.getTitle(centerkey, "Center List"))
                    .setMessage(getMessageForRemovedCenters(eventData))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> emitter.onSuccess(Status.SUCCESS))
                    .show();
            }
        });
    }

    /**
     * On OK, opens the payload Uri with ACTION_VIEW, finishes the current activity and emits
     * UPDATE.
     */
    private Single<Status> onNeedUpdateApp(final ComponentActivity activity, final Uri eventData) {
        return Single.create(emitter -> {
            build(activity)
                .setTitle(R.string.title_need_update_app)
                .setMessage(R.string.msg_need_update_app)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(eventData);
                    activity.startActivity(intent);
                    activity.finish();
                    emitter.onSuccess(Status.UPDATE);
                })
                .show();
        });
    }

    /**
     * Builds the header, a blank line, then one center name per line, each ending in a newline.
     * The capacity adds 15 + 2 = 17 characters per center to the header length, so a 40-character
     * header with 3 centers reserves 91. Longer names only make the builder grow.
     */
    private String getMessageForRemovedCenters(final C[] centers) {
        final int size = centers.length;
        final String string = localization.getTitle("Below centers are no longer accessible");
        final StringBuilder messageBuilder = new StringBuilder(string.length() + (size * (15 + 2)));

        messageBuilder.append(string).append("\n\n");
        for (final C center : centers) {
            messageBuilder.append(center.getCentername()).append("\n");
        }
        return messageBuilder.toString();
    }

    public Subject<Status> getUpdateLocalDataSubject() {
        return updateLocalDataSubject;
    }

    /**
     * Completes on the first SUCCESS emitted after subscription and ignores every other status. It
     * must be subscribed before subscribe's Single succeeds, because the PublishSubject does not
     * replay earlier statuses.
     */
    public Completable getUpdateLocalDataComplete() {
        return getUpdateLocalDataSubject()
            .filter(status -> status == Status.SUCCESS)
            .firstOrError()
            .ignoreElement();
    }

    public enum Status { REVERTED, FALSE_REVERTED, NO_CENTER, SUCCESS, UPDATE }
}

/*
 * Static Rx helpers that move work off the main thread and tie subscriptions to an Android
 * lifecycle. Each apply*Schedulers transformer is used with compose: the upstream subscribes on
 * the io scheduler and delivers results on the main thread, so callbacks can touch views.
 * bindLifeCycle returns an AutoDispose converter for as(...), and finalize ends a subscription by
 * hand.
 */
package hk.com.solderia.backend;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared Rx transformers: work is subscribed on the io scheduler and observed on the main thread;
 * bindLifeCycle disposes a subscription with the lifecycle of its owner.
 */
public class RxUtils {

    /**
     * Usage: observable.compose(RxUtils.applySchedulers()). The same pairing is repeated for
     * Single, Maybe and Completable, because each Rx type has its own transformer interface.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> applySingleSchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> MaybeTransformer<T, T> applyMaybeSchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer applyCompletableSchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Disposes at the event matching the current state (e.g. ON_STOP when bound after ON_START).
     */
    public static <T> AutoDisposeConverter<T> bindLifeCycle(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }

    /**
     * Disposes at the given event instead of the one matching the current state, e.g. passing
     * ON_DESTROY keeps the subscription alive across a stop and a restart.
     */
    public static <T> AutoDisposeConverter<T> bindLifeCycle(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, untilEvent));
    }

    /**
     * Does nothing on null or on an already disposed subscription, so teardown code can call it
     * without checks. Being static with a parameter, it does not override Object.finalize.
     */
    public static void finalize(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

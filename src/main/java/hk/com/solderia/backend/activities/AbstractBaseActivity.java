package hk.com.solderia.backend.activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.uber.autodispose.AutoDisposeConverter;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.rxjava.Event;
import hk.com.solderia.backend.util.ActivityUtils;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base activity that applies the app's locale, runs Dagger injection, opts out of autofill, and
 * reacts to "Toolbar" and "Keyboard" events on the shared event subject.
 */
public abstract class AbstractBaseActivity<App extends CustomBackendApplication> extends AppCompatActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    private Toolbar toolbar;

    protected App application;

    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @SuppressWarnings("unchecked")
    @Override
    protected void attachBaseContext(Context base) {
        // The locale has to be applied here, before super, because the base context cannot be
        // changed once it is attached.
        application = (App) base.getApplicationContext();
        super.attachBaseContext(application.setLocale(base, application.getLocale()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LOGGER.info("onCreate");

        // Injection must come before super.onCreate so that fragments restored inside
        // super.onCreate can already reach dispatchingAndroidInjector.
        AndroidInjection.inject(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Excludes this window and all of its descendants from autofill. It is applied only
            // from O on.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        super.onCreate(savedInstanceState);

        // bindLifecycle disposes this subscription with the activity, so events stop arriving
        // after destruction. Unknown event types are ignored.
        ActivityUtils.getEventPublishSubject().doOnNext(event -> {
            switch (event.getType()) {
                case "Toolbar":
                    isShowActionBar(event);
                    break;
                case "Keyboard":
                    hideSoftKeyboard();
                    break;
            }
        }).as(bindLifecycle()).subscribe();
    }

    @Override
    protected void onStart() {
        LOGGER.info("onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        LOGGER.info("onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        LOGGER.info("onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        LOGGER.info("onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LOGGER.info("onDestroy");
        // Clears the application reference. Anything that uses application after onDestroy sees
        // null.
        application = null;
        super.onDestroy();
    }

    /**
     * Set the {@link Toolbar} to act as the {@link ActionBar} for this Activity window.
     *
     * <p>When set to a non-null value the {@link #getSupportActionBar()} method will return
     * an {@link ActionBar} object that can be used to control the given toolbar as if it were
     * a traditional window decor action bar. The toolbar's menu will be populated with the
     * Activity's options menu and the navigation button will be wired through the standard
     * {@link android.R.id#home home} menu select action.</p>
     *
     * <p>In order to use a Toolbar within the Activity's window content the application
     * must not request the window feature {@link android.view.Window#FEATURE_ACTION_BAR FEATURE_SUPPORT_ACTION_BAR}.</p>
     *
     * @param toolbar Toolbar to set as the Activity's action bar
     */
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // A null toolbar is still passed to super, but the field keeps the last non-null toolbar,
        // so getToolbar() may still return it afterwards.
        if (toolbar != null) {
            this.toolbar = toolbar;
        }
    }

    /**
     * Does nothing when there is no support action bar. Unknown actions are ignored.
     */
    public void isShowActionBar(Event event) {
        LOGGER.debug("Receive " + event.toString());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            switch (event.getAction()) {
                case "Show":
                    actionBar.show();
                    break;
                case "Hide":
                    actionBar.hide();
                    break;
                case "DisplayHomeAsUp":
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                    break;
            }
        }
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();

        // Acts only when some view has focus, and clears that focus before hiding the keyboard.
        if (view != null) {
            view.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // With HIDE_NOT_ALWAYS, a keyboard the user opened explicitly stays open.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Nullable
    public final Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxUtils.bindLifeCycle(this);
    }

}

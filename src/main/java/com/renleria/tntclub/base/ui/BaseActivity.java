/*
 * Shared lifecycle of the app's older activities. onCreate injects the fields from a scope opened
 * for this activity under the application scope, then sets orientation, Dart extras and the
 * layout, and attaches the presenter; onDestroy detaches it and closes that scope. Every lifecycle
 * callback pushes its event into one BehaviorSubject that lifecycle, bindUntilEvent and
 * bindToLifecycle read. The navigator holds this activity as context from create and again from
 * each resume until pause, and EventBus sees the activity only between start and stop.
 */
package com.renleria.tntclub.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.renleria.repository.config.ConfigChangeListener;
import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.ActivityView;
import com.renleria.tntclub.base.view.FullScreenToggleable;
import com.renleria.tntclub.common.orientation.OrientationProvider;
import com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.analytics.Screen;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.navigation.dialog.TntNavigator;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the app's older activities: Toothpick injection from the application scope, Dart
 * extras, the content layout bound with ButterKnife, the presenter attached as ActivityView,
 * EventBus registration while started, and Rx lifecycle events for bindUntilEvent.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityView, FullScreenToggleable {

    public RegistrationRepository registrationRepository;
    public ConfigChangeListener configChangeListener;
    public OrientationProvider orientationProvider;
    public TntNavigator navigator;
    public Analytics analytics;
    public RedirectHandlerKt redirectHandlerKt;
    /**
     * Passed to configChangeListener on every resume as the action it may run.
     */
    public Function0<Unit> reloadConfig;

    /**
     * Holds the latest lifecycle event and replays it to each new subscriber, which lets
     * bindToLifecycle tell the current stage.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that navigator, orientationProvider and the other fields
        // are set before anything below uses them; the scope is keyed by this instance and closed
        // in onDestroy, so each activity gets its own ActivityModule.
        toothpick.Toothpick.inject(this, toothpick.Toothpick.openScopes("ApplicationScope", this)
                .installModules(new com.renleria.tntclub.injection.modules.ActivityModule(this)));
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        navigator.setContext(this);
        setRequestedOrientation(orientationProvider.getDefaultOrientation());
        Dart.inject(this);
        // A layout id of 0 skips both setContentView and ButterKnife, so views of content a
        // subclass sets itself are not bound here.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        // The presenter is attached only after the views are bound, and given saved state only
        // when the activity is recreated, from the bundle that onSaveInstanceState filled.
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            if (savedInstanceState != null) presenter.onRestoreState(savedInstanceState);
        }
    }

    /** 0 leaves the content to the subclass. */
    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    /** A non-blank name is sent as a screen view on each resume. */
    protected String getAnalyticScreenName() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated start from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        navigator.setContext(this);
        String screenName = getAnalyticScreenName();
        // Null, empty and whitespace-only names, such as "  ", send nothing.
        if (screenName != null && !screenName.trim().isEmpty()) {
            analytics.sendScreen(new Screen(screenName));
        }
        // A config marked for reloading is loaded again through the splash, which then opens the
        // main screen with it.
        configChangeListener.checkIfConfigHasBeenChanged(reloadConfig);
    }

    @Override
    protected void onPause() {
        // The event goes out before super.onPause, so streams bound to PAUSE end while the
        // activity is still resumed; the navigator then loses its context until the next resume.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        navigator.detachContext();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        // EventBus stops delivering to this activity here, while the event posted next still
        // reaches every subscriber that is registered, such as BaseDialog.
        EventBus.getDefault().unregister(this);
        // Open dialogs of this screen close themselves on this event.
        EventBus.getDefault().post(new OnStopBaseActivityEvent());
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes into the same bundle that onCreate later hands back to
        // onRestoreState.
        if (getPresenter() != null) getPresenter().onSaveState(outState);
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted first so bound streams end before the presenter detaches; closing the
        // scope drops this activity's bindings.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (getPresenter() != null) getPresenter().detachView();
        toothpick.Toothpick.closeScope(this);
        super.onDestroy();
    }

    @Override
    public void enterFullscreen() {
        // Switches to the fullscreen video orientation and hides the status and navigation bars;
        // with IMMERSIVE_STICKY a swipe shows them only for a moment.
        setRequestedOrientation(orientationProvider.getFullscreenVideoOrientation());
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void exitFullscreen() {
        setRequestedOrientation(orientationProvider.getDefaultOrientation());
        // Restores the default orientation and clears the flags set by enterFullscreen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @NonNull
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide keeps callers from casting back to the subject and pushing events into it.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Streams composed with this complete once the given event is emitted, for example STOP
        // ends them in onStop.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Picks the closing event from the latest one: a stream subscribed after CREATE ends at
        // DESTROY, after START at STOP, after RESUME at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /** Keeps EventBus registration valid for activities without subscriber methods of their own. */
    @Subscribe
    public void onPlaceHolderEven(PlaceHolderEvent event) {
    }

    public static class PlaceHolderEvent {
    }

    /**
     * Posted from onStop; BaseDialog dismisses itself when it receives one.
     */
    public static class OnStopBaseActivityEvent {
    }
}

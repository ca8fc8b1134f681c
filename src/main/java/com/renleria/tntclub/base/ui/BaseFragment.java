/*
 * Shared lifecycle of the app's older fragments. onCreate injects the fields from the application
 * scope and reads the arguments; onCreateView wraps the subclass layout in a FrameLayout that
 * stacks an optional error view and a progress overlay over it; onViewCreated binds the views and
 * attaches the presenter, which onDestroyView detaches again. Every callback pushes its event into
 * one BehaviorSubject behind the Rx bindings, and EventBus sees the fragment between start and
 * stop. A token state stored at view creation lets onResume notice a login or logout made
 * elsewhere.
 */
package com.renleria.tntclub.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.base.view.FullScreenToggleable;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.analytics.Screen;
import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.ui.ErrorAlert;
import com.renleria.tntclub.ui.ErrorView;
import com.renleria.repository.exception.RetrofitException;
import com.renleria.tntclub.common.ui.DialogUtils;
import com.renleria.tntclub.utils.ImageUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's older fragments: injection, FragmentArgs, the content layout bound with
 * ButterKnife under an error view and a progress overlay, the presenter attached as FragmentView,
 * EventBus registration while started, and Rx lifecycle events for bindUntilEvent.
 */
public abstract class BaseFragment extends Fragment implements FragmentView, FullScreenToggleable {

    public RegistrationRepository registrationRepository;
    /**
     * Used only by onSelectedAsTab, so screen views are sent when a tab is selected, not on every
     * resume.
     */
    public Analytics googleAnalytics;

    /** Filled from the arguments by the subclass's FragmentArgs builder. */
    public Boolean hasBackButton;
    public MenuItem menuItem;

    /** Click subscriptions of the view; cleared when the view goes. */
    protected final CompositeDisposable clickListeners = new CompositeDisposable();

    /**
     * Holds the latest lifecycle event for the Rx bindings below; a new subscriber gets it at
     * once.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * These view references exist only while the view exists: set in onCreateView and
     * onViewCreated, cleared in onDestroyView, so the show and hide methods do nothing without a
     * view.
     */
    private ErrorView errorView;
    private View progressView;
    private Unbinder unbinder;
    /**
     * Only one listener is kept; it runs at the end of onViewCreated, after the presenter is
     * attached.
     */
    private OnViewCreatedListener onViewCreatedListener;
    /** Whether a user token existed when the content was last shown; a change calls handleLogin. */
    private Boolean hadToken;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate; the application scope is used as is, so there is no fragment
        // scope to close later.
        toothpick.Toothpick.inject(this, toothpick.Toothpick.openScope("ApplicationScope"));
        super.onCreate(savedInstanceState);
        // Reads the arguments into the subclass's argument fields, such as hasBackButton, before
        // the presenter sees any state.
        FragmentArgs.inject(this);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // State is restored here, before any view exists, so the presenter has it before
        // attachView in onViewCreated.
        if (savedInstanceState != null && getPresenter() != null) {
            getPresenter().onRestoreState(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Children added later draw on top: the content first, then the error view over it, then
        // the progress overlay over both.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getFragmentLayout() != 0) {
            // Passing root with attachToRoot false gives the layout FrameLayout params without
            // attaching it; addView then attaches it.
            root.addView(inflater.inflate(getFragmentLayout(), root, false));
        }
        if (hasErrorView()) {
            errorView = new ErrorView(inflater.getContext());
            errorView.setVisibility(View.GONE);
            // The reload button calls onErrorViewReloadClick, which does nothing unless
            // overridden.
            errorView.setOnReloadClickListener(this::onErrorViewReloadClick);
            root.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (hasLoadingView()) {
            progressView = inflater.inflate(R.layout.progress_layout, root, false);
            // The white background hides the content under the overlay while loading.
            progressView.setBackgroundColor(Color.WHITE);
            progressView.setVisibility(View.GONE);
            root.addView(progressView);
        }
        // The options menu is asked for only when a menu resource is given.
        setHasOptionsMenu(getMenuId() != 0);
        return root;
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds fields against the returned root, which holds the inflated layout; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Stored on every view creation; until the first one it is null and onResume skips the
        // check.
        hadToken = registrationRepository.hasToken();
        if (getPresenter() != null) getPresenter().attachView(this);
        if (onViewCreatedListener != null) onViewCreatedListener.onViewCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        // EventBus throws if the fragment is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // The user logged in or out on another screen: the content is loaded again.
        if (hadToken != null && hadToken != registrationRepository.hasToken()) {
            hadToken = registrationRepository.hasToken();
            handleLogin();
        }
    }

    @Override
    public void onPause() {
        // PAUSE goes out before super.onPause so streams bound to it end while the fragment is
        // still resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        // Unregistered on every stop, matching the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getPresenter() != null) getPresenter().onSaveState(outState);
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // DESTROY_VIEW is emitted before the presenter detaches and the views unbind, so streams
        // bound to it stop first; clear disposes the click subscriptions but keeps the container
        // usable for the next view.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (getPresenter() != null) getPresenter().detachView();
        clickListeners.clear();
        if (unbinder != null) unbinder.unbind();
        // Dropping the view references turns later showLoading or showError calls into no-ops
        // instead of touching a destroyed view.
        unbinder = null;
        errorView = null;
        progressView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Existing items are removed first, so the menu shows only this fragment's resource.
        menu.clear();
        if (getMenuId() != 0) {
            inflater.inflate(getMenuId(), menu);
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @LayoutRes
    protected abstract int getFragmentLayout();

    public abstract String getFragmentTag();

    @Override
    public abstract FragmentPresenter getPresenter();

    /**
     * Without an error view, showError only hides the loading overlay.
     */
    protected boolean hasErrorView() {
        return false;
    }

    /**
     * Without an overlay, showLoading and hideLoading do nothing.
     */
    protected boolean hasLoadingView() {
        return false;
    }

    @MenuRes
    protected int getMenuId() {
        return 0;
    }

    /** A non-blank name is sent as a screen view when the fragment is selected as a tab. */
    protected String getAnalyticScreenName() {
        return null;
    }

    /** The view that scrolls the content, if any. */
    protected View getScrollingView() {
        return null;
    }

    public boolean isBelowStatusBar() {
        return false;
    }

    /** Called on resume after the user logged in or out elsewhere. */
    protected void handleLogin() {
    }

    /**
     * A photo taken (997) or picked (998) through PhotoLoadingHandler is cropped first; the crop's
     * result (203) goes to handleImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, for photos and crops alike.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 997 || requestCode == 998) {
            // The camera writes to PhotoLoadingHandler's cache file; a picked photo comes in data.
            Uri source = requestCode == 997
                    ? Uri.fromFile(new File(requireContext().getCacheDir(), "JPEG_tnt_club.jpg"))
                    : data == null ? null : data.getData();
            // The cropper reports back to this fragment's onActivityResult with
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE, which the branch below handles.
            CropImage.activity(source).start(requireContext(), this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data != null) {
            // A crop result without data is dropped.
            handleImage(data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT));
        }
    }

    /** Receives the cropped photo. */
    protected void handleImage(CropImage.ActivityResult result) {
    }

    /**
     * Called by the error view's reload button; does nothing unless overridden.
     */
    protected void onErrorViewReloadClick() {
    }

    /** Returning false leaves back handling to the activity. */
    public boolean onBackPressed() {
        return false;
    }

    public void onSelectedAsTab() {
        String screenName = getAnalyticScreenName();
        // Null, empty and whitespace-only names send nothing.
        if (screenName != null && !screenName.trim().isEmpty()) {
            googleAnalytics.sendScreen(new Screen(screenName));
        }
    }

    /**
     * A later call replaces the earlier listener; null removes it.
     */
    public void setOnViewCreatedListener(OnViewCreatedListener onViewCreatedListener) {
        this.onViewCreatedListener = onViewCreatedListener;
    }

    @Override
    public void enterFullscreen() {
        // Does nothing when the fragment has no activity or the activity can't toggle full screen.
        if (getActivity() instanceof FullScreenToggleable) ((FullScreenToggleable) getActivity()).enterFullscreen();
    }

    @Override
    public void exitFullscreen() {
        if (getActivity() instanceof FullScreenToggleable) ((FullScreenToggleable) getActivity()).exitFullscreen();
    }

    @Override
    public void showLoading() {
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progressView != null) progressView.setVisibility(View.GONE);
    }

    protected void hideErrorView() {
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // Loading is hidden first so the overlay, which sits above the error view, can't cover it.
        hideLoading();
        if (errorView == null) return;
        errorView.bind(e);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Same as showError(Throwable), with the error view bound to a fixed kind instead of an
     * exception.
     */
    public void showError(ErrorView.ErrorKind errorKind) {
        hideLoading();
        if (errorView == null) return;
        errorView.bind(errorKind);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorAlert(Throwable error, ErrorAlert.OnUpdateClickListener onUpdateClick) {
        // No alert is shown without a context, for example once the fragment is detached.
        if (getContext() == null) return;
        // Errors other than RetrofitException reach the icon and text helpers as null.
        RetrofitException e = error instanceof RetrofitException ? (RetrofitException) error : null;
        ErrorAlert errorAlert = new ErrorAlert(getContext());
        errorAlert.setClickListener(onUpdateClick);
        errorAlert.setDismissListener();
        errorAlert.setImageRes(ImageUtils.getErrorIconRes(e));
        errorAlert.setTitle(TextUtils.getConnectionTitle(e));
        errorAlert.setMessage(TextUtils.getConnectionError(e, true));
        errorAlert.show();
    }

    @Override
    public void showNoAuthorizationAlert() {
        if (getContext() == null) return;
        // DialogUtils is taken from the application scope on each call.
        toothpick.Toothpick.openScope("ApplicationScope").getInstance(DialogUtils.class).showNoAuthDialog(getContext());
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @NonNull
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide keeps callers from pushing events into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Streams composed with this complete when the given fragment event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Chooses the closing event from the latest one: a stream subscribed after CREATE_VIEW
        // ends at DESTROY_VIEW, after RESUME at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /** Keeps EventBus registration valid for fragments without subscriber methods of their own. */
    @Subscribe
    public void onPlaceHolderEvent(BaseActivity.PlaceHolderEvent event) {
    }

    /**
     * Set through setOnViewCreatedListener and called once per view creation.
     */
    public interface OnViewCreatedListener {
        void onViewCreated();
    }
}

/*
 * Search screen for video projects that gives ToolbarSearchActivity a presenter injected by
 * Toothpick and a lazily created adapter. While the activity exists, it listens to the adapter's
 * static project-click stream and passes each tapped project to setActivityResultAndFinish.
 */
package com.renleria.tntclub.screens.video.presentation.search;

import android.os.Bundle;

import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchActivity;
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchAdapter;
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchPresenter;
import com.renleria.tntclub.screens.video.presentation.search.adapter.VideoProjectSearchAdapter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class VideoProjectSearchActivity extends ToolbarSearchActivity<ProjectsListSearchItem> {

    public static final int initialized = 0;

    @Inject
    VideoProjectSearchPresenter presenter;

    private VideoProjectSearchAdapter adapter;
    private Disposable disposable;

    @Override
    public ToolbarSearchPresenter<ProjectsListSearchItem> getSearchPresenter() {
        return presenter;
    }

    @Override
    public ToolbarSearchAdapter<ProjectsListSearchItem> getToolbarSearchAdapter() {
        // The adapter is created on first request and reused afterwards, so the base class always
        // gets the same instance.
        if (adapter == null) {
            adapter = new VideoProjectSearchAdapter();
        }
        return adapter;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Subscribes to the static listener that the view holders push clicks into; errors are
        // only logged through Timber.
        this.disposable = VideoProjectSearchAdapter.projectsSearchListener.invoke().subscribe(this::setActivityResultAndFinish, Timber::d);
    }

    @Override
    protected final void onDestroy() {
        // The subscription is disposed here because the listener is static and would otherwise
        // keep a reference to this activity's callback after destruction.
        this.disposable.dispose();
        super.onDestroy();
    }
}

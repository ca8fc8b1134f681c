/*
 * Shows the project list in a RecyclerView, with a search menu action, a toolbar whose navigation
 * icon posts a menu event, and the error and loading views of the base fragment. Toothpick injects
 * the presenter and the view binding fills the view fields. onViewCreated then wires the adapter
 * and the click streams before asking the presenter to load. The presenter pushes lists back
 * through displayProjects or updateProjects into the one adapter.
 */
package com.renleria.tntclub.screens.projects.presentation.list;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.screens.main_screen.MainScreenEvents;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailNavigator;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect;
import com.renleria.tntclub.screens.projects.presentation.list.adapter.ProjectListAdapter;
import com.renleria.tntclub.screens.video.presentation.ProjectListeners;
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostProject;
import com.renleria.tntclub.ui.TntToolbar;
import com.renleria.tntclub.ui.UpScrollListener;
import com.renleria.tntclub.utils.Henson;
import com.renleria.tntclub.utils.TextUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * FragmentArgs fills hasBackButton and menuItem from the arguments bundle that
 * ProjectsListFragmentBuilder builds.
 */
@FragmentWithArgs
public class ProjectsListFragment extends BaseFragment implements ProjectsListView {

    /**
     * Created once per fragment instance rather than once per view, so the same adapter and its
     * items are attached to each new RecyclerView in onViewCreated.
     */
    private final ProjectListAdapter adapter = new ProjectListAdapter();

    @Inject
    ProjectsListPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.goUpButton)
    FloatingActionButton goUbButton;

    @BindView(R.id.toolbar)
    TntToolbar toolbar;

    @Override
    protected int getFragmentLayout() {
        return R.layout.projects_list_fragment;
    }

    @Override
    public String getFragmentTag() {
        return "ProjectsListFragment";
    }

    @Override
    protected int getMenuId() {
        return R.menu.search_menu;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int itemId = item.getItemId();
        // Only the search action is handled here, opening the search screen with the project hint.
        // Returning true consumes the click, and any other item falls through to the base class.
        if (itemId == R.id.material_search_view_action) {
            startActivity(Henson.with(getContext())
                    .gotoProjectsListToolbarSearchActivity()
                    .hintText(TextUtils.getString(R.string.project_hint))
                    .build()
            );
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onErrorViewReloadClick() {
        // Retry from the error view repeats the same load that onViewCreated starts.
        presenter.loadProjects();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setAdapter(adapter);
        // Raises the recycled-view pool cap for view type 2 to ten holders, so more rows of that
        // type are reused instead of inflated.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 10);
        // With no item animator, replacing or updating the list changes rows without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new UpScrollListener(goUbButton, recyclerView.getLayoutManager()));
        recyclerView.addItemDecoration(new ProjectListDecorator(adapter));

        // Both subscriptions go into clickListeners, which BaseFragment holds. Errors in either
        // stream are only logged at debug level through Timber.
        clickListeners.add(ProjectListeners.getClickListener().invoke()
                .subscribe(item -> ProjectDetailNavigator.openProjectDetail(getActivity(), item, ProjectDetailRedirect.PROJECTS),
                        Timber::d
                )
        );

        // The liked item is ignored, so the presenter only learns that a like happened.
        clickListeners.add(ProjectListeners.getLikeListener().invoke()
                .subscribe(
                        item -> presenter.onLikeClicked(),
                        Timber::d
                )
        );

        ((BaseActivity) requireActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((BaseActivity) requireActivity()).setTitle(getMenuItem().getTitle());

        this.toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        // The fragment does not open the menu itself. It posts an event on the default EventBus
        // for whichever subscriber owns the menu.
        this.toolbar.setNavigationOnClickListener(
                v -> EventBus.getDefault().post(new MainScreenEvents.OnToolbarMenuClickEvent())
        );

        // Loading starts last, after the adapter and listeners are in place, so results from the
        // presenter land in a ready list.
        presenter.loadProjects();
    }

    @Override
    public ProjectsListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getScrollingView() {
        return recyclerView;
    }

    @Override
    protected boolean hasErrorView() {
        return true;
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

    @Override
    public void displayProjects(List<PostProject> projects) {
        // displayProjects hands the whole list to the adapter's replace, while updateProjects goes
        // through diffUtilsReplace. The presenter decides which one to call.
        adapter.replace(projects);
    }

    @Override
    public void updateProjects(List<PostProject> projects) {
        adapter.diffUtilsReplace(projects);
    }
}

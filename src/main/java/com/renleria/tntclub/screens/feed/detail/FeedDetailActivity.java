/*
 * Hosts a FeedDetailFragment in a toolbar activity and creates that fragment from the launch data,
 * either a full post passed as an extra or a post id read from the intent. The fragment is looked
 * up lazily in the main frame, so after recreation the existing instance is reused and no new one
 * is built. setInEditMode switches edit mode, which changes the title and navigation icon and
 * makes both the back key and the toolbar close icon cancel the comment edit through the
 * fragment's presenter. On finish, the fragment's current post is handed to FeedNavigator.
 */
package com.renleria.tntclub.screens.feed.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.f2prateek.dart.InjectExtra;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseToolbarActivity;
import com.renleria.tntclub.base.ui.SupportingFullscreenVideo;
import com.renleria.tntclub.base.view.DebugViewInstaller;
import com.renleria.tntclub.screens.feed.FeedNavigator;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;

import javax.inject.Inject;

public class FeedDetailActivity extends BaseToolbarActivity {

    @Inject
    DebugViewInstaller debugViewInstaller;

    @InjectExtra
    MainFeedPost mainFeedPost;

    @InjectExtra
    int scrollTo;

    /**
     * When set, it gets the first chance to handle back; a true result from press stops the
     * activity's default back handling.
     */
    private SupportingFullscreenVideo.OnBackPress onBackPress;

    private FeedDetailFragment feedDetailFragment;
    /**
     * True while a comment is being edited; it sends back presses to cancelling the edit instead
     * of leaving the screen.
     */
    private boolean isInEditModel;

    @BindView(R.id.main_container)
    ViewGroup mainContainer;
    @BindView(R.id.video_container)
    FrameLayout videoContainer;
    @BindView(R.id.non_video_view)
    View nonVideoView;

    /**
     * It is static so it can take any activity instance; it does nothing when no fragment is
     * attached yet.
     */
    public static void cancelCommentEdit(FeedDetailActivity activity) {
        if (activity.getFeedDetailFragment() != null) {
            activity.feedDetailFragment.presenter.setCommentToEdit(null);
        }
    }

    /**
     * A post type from the post extra wins over the plain title extra, and an empty title extra is
     * skipped, so with neither the toolbar keeps its current title.
     */
    private void checkTitle() {
        String postTitle = getIntent().getStringExtra("post title");
        if (mainFeedPost != null && mainFeedPost.getType() != null) {
            setTitle(mainFeedPost.getType());
        } else if (postTitle != null && !postTitle.isEmpty()) {
            setTitle(postTitle);
        }
    }

    private FeedDetailFragment getFeedDetailFragment() {
        if (feedDetailFragment == null) {
            // The fragment manager keeps the fragment across recreation while this field starts
            // out null, so the fragment is recovered from the container before a new one is built.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_frame);
            if (fragment != null && fragment instanceof FeedDetailFragment)
                feedDetailFragment = (FeedDetailFragment) fragment;
        }

        return feedDetailFragment;
    }

    private void setTitle(String postType) {
        // 0 marks an unknown type, which leaves the title unchanged; for example "show" sets the
        // show title, while "video" sets none.
        int titleId = 0;
        switch (postType) {
            case "social":
                titleId = R.string.feed_social_post_title;
                break;
            case "partner":
                titleId = R.string.feed_partner_post_title;
                break;
            case "megafon":
                titleId = R.string.feed_megafon_post_title;
                break;
            case "interactive":
                titleId = R.string.feed_interactive_post_title;
                break;
            case "show":
                titleId = R.string.feed_show_post_title;
                break;
            case "editor":
                titleId = R.string.feed_editor_post_title;
                break;
        }

        if (titleId != 0) {
            setTitle(titleId);
        }
    }

    @Override
    public void finish() {
        // FeedNavigator receives the post held by the fragment, not the launch extra.
        if (getFeedDetailFragment() != null && feedDetailFragment.getMainFeedPost() != null) {
            FeedNavigator.setMainFeedPostExtra(feedDetailFragment.getMainFeedPost());
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only cancels the edit and the screen stays open.
        if (isInEditModel) {
            if (getFeedDetailFragment() != null) {
                feedDetailFragment.presenter.setCommentToEdit(null);
            }
        } else {
            if (onBackPress == null || !onBackPress.press()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the layout when the soft keyboard opens instead of letting the
        // keyboard cover the content.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        checkTitle();

        FragmentManager fm = getSupportFragmentManager();

        // Runs only when no fragment exists yet; on recreation the restored fragment is kept as it
        // is.
        if (getFeedDetailFragment() == null) {

            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            String postId = getIntent().getStringExtra("post id");
            // A non-empty post id in the intent takes precedence over the post extra. The
            // post-extra path also passes scrollTo; the id path does not.
            if ((postId == null || postId.isEmpty()) && mainFeedPost != null) {
                feedDetailFragment = new FeedDetailFragmentBuilder()
                        .mainFeedPost(mainFeedPost)
                        .scrollTo(scrollTo)
                        .build();
            } else if (postId != null && !postId.isEmpty()) {
                feedDetailFragment = new FeedDetailFragmentBuilder()
                        .postId(postId)
                        .build();
            }

            // With neither a post nor an id there is nothing to show, so the activity closes; the
            // early return also skips installing the debug view.
            if (feedDetailFragment == null) {
                finish();
                return;
            }

            feedDetailFragment.setOnViewCreatedListener(new BaseFragment.OnViewCreatedListener() {
                @Override
                public void onViewCreated() {
                    // Once the fragment's view exists, nonVideoView is repointed from the bound
                    // layout view to the fragment's root.
                    nonVideoView = feedDetailFragment.getView();
                }
            });

            fragmentTransaction.replace(R.id.main_frame, feedDetailFragment, null);
            // State loss is tolerated, so the commit does not throw if the activity state has
            // already been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }

        debugViewInstaller.install(mainContainer);
    }

    public void setInEditMode(boolean editModel) {
        isInEditModel = editModel;
        if (editModel) {
            setTitle(R.string.feed_editing);
            toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
            // In edit mode the close icon cancels the edit instead of navigating back.
            toolbar.setNavigationOnClickListener(v -> {
                cancelCommentEdit(FeedDetailActivity.this);
            });
        } else {
            checkTitle();
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(v -> {
                onBackPressed();
            });
        }
    }

}

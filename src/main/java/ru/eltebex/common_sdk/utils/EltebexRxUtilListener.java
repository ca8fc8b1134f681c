/*
 * Lets a single object act as an RxJava Predicate, an ErrorAlert update-click listener or an
 * ErrorView reload-click listener, with the behaviour chosen by the role used and by classId. The
 * untyped target is cast to whatever that role expects, so the caller must pair each target with
 * the matching use. A mismatched pair fails with ClassCastException when the method runs.
 */
package ru.eltebex.common_sdk.utils;

import androidx.annotation.NonNull;

import com.renleria.tntclub.screens.feed.FeedPresenter;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.main_screen.MainActivity;
import com.renleria.tntclub.screens.music_video.MusicVideoPresenter;
import com.renleria.tntclub.ui.ErrorAlert;
import com.renleria.tntclub.ui.ErrorView;
import com.renleria.tntclub.utils.ObjectUtils;

import io.reactivex.functions.Predicate;

public final class EltebexRxUtilListener implements Predicate, ErrorAlert.OnUpdateClickListener,
        ErrorView.OnReloadClickListener {

    @NonNull
    public final Object target;
    /**
     * Only test() reads this: 1 selects the FeedPresenter path, and every other value selects the
     * post-id comparison.
     */
    public final int classId;

    public EltebexRxUtilListener(@NonNull Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public boolean test(Object o) throws Exception {
        switch (classId) {
            case 1:
                // The target must be a FeedPresenter and the tested item an Integer, and the
                // result comes straight from the named FeedPresenter method.
                return FeedPresenter.$r8$lambda$XqOedhvVYcyQ_o1J76X5iebGdIg((FeedPresenter) target, (Integer) o);
            default:
                // Matches a feed view model against the target post by id
                MainFeedPost post = ((MainFeedPost) target);
                BaseFeedViewModel viewModel = (BaseFeedViewModel) o;
                // For example, a post whose getId() equals the view model's getApiPost().getId()
                // passes, so the filter keeps that view model.
                return ObjectUtils.equals(post.getId(), viewModel.getApiPost().getId());
        }
    }

    @Override
    public void onUpdateClick() {
        // Ignores classId and expects the target to be a MainActivity.
        MainActivity.$r8$lambda$2ecycSrDhepmtd53yD_2ndrILkU((MainActivity) target);
    }

    @Override
    public void onReloadClick() {
        ((MusicVideoPresenter) target).loadStream();
    }
}

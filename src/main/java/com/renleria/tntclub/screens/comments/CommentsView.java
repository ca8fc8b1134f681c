/*
 * Lists what the comments screen must do for its presenter. It shows loading and error states,
 * replaces or extends the list of FeedCommentModel rows, adds or removes single comments, and
 * drives the text input for replies and edits.
 */
package com.renleria.tntclub.screens.comments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.screens.comments.repository.model.CommentResponse;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentModel;

import java.util.ArrayList;

public interface CommentsView extends FragmentView {

    void showLoadingForComments();

    void addComment(FeedCommentModel commentResponse);

    void setCommentsInversed(final ArrayList<FeedCommentModel> comments);

    /**
     * firstLoading and lastPage are passed through as given, and the implementation decides how
     * each changes the list.
     */
    void setComments(ArrayList<FeedCommentModel> comments, boolean firstLoading, boolean lastPage);

    void setCommentsOnReload(ArrayList<FeedCommentModel> comments, boolean lastPage, boolean attachAfterLoading);

    void showErrorForComments(Throwable e);

    void showErrorSnackBar(String message);

    void setCommentsOnLoadMore(ArrayList<FeedCommentModel> comments, boolean lastPage);

    void setCommentsOnReplay(ArrayList<FeedCommentModel> comments, boolean lastPage, String answeredUserId);

    void removeComment(String commentId);

    void showLoadingProgressBar();

    void setCommentToReplay(CommentResponse comment);

    void setEditTextValue(String text);

    void setEditMode(boolean edit);

    /**
     * getContext, getFragment and getPresenter repeat FragmentView's signatures, so one
     * implementation serves both interfaces.
     */
    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();

}

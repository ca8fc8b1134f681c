/*
 * View contract for the project detail fragment. Three methods show a project together with its
 * persons, subcategories or videos. Three more show a chosen video post, subcategory or person.
 * The remaining methods expose the context, the fragment and its presenter.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;

public interface ProjectDetailView extends FragmentView {
    void displayProjectWithPersons(DetailPersonsModel detailPersonsModel);

    void displayProjectWithSubcategories(DetailSubcategoriesVideoModel detailSubcategoriesVideoModel);

    void displayProjectWithVideos(DetailVideoModel detailVideoModel);

    void displayVideoDetail(MainFeedPost mainFeedPost);

    void displaySubcategoryDetail(String subcategory, boolean startAsGrid);

    void displayPersonDetail(String person);

    Context getContext();

    Fragment getFragment();

    BasePresenter getPresenter();
}

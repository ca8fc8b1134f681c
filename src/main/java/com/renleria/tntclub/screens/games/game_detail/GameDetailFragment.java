/*
 * Displays one game's details. When its view is created it asks the presenter for the full record
 * by the id of the Game from its arguments, and the presenter answers through showGameDetail with
 * a GameResponse. That response is bound in four steps: the header image and its height, the title
 * row with rating and download button, the expandable description, and the info rows. After
 * binding, the error and loading views are hidden and a screen view is reported. The error view's
 * reload repeats the same request.
 */
package com.renleria.tntclub.screens.games.game_detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.core.CoreNavigator;
import com.renleria.tntclub.domain.games.models.Game;
import com.renleria.tntclub.domain.games.models.GameResponse;
import com.renleria.tntclub.screens.games.GamesGlideHelper;
import com.renleria.tntclub.screens.games.views.GameRatingView;
import com.renleria.tntclub.utils.AnalyticsUtils;
import com.renleria.tntclub.utils.ObjectUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.ChangeText;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import javax.inject.Inject;

@FragmentWithArgs
public class GameDetailFragment extends BaseFragment implements GameDetailView {

    /**
     * Filled from the Toothpick scope by the member injector.
     */
    @Inject GameDetailPresenter presenter;

    @BindView(R.id.collapsing) CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.header_image_view) ImageView headerImageView;
    @BindView(R.id.scroll_view_content) LinearLayout scrollViewContent;
    @BindView(R.id.game_rating_view) GameRatingView gameRatingView;
    @BindView(R.id.game_title_text_view) TextView gameTitleTextView;
    @BindView(R.id.age_text_view) TextView gameAgeTextView;
    @BindView(R.id.download_button) Button downloadButton;
    @BindView(R.id.detail_description_layout) LinearLayout descriptionLayout;
    @BindView(R.id.description_text_view) TextView descriptionTextView;
    @BindView(R.id.more_text_view) TextView moreTextView;

    @BindView(R.id.category_layout) LinearLayout categoryLayout;
    @BindView(R.id.category_text_view) TextView categoryTextView;
    @BindView(R.id.update_layout) LinearLayout updateLayout;
    @BindView(R.id.update_text_view) TextView updateTextView;
    @BindView(R.id.version_layout) LinearLayout versionLayout;
    @BindView(R.id.version_text_view) TextView versionTextView;
    @BindView(R.id.age_layout) LinearLayout ageLayout;
    @BindView(R.id.age_text_view2) TextView ageTextView;

    /**
     * Set from the fragment arguments by GameDetailFragmentBuilder.injectArguments; its id drives
     * every detail request.
     */
    @Arg(bundler = ParcelerArgsBundler.class) Game game;

    private GamesGlideHelper glideHelper;

    @Override
    public String getFragmentTag() {
        return "GameDetailFragment";
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_game_detail;
    }

    @Override
    protected void onErrorViewReloadClick() {
        getPresenter().getGameDetail(game.getId());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the request so that it exists when showGameDetail loads the poster.
        glideHelper = new GamesGlideHelper(headerImageView);
        getPresenter().getGameDetail(game.getId());
    }

    @Override
    public void showGameDetail(GameResponse gameResponse) {
        bindFields(gameResponse);
        hideErrorView();
        hideLoading();
        // The screen name is "games_game" plus the id, for example "games_game42".
        AnalyticsUtils.sendScreen("games_game" + gameResponse.getGameId());
    }

    private void bindFields(GameResponse gameResponse) {
        bindHeader(gameResponse);
        bindTitle(gameResponse);
        bindDescription(gameResponse);
        bindInfo(gameResponse);
    }

    private void bindHeader(GameResponse gameResponse) {
        float aspectRatio = gameResponse.getPosterAspectRatio();
        // The height is screen width divided by the poster's ratio; for example, 1080 px at ratio
        // 1.5 gives 720 px. The image and the collapsing toolbar get the same height. A ratio of 0
        // gives Infinity, which the int cast turns into Integer.MAX_VALUE.
        headerImageView.getLayoutParams().height = (int) (ViewUtils.getScreenWidth() / aspectRatio);
        collapsingToolbarLayout.getLayoutParams().height = (int) (ViewUtils.getScreenWidth() / aspectRatio);
        // Changing layout params does not re-measure the views by itself; requestLayout makes the
        // new heights take effect.
        headerImageView.requestLayout();
        collapsingToolbarLayout.requestLayout();
        glideHelper.loadGameDetail(headerImageView, gameResponse.getPosterId(), gameResponse.getPosterBase64Preview());
    }

    private void bindTitle(GameResponse gameResponse) {
        // The listener captures this response, and each new binding replaces it with a listener
        // for the newest response.
        downloadButton.setOnClickListener(v -> {
            CoreNavigator.openViewActivity(getContext(), gameResponse.getUrlAndroid());
            // For id "42" the event is "games_game42_download_button"; a null or whitespace-only
            // id gives "games_game_download_button".
            String gameId = gameResponse.getGameId() != null
                    && !gameResponse.getGameId().trim().isEmpty()
                    ? "games_game" + gameResponse.getGameId() : "games_game";
            gameId += "_download_button";
            AnalyticsUtils.sendEvent(gameId,"games");
        });

        // The rating view is hidden when the value is missing or blank, so no empty bar shows.
        if (gameResponse.getRatingAndroid() != null && !gameResponse.getRatingAndroid().trim().isEmpty()) {
            gameRatingView.setVisibility(View.VISIBLE);
            gameRatingView.setProgress(gameResponse.getRatingAndroid());
        } else {
            gameRatingView.setVisibility(View.GONE);
        }
        TextUtils.bindTextView(gameResponse.getTitle(), gameTitleTextView);
        TextUtils.bindTextView(gameResponse.getPgRatingAndroid(), gameAgeTextView);
        // The button is shown only when there is a non-blank Android link, which is the value the
        // click handler opens.
        if (gameResponse.getUrlAndroid() != null && !gameResponse.getUrlAndroid().trim().isEmpty()) {
            downloadButton.setVisibility(View.VISIBLE);
        } else {
            downloadButton.setVisibility(View.GONE);
        }
    }

    private void bindDescription(GameResponse gameResponse) {
        // Expanding animates the text swap, a fade and the size change inside scrollViewContent.
        // The flag set on the response keeps the full text if the same response is bound again.
        moreTextView.setOnClickListener(v -> {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(new ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN));
            transitionSet.addTransition(new Fade());
            transitionSet.addTransition(new ChangeBounds());
            TransitionManager.beginDelayedTransition(scrollViewContent, transitionSet);
            TextUtils.bindTextView(gameResponse.getFullDescription(), descriptionTextView);
            moreTextView.setVisibility(View.GONE);
            gameResponse.setFullDescriptionShown(true);
        });

        // The more link is hidden when the full text is already shown or equals the short text,
        // since expanding would then change nothing.
        moreTextView.setVisibility(gameResponse.isFullDescriptionShown()
                || ObjectUtils.equals(gameResponse.getFullDescription(), gameResponse.getShortDescription())
                ? View.GONE : View.VISIBLE);
        TextUtils.bindTextView(gameResponse.isFullDescriptionShown() ? gameResponse.getFullDescription() : gameResponse.getShortDescription(), descriptionTextView);
    }

    private void bindInfo(GameResponse gameResponse) {
        bindLayout(categoryTextView, categoryLayout, gameResponse.getGenres());
        bindLayout(updateTextView, updateLayout, gameResponse.getDateUpdate());
        // the version row is always hidden
        versionLayout.setVisibility(View.GONE);
        bindLayout(ageTextView, ageLayout, gameResponse.getPgRatingAndroid());
    }

    private void bindLayout(TextView textView, LinearLayout layout, String text) {
        // A null, empty or whitespace-only value hides the whole row, label included.
        layout.setVisibility(text == null || text.trim().isEmpty() ? View.GONE : View.VISIBLE);
        TextUtils.bindTextView(text, textView);
    }

    @OnClick(R.id.back_button_image_view)
    void onBackButtonClick() {
        // getActivity returns null once the fragment is detached, so the click is then ignored.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Both flags are true, which enables the base class's error and loading views that
     * showGameDetail hides.
     */
    @Override
    protected boolean hasErrorView() {
        return true;
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

    @Override
    public GameDetailPresenter getPresenter() {
        return presenter;
    }
}

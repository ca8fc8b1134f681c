/*
 * Single entry point for building intents to the app's activities. Henson.with(context) wraps a
 * Context in WithContextSetState. Each goto method on that object then constructs the matching
 * activity's IntentBuilder with the stored context and returns it. No other state is kept, and
 * every goto call creates a new builder object, so one WithContextSetState can produce builders
 * for several screens. For example, Henson.with(context).gotoWebActivity() returns a
 * WebActivity$$IntentBuilder that holds that context.
 */
package com.renleria.tntclub.utils;

import android.content.Context;

import com.renleria.tntclub.screens.feed.detail.FeedDetailActivity$$IntentBuilder;
import com.renleria.tntclub.screens.feed.detail_photo.FeedPhotoDetailActivity$$IntentBuilder;
import com.renleria.tntclub.screens.feed.detail_video.FeedVideoDetailActivity$$IntentBuilder;
import com.renleria.tntclub.screens.live_cagozel.views.my_cards.CagozelMyCardsActivity$$IntentBuilder;
import com.renleria.tntclub.screens.live_tntpremier.view.PremierPhotoDetailActivity$$IntentBuilder;
import com.renleria.tntclub.screens.live_tntpremier.view.SubmitButtonOnClickResultActivity$$IntentBuilder;
import com.renleria.tntclub.screens.games.game_detail.GameDetailActivity$$IntentBuilder;
import com.renleria.tntclub.screens.games.games_catalog.GamesCatalogActivity$$IntentBuilder;
import com.renleria.tntclub.screens.loyalty.presentation.offers.DetailSearchActivity$$IntentBuilder;
import com.renleria.tntclub.screens.loyalty_deprecated.LoyaltyActivity$$IntentBuilder;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailActivity$$IntentBuilder;
import com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesActivity$$IntentBuilder;
import com.renleria.tntclub.screens.projects.presentation.episodes.search.EpisodesSearchActivity$$IntentBuilder;
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.ProjectsListToolbarSearchActivity$$IntentBuilder;
import com.renleria.tntclub.screens.projects.presentation.persons.PersonsActivity$$IntentBuilder;
import com.renleria.tntclub.screens.projects.presentation.seasons.SeasonsActivity$$IntentBuilder;
import com.renleria.tntclub.screens.projects.presentation.subcategories.SubcategoriesActivity$$IntentBuilder;
import com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoActivity$$IntentBuilder;
import com.renleria.tntclub.screens.splash.SplashActivity$$IntentBuilder;
import com.renleria.tntclub.screens.stars.detail.photo_detail.StarsDetailPhotoActivity$$IntentBuilder;
import com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoActivity$$IntentBuilder;
import com.renleria.tntclub.screens.video.presentation.search.VideoProjectSearchActivity$$IntentBuilder;
import com.renleria.tntclub.screens.web.WebActivity$$IntentBuilder;

/**
 * Cannot be instantiated: the private constructor leaves the static with method as the only way
 * in.
 */
public class Henson {
  private Henson() {
  }

  /**
   * The context is stored as given, with no null check, and is passed unchanged to every builder
   * made from the returned object.
   */
  public static WithContextSetState with(Context context) {
    return new WithContextSetState(context);
  }

  /**
   * Holds the context between the with call and the chosen goto call. The field is set only in the
   * constructor and is never reassigned, so repeated goto calls all use the same context.
   */
  public static final class WithContextSetState {
    private Context context;

    /**
     * Package-private, so code outside this package obtains an instance only through Henson.with.
     */
    WithContextSetState(Context context) {
      this.context = context;
    }

    /**
     * Each goto method follows this pattern: it constructs the activity's IntentBuilder with the
     * stored context and returns it without caching, so two calls give two separate builders.
     */
    public final CagozelMyCardsActivity$$IntentBuilder gotoCagozelMyCardsActivity() {
      return new CagozelMyCardsActivity$$IntentBuilder(context);
    }

    /**
     * DetailSearchActivity comes from loyalty.presentation.offers, while gotoLoyaltyActivity below
     * targets the loyalty_deprecated package; the two builders belong to different packages.
     */
    public final DetailSearchActivity$$IntentBuilder gotoDetailSearchActivity() {
      return new DetailSearchActivity$$IntentBuilder(context);
    }

    public final GameDetailActivity$$IntentBuilder gotoGameDetailActivity() {
      return new GameDetailActivity$$IntentBuilder(context);
    }

    public final GamesCatalogActivity$$IntentBuilder gotoGamesCatalogActivity() {
      return new GamesCatalogActivity$$IntentBuilder(context);
    }

    /**
     * EpisodesActivity and EpisodesSearchActivity share the projects.presentation.episodes
     * package, but each has its own builder type.
     */
    public final EpisodesActivity$$IntentBuilder gotoEpisodesActivity() {
      return new EpisodesActivity$$IntentBuilder(context);
    }

    public final EpisodesSearchActivity$$IntentBuilder gotoEpisodesSearchActivity() {
      return new EpisodesSearchActivity$$IntentBuilder(context);
    }

    /**
     * The three feed builders here target separate activities in feed.detail, feed.detail_photo
     * and feed.detail_video.
     */
    public final FeedDetailActivity$$IntentBuilder gotoFeedDetailActivity() {
      return new FeedDetailActivity$$IntentBuilder(context);
    }

    public final FeedPhotoDetailActivity$$IntentBuilder gotoFeedPhotoDetailActivity() {
      return new FeedPhotoDetailActivity$$IntentBuilder(context);
    }

    public final FeedVideoDetailActivity$$IntentBuilder gotoFeedVideoDetailActivity() {
      return new FeedVideoDetailActivity$$IntentBuilder(context);
    }

    public final PersonsActivity$$IntentBuilder gotoPersonsActivity() {
      return new PersonsActivity$$IntentBuilder(context);
    }

    /**
     * Both this method and gotoSubmitButtonOnClickResultActivity build intents for activities in
     * live_tntpremier.view.
     */
    public final PremierPhotoDetailActivity$$IntentBuilder gotoPremierPhotoDetailActivity() {
      return new PremierPhotoDetailActivity$$IntentBuilder(context);
    }

    public final ProjectDetailActivity$$IntentBuilder gotoProjectDetailActivity() {
      return new ProjectDetailActivity$$IntentBuilder(context);
    }

    public final ProjectsListToolbarSearchActivity$$IntentBuilder gotoProjectsListToolbarSearchActivity() {
      return new ProjectsListToolbarSearchActivity$$IntentBuilder(context);
    }

    public final SeasonsActivity$$IntentBuilder gotoSeasonsActivity() {
      return new SeasonsActivity$$IntentBuilder(context);
    }

    /**
     * SingerDetailAllVideoActivity belongs to the songs package, while StarDetailAllVideoActivity
     * further down belongs to stars; they are separate classes despite their similar names.
     */
    public final SingerDetailAllVideoActivity$$IntentBuilder gotoSingerDetailAllVideoActivity() {
      return new SingerDetailAllVideoActivity$$IntentBuilder(context);
    }

    public final SplashActivity$$IntentBuilder gotoSplashActivity() {
      return new SplashActivity$$IntentBuilder(context);
    }

    public final StarDetailAllVideoActivity$$IntentBuilder gotoStarDetailAllVideoActivity() {
      return new StarDetailAllVideoActivity$$IntentBuilder(context);
    }

    public final StarsDetailPhotoActivity$$IntentBuilder gotoStarsDetailPhotoActivity() {
      return new StarsDetailPhotoActivity$$IntentBuilder(context);
    }

    public final SubcategoriesActivity$$IntentBuilder gotoSubcategoriesActivity() {
      return new SubcategoriesActivity$$IntentBuilder(context);
    }

    public final SubmitButtonOnClickResultActivity$$IntentBuilder gotoSubmitButtonOnClickResultActivity(
        ) {
      return new SubmitButtonOnClickResultActivity$$IntentBuilder(context);
    }

    public final VideoProjectSearchActivity$$IntentBuilder gotoVideoProjectSearchActivity() {
      return new VideoProjectSearchActivity$$IntentBuilder(context);
    }

    /**
     * Targets the class in screens.loyalty_deprecated, not the loyalty package used by
     * gotoDetailSearchActivity.
     */
    public final LoyaltyActivity$$IntentBuilder gotoLoyaltyActivity() {
      return new LoyaltyActivity$$IntentBuilder(context);
    }

    /**
     * Like the other goto methods, this passes only the context to the builder.
     */
    public final WebActivity$$IntentBuilder gotoWebActivity() {
      return new WebActivity$$IntentBuilder(context);
    }
  }
}

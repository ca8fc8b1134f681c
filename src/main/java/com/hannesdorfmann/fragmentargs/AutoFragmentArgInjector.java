/*
 * Routes an object to the static injectArguments method of its matching Builder class, using the
 * object's runtime class name as the key. The single inject method reads the target's canonical
 * class name once. It then tests that name against the getName() of 54 listed screen classes, in a
 * fixed chain of if statements. The first equal name casts the target to that class, passes it to
 * the paired builder and returns. A target whose name matches no branch leaves the method with no
 * builder call and no exception. The class holds no fields, so calls share no state and need no
 * particular order.
 */
package com.hannesdorfmann.fragmentargs;

import com.renleria.tntclub.base.ui.TabFragmentKt;
import com.renleria.tntclub.base.ui.TabFragmentKtBuilder;
import com.renleria.tntclub.screens.authorization.enter_code_stage.EnterCodeStageFragment;
import com.renleria.tntclub.screens.authorization.enter_code_stage.EnterCodeStageFragmentBuilder;
import com.renleria.tntclub.screens.authorization.select_method_stage.SelectAuthMethodFragment;
import com.renleria.tntclub.screens.authorization.select_method_stage.SelectAuthMethodFragmentBuilder;
import com.renleria.tntclub.screens.epica.EpicaFragment;
import com.renleria.tntclub.screens.epica.EpicaFragmentBuilder;
import com.renleria.tntclub.screens.epica.scan.ScanFragment;
import com.renleria.tntclub.screens.epica.scan.ScanFragmentBuilder;
import com.renleria.tntclub.screens.feed.FeedFragment;
import com.renleria.tntclub.screens.feed.FeedFragmentBuilder;
import com.renleria.tntclub.screens.feed.detail.FeedDetailFragment;
import com.renleria.tntclub.screens.feed.detail.FeedDetailFragmentBuilder;
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialog;
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogBuilder;
import com.renleria.tntclub.screens.live_cagozel.views.competition.all_cards.CagozelAllCardsFragment;
import com.renleria.tntclub.screens.live_cagozel.views.competition.all_cards.CagozelAllCardsFragmentBuilder;
import com.renleria.tntclub.screens.live_cagozel.views.competition.winners.CagozelWinnersFragment;
import com.renleria.tntclub.screens.live_cagozel.views.competition.winners.CagozelWinnersFragmentBuilder;
import com.renleria.tntclub.screens.live_cagozel.views.main.CagozelMainFragment;
import com.renleria.tntclub.screens.live_cagozel.views.main.CagozelMainFragmentBuilder;
import com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved.CagozelApprovedFragment;
import com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved.CagozelApprovedFragmentBuilder;
import com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation.CagozelModerationFragment;
import com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation.CagozelModerationFragmentBuilder;
import com.renleria.tntclub.screens.live_show.LiveShowFragment;
import com.renleria.tntclub.screens.live_show.LiveShowFragmentBuilder;
import com.renleria.tntclub.screens.live_stream.detail.LiveStreamDetailFragment;
import com.renleria.tntclub.screens.live_stream.detail.LiveStreamDetailFragmentBuilder;
import com.renleria.tntclub.screens.live_stream.list.LiveStreamListFragment;
import com.renleria.tntclub.screens.live_stream.list.LiveStreamListFragmentBuilder;
import com.renleria.tntclub.screens.live_tntpremier.LiveTntPremierFragment;
import com.renleria.tntclub.screens.live_tntpremier.LiveTntPremierFragmentBuilder;
import com.renleria.tntclub.screens.live_tntpremier.view.PremierPhotoDetailFragment;
import com.renleria.tntclub.screens.live_tntpremier.view.PremierPhotoDetailFragmentBuilder;
import com.renleria.tntclub.screens.live_tntpremier.view.SubmitButtonResponseFragment;
import com.renleria.tntclub.screens.live_tntpremier.view.SubmitButtonResponseFragmentBuilder;
import com.renleria.tntclub.screens.loyalty.presentation.categories.CategoriesFragment;
import com.renleria.tntclub.screens.loyalty.presentation.categories.CategoriesFragmentBuilder;
import com.renleria.tntclub.screens.loyalty.presentation.categories.CategoriesMarketFragment;
import com.renleria.tntclub.screens.loyalty.presentation.categories.CategoriesMarketFragmentBuilder;
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailFragment;
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailFragmentBuilder;
import com.renleria.tntclub.screens.loyalty.presentation.offers.DetailFragment;
import com.renleria.tntclub.screens.loyalty.presentation.offers.DetailFragmentBuilder;
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsFragment;
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsFragmentBuilder;
import com.renleria.tntclub.screens.loyalty_deprecated.LoyaltyFragment;
import com.renleria.tntclub.screens.loyalty_deprecated.LoyaltyFragmentBuilder;
import com.renleria.tntclub.screens.megafon.MegafonAskDetailFragment;
import com.renleria.tntclub.screens.megafon.MegafonAskDetailFragmentBuilder;
import com.renleria.tntclub.screens.megafon.MegafonDialog;
import com.renleria.tntclub.screens.megafon.MegafonDialogBuilder;
import com.renleria.tntclub.screens.megafon.MegafonSuccessDialog;
import com.renleria.tntclub.screens.megafon.MegafonSuccessDialogBuilder;
import com.renleria.tntclub.screens.megafon.MegafonVideoCategoryFragment;
import com.renleria.tntclub.screens.megafon.MegafonVideoCategoryFragmentBuilder;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailFragment;
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailFragmentBuilder;
import com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesFragment;
import com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesFragmentBuilder;
import com.renleria.tntclub.screens.projects.presentation.list.ProjectsListFragment;
import com.renleria.tntclub.screens.projects.presentation.list.ProjectsListFragmentBuilder;
import com.renleria.tntclub.screens.projects.presentation.persons.PersonsFragment;
import com.renleria.tntclub.screens.projects.presentation.persons.PersonsFragmentBuilder;
import com.renleria.tntclub.screens.projects.presentation.seasons.SeasonDetailFragment;
import com.renleria.tntclub.screens.projects.presentation.seasons.SeasonDetailFragmentBuilder;
import com.renleria.tntclub.screens.projects.presentation.seasons.SeasonsFragment;
import com.renleria.tntclub.screens.projects.presentation.seasons.SeasonsFragmentBuilder;
import com.renleria.tntclub.screens.projects.presentation.subcategories.SubcategoriesFragment;
import com.renleria.tntclub.screens.projects.presentation.subcategories.SubcategoriesFragmentBuilder;
import com.renleria.tntclub.screens.secret_feed_promo.presentation.FeedSecretFragment;
import com.renleria.tntclub.screens.secret_feed_promo.presentation.FeedSecretFragmentBuilder;
import com.renleria.tntclub.screens.games.game_detail.GameDetailFragment;
import com.renleria.tntclub.screens.games.game_detail.GameDetailFragmentBuilder;
import com.renleria.tntclub.screens.games.games_catalog.GamesCatalogFragment;
import com.renleria.tntclub.screens.games.games_catalog.GamesCatalogFragmentBuilder;
import com.renleria.tntclub.screens.shop.ShopFragment;
import com.renleria.tntclub.screens.shop.ShopFragmentBuilder;
import com.renleria.tntclub.screens.songs.detail.SingerDetailFragment;
import com.renleria.tntclub.screens.songs.detail.SingerDetailFragmentBuilder;
import com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoFragment;
import com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoFragmentBuilder;
import com.renleria.tntclub.screens.songs.voting.SongsFragment;
import com.renleria.tntclub.screens.songs.voting.SongsFragmentBuilder;
import com.renleria.tntclub.screens.spinner.SpinnerFragment;
import com.renleria.tntclub.screens.spinner.SpinnerFragmentBuilder;
import com.renleria.tntclub.screens.stars.detail.StarDetailFragment;
import com.renleria.tntclub.screens.stars.detail.StarDetailFragmentBuilder;
import com.renleria.tntclub.screens.stars.detail.video.StarDetailVideoFragment;
import com.renleria.tntclub.screens.stars.detail.video.StarDetailVideoFragmentBuilder;
import com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoFragment;
import com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoFragmentBuilder;
import com.renleria.tntclub.screens.stars.list.StarsFragment;
import com.renleria.tntclub.screens.stars.list.StarsFragmentBuilder;
import com.renleria.tntclub.screens.tab_fragment.TabFragment;
import com.renleria.tntclub.screens.tab_fragment.TabFragmentBuilder;
import com.renleria.tntclub.screens.tv_program.TvProgramFragment;
import com.renleria.tntclub.screens.tv_program.TvProgramFragmentBuilder;
import com.renleria.tntclub.screens.tv_program.detail.TvProgramDayFragment;
import com.renleria.tntclub.screens.tv_program.detail.TvProgramDayFragmentBuilder;
import com.renleria.tntclub.screens.video.presentation.VideoFragment;
import com.renleria.tntclub.screens.video.presentation.VideoFragmentBuilder;
import com.renleria.tntclub.screens.voting.VotingFragment;
import com.renleria.tntclub.screens.voting.VotingFragmentBuilder;
import com.renleria.tntclub.screens.web.WebFragment;
import com.renleria.tntclub.screens.web.WebFragmentBuilder;

/**
 * Implements the FragmentArgs library's FragmentArgsInjector interface, so an instance can be
 * supplied wherever that interface is expected. It declares no fields and no constructor, so every
 * instance behaves identically and carries nothing between calls.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector  {

  /**
   * Accepts any Object, not only fragments: three branches handle dialog classes
   * (MegafonSuccessDialog, CagozelDialog, MegafonDialog). A null target throws
   * NullPointerException at the getClass() call below, before any branch runs. Matching is on the
   * exact runtime class. A subclass of a listed class has a different name, so its parent's branch
   * does not inject it.
   */
  @Override public void inject(java.lang.Object target) {
    // The canonical name read here is compared against getName() in every branch below. The two
    // agree for top-level classes such as com.renleria.tntclub.screens.web.WebFragment, so those
    // match. For a nested class they differ ('.' versus '$' before the inner name). Anonymous and
    // local classes have a null canonical name, and String.equals(null) is false. Such targets
    // fall through every branch without injection.
    String className = target.getClass().getCanonicalName();
    // Each branch puts the constant class name on the left of equals, so a null className yields
    // false here instead of throwing. Branch order only sets how many comparisons run, not which
    // builder is chosen. The listed classes are distinct types with distinct names, so at most one
    // can match. An EpisodesFragment target matches on this first test and costs one comparison.
    if (EpisodesFragment.class.getName().equals(className)) {
      // The cast is reached only after the name test above has passed, which ties this builder
      // call to exactly one target type. The same pattern repeats in every branch below.
      EpisodesFragmentBuilder.injectArguments((EpisodesFragment) target);
      // Returning at once skips the remaining comparisons, since no later branch can match a name
      // already matched here.
      return;
    }
    if (EnterCodeStageFragment.class.getName().equals(className)) {
      // The builder receives the target already cast to its concrete type. What the builder reads
      // from or writes to the target is decided inside that builder, not in this method.
      EnterCodeStageFragmentBuilder.injectArguments((EnterCodeStageFragment) target);
      return;
    }
    // className is computed once at the top and reused by all 54 tests. The reflective name lookup
    // therefore runs a single time per call, however far down the match lies.
    if (MegafonVideoCategoryFragment.class.getName().equals(className)) {
      MegafonVideoCategoryFragmentBuilder.injectArguments((MegafonVideoCategoryFragment) target);
      return;
    }
    if (LiveStreamListFragment.class.getName().equals(className)) {
      LiveStreamListFragmentBuilder.injectArguments((LiveStreamListFragment) target);
      return;
    }
    if (GameDetailFragment.class.getName().equals(className)) {
      GameDetailFragmentBuilder.injectArguments((GameDetailFragment) target);
      return;
    }
    if (GamesCatalogFragment.class.getName().equals(className)) {
      GamesCatalogFragmentBuilder.injectArguments((GamesCatalogFragment) target);
      return;
    }
    if (EpicaFragment.class.getName().equals(className)) {
      EpicaFragmentBuilder.injectArguments((EpicaFragment) target);
      return;
    }
    if (ScanFragment.class.getName().equals(className)) {
      ScanFragmentBuilder.injectArguments((ScanFragment) target);
      return;
    }
    if (ShopFragment.class.getName().equals(className)) {
      ShopFragmentBuilder.injectArguments((ShopFragment) target);
      return;
    }
    // MegafonSuccessDialog is a dialog class, yet it goes through the same name test, cast and
    // builder call as the fragments around it.
    if (MegafonSuccessDialog.class.getName().equals(className)) {
      MegafonSuccessDialogBuilder.injectArguments((MegafonSuccessDialog) target);
      return;
    }
    if (SingerDetailFragment.class.getName().equals(className)) {
      SingerDetailFragmentBuilder.injectArguments((SingerDetailFragment) target);
      return;
    }
    if (MegafonAskDetailFragment.class.getName().equals(className)) {
      MegafonAskDetailFragmentBuilder.injectArguments((MegafonAskDetailFragment) target);
      return;
    }
    if (SubcategoriesFragment.class.getName().equals(className)) {
      SubcategoriesFragmentBuilder.injectArguments((SubcategoriesFragment) target);
      return;
    }
    if (FeedFragment.class.getName().equals(className)) {
      FeedFragmentBuilder.injectArguments((FeedFragment) target);
      return;
    }
    if (FeedDetailFragment.class.getName().equals(className)) {
      FeedDetailFragmentBuilder.injectArguments((FeedDetailFragment) target);
      return;
    }
    if (TvProgramFragment.class.getName().equals(className)) {
      TvProgramFragmentBuilder.injectArguments((TvProgramFragment) target);
      return;
    }
    // The comparison is full-string equality, not a prefix test. So
    // com.renleria.tntclub.base.ui.TabFragmentKt here and
    // com.renleria.tntclub.screens.tab_fragment.TabFragment further down never match each other's
    // target, even though one simple name begins with the other.
    if (TabFragmentKt.class.getName().equals(className)) {
      TabFragmentKtBuilder.injectArguments((TabFragmentKt) target);
      return;
    }
    // Classes from one package, such as the Cagozel screens, are spread through the chain rather
    // than grouped. Only one name can ever match, so moving a branch up or down changes the
    // comparison count but never the outcome.
    if (CagozelWinnersFragment.class.getName().equals(className)) {
      CagozelWinnersFragmentBuilder.injectArguments((CagozelWinnersFragment) target);
      return;
    }
    if (PremierPhotoDetailFragment.class.getName().equals(className)) {
      PremierPhotoDetailFragmentBuilder.injectArguments((PremierPhotoDetailFragment) target);
      return;
    }
    if (LiveTntPremierFragment.class.getName().equals(className)) {
      LiveTntPremierFragmentBuilder.injectArguments((LiveTntPremierFragment) target);
      return;
    }
    if (LoyaltyFragment.class.getName().equals(className)) {
      LoyaltyFragmentBuilder.injectArguments((LoyaltyFragment) target);
      return;
    }
    if (TvProgramDayFragment.class.getName().equals(className)) {
      TvProgramDayFragmentBuilder.injectArguments((TvProgramDayFragment) target);
      return;
    }
    if (SelectAuthMethodFragment.class.getName().equals(className)) {
      SelectAuthMethodFragmentBuilder.injectArguments((SelectAuthMethodFragment) target);
      return;
    }
    if (VotingFragment.class.getName().equals(className)) {
      VotingFragmentBuilder.injectArguments((VotingFragment) target);
      return;
    }
    if (ProjectsListFragment.class.getName().equals(className)) {
      ProjectsListFragmentBuilder.injectArguments((ProjectsListFragment) target);
      return;
    }
    if (CategoriesFragment.class.getName().equals(className)) {
      CategoriesFragmentBuilder.injectArguments((CategoriesFragment) target);
      return;
    }
    if (CategoriesMarketFragment.class.getName().equals(className)) {
      CategoriesMarketFragmentBuilder.injectArguments((CategoriesMarketFragment) target);
      return;
    }
    if (SingerDetailAllVideoFragment.class.getName().equals(className)) {
      SingerDetailAllVideoFragmentBuilder.injectArguments((SingerDetailAllVideoFragment) target);
      return;
    }
    if (CagozelModerationFragment.class.getName().equals(className)) {
      CagozelModerationFragmentBuilder.injectArguments((CagozelModerationFragment) target);
      return;
    }
    if (CagozelAllCardsFragment.class.getName().equals(className)) {
      CagozelAllCardsFragmentBuilder.injectArguments((CagozelAllCardsFragment) target);
      return;
    }
    if (FeedSecretFragment.class.getName().equals(className)) {
      FeedSecretFragmentBuilder.injectArguments((FeedSecretFragment) target);
      return;
    }
    if (VideoFragment.class.getName().equals(className)) {
      VideoFragmentBuilder.injectArguments((VideoFragment) target);
      return;
    }
    if (OfferDetailFragment.class.getName().equals(className)) {
      OfferDetailFragmentBuilder.injectArguments((OfferDetailFragment) target);
      return;
    }
    if (PersonsFragment.class.getName().equals(className)) {
      PersonsFragmentBuilder.injectArguments((PersonsFragment) target);
      return;
    }
    if (StarDetailFragment.class.getName().equals(className)) {
      StarDetailFragmentBuilder.injectArguments((StarDetailFragment) target);
      return;
    }
    // CagozelDialog goes to CagozelDialogBuilder here, apart from the Cagozel fragment branches.
    // Each listed class reaches only its own builder, never a parent's or a sibling's.
    if (CagozelDialog.class.getName().equals(className)) {
      CagozelDialogBuilder.injectArguments((CagozelDialog) target);
      return;
    }
    // DetailFragment from the loyalty offers package shares a suffix with FeedDetailFragment,
    // OfferDetailFragment, ProjectDetailFragment and others. Equality on the whole qualified name
    // keeps each of them in its own branch.
    if (DetailFragment.class.getName().equals(className)) {
      DetailFragmentBuilder.injectArguments((DetailFragment) target);
      return;
    }
    if (ProjectDetailFragment.class.getName().equals(className)) {
      ProjectDetailFragmentBuilder.injectArguments((ProjectDetailFragment) target);
      return;
    }
    if (MegafonDialog.class.getName().equals(className)) {
      MegafonDialogBuilder.injectArguments((MegafonDialog) target);
      return;
    }
    if (StarDetailAllVideoFragment.class.getName().equals(className)) {
      StarDetailAllVideoFragmentBuilder.injectArguments((StarDetailAllVideoFragment) target);
      return;
    }
    if (PaymentsFragment.class.getName().equals(className)) {
      PaymentsFragmentBuilder.injectArguments((PaymentsFragment) target);
      return;
    }
    if (WebFragment.class.getName().equals(className)) {
      WebFragmentBuilder.injectArguments((WebFragment) target);
      return;
    }
    if (SeasonDetailFragment.class.getName().equals(className)) {
      SeasonDetailFragmentBuilder.injectArguments((SeasonDetailFragment) target);
      return;
    }
    if (SongsFragment.class.getName().equals(className)) {
      SongsFragmentBuilder.injectArguments((SongsFragment) target);
      return;
    }
    if (SeasonsFragment.class.getName().equals(className)) {
      SeasonsFragmentBuilder.injectArguments((SeasonsFragment) target);
      return;
    }
    if (TabFragment.class.getName().equals(className)) {
      TabFragmentBuilder.injectArguments((TabFragment) target);
      return;
    }
    if (LiveShowFragment.class.getName().equals(className)) {
      LiveShowFragmentBuilder.injectArguments((LiveShowFragment) target);
      return;
    }
    if (SpinnerFragment.class.getName().equals(className)) {
      SpinnerFragmentBuilder.injectArguments((SpinnerFragment) target);
      return;
    }
    if (StarsFragment.class.getName().equals(className)) {
      StarsFragmentBuilder.injectArguments((StarsFragment) target);
      return;
    }
    if (StarDetailVideoFragment.class.getName().equals(className)) {
      StarDetailVideoFragmentBuilder.injectArguments((StarDetailVideoFragment) target);
      return;
    }
    if (CagozelMainFragment.class.getName().equals(className)) {
      CagozelMainFragmentBuilder.injectArguments((CagozelMainFragment) target);
      return;
    }
    if (CagozelApprovedFragment.class.getName().equals(className)) {
      CagozelApprovedFragmentBuilder.injectArguments((CagozelApprovedFragment) target);
      return;
    }
    // A further screen needs its class and builder imports plus one more branch of this same
    // shape. Its position in the chain affects only how many comparisons precede it.
    if (LiveStreamDetailFragment.class.getName().equals(className)) {
      LiveStreamDetailFragmentBuilder.injectArguments((LiveStreamDetailFragment) target);
      return;
    }
    // This last of the 54 branches is reached only after 53 failed comparisons. A
    // SubmitButtonResponseFragment target therefore takes the longest walk through the chain.
    if (SubmitButtonResponseFragment.class.getName().equals(className)) {
      // No return follows this call because the method ends right after it. If a branch were
      // appended below, this branch would need a return added. Otherwise a match here would fall
      // through into the new test, costing a needless comparison without changing the result.
      SubmitButtonResponseFragmentBuilder.injectArguments((SubmitButtonResponseFragment) target);
    }
  }
}

/*
 * Turns a configuration MenuItem into the BaseFragment that shows it, choosing the screen by the
 * item's native class name. An item with no native class becomes a web screen whose address is
 * config.getSsl() joined to the item URL. Known names map to their screen's builder or plain
 * constructor, and unknown names fall back to a web screen on the raw item URL. The Config is read
 * from the application scope's ConfigRepository on each call and supplies the prefix and the shop
 * address.
 */
package com.renleria.tntclub.screens;

import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.screens.comedy_radio.ComedyRadioFragment;
import com.renleria.tntclub.screens.feed.FeedFragmentBuilder;
import com.renleria.tntclub.screens.games.all_games.AllGamesFragment;
import com.renleria.tntclub.screens.games.main_games.MainGamesFragment;
import com.renleria.tntclub.screens.live_show.LiveShowFragmentBuilder;
import com.renleria.tntclub.screens.live_stream.list.LiveStreamListFragmentBuilder;
import com.renleria.tntclub.screens.live_tntpremier.LiveTntPremierFragmentBuilder;
import com.renleria.tntclub.screens.loyalty.presentation.categories.CategoriesFragmentBuilder;
import com.renleria.tntclub.screens.loyalty.presentation.categories.CategoriesMarketFragmentBuilder;
import com.renleria.tntclub.screens.loyalty.presentation.categories.CategoriesTutorialFragment;
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsFragmentBuilder;
import com.renleria.tntclub.screens.loyalty_deprecated.LoyaltyFragmentBuilder;
import com.renleria.tntclub.screens.market.MarketFragment;
import com.renleria.tntclub.screens.music_radio.MusicRadioFragment;
import com.renleria.tntclub.screens.projects.presentation.list.ProjectsListFragmentBuilder;
import com.renleria.tntclub.screens.secret_feed_promo.presentation.FeedSecretFragmentBuilder;
import com.renleria.tntclub.screens.shop.ShopFragmentBuilder;
import com.renleria.tntclub.screens.songs.voting.SongsFragmentBuilder;
import com.renleria.tntclub.screens.spinner.SpinnerFragmentBuilder;
import com.renleria.tntclub.screens.tab_fragment.TabFragmentBuilder;
import com.renleria.tntclub.screens.tv_program.TvProgramFragmentBuilder;
import com.renleria.tntclub.screens.video.presentation.VideoFragmentBuilder;
import com.renleria.tntclub.screens.voting.VotingFragmentBuilder;
import com.renleria.tntclub.screens.web.WebFragmentBuilder;
import com.renleria.tntclub.utils.VersionUtils;

@Deprecated
public final class MenuItemToBaseFragmentMapper {

    /**
     * Returns a new fragment on every call, with no caching; Config is the only shared state it
     * reads. A null menuItem throws NullPointerException at the first getNativeClass call, after
     * the config has already been fetched.
     */
    public static BaseFragment getBaseFragmentFromMenuItem(MenuItem menuItem) {

        // The config is fetched on every call, before any branch is chosen, although only the
        // missing-class branch and the ShopFragment case read it.
        final Config config = TntApp.getAppScope().getInstance(ConfigRepository.class).getConfig();
        // This null check must come before the switch, because switching on a null String throws
        // NullPointerException in Java.
        if (menuItem.getNativeClass() == null) {
            // The two strings are joined with nothing between them, so a prefix "p" and a URL "/q"
            // give "p/q". A null from either getter becomes the text "null" in the result.
            final WebFragmentBuilder builder = new WebFragmentBuilder(config.getSsl() + menuItem.getUrl());
            builder.menuItem(menuItem);
            return builder.build();
        }
        // Matching uses String.equals, so it is exact and case-sensitive; a name with different
        // casing or extra whitespace falls through to the default web screen.
        switch (menuItem.getNativeClass()) {
            case "FeedFragment": {
                final FeedFragmentBuilder builder = new FeedFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "PaymentsFragment": {
                final PaymentsFragmentBuilder builder = new PaymentsFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "ProjectsFragment": {
                final ProjectsListFragmentBuilder builder = new ProjectsListFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "TvProgramFragment": {
                final TvProgramFragmentBuilder builder = new TvProgramFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "SongsFragment": {
                final SongsFragmentBuilder builder = new SongsFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "VotingFragment": {
                final VotingFragmentBuilder builder = new VotingFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "FeedSecretFragment": {
                final FeedSecretFragmentBuilder builder = new FeedSecretFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            // This case and the next four return fresh instances without a builder, so the menu
            // item is never passed to these screens.
            case "TntMusicRadioFragment": {
                return new MusicRadioFragment();
            }
            case "MarketFragment": {
                return new MarketFragment();
            }
            case "MainGamesFragment": {
                return new MainGamesFragment();
            }
            case "AllGamesFragment": {
                return new AllGamesFragment();
            }
            case "CategoriesTutorialFragment": {
                return new CategoriesTutorialFragment();
            }
            case "LoyaltyFragment": {
                // Unlike the missing-class branch, the loyalty screen takes the item URL as given,
                // without the config.getSsl() prefix.
                final LoyaltyFragmentBuilder builder = new LoyaltyFragmentBuilder(menuItem.getUrl());
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "CategoriesFragment": {
                final CategoriesFragmentBuilder builder = new CategoriesFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "CategoriesMarketFragment": {
                final CategoriesMarketFragmentBuilder builder = new CategoriesMarketFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "LiveStreamFragment": {
                final LiveStreamListFragmentBuilder builder = new LiveStreamListFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "VideoFragment": {
                final VideoFragmentBuilder builder = new VideoFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            // The name RadioFragment maps to ComedyRadioFragment, while TntMusicRadioFragment maps
            // to MusicRadioFragment.
            case "RadioFragment": {
                return new ComedyRadioFragment();
            }
            case "LiveTntPremierFragment": {
                final LiveTntPremierFragmentBuilder builder = new LiveTntPremierFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "TabFragment":
                // Devices with little memory get the spinner screen instead of tabs
                if (VersionUtils.getTotalMemory() < 800) {
                    final SpinnerFragmentBuilder builder = new SpinnerFragmentBuilder();
                    builder.menuItem(menuItem);
                    return builder.build();
                } else {
                    final TabFragmentBuilder builder = new TabFragmentBuilder();
                    builder.menuItem(menuItem);
                    return builder.build();

                }
            case "LiveShowFragment": {
                final LiveShowFragmentBuilder builder = new LiveShowFragmentBuilder();
                builder.menuItem(menuItem);
                return builder.build();
            }
            case "ShopFragment": {
                // The shop screen's address comes from config.getShopUrl(), not from the menu
                // item's URL, but the item is still attached through menuItem(...).
                final ShopFragmentBuilder builder = new ShopFragmentBuilder(config.getShopUrl());
                builder.menuItem(menuItem);
                // loadAllInside() is called only for the shop, after the menu item is set and
                // before build().
                builder.loadAllInside();
                return builder.build();
            }
            // Any native class name not listed above lands here and opens the item's URL directly,
            // unlike the missing-class branch, which prepends config.getSsl().
            default: {
                final WebFragmentBuilder builder = new WebFragmentBuilder(menuItem.getUrl());
                builder.menuItem(menuItem);
                return builder.build();
            }
        }
    }

}

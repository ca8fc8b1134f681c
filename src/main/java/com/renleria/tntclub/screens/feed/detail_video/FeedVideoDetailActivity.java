package com.renleria.tntclub.screens.feed.detail_video;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.feed.FeedLikeHandler;

/**
 * The video post screen of the feed, as far as the code holds it: only its injected members (no
 * caller opens it, and its extras and layout are named nowhere).
 */
public class FeedVideoDetailActivity extends BaseActivity {

    FeedLikeHandler feedLikeHandler;
    ConfigRepository configRepository;
}

/*
 * Toothpick member injector that sets the FeedLikeHandler's dialogUtils field to the DialogUtils
 * instance found in the given scope.
 */
package com.renleria.tntclub.screens.feed;

import com.renleria.tntclub.common.ui.DialogUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedLikeHandler__MemberInjector implements MemberInjector<FeedLikeHandler> {

        @Override
        public void inject(FeedLikeHandler target, Scope scope) {
                        target.dialogUtils = scope.getInstance(DialogUtils.class);
                }
        }

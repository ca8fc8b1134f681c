/*
 * Sets the fragment's actionObservable field to the ActionSubject the given scope resolves; the
 * factory calls this right after constructing the fragment.
 */
package com.syneno.screens.fragments.tools.fragments.stickers;

import com.syneno.core.tool_actions.observable.ActionSubject;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ChooseStickerFragment__MemberInjector implements MemberInjector<ChooseStickerFragment> {
  @Override public void inject(ChooseStickerFragment target, Scope scope) {
    target.actionObservable = scope.getInstance(ActionSubject.class);
  }

}

/*
 * Minimal contract of the older view layer: a presenter plus an Android context.
 */
package com.renleria.tntclub.base.view;

import android.content.Context;

import com.renleria.tntclub.base.presenter.BasePresenter;

@Deprecated
public interface BaseView {

    BasePresenter getPresenter();

    Context getContext();
}

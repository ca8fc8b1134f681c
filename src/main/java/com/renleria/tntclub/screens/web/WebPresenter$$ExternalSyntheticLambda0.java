/*
 * One Consumer class serves two callbacks, and $r8$classId, which each constructor fixes, picks
 * between them. Id 0 holds a WebPresenter and a redirect flag; given an OkHttp Response, it passes
 * the URL of the response's request to shouldOverrideUrlLoading. Id 1 holds a MegafonAskPresenter
 * and a flag; given a Disposable, it calls MegafonAskPresenter.handleSubscribe.
 */
package com.renleria.tntclub.screens.web;

import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.screens.megafon.presenters.MegafonAskPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

import okhttp3.Response;

public final class WebPresenter$$ExternalSyntheticLambda0 implements Consumer {
    public final int $r8$classId;
    public final FragmentPresenter f$0;
    public final boolean f$1;

    @Override // io.reactivex.functions.Consumer
    public final void accept( Object obj) {
        // Any id other than 0 takes the MegafonAskPresenter branch, so the casts there depend on
        // the second constructor having been used.
        switch (this.$r8$classId) {
            case 0:
                WebPresenter webPresenter = (WebPresenter) this.f$0;
                boolean triggeredByRedirect = this.f$1;
                // For a response reached through redirects, response.request() is the last request
                // OkHttp sent, so the URL passed on is the final one, not the one first asked for.
                Response response = (Response) obj;
                Objects.requireNonNull(webPresenter);
                webPresenter.shouldOverrideUrlLoading(response.request().url().toString(), triggeredByRedirect);
                return;
            default:
                boolean flag = this.f$1;
                MegafonAskPresenter megafonAskPresenter = (MegafonAskPresenter) this.f$0;
                Disposable disposable = (Disposable) obj;
                MegafonAskPresenter.handleSubscribe(flag, megafonAskPresenter);
                return;
        }
    }

    public WebPresenter$$ExternalSyntheticLambda0(WebPresenter webPresenter, boolean triggeredByRedirect) {
        this.$r8$classId = 0;
        this.f$0 = webPresenter;
        this.f$1 = triggeredByRedirect;
    }

    public WebPresenter$$ExternalSyntheticLambda0( boolean flag,  MegafonAskPresenter megafonAskPresenter) {
        this.$r8$classId = 1;
        this.f$1 = flag;
        this.f$0 = megafonAskPresenter;
    }
}

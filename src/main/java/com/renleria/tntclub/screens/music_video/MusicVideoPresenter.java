/*
 * Fetches a music stream link through MusicVideoApiWorker and passes it to the view as a URL
 * string, or passes the failure to the view's error method. loadStream reads the response body
 * into a String and ends the subscription on the activity's DESTROY event. It keeps the Disposable
 * so that repeated calls while a request is running do nothing.
 */
package com.renleria.tntclub.screens.music_video;

import com.renleria.tntclub.base.presenter.ActivityPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class MusicVideoPresenter extends ActivityPresenter<MusicVideoView> {
    private MusicVideoApiWorker worker = new MusicVideoApiWorker();

    private Disposable loadStreamDisposable;

    MusicVideoPresenter() {
    }

    public final void loadStream() {
        // A new request starts only when there has been none or the last one is disposed, so a
        // second call during a pending load is ignored.
        if (loadStreamDisposable == null || loadStreamDisposable.isDisposed()) {
            loadStreamDisposable = worker.getMusicLink()
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .map(responseBody -> {
                        try {
                            return responseBody.string();
                        } catch (IOException e) {
                            // Wraps the IOException so the body-read failure reaches onError.
                            throw ExceptionHelper.wrapOrThrow(e);
                        }
                    })
                    .subscribeWith(new AutoDisposable() {
                        @Override
                        public void onNext(Object o) {
                            String url = (String) o;
                            getView().showVideo(url);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getView().showError(e);
                        }
                    });
        }
    }

}

/*
 * Takes radio track responses, copies the title and the cover400 cover entry into the presenter,
 * and posts both as a SetSongInfoEvent on the default EventBus. Both the one-shot load and the
 * polling subscription use it.
 */
package com.renleria.tntclub.screens.comedy_radio;

import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.screens.comedy_radio.repository.model.RadioTrackResponse;

import org.greenrobot.eventbus.EventBus;

final class TrackInfoObserver extends AutoDisposable {
    final ComedyRadioPresenter presenter;

    @Override
    public final void onNext(Object o) {
        RadioTrackResponse response = (RadioTrackResponse) o;
        // A missing short-data block or title keeps the previous song name, and the event is still
        // posted with the stored values.
        if (response.getResult().getShortData() != null && response.getResult().getShortData().getTitle() != null) {
            presenter.songName = response.getResult().getShortData().getTitle();
        }
        if (response.getResult().getShortData() != null && response.getResult().getShortData().getCover() != null) {
            // Unlike the title, the looked-up cover400 value is stored without a null check, so
            // only a missing cover object keeps the previous URL.
            presenter.imageUrl = response.getResult().getShortData().getCover().get("cover400");
        }
        EventBus.getDefault().post(new ComedyRadioEvents.SetSongInfoEvent(presenter.songName, presenter.imageUrl));
    }

    TrackInfoObserver(ComedyRadioPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}

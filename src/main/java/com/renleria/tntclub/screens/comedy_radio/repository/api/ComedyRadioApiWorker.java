/*
 * Builds the Retrofit client for comedy radio from the app config and exposes the two calls the
 * repository uses. The config is read once in the constructor and kept. Both the base URL and the
 * full streams URL therefore come from that one Config object.
 */
package com.renleria.tntclub.screens.comedy_radio.repository.api;

import com.renleria.tntclub.base.repository.api.BaseApiWorker;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.screens.comedy_radio.repository.model.RadioStreamsResponse;
import com.renleria.tntclub.screens.comedy_radio.repository.model.RadioTrackResponse;

import io.reactivex.Observable;

public class ComedyRadioApiWorker extends BaseApiWorker {

    private final ComedyRadioApi comedyRadioApi;
    private final Config config;

    ComedyRadioApiWorker(ConfigRepository configRepository) {
        config = configRepository.getConfig();
        this.comedyRadioApi = createApi(ComedyRadioApi.class, config.getComedyRadio().getUrl(), false);
    }

    public Observable<RadioStreamsResponse> getStationsStreamsFromUrl() {
        // The full URL goes through @Url, so this request does not rely on the base URL given to
        // createApi.
        final String fullUrl = config.getComedyRadio().getFullUrl();
        return comedyRadioApi.getStationsStreams(fullUrl);
    }

    public Observable<RadioTrackResponse> getRadioTrackInfo() {
        return comedyRadioApi.getCurrentTrack();
    }
}

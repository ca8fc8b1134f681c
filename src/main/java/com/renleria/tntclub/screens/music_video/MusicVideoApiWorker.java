package com.renleria.tntclub.screens.music_video;

import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.base.repository.api.BaseApiWorker;
import com.renleria.tntclub.domain.config.ConfigRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Asks for the music video's stream link at the address of the config's music radio section
 * (tntMusicRadio.videoStreamUrl), read on each call.
 */
public class MusicVideoApiWorker extends BaseApiWorker {

    private final MusicVideoApi musicVideoApi = createApi(MusicVideoApi.class, null, false);

    public Observable<ResponseBody> getMusicLink() {
        ConfigRepository configRepository = TntApp.getAppScope().getInstance(ConfigRepository.class);
        String url = configRepository.getConfig().getTntMusicRadio().getVideoStreamUrl();
        return musicVideoApi.getMusicLink(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

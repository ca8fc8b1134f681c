/*
 * RxJava Function that dispatches on classId. Case 0 ignores its input and returns the presenter's
 * synchronous track-info source. Any other value passes the input, as an ImageUploadResponse, to
 * ProfileInteractor.addAvatarFromUpload.
 */
package com.renleria.tntclub.screens.comedy_radio;

import com.renleria.tntclub.domain.mediahosting.models.ImageUploadResponse;
import com.renleria.tntclub.domain.profile.interactor.ProfileInteractor;

import io.reactivex.functions.Function;

public final class ComedyRadioPresenterFunction implements Function {

    public final int classId;
    /**
     * Must be a ComedyRadioPresenter for classId 0 and a ProfileInteractor otherwise, or the cast
     * in apply fails.
     */
    public final Object captured;

    public ComedyRadioPresenterFunction(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object o) {
        switch (classId) {
            case 0:
                ComedyRadioPresenter presenter = (ComedyRadioPresenter) captured;
                return ComedyRadioPresenter.fetchTrackInfoSync(presenter);
            default:
                return ProfileInteractor.addAvatarFromUpload((ProfileInteractor) captured,
                        (ImageUploadResponse) o);
        }
    }
}

package ru.renritec.rutubeapi.network.executor;

import ru.renritec.rutubeapi.network.request.base.BaseResponse;

/**
 * Callbacks of one request, all on the main thread: onSuccess or onError, then onAfterRequest.
 * Each does nothing unless overridden.
 */
public abstract class AbstractRequestListener<T extends BaseResponse> {

    public void onSuccess(T successResponse) {
    }

    public void onError(T errorResponse) {
    }

    public void onAfterRequest(T response) {
    }
}

/*
 * Singleton holder for an injected MediahostingApiWorker, built by its factory in Toothpick's root
 * scope.
 */
package com.renleria.tntclub.core.mediahosting;

import javax.inject.Inject;
import javax.inject.Singleton;

@Deprecated
@Singleton
public class MediahostingRepository {

    private final MediahostingApiWorker apiWorker;

    @Inject
    MediahostingRepository(final MediahostingApiWorker apiWorker) {
        this.apiWorker = apiWorker;
    }

}

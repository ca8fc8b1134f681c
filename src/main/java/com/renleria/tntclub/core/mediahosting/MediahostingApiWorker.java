package com.renleria.tntclub.core.mediahosting;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

/**
 * The worker of the deprecated core MediahostingRepository. That repository calls nothing on it
 * (uploads go through repository.mediahosting.MediahostingRepositoryImpl), so it only holds the
 * config and the session source it is built with.
 */
public class MediahostingApiWorker {

    private final ConfigRepository configRepository;
    private final RegistrationRepository registrationRepository;

    MediahostingApiWorker(ConfigRepository configRepository, RegistrationRepository registrationRepository) {
        this.configRepository = configRepository;
        this.registrationRepository = registrationRepository;
    }
}

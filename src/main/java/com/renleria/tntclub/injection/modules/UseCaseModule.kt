/*
 * Maps domain use-case and validator interfaces to their implementations for the Toothpick
 * injector. The three use-case bindings are unscoped, so each injection may get a fresh object,
 * while the two validators are singletons.
 */
package com.renleria.tntclub.injection.modules

import com.renleria.tntclub.domain.entity.validator.EmailValidatorQualifier
import com.renleria.tntclub.domain.entity.validator.FIOValidator
import com.renleria.tntclub.domain.entity.validator.FioValidatorQualifier
import com.renleria.tntclub.domain.entity.validator.StringValidator
import com.renleria.tntclub.domain.usecase.video.banners.AdBannersInteractor
import com.renleria.tntclub.domain.usecase.video.banners.AdBannersInteractorImpl
import com.renleria.tntclub.screens.projects.domain.ProjectsUseCaseImpl
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase
import com.renleria.tntclub.screens.video.domain.VideoRenritecUseCaseImpl
import com.renleria.tntclub.screens.video.domain.contract.VideoUseCase
import com.renleria.tntclub.utils.validators.EmailValidator
import toothpick.config.Module

class UseCaseModule : Module() {

    init {
        bind(VideoUseCase::class.java).to(VideoRenritecUseCaseImpl::class.java)
        bind(ProjectsUseCase::class.java).to(ProjectsUseCaseImpl::class.java)
        bind(AdBannersInteractor::class.java).to(AdBannersInteractorImpl::class.java)

        // Both rules bind the same StringValidator type, so withName and a qualifier class are
        // what tell them apart; an injection point must carry the matching qualifier, or neither
        // rule applies.
        bind(StringValidator::class.java).withName(FioValidatorQualifier::class.java).to(FIOValidator::class.java).singleton()
        bind(StringValidator::class.java).withName(EmailValidatorQualifier::class.java).to(EmailValidator::class.java).singleton()
    }
}

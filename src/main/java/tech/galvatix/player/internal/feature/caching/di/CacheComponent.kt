package tech.galvatix.player.internal.feature.caching.di

import dagger.Component
import javax.inject.Singleton
import tech.galvatix.player.internal.core.di.ContextModule
import tech.galvatix.player.internal.core.di.ExoDbProviderModule
import tech.galvatix.player.internal.core.di.UserAgentModule
import tech.galvatix.player.internal.feature.caching.UmaCacheUtilImpl

/** Cache feature component: what [UmaCacheUtilImpl] works with. */
@Singleton
@Component(modules = [CacheModule::class, ContextModule::class, UserAgentModule::class, ExoDbProviderModule::class])
internal interface CacheComponent {

    fun inject(umaCacheUtilImpl: UmaCacheUtilImpl)
}

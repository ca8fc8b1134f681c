/*
 * Builds the Dagger singleton graph for the mobile player from eleven modules and injects
 * dependencies into the Flutter holder, the player object and the player fragment. Callers get it
 * through newInstance, which supplies a fresh instance of every module, passing the caller's
 * Context into ContextModule and true into StatisticModule.
 */
package tech.galvatix.player.internal

import android.content.Context

import dagger.Component

import javax.inject.Singleton

import tech.galvatix.player.internal.core.MobileComponentModule
import tech.galvatix.player.internal.core.di.AdvertisementModule
import tech.galvatix.player.internal.core.di.BasePlayerComponent
import tech.galvatix.player.internal.core.di.ContextModule
import tech.galvatix.player.internal.core.di.ExoDbProviderModule
import tech.galvatix.player.internal.core.di.GsonModule
import tech.galvatix.player.internal.core.di.NetworkModule
import tech.galvatix.player.internal.core.di.PlayerModule
import tech.galvatix.player.internal.core.di.StatisticModule
import tech.galvatix.player.internal.core.di.VisitorModule
import tech.galvatix.player.internal.feature.ads.core.MobileAdvertModule
import tech.galvatix.player.internal.feature.pip.PipModule
import tech.galvatix.player.pub.FlutterHolder
import tech.galvatix.player.pub.UmaPlayer
import tech.galvatix.player.pub.view.UmaPlayerFragment

@Singleton
@Component(
    modules = [
        NetworkModule::class,
        MobileComponentModule::class,
        ContextModule::class,
        PlayerModule::class,
        ExoDbProviderModule::class,
        StatisticModule::class,
        VisitorModule::class,
        AdvertisementModule::class,
        GsonModule::class,
        PipModule::class,
        MobileAdvertModule::class,
    ]
)
/**
 * Extends BasePlayerComponent, so any provision methods declared there are served by this same
 * graph and its modules.
 */
internal interface MobilePlayerComponent : BasePlayerComponent {

    fun inject(flutterViewHolder: FlutterHolder)

    fun inject(player: UmaPlayer)

    fun inject(fragment: UmaPlayerFragment)

    companion object {

        // Every call builds a separate graph, so @Singleton objects are shared only within one
        // returned component; two calls give two players that share nothing, including separate
        // ConnectManager-style network state.
        fun newInstance(context: Context): MobilePlayerComponent =
            DaggerMobilePlayerComponent.builder()
                .networkModule(NetworkModule())
                .statisticModule(StatisticModule(true))
                .advertisementModule(AdvertisementModule())
                .playerModule(PlayerModule())
                .contextModule(ContextModule(context))
                .exoDbProviderModule(ExoDbProviderModule())
                .visitorModule(VisitorModule())
                .mobileComponentModule(MobileComponentModule())
                .gsonModule(GsonModule())
                .pipModule(PipModule())
                .mobileAdvertModule(MobileAdvertModule())
                .build()
    }
}

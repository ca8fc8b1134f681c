/*
 * Tells the Toothpick dependency injector which concrete class or ready-made object to supply
 * whenever code asks for one of the data-layer interfaces below. Every rule is registered once, in
 * the init block, when the module is constructed, and Toothpick later builds each implementation
 * on demand, filling its constructor from the same scope. Rules ending in singleton() keep one
 * shared instance in the scope this module is installed in. The rest are unscoped, so a consumer
 * may receive its own fresh object. Two rules hand over objects created right here instead of
 * classes.
 */
package com.renleria.tntclub.injection.modules

import com.renleria.repository.adfox.AdParametrsRepositoryImpl
import com.renleria.repository.analytics.AnalyticsRepositoryImpl
import com.renleria.repository.config.ConfigChangeListener
import com.renleria.repository.config.ConfigChangeListenerImpl
import com.renleria.repository.config.ConfigConstProvider
import com.renleria.repository.config.ConfigPersistPaperWorker
import com.renleria.repository.config.ConfigPersistWorker
import com.renleria.repository.config.ConfigRepositoryImpl
import com.renleria.repository.config.MediahostingUrlProviderImpl
import com.renleria.repository.config.TntOkHttpClientInitializer
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.repository.feedback.FeedBackRepositoryImpl
import com.renleria.repository.games.GamesRepositoryImpl
import com.renleria.repository.likes.LikesRepositoryImpl
import com.renleria.repository.live_stream.LiveStreamRepositoryImpl
import com.renleria.repository.live_tntpremier.repository.TntPremierRepositoryImpl
import com.renleria.repository.liveshow.LiveShowRepositoryImpl
import com.renleria.repository.loyalty.repo.LoyaltyRepositoryImpl
import com.renleria.repository.mediahosting.MediahostingRepositoryImpl
import com.renleria.repository.music_radio.repo.MusicRadioRepositoryImpl
import com.renleria.repository.newtwork.NetworkInfoRepoImpl
import com.renleria.repository.passmedialogin.repo.UserAuthRepositoryImpl
import com.renleria.repository.profile.ProfileRepositoryImpl
import com.renleria.repository.rules.RulesRepositoryImpl
import com.renleria.repository.citroen.CitroenRepositoryImpl
import com.renleria.repository.citroen.menu.CitroenMenuRepoImpl
import com.renleria.repository.shop.ShopLocalRepoImpl
import com.renleria.repository.shop.ShopRepositoryImpl
import com.renleria.repository.shop.address.AddressRepoImpl
import com.renleria.repository.shop.cabinet.CabinetRepoImpl
import com.renleria.repository.shop.clothes.ClothesLocalRepoImpl
import com.renleria.repository.shop.clothes.ClothesRepoImpl
import com.renleria.repository.shop.common.CommonReleaseLocalRepoImpl
import com.renleria.repository.shop.coupons.CouponLocalRepoImpl
import com.renleria.repository.shop.coupons.CouponsRepoImpl
import com.renleria.repository.shop.invites.InviteRepoImpl
import com.renleria.repository.shop.posters.PostersLocalRepoImpl
import com.renleria.repository.shop.posters.PostersRepoImpl
import com.renleria.repository.systeminfo.SystemInfoRepoImpl
import com.renleria.repository.tanci2018.Dance2018RepositoryImpl
import com.renleria.repository.voting.voting.VotingRepositoryImpl
import com.renleria.repository.voting.voting.VotingRepositoryKtImpl
import com.renleria.tntclub.base.repository.api.RxErrorHandlingCallAdapterFactory
import com.renleria.tntclub.base.repository.api.TntOkHttpClientInitializerImpl
import com.renleria.tntclub.common.image_loader.MediahostingUrlProvider
import com.renleria.tntclub.core.config.ConfigConstProviderImpl
import com.renleria.tntclub.core.error.ApiExceptionRepositoryImpl
import com.renleria.tntclub.domain.analytics.AnalyticsRepository
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.dance2018.Dance2018Repository
import com.renleria.tntclub.domain.feedback.FeedBackRepository
import com.renleria.tntclub.domain.games.GamesRepository
import com.renleria.tntclub.domain.likes.LikesRepository
import com.renleria.tntclub.domain.live_stream.LiveStreamRepository
import com.renleria.tntclub.domain.live_tntpremier.repository.TntPremierRepository
import com.renleria.tntclub.domain.liveshow.LiveShowRepository
import com.renleria.tntclub.domain.loyalty.LoyaltyRepository
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository
import com.renleria.tntclub.domain.music_radio.MusicRadioRepository
import com.renleria.tntclub.domain.network.NetworkInfoRepo
import com.renleria.tntclub.domain.passmedialogin.UserAuthRepository
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.AdParametersRepository
import com.renleria.tntclub.domain.rules.RulesRepository
import com.renleria.tntclub.domain.citroen.CitroenRepository
import com.renleria.tntclub.domain.citroen.menu.CitroenMenuRepo
import com.renleria.tntclub.domain.shop.address.AddressRepo
import com.renleria.tntclub.domain.shop.cabinet.CabinetRepo
import com.renleria.tntclub.domain.shop.clothes.repository.ClothesLocalRepo
import com.renleria.tntclub.domain.shop.clothes.repository.ClothesRepo
import com.renleria.tntclub.domain.shop.common.CommonReleaseLocalRepository
import com.renleria.tntclub.domain.shop.coupons.CouponLocalRepo
import com.renleria.tntclub.domain.shop.coupons.CouponsRepo
import com.renleria.tntclub.domain.shop.invites.InviteRepo
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo
import com.renleria.tntclub.domain.shop.main.ShopRepository
import com.renleria.tntclub.domain.shop.main.dialogs.DialogResRepo
import com.renleria.tntclub.featureshop.util.DialogContentResProvider
import com.renleria.tntclub.domain.shop.posters.PostersLocalRepo
import com.renleria.tntclub.domain.shop.posters.PostersRepo
import com.renleria.tntclub.domain.systeminfo.SystemInfoRepo
import com.renleria.tntclub.domain.voting.VotingRepository
import com.renleria.tntclub.domain.voting.VotingRepositoryKt
import com.renleria.tntclub.screens.projects.data.repositoty.ProjectsRepositoryImpl
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository
import com.renleria.tntclub.screens.video.data.repository.VideoRepositoryImpl
import com.renleria.tntclub.screens.video.domain.contract.VideoRepository
import com.google.gson.Gson

import retrofit2.CallAdapter
import toothpick.config.Module

/**
 * All behaviour comes from the bindings registered at construction; the class adds no fields or
 * methods of its own.
 */
class RepositoryModule : Module() {

    init {
        // These first eight bindings have no singleton(), so unless an implementation class is
        // scoped by itself, each injection point may get a separate instance, and data held inside
        // one is not seen by the others.
        bind(LiveStreamRepository::class.java).to(LiveStreamRepositoryImpl::class.java)
        bind(UserAuthRepository::class.java).to(UserAuthRepositoryImpl::class.java)
        bind(TntPremierRepository::class.java).to(TntPremierRepositoryImpl::class.java)
        bind(MusicRadioRepository::class.java).to(MusicRadioRepositoryImpl::class.java)
        bind(LikesRepository::class.java).to(LikesRepositoryImpl::class.java)
        bind(VideoRepository::class.java).to(VideoRepositoryImpl::class.java)
        bind(ProjectsRepository::class.java).to(ProjectsRepositoryImpl::class.java)
        bind(LoyaltyRepository::class.java).to(LoyaltyRepositoryImpl::class.java)

        // Kept as a single instance so every consumer of configuration shares whatever state the
        // implementation holds; the config helpers bound just below are singletons for the same
        // sharing.
        bind(ConfigRepository::class.java).to(ConfigRepositoryImpl::class.java).singleton()

        bind(TntOkHttpClientInitializer::class.java).to(TntOkHttpClientInitializerImpl::class.java).singleton()
        // toInstance registers an object that already exists: create() runs once, when this module
        // is constructed, and that same factory is returned to every class that injects Retrofit's
        // CallAdapter.Factory. Because the key is the abstract type, this module can supply only
        // this one factory under it.
        bind(CallAdapter.Factory::class.java).toInstance(RxErrorHandlingCallAdapterFactory.create())
        bind(ConfigConstProvider::class.java).to(ConfigConstProviderImpl::class.java).singleton()
        // Unscoped, unlike the rules around it, so each request may build a new
        // ApiExceptionRepositoryImpl.
        bind(ApiExceptionRepository::class.java).to(ApiExceptionRepositoryImpl::class.java)

        bind(MediahostingUrlProvider::class.java).to(MediahostingUrlProviderImpl::class.java).singleton()
        // Swapping the implementation behind ConfigPersistWorker needs only this line, as long as
        // the new class implements the interface, which to() checks at compile time.
        bind(ConfigPersistWorker::class.java).to(ConfigPersistPaperWorker::class.java).singleton()
        // One Gson with default settings is built here and handed to every injection; Gson
        // instances are thread-safe, so sharing needs no locking, but no custom type adapters are
        // registered on it.
        bind(Gson::class.java).toInstance(Gson())
        bind(ConfigChangeListener::class.java).to(ConfigChangeListenerImpl::class.java).singleton()

        // From here down most rules are singletons, so each of these repositories is built once
        // per scope and shared by every consumer that asks for its interface.
        bind(MediahostingRepository::class.java).to(MediahostingRepositoryImpl::class.java).singleton()
        bind(AdParametersRepository::class.java).to(AdParametrsRepositoryImpl::class.java).singleton()
        bind(VotingRepository::class.java).to(VotingRepositoryImpl::class.java).singleton()
        bind(VotingRepositoryKt::class.java).to(VotingRepositoryKtImpl::class.java).singleton()
        bind(AnalyticsRepository::class.java).to(AnalyticsRepositoryImpl::class.java).singleton()
        bind(ProfileRepository::class.java).to(ProfileRepositoryImpl::class.java).singleton()
        bind(NetworkInfoRepo::class.java).to(NetworkInfoRepoImpl::class.java).singleton()
        bind(SystemInfoRepo::class.java).to(SystemInfoRepoImpl::class.java).singleton()

        // ShopRepository is left unscoped, so callers may each get a new ShopRepositoryImpl, while
        // the other shop stores below are shared singletons, apart from DialogResRepo.
        bind(ShopRepository::class.java).to(ShopRepositoryImpl::class.java)
        bind(PostersLocalRepo::class.java).to(PostersLocalRepoImpl::class.java).singleton()
        bind(PostersRepo::class.java).to(PostersRepoImpl::class.java).singleton()
        bind(CabinetRepo::class.java).to(CabinetRepoImpl::class.java).singleton()
        bind(CouponsRepo::class.java).to(CouponsRepoImpl::class.java).singleton()
        bind(ClothesRepo::class.java).to(ClothesRepoImpl::class.java).singleton()
        bind(CouponLocalRepo::class.java).to(CouponLocalRepoImpl::class.java).singleton()
        bind(ShopLocalRepo::class.java).to(ShopLocalRepoImpl::class.java).singleton()
        bind(AddressRepo::class.java).to(AddressRepoImpl::class.java).singleton()
        bind(CommonReleaseLocalRepository::class.java).to(CommonReleaseLocalRepoImpl::class.java).singleton()
        bind(InviteRepo::class.java).to(InviteRepoImpl::class.java).singleton()
        // DialogResRepo is served by DialogContentResProvider from the shop feature's util
        // package; with no singleton() here, a new provider may be built for each injection.
        bind(DialogResRepo::class.java).to(DialogContentResProvider::class.java)
        bind(ClothesLocalRepo::class.java).to(ClothesLocalRepoImpl::class.java).singleton()
        bind(RulesRepository::class.java).to(RulesRepositoryImpl::class.java).singleton()


        // The feature repositories from here to the end are all singletons, so state kept by, for
        // example, the live show or feedback repository is shared by every screen in the scope.
        bind(LiveShowRepository::class.java).to(LiveShowRepositoryImpl::class.java).singleton()

        bind(Dance2018Repository::class.java).to(Dance2018RepositoryImpl::class.java).singleton()
        // the promo games' repositories that the domain/citroen use cases' factories ask for
        bind(CitroenRepository::class.java).to(CitroenRepositoryImpl::class.java).singleton()
        bind(CitroenMenuRepo::class.java).to(CitroenMenuRepoImpl::class.java).singleton()

        // To add a repository, add one bind line here, and end it with singleton() if its
        // consumers must share one instance.
        bind(FeedBackRepository::class.java).to(FeedBackRepositoryImpl::class.java).singleton()
        bind(GamesRepository::class.java).to(GamesRepositoryImpl::class.java).singleton()
    }

}

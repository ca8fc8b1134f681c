package com.renleria.tntclub.screens

import com.renleria.repository.tvprogram.models.TvShowModel
import com.renleria.tntclub.domain.live_stream.LiveStreamRepository
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.usecase.video.banners.AdBannersInteractor
import com.renleria.tntclub.domain.usecase.video.banners.AdBannersInteractorImpl
import com.renleria.tntclub.screens.P6Host.Calls
import com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesPresenter
import com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesView
import com.renleria.tntclub.screens.projects.presentation.list.ProjectsListPresenter
import com.renleria.tntclub.screens.projects.presentation.list.ProjectsListView
import com.renleria.tntclub.screens.projects.presentation.persons.PersonsPresenter
import com.renleria.tntclub.screens.projects.presentation.persons.PersonsView
import com.renleria.tntclub.screens.projects.presentation.persons.adapter.PostPerson
import com.renleria.tntclub.screens.projects.presentation.seasons.SeasonsPresenter
import com.renleria.tntclub.screens.projects.presentation.seasons.SeasonsView
import com.renleria.tntclub.screens.stars.core.repository.StarsRepository
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment
import com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoPresenter
import com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoView
import com.renleria.tntclub.screens.stars.list.StarsInteractor
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchView
import com.renleria.tntclub.screens.tv_program.detail.TvProgramDayPresenter
import com.renleria.tntclub.screens.tv_program.detail.TvProgramDayView
import com.renleria.tntclub.screens.video.domain.model.Season
import com.renleria.tntclub.screens.video.presentation.VideoPresenter
import com.renleria.tntclub.screens.video.presentation.VideoView
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.PromoVideoPagerPost
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostHeader
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostProject
import com.renleria.tntclub.screens.video.presentation.search.VideoProjectSearchPresenter
import com.renleria.tntclub.screens.video.presentation.search.ProjectsListSearchItem
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.rutubeandroidplayer.TntClubRenritecFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import okhttp3.RequestBody.Companion.toRequestBody
import testing.awaitMainAdvancing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.awaitMain
import toothpick.config.Module

/**
 * Part P6's jobs (video catalog and search, projects, stars, live broadcasts, TV program and
 * reminders), one test each, through the app's presenters and repositories against the stand-in
 * server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class P6JobsTest {

    @Before
    fun setUp() {
        val scope = P6Host.start()
        scope.installModules(object : Module() {
            init {
                bind(AdBannersInteractor::class.java).toInstance(
                    AdBannersInteractorImpl(P6Host.double(), scope.getInstance(ConfigRepository::class.java)))
            }
        })
    }

    private inline fun <reified T> instance(): T = P6Host.scope.getInstance(T::class.java)

    /** The value of a call that delivers on the main thread, running the main looper until it comes. */
    private fun <T : Any> await(source: io.reactivex.Observable<T>): T {
        var value: T? = null
        var error: Throwable? = null
        source.firstOrError().subscribe({ value = it }, { error = it })
        awaitMain { value != null || error != null }
        error?.let { throw it }
        return value!!
    }

    @Test
    fun videoCatalogShowsPromosAndShowsAndItsSearchFindsAShow() {
        val calls = Calls()
        instance<VideoPresenter>().attachView(P6Host.view<VideoView>(calls))
        awaitMain { calls.of("displayVideo").isNotEmpty() }

        val items = calls.of("displayVideo")[0][0] as List<*>
        val promos = (items[0] as PostHeader).promos.map { (it as PromoVideoPagerPost).promo.name }
        assertEquals(listOf("Новый сезон", "Скоро"), promos.sorted())
        assertTrue(items.filterIsInstance<PostProject>().map { it.project.title }.containsAll(listOf("Камеди Клаб", "Однажды в России")))

        val search = Calls()
        val presenter = instance<VideoProjectSearchPresenter>()
        presenter.attachView(P6Host.view<ToolbarSearchView<ProjectsListSearchItem>>(search))
        presenter.filterData(" клаб ")
        awaitMain { search.of("setSuggestions").isNotEmpty() }
        assertEquals(listOf("Камеди Клаб"), (search.of("setSuggestions")[0][0] as List<*>).map { (it as ProjectsListSearchItem).title })
    }

    @Test
    fun projectsListThenSeasonsEpisodesAndPersonsOfAProject() {
        val list = Calls()
        instance<ProjectsListPresenter>().apply { attachView(P6Host.view<ProjectsListView>(list)) }.loadProjects()
        awaitMain { list.of("displayProjects").isNotEmpty() }
        val projects = (list.of("displayProjects")[0][0] as List<*>).map { (it as PostProject).project }
        assertTrue(projects.map { it.title }.toString(), projects.any { it.id == "10" && it.title == "Камеди Клаб" })

        val seasons = Calls()
        instance<SeasonsPresenter>().apply { attachView(P6Host.view<SeasonsView>(seasons)) }.load("10")
        awaitMain { seasons.of("setPages").isNotEmpty() }
        assertEquals(listOf("Сезон 1", "Сезон 2"), (seasons.of("setPages")[0][0] as List<*>).map { (it as Season).title }.sorted())

        val episodes = Calls()
        instance<EpisodesPresenter>().apply { attachView(P6Host.view<EpisodesView>(episodes)) }.load("10")
        awaitMain { episodes.of("addEpisodes").isNotEmpty() }
        assertTrue((episodes.of("addEpisodes")[0][0] as List<*>).isNotEmpty())

        val persons = Calls()
        instance<PersonsPresenter>().apply { attachView(P6Host.view<PersonsView>(persons)) }.load("10")
        awaitMain { persons.of("displayPersons").isNotEmpty() }
        assertEquals(listOf("Анна Иванова", "Борис Петров", "Вера Смирнова", "Глеб Орлов"),
            (persons.of("displayPersons")[0][0] as List<*>).map { (it as PostPerson).name.orEmpty() }.sorted())
    }

    @Test
    fun starsListThenAStarsPageWithPhotosAndAllItsVideos() {
        val groups = await(instance<StarsInteractor>().loadPersons().toObservable())
        assertEquals(listOf("show-10", "show-11"), groups.map { it.headerImage })
        assertEquals("Анна Иванова", groups[0].persons[0].name)

        val repository = instance<StarsRepository>()
        assertEquals("Анна Иванова", await(repository.loadStar(groups[0].persons[0].id).toObservable()).name)
        assertEquals("photo-101-0", repository.getSongsAttachments()[0].image)

        val videos = Calls()
        val presenter = instance<StarDetailAllVideoPresenter>().apply { attachView(P6Host.view<StarDetailAllVideoView>(videos)) }
        presenter.loadNext(101)
        awaitMain { videos.of("addVideos").isNotEmpty() }
        assertEquals("Видео 1", ((videos.of("addVideos")[0][0] as List<*>)[0] as StarDetailVideoAttachment).title)
    }

    @Test
    fun liveBroadcastsListTheOnAirOneAndLoadOneById() {
        val live = instance<LiveStreamRepository>()
        val list = await(live.getListResponse())
        assertEquals("p11video", list.header.id)
        assertEquals("Трансляция 1", await(live.getVideo("p11clip")).title)

        // The broadcast plays in the app's embedded player: it asks the player service for the
        // broadcast's options and track, then loads the stream they name.
        P6Host.scope.installModules(object : Module() {
            init { bind(ProfileRepository::class.java).toInstance(P6Host.double()) }
        })
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()
        val player = TntClubRenritecFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, player).commitNow()
        player.loadVideo(list.header.id)
        awaitMainAdvancing(20_000) { StubServer.router.received.any { it.requestUrl!!.encodedPath == "/p11/hls/p11video.m3u8" } }
        assertTrue(StubServer.router.received.any { it.requestUrl!!.encodedPath == "/api/play/options/p11video" })
    }

    @Test
    fun tvProgramDayListsShowsAndAReminderStaysListedUntilUnsubscribed() {
        val calls = Calls()
        val presenter = instance<TvProgramDayPresenter>()
        presenter.attachView(P6Host.view<TvProgramDayView>(calls))
        fun day(): List<TvShowModel> {
            calls.all.clear()
            presenter.loadData(System.currentTimeMillis())
            awaitMain { calls.of("setInfo").isNotEmpty() }
            @Suppress("UNCHECKED_CAST")
            return (calls.of("setInfo")[0][0] as Array<TvShowModel>).toList()
        }
        val show = day().first()
        assertEquals("Передача в 06:00", show.firstTitle)

        presenter.onTvShowClicked(show.id!!, false, false)
        awaitMain { calls.of("subscribeVideo").isNotEmpty() }
        assertEquals(listOf(true, show.id), calls.of("subscribeVideo")[0])
        assertTrue(day().first { it.id == show.id }.isSubscribed)
        assertTrue(day().first { it.id == show.id }.isSubscribed)

        calls.all.clear()
        presenter.onTvShowClicked(show.id!!, false, true)
        awaitMain { calls.of("subscribeVideo").isNotEmpty() }
        assertEquals(listOf(false, show.id), calls.of("subscribeVideo")[0])
        assertTrue(day().none { it.isSubscribed })
    }

    @Test
    fun theCatalogCarriesTheUsersLikeOfAShowAndLeavesTheOthersUnliked() {
        val like = okhttp3.Request.Builder().url(StubServer.baseUrl() + "api/mobile/likes/post/like?id=10")
            .header("Authorization", P6Host.TOKEN).post(ByteArray(0).toRequestBody()).build()
        okhttp3.OkHttpClient().newCall(like).execute().close()

        val calls = Calls()
        instance<VideoPresenter>().attachView(P6Host.view<VideoView>(calls))
        awaitMain { calls.of("displayVideo").isNotEmpty() }
        val shows = (calls.of("displayVideo")[0][0] as List<*>).filterIsInstance<PostProject>().map { it.project }
        assertEquals(listOf(true to 1), shows.filter { it.id == "10" }.map { it.liked to it.likesCount })
        assertTrue(shows.filter { it.id != "10" }.none { it.liked })
    }

    @Test
    fun allVideosOfAStarComePageByPageUntilAnEmptyPageEndsTheList() {
        val videos = Calls()
        val presenter = instance<StarDetailAllVideoPresenter>().apply { attachView(P6Host.view<StarDetailAllVideoView>(videos)) }
        for (page in 1..4) {
            presenter.loadNext(101)
            awaitMain { videos.of("addVideos").size == page }
        }
        presenter.loadNext(101)
        awaitMain { true }
        assertEquals(listOf(5, 5, 2, 0), videos.of("addVideos").map { (it[0] as List<*>).size })
        assertEquals(4, StubServer.router.received.count { it.requestUrl!!.encodedPath == "/api/mobile/stars/101/videos" })
    }

    @Test
    fun aReminderTheServerRefusesShowsTheErrorAndChangesNoRow() {
        val calls = Calls()
        instance<TvProgramDayPresenter>().apply { attachView(P6Host.view<TvProgramDayView>(calls)) }.onTvShowClicked("", false, false)
        awaitMain { calls.of("showErrorAlert").isNotEmpty() }
        assertTrue(calls.of("subscribeVideo").isEmpty() && calls.of("showSubscribeDialog").isEmpty())
    }
}

package com.renleria.tntclub.domain

import com.google.gson.Gson
import com.renleria.repository.citroen.api.models.CitroenConfigResponse
import com.renleria.repository.tanci2018.Dance2018ApiWorker
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.domain.citroen.find_the_pair.CitroenFindThePairInteractor
import com.renleria.tntclub.domain.citroen.menu.CitroenMenuInteractor
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.dance2018.Dance2018Repository
import com.renleria.tntclub.domain.dance2018.models.Dance2018Config
import com.renleria.tntclub.domain.dance2018.models.VotingOptions
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import io.paperdb.Paper
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import stubserver.parts.StartRoutes
import testing.awaitDone
import testing.awaitFirst
import testing.signedIn
import testing.standInServer
import toothpick.Scope

/**
 * The domain use cases that no screen calls: their public calls on the interactors and
 * repositories of the app's scope, against the stand-in server, with the config that the splash
 * loads.
 */
@RunWith(RobolectricTestRunner::class)
class DomainUseCasesJobTest {

    private fun app(): Scope {
        standInServer()
        val scope = TntApp.getAppScope()
        scope.getInstance(ConfigRepository::class.java).loadConfigSync().blockingFirst()
        return scope
    }

    private fun Scope.registeredDevice(): RegistrationRepository =
        getInstance(RegistrationRepository::class.java).also { awaitDone(it.registerSync()) }

    /** The promo games answer from the promo's stored config and the device's prefs. */
    @Test
    fun promoGamesUseCasesReadThePromosConfigAndPrefs() {
        val scope = app()
        val pair = scope.getInstance(CitroenFindThePairInteractor::class.java)
        assertFalse(pair.getIsOnboardingShown())
        val config = """{"links": {"aboutCitroen": "${StubServer.baseUrl()}pages/about", "testdriveLink": "${StubServer.baseUrl()}pages/news"}}"""
        Paper.book("CitroenBook").write("keyConfig", Gson().fromJson(config, CitroenConfigResponse::class.java))

        assertEquals("${StubServer.baseUrl()}pages/about", pair.getCitroenKnowMoreUrl())
        val menu = scope.getInstance(CitroenMenuInteractor::class.java)
        assertEquals("${StubServer.baseUrl()}pages/news", menu.getTestDriveLink())
        assertFalse(menu.getIsTestDrivePassed())
    }

    /** The dance voting asks the server for the signed-in user's votes; with no user it asks nothing. */
    @Test
    fun danceVotingAsksForTheSignedInUsersVotes() {
        val scope = app()
        val worker = scope.getInstance(Dance2018ApiWorker::class.java)
        assertEquals(VotingOptions(), awaitFirst(worker.fetchVotingOptions(7).toObservable()))
        assertFalse(StubServer.router.received.any { it.path!!.startsWith("/api/mobile/voting/vote/get") })

        val token = signedIn()
        assertEquals(VotingOptions(null, emptyList()), awaitFirst(worker.fetchVotingOptions(7).toObservable()))
        val asked = StubServer.router.received.single { it.path!!.startsWith("/api/mobile/voting/vote/get") }
        assertEquals(token, asked.getHeader("Authorization"))
        assertEquals("7", asked.requestUrl!!.queryParameter("votingId"))
    }

    /** The rules text is the editor page that the stored dance config names. */
    @Test
    fun theRulesTextIsTheEditorPageTheConfigNames() {
        val scope = app()
        Paper.book("Dance2018Book").write("Dance2018Config",
            Dance2018Config(rulesUrlJson = "${StubServer.baseUrl()}api/external/core/editor/dance5_rules"))
        val text = awaitFirst(scope.getInstance(Dance2018Repository::class.java).getRulesJson().toObservable())
        assertEquals(JSONObject(stubserver.dataFile("editor/dance5_rules.json")).getString("text"), text)
    }

    /** With no dance config stored, the rules come as an error of the stream, not a throw. */
    @Test
    fun withoutAStoredConfigTheRulesFailAsAnError() {
        val rules = app().getInstance(Dance2018Repository::class.java).getRulesJson().test()
        rules.assertNoValues()
        assertEquals(1, rules.errorCount())
    }

    /** A picture goes to the upload address the server signs, and its id is posted to the controller. */
    @Test
    fun aPictureIsUploadedAndItsIdPostedToTheController() {
        val scope = app()
        scope.registeredDevice()
        val bytes = byteArrayOf(1, 2, 3, 4)
        val answer = awaitFirst(scope.getInstance(MediahostingRepository::class.java)
            .sendPicture(true, true, bytes, "${StubServer.baseUrl()}api/mobile/media/posts/contest"))

        val post = JSONObject(answer)
        assertEquals("contest", post.getString("to"))
        assertArrayEquals(bytes, StartRoutes.media[post.getString("image")])
        assertEquals(listOf(post.toString()), StartRoutes.mediaPosts.map { it.toString() })
    }
}

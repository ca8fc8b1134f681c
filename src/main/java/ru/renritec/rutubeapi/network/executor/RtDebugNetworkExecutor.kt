/*
 * Serves canned responses from app assets in place of real network calls when a request's full URL
 * contains one of the configured debug keys, and hands every other request to RtNetworkExecutor.
 * The init block turns each key/asset pair into a pattern and keeps them in urlMocks in insertion
 * order. execRequestSync builds the URL and asks mockUrl for the first matching asset path. On a
 * match it waits the request's debug delay, reads the asset text and passes it to
 * createResponseFromString. The testVideos list pairs display titles with video ids, and its
 * DEBUG_ ids line up with the mocked keys.
 */
package ru.renritec.rutubeapi.network.executor

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern
import kotlin.Pair
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.request.base.BaseResponse
import ru.renritec.rutubeapi.network.utils.Functions
import ru.renritec.rutubeapi.network.utils.addParametersToUrl

class RtDebugNetworkExecutor(context: Context, endpoint: Endpoint, loggingEnabled: Boolean = true, authDelegate: RtAuthDelegate?)
: RtNetworkExecutor(context, endpoint, loggingEnabled, authDelegate) {
	companion object {

		/**
		 * Prepended to each mapped asset name, so every mocked path resolves under this folder of
		 * the app's assets.
		 */
		private const val DEBUG_URL_PREFIX = "test/network/"

		/**
		 * Selectable test entries of title and id. Ids starting with DEBUG_ correspond to keys
		 * mocked in init, and the other ids contain no DEBUG_ key.
		 */
		val testVideos: ArrayList<TestVideo>
				= arrayListOf(
				TestVideo("Reutov TV Test [RENRITEC]", "b8c4adf41fb616d9a3c284b549acfb55"),
				// Рекламные ролики для локального тестирования
				TestVideo("Dash DRM [LOCAL]", "DEBUG_DASH_DRM"),
                TestVideo("Vpaid JS preroll", "DEBUG_VPAID_JS"),
                TestVideo("MRAID JS preroll", "DEBUG_MRAID_JS"),
				TestVideo("Preroll, current test [LOCAL]", "DEBUG_CLICKABLE_ROLL"),
                TestVideo("Pausebanner, start 10, delay 5, count 3 [LOCAL]", "DEBUG_PAUSEBANNER"),
                TestVideo("Preroll, double media file [LOCAL]", "DEBUG_DOUBLE_MEDIA_FILE"),
				TestVideo("Pauseroll and pauserollblock", "DEBUG_PAUSEROLLS"),
                TestVideo("3 prerolls: all clickable [LOCAL]", "DEBUG_TRIPLE_PREROLL"),
                TestVideo("Preroll, clickable [LOCAL]", "DEBUG_"),
                TestVideo("Postroll [LOCAL]", "DEBUG_POSTROLL"),
                TestVideo("Preroll. not clickable [LOCAL]", "DEBUG_PREROLL_NOCLICK"),
				TestVideo("Midroll, cuepoint at 5 sec [LOCAL]", "DEBUG_CUEPOINT_5_sec"),
				TestVideo("Midroll, at 10 sec [LOCAL]", "DEBUG_MIDROLL"),
                TestVideo("Midroll, at 10 sec, count = 2 [LOCAL]", "DEBUG_MIDROLL_COUNT_2"),
				TestVideo("3 midrolls, at 10 sec [LOCAL]", "DEBUG_TRIPLE_MIDROLL"),
				TestVideo("Video 18+ [RENRITEC]", "da100ee5d0c5c215c3e0d8bd51b761db"),
				TestVideo("ТНТ. Best, Полчаса юмора про коррупцию [RENRITEC]", "e6e4176cde05acca02c9dee846e0b05e"),
				TestVideo("ТНТ. Best, Полчаса юмора про актёров [RENRITEC]", "c33c1c22d34327d864ad9e62bd536052"),
				TestVideo("Live stream without DVR [RENRITEC]", "546602986e6a424d74d594876ddb3f04"),
				TestVideo("Live stream with DVR [RENRITEC]", "42a58f895935bbf495089a2e1fe15e46")
				)

	}

	/**
	 * Pattern-to-asset pairs, checked in list order; the first match wins.
	 */
	private var urlMocks: MutableList<Pair<Pattern, String>> = mutableListOf<Pair<Pattern, String>>()

	init {
		// Order matters: a key that is a prefix of another must come after it, because mockUrl
		// returns on the first match. For example, a URL containing options/DEBUG_MIDROLL_COUNT_2
		// hits that key before options/DEBUG_MIDROLL and yields
		// test/network/options/midroll_count_2.json.
		val regexps = mutableListOf<Pair<String, String>>()

		regexps.add(Pair("VAST/DEBUG_VPAID_JS", "vast/vpaid_js.xml"))
		regexps.add(Pair("VAST/DEBUG_MRAID_JS", "vast/mraid_js.xml"))
		regexps.add(Pair("VAST/DEBUG_NOBANNER", "vast/nobanner.xml"))
		regexps.add(Pair("VAST/DEBUG_CURRENT_TEST", "vast/current_test.xml"))
		regexps.add(Pair("VAST/DEBUG_DOUBLE_MEDIA_FILE", "vast/roll_double_media_file.xml"))
		regexps.add(Pair("VAST/DEBUG_CLICKABLE_ROLL", "vast/default_roll.xml"))
		regexps.add(Pair("VAST/DEBUG_WRAPPER_DEFAULT_ROLL", "vast/wrapper_default_roll.xml"))
		regexps.add(Pair("VAST/DEBUG_NOCLICK_ROLL", "vast/non_clickable_roll.xml"))
		regexps.add(Pair("VAST/DEBUG_EVENT", "vast/empty.xml"))

		regexps.add(Pair("options/DEBUG_DASH_DRM", "options/options_dash_drm.json"))
		regexps.add(Pair("options/DEBUG_PREROLL_CURRENT_TEXT", "options/options_preroll_skip_test.json"))
		regexps.add(Pair("options/DEBUG_VPAID_JS", "options/vpaid_js.json"))
		regexps.add(Pair("options/DEBUG_MRAID_JS", "options/mraid_js.json"))
		regexps.add(Pair("options/DEBUG_TRIPLE_PREROLL", "options/triple_preroll.json"))
		regexps.add(Pair("options/DEBUG_DOUBLE_MEDIA_FILE", "options/preroll_double_media_file.json"))
        regexps.add(Pair("options/DEBUG_MIDROLL_COUNT_2", "options/midroll_count_2.json"))
		regexps.add(Pair("options/DEBUG_MIDROLL", "options/midroll.json"))
		regexps.add(Pair("options/DEBUG_WRAPPER_DEFAULT_ROLL", "options/preroll_wrapper.json"))
		regexps.add(Pair("options/DEBUG_POSTROLL", "options/postroll.json"))
		regexps.add(Pair("options/DEBUG_PAUSEROLLS", "options/pauseroll_and_pauserollblock.json"))
		regexps.add(Pair("options/DEBUG_PAUSEBANNER", "options/pausebanner.json"))
		regexps.add(Pair("options/DEBUG_TRIPLE_MIDROLL", "options/triple_midroll.json"))
		regexps.add(Pair("options/DEBUG_CUEPOINT_5_sec", "options/midroll.json"))
		regexps.add(Pair("options/DEBUG_PREROLL_NOCLICK", "options/options_preroll_not_clickable.json"))
		// Catch-all for any other options/DEBUG_ URL, so it sits after every more specific options
		// key.
		regexps.add(Pair("options/DEBUG_", "options/options_preroll_clickable.json"))
		regexps.add(Pair("trackinfo/DEBUG_CUEPOINT_5_sec", "trackinfo/trackinfo_cuepoints.json"))
		// Catch-all for track info, placed after DEBUG_CUEPOINT_5_sec so that id gets its own file
		// first.
		regexps.add(Pair("trackinfo/DEBUG_", "trackinfo/default_trackinfo.json"))

		for (pair in regexps) {
			// Wrapping the key in .* lets a whole-string match act as a contains test on the URL.
			val regexp = Pattern.compile(".*" + pair.first + ".*", Pattern.MULTILINE)
			urlMocks.add(Pair(regexp, pair.second))
		}
	}

	/**
	 * Reads the whole asset line by line and joins the lines with single newlines, dropping the
	 * final line break: a file holding a, newline, b, newline yields "a\nb". Returns null when
	 * opening or reading fails.
	 */
	private fun loadAssetTextAsString(context: Context, name: String): String? {
		var reader: BufferedReader? = null
		try {
			val sb = StringBuilder()
			reader = BufferedReader(InputStreamReader(context.assets.open(name)))

			var isFirst = true
			var line = reader.readLine()
			while (line != null) {
				if (isFirst)
					isFirst = false
				else
					sb.append('\n')

				sb.append(line)
				line = reader.readLine()
			}

			return sb.toString()
		} catch (e: IOException) {
			Log.e(tag, "Error opening asset $name")
		} finally {
			// Closing runs whether or not reading failed. A close error is only logged and leaves
			// the returned text unchanged.
			try {
				reader?.close()
			} catch (e: IOException) {
				Log.e(tag, "Error closing asset $name")
			}
		}

		return null
	}

	/**
	 * Returns the prefixed asset path of the first matching pattern. Null means no mock applies,
	 * and the caller then falls back to the real network.
	 */
	private fun mockUrl(url: String): String? {
		for (pair in urlMocks) {
			val regexp = pair.first
			val assetName = pair.second

			if (matches(regexp, url)) {
				return DEBUG_URL_PREFIX + assetName
			}
		}
		return null
	}

	@Throws(IllegalAccessException::class, InstantiationException::class, InterruptedException::class)
	override fun <E : BaseResponse, T : BaseRequest<out E>> execRequestSync(request: T): E {
		// Patterns are tested against the trimmed URL after the endpoint's additional GET
		// parameters have been added.
		val fullUrl = request.getUrl(endpoint).trim().addParametersToUrl(endpoint.additionalGetParameters)!!
		val assetName: String? = mockUrl(fullUrl)
		if (assetName == null) {
			return super.execRequestSync(request)
		} else {
			if (debugLogEnabled) {
				Functions.log(tag, "Debug request: $fullUrl")
			}

			// Simulates latency with the request's own debug delay. This blocks the calling thread
			// and can throw InterruptedException, as declared above.
			Thread.sleep(request.debugDelayMillis())

			val content = loadAssetTextAsString(context, assetName)
			// A missing or unreadable asset is reported as status 404 with null content rather
			// than as an exception; otherwise the text goes through with status 200.
			return createResponseFromString(request,  content, if (content != null) 200 else 404, null)
		}
	}

	/**
	 * Whole-string match of one pattern against the URL, called by mockUrl for each entry in turn.
	 */
	private fun matches(regexp: Pattern, test: String?): Boolean {
		return regexp.matcher(test).matches()
	}
}

/*
 * Builds a RenritecPlayerPlaylistController from an Android context and optional settings chained
 * through the fluent setters. build reads install and session ids from shared preferences, creates
 * network executors for the API and log endpoints whose base URLs come from string resources, and
 * wires a log dispatcher and stats manager into the listener list. Every setter has to run before
 * build, because build is where the user agent, referrer, listeners and flags are read. After the
 * controller exists, build registers it with the stats manager as its URL template handler.
 */
package ru.renritec.rutubeplayer.player.controller;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Supplier;

import java.util.ArrayList;

import ru.renritec.rutubeapi.manager.prefs.SharedPrefs;
import ru.renritec.rutubeapi.network.common.SCHEME;
import ru.renritec.rutubeapi.network.endpoint.RenritecEndpoint;
import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor;
import ru.renritec.rutubeapi.network.log.manager.RtLogManager;
import ru.renritec.rutubeapi.network.utils.Source;
import ru.renritec.rutubeplayer.R;
import ru.renritec.rutubeplayer.player.controller.ads.AdLifecycleListener;
import ru.renritec.rutubeplayer.player.controller.ads.AdLifecycleListenerStub;
import ru.renritec.rutubeplayer.player.log.LogEventDispatcher;
import ru.renritec.rutubeplayer.player.stats.IPlayerStatsAnalyticsSender;
import ru.renritec.rutubeplayer.player.stats.RtStatsManager;

public final class RenritecPlayerControllerBuilder {
	private Context context;
	private RtNetworkExecutor networkExecutor;
	private LogEventDispatcher logEventDispatcher;
	private RtStatsManager statsManager;
	private ArrayList<IPlayerControllerListener> listeners = new ArrayList<>();
	private Boolean showNavigationButtons = true;
	private AdLifecycleListener adLifecycleListener;
	private boolean playerAdsEnabled = true;
	private String userAgent = null;
	private String optionsReferrer = null;
	private String optionsPlatform = null;
	private RtPlayerConfigProvider playerConfigProvider;
	private IPlayerStatsAnalyticsSender playerStatsAnalyticsSender;
	private Source<Boolean> isAdultConfirmedSource;
	private String installGuid;
	private String sessionGuid;

	private Supplier<String> yandexMetricaIdProvider;

	private Boolean chromeCastEnabled = false;

	//Build from context
	public RenritecPlayerControllerBuilder(Context context) {
		// Keeps the application context instead of the one passed in, so the builder and the
		// controller it makes do not hold on to an activity.
		this.context = context.getApplicationContext();
	}

	public final RenritecPlayerPlaylistController build() {
		if (this.context == null) {
			throw new IllegalStateException("Context must not be null");
		}

		// Install and session ids come from shared preferences on each build call and are passed
		// to the log manager, log dispatcher and controller alike.
		SharedPrefs prefs = SharedPrefs.Companion.getInstance(this.context);

		this.installGuid = prefs.getInstallUUID();
		this.sessionGuid = prefs.getSessionUUID();

		// Each default component is created only when the field is still null, and every executor
		// built here gets the userAgent set at that moment.
		if (this.networkExecutor == null) {
			RenritecEndpoint endPoint = settingEndpoint(R.string.rt_api_url, "api/");
			this.networkExecutor = new RtNetworkExecutor(this.context, endPoint, false, null, userAgent);
		}

		if (this.logEventDispatcher == null) {

			RenritecEndpoint endPoint = settingEndpoint(R.string.rt_log_url, "player_events/");
			RtNetworkExecutor logExecutor = new RtNetworkExecutor(this.context, endPoint, false, null, userAgent);

			// The fixed numeric and empty-string arguments are passed as they stand; they do not
			// come from any builder setting.
			RtLogManager logManager = new RtLogManager(logExecutor, this.installGuid, this.sessionGuid, 111111L, "");
			logEventDispatcher = new LogEventDispatcher(logManager, this.installGuid);

		}

		if (this.statsManager == null) {
			RenritecEndpoint endPoint = settingEndpoint(R.string.rt_api_url, "api/");
			RtNetworkExecutor statsExecutor = new RtNetworkExecutor(this.context, endPoint, false, null, userAgent);
			statsManager = new RtStatsManager(statsExecutor, playerStatsAnalyticsSender);
		}


		// These two are appended after any listeners added through addPlayerControllerListener,
		// and since the list is never cleared, a second build call appends them again.
		this.listeners.add(logEventDispatcher);
		this.listeners.add(this.statsManager);

		// With no ad listener supplied, a stub is used so the controller always gets a non-null
		// one.
		if (adLifecycleListener == null) {
			adLifecycleListener = new AdLifecycleListenerStub();
		}

		RenritecPlayerPlaylistController rtApi = new RenritecPlayerPlaylistController(this.context, this.networkExecutor, isAdultConfirmedSource, this.listeners, this.adLifecycleListener, this.playerAdsEnabled, playerConfigProvider, this.installGuid, this.sessionGuid, this.optionsReferrer, this.optionsPlatform, chromeCastEnabled,  this.yandexMetricaIdProvider);

		// This link can only be made once the controller exists, which is why the stats manager is
		// built first and updated here.
		statsManager.setUrlTemplateHandler(rtApi);

		rtApi.setShowNavigationButtons(this.showNavigationButtons);
		return rtApi;
	}

	/**
	 * The endpoint at [path] of the base URL that the setting [urlSetting] names (scheme and host).
	 */
	private RenritecEndpoint settingEndpoint(int urlSetting, String path) {
		Uri base = Uri.parse(context.getString(urlSetting));
		return new RenritecEndpoint(base.getEncodedAuthority(), path, SCHEME.valueOf(base.getScheme()));
	}

	/**
	 * Listeners are kept in call order and are placed ahead of the log dispatcher and stats
	 * manager that build adds.
	 */
	public final RenritecPlayerControllerBuilder addPlayerControllerListener(IPlayerControllerListener listener) {
		this.listeners.add(listener);
		return this;
	}

	public final RenritecPlayerControllerBuilder setIsAdultConfirmedSource(Source<Boolean> isAdultConfirmedSource){
		this.isAdultConfirmedSource = isAdultConfirmedSource;
		return this;
	}

	/**
	 * Takes no argument and always stores the same fixed referrer, which build passes to the
	 * controller.
	 */
	public final RenritecPlayerControllerBuilder setOptionsReferrer(){
		this.optionsReferrer = "https://referrer.example";
		return this;
	}

	public final RenritecPlayerControllerBuilder setPlayerConfigProvider(RtPlayerConfigProvider configProvider) {
		this.playerConfigProvider = configProvider;
		return this;
	}

	/**
	 * Despite the name, this turns the navigation buttons off; without the call they stay on,
	 * because the field defaults to true.
	 */
	public final RenritecPlayerControllerBuilder setShowPlaylistNavigationButtons() {
		this.showNavigationButtons = false;
		return this;
	}

	/**
	 * Stores a fixed user agent; it reaches the executors only if this is called before build.
	 */
	public final RenritecPlayerControllerBuilder setUserAgent() {
		this.userAgent = "ExampleApp-android";
		return this;
	}
}

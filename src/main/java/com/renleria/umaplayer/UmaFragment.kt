/*
 * Embeds a player fragment from an external library in a FrameLayout it builds itself, and loads
 * content into it by ID. loadById stores the ID and loads at once; while playerController is unset
 * the load yields null and only a warning is logged. onViewCreated replays the stored ID after
 * committing the player and capturing its controller. The player's fullscreen requests go to the
 * parent fragment when it implements FullScreenToggleable.
 */
package com.renleria.umaplayer

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.renleria.tntclub.base.view.FullScreenToggleable
import com.renleria.tntclub.base.view.di
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.systemdata.ViewUtilsKt
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.view.PlayerController
import tech.galvatix.player.pub.view.UmaPlayerFragment
import timber.log.Timber
import toothpick.ktp.delegate.inject

class UmaFragment : Fragment() {

    companion object {


    }

    private var playerController: PlayerController? = null
    private var shouldBackNullable: (() -> Boolean)? = null
    private var videoId: String? = null
    /**
     * Generated once per instance, so the transaction in onViewCreated targets the container built
     * in onCreateView.
     */
    private val containerId = View.generateViewId()

    private val viewUtils by inject<ViewUtilsKt>()

    var type by FragmentArgument<PlayerType?>(null)

    /**
     * Yields null while playerController is unset, which loadById reports as not prepared; each
     * request carries a fixed User-Agent header.
     */
    private fun load(albumId: String) =
        playerController?.load(
            UmaInputContent(
                albumId,
                ProviderConfig(
                    ArrayMap<String, String>().apply {
                        put("User-Agent", "tntclub")
                    },
                    true
                )
            ),
            position = null
        )

    fun loadById(id: String) {
        // Stored before loading so onViewCreated can replay it if the player is not ready yet.
        this.videoId = id

        val loaded = load(id)
        if (loaded == null) {
            Timber.w("Player not prepared!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        di()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FrameLayout(inflater.context).apply {
            id = containerId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent enters fullscreen only when the player asks for it in portrait; any other
        // request, fullscreen in landscape included, makes the parent exit fullscreen.
        val player =
            UmaPlayerFragment.newInstance(
                UmaConfig.Builder()
                    .setFullscreenRequire { isFullscreen, _, _ ->
                        if (isFullscreen && viewUtils.isPortrait()) {
                            (parentFragment as? FullScreenToggleable)?.enterFullscreen()
                        } else {
                            (parentFragment as? FullScreenToggleable)?.exitFullscreen()
                        }
                    }
                    .apply {
                        // Only Video content gets this provider config; LiveStream and a null type
                        // skip it.
                        if (type == PlayerType.Video) {
                            setProviderConfig(
                                ProviderConfig(
                                    ArrayMap<String, String>().apply {
                                        put("User-Agent", "tntclub")
                                    }
                                )
                            )
                        }
                    }
                    .setPlayWhenReady(false)
                    .setControlPanelHideTime(3000)
                    .setHasPipButtonOnControlPanel(false)
                    .build(),
                emptyList()
            )
        try {
            childFragmentManager.beginTransaction().apply {
                replace(containerId, player, null)
                // commitNow runs the replace synchronously, before the player's controller is read
                // below.
                commitNow()
            }

            playerController = player.playerController
        } catch (t: Throwable) {
            // A failure leaves playerController as it was, and while it is null every load returns
            // null.
            Timber.e(t)
        }

        // Replays an ID passed to loadById before the view and player existed.
        videoId?.let {
            load(it)
        }
    }

    val shouldBack: Boolean
        get() = shouldBackNullable?.invoke() ?: false

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Lists the stickers found in the app's assets and, when one is tapped, decodes it to a bitmap and
 * publishes an AddStickerAction on actionObservable. onViewCreated attaches the adapter and its
 * click handler, then asks the presenter for the sticker names. These come back through
 * loadStickers into the adapter.
 */
package com.syneno.screens.fragments.tools.fragments.stickers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.syneno.R
import com.syneno.base.BaseFragment
import com.syneno.core.tool_actions.AddStickerAction
import com.syneno.core.tool_actions.observable.ActionSubject
import com.syneno.screens.fragments.tools.fragments.Titled
import com.syneno.utils.stickerPath
import kotlinx.android.synthetic.main.fragment_sticker_chooser.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ChooseStickerFragment: BaseFragment(), Titled, StickersView {

    override fun titleId(): Int = R.string.stickers
    override fun layout(): Int = R.layout.fragment_sticker_chooser

    @InjectPresenter
    lateinit var presenter: StickersPresenter
    /**
     * Must be set by the owner before any sticker is tapped, since the click handler reads it.
     */
    lateinit var actionObservable: ActionSubject

    /**
     * Created on first use with an empty list that loadStickers fills later; being lazy, the same
     * adapter is reused if the fragment's view is created again.
     */
    private val adapter by lazy { StickerAdapter(list = ArrayList()) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvFragmentStickerChooserList.adapter = adapter
        adapter.listener = {
            actionObservable.onNext(AddStickerAction(
                if (context != null) {
                    // stickerPath turns the StickerVM name into an asset path, and the image is
                    // decoded anew on every tap.
                    BitmapFactory.decodeStream(context!!.assets.open(stickerPath(it.name)))
                } else {
                    // Without a context, fall back to a 1x1 white placeholder
                    Bitmap.createBitmap(intArrayOf(-1), 1, 1, Bitmap.Config.ARGB_4444)
                }
            ))
        }
        presenter.getStickers()
    }

    /**
     * Replaces the adapter's contents with the names delivered by the presenter.
     */
    override fun loadStickers(list: List<StickerVM>) {
        adapter.setList(list)
    }

    @ProvidePresenter
    fun providePresenter(): StickersPresenter {
        return scope.getInstance(StickersPresenter::class.java)
    }
}

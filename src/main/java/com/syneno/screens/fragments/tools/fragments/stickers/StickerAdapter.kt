/*
 * Shows sticker names as the bitmaps decoded from their assets and passes the tapped StickerVM to
 * listener. Every row uses one view type, the item_sticker layout id, which is handed to
 * StickerVH.
 */
package com.syneno.screens.fragments.tools.fragments.stickers

import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.R
import com.syneno.base.BaseAdapter
import com.syneno.base.BaseVH
import com.syneno.utils.stickerPath
import kotlinx.android.synthetic.main.item_sticker.view.*

class StickerAdapter(val list: List<StickerVM>): BaseAdapter<Any, BaseVH<Any>>(list as MutableList<Any>) {

    // The default does nothing; ChooseStickerFragment replaces it with its handler.
    var listener: (StickerVM) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_sticker
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StickerVH(parent, viewType)
    }


    inner class StickerVH(parent: ViewGroup, viewType: Int): BaseVH<Any>(parent, viewType) {

        init {
            itemView.setOnClickListener {
                // Looks up the tapped item by adapterPosition in the constructor's list.
                listener(list[adapterPosition])
            }
        }

        /**
         * Items arrive typed as Any and are cast to StickerVM; the asset is decoded again on every
         * bind.
         */
        override fun bind(item: Any) {
            with(item as StickerVM) {
                itemView.ivItemSticker.setImageBitmap(
                    BitmapFactory.decodeStream(itemView.context.assets.open(stickerPath(name)))
                )
            }
        }
    }
}

/*
 * Titled group of PostVideoItem entries under a CategoryType, reporting postType 2. It is
 * Parcelable: writeToParcel emits the title, the category name, the list size and then each
 * video's own fields inline. The Creator reads them back in that order and uses the size to know
 * how many videos to rebuild.
 */
package com.renleria.tntclub.screens.megafon.models

import android.os.Parcel
import android.os.Parcelable

import com.renleria.tntclub.domain.entity.PostType

data class PostVideoCategory(val title: String, val category: CategoryType, val videos: List<PostVideoItem>) : Parcelable, PostType {

    override val postType: Int get() = 2

    class Creator : Parcelable.Creator<PostVideoCategory> {
        override fun createFromParcel(parcel: Parcel): PostVideoCategory {
            val title = parcel.readString()
            // The enum is stored by its name, so a parcel holding a name that no constant matches
            // makes valueOf throw.
            val category = CategoryType.valueOf(parcel.readString())
            val size = parcel.readInt()
            val videos = mutableListOf<PostVideoItem>()
            // With a size of 2, this reads two videos back to back; with 0, the loop is skipped
            // and the list stays empty.
            for (i in 0 until size) {
                videos.add(PostVideoItem.CREATOR.createFromParcel(parcel))
            }

            return PostVideoCategory(title, category, videos)
        }

        override fun newArray(size: Int): Array<PostVideoCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostVideoCategory> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(category.name)
        out.writeInt(videos.size)
        videos.forEach { video ->
            video.writeToParcel(out, flags)
        }
    }
}

/*
 * Wraps a nullable array of TvShowModel so it can travel through a Parcel. writeToParcel and
 * CREATOR must agree on one layout: a presence flag, then a count, then each model in order.
 */
package com.renleria.tntclub.screens.tv_program.detail.models

import android.os.Parcel
import android.os.Parcelable

import com.renleria.repository.tvprogram.models.TvShowModel

class TvShowModelsWrapper(val tvShowModels: Array<TvShowModel>?) : Parcelable {
    override fun describeContents() = 0

    /**
     * For two models the parcel holds 1, then 2, then both models. A null array writes only 0,
     * which createFromParcel reads back as a null array.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (tvShowModels == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tvShowModels.size)
            tvShowModels.forEach { out.writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TvShowModelsWrapper> {
            override fun createFromParcel(`in`: Parcel): TvShowModelsWrapper {
                return if (`in`.readInt() == 0) {
                    TvShowModelsWrapper(null)
                } else {
                    TvShowModelsWrapper(Array<TvShowModel>(`in`.readInt()) {
                        `in`.readParcelable(TvShowModelsWrapper::class.java.classLoader)
                    })
                }
            }

            override fun newArray(size: Int): Array<TvShowModelsWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}

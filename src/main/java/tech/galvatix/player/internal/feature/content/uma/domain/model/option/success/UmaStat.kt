package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import tech.galvatix.player.pub.component.statistic.Stat

/** Realization of [Stat] for internal model use. */
internal data class UmaStat(
  @SerializedName("name")
  @Expose
  override val name: String,

  @SerializedName("url_template")
  @Expose
  override val urlTemplate: String?,

  @SerializedName("start")
  @Expose
  override val start: Double,

  @SerializedName("delay")
  @Expose
  override val delay: Double,

  @SerializedName("body")
  @Expose
  override val body: String?,

  @SerializedName("method")
  @Expose
  override var method: String = "get",

  @SerializedName("count")
  @Expose
  override val count: Int
) : Stat

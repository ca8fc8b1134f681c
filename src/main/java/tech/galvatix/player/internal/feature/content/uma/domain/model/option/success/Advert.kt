package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName

/** Realization of [advert][tech.galvatix.player.pub.component.advert.Advert] for internal model use. */
internal data class Advert(
  @SerializedName("name")
  override val name: String = "",

  @SerializedName("url_template")
  override val urlTemplate: String = "",

  @SerializedName("start")
  val start: Double = 0.0,

  @SerializedName("count")
  val count: Int = 0,

  @SerializedName("delay")
  val delay: Double = 0.0,

  @SerializedName("only_fire")
  val onlyFire: Boolean = false,

  @SerializedName("xmltimeout")
  override val xmlTimeout: Double?,

  @SerializedName("adtimeout")
  override val adTimeout: Double?
) : tech.galvatix.player.pub.component.advert.Advert

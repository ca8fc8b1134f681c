/*
 * Carries player appearance settings that Gson decodes from the JSON keys named in each
 * SerializedName. Every property is nullable, so an absent key yields null rather than a value.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Since showTitle has no default, Gson gets no no-arg constructor and bypasses the constructor, so
 * absent keys come out null. showTitle alone lacks Expose, so a Gson that requires Expose would
 * skip it.
 */
internal class Appearance(
  @SerializedName("referer")
  @Expose
  val referer: String? = null,

  @SerializedName("color")
  @Expose
  val color: String? = null,

  @SerializedName("extended_auto_start")
  @Expose
  val extendedAutoStart: String? = null,

  @SerializedName("show_age_restriction")
  @Expose
  val showAgeRestriction: Boolean? = null,

  @SerializedName("show_age_restriction_time")
  @Expose
  val showAgeRestrictionTime: Int? = null,

  @SerializedName("allow_thumbnail_preview")
  @Expose
  val allowThumbnailPreview: Boolean? = null,

  @SerializedName("step_thumbnail_preview")
  @Expose
  val stepThumbnailPreview: Int? = null,

  @SerializedName("frequency_thumbnail_preview")
  @Expose
  val frequencyThumbnailPreview: Long? = null,

  @SerializedName("show_smoking_restriction")
  @Expose
  val showSmokingRestriction: Boolean? = null,

  @SerializedName("show_smoking_restriction_time")
  @Expose
  val showSmokingRestrictionTime: Int? = null,

  @SerializedName("show_crop_video_button")
  @Expose
  val showCropVideoButton: Boolean? = null,

  @SerializedName("show_title")
  val showTitle: Boolean?,
)

package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName

/**
 * Internal model of playback parameters.
 *
 * @property licenseUrl link to license server for decryption
 * @property encryptType Name of Encryption type of DRM scheme
 * @property streamType type of a received video stream
 * @property balancerUrl link to the video balancer
 */
internal class EncryptionRules(
  @SerializedName("license_url")
  val licenseUrl: String,
  @SerializedName("encrypt_type")
  val encryptType: String,
  @SerializedName("stream_type")
  val streamType: String,
  @SerializedName("balancer_url")
  val balancerUrl: String
)

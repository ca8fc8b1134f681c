package ru.renritec.rutubeplayer.model.ads

/** The creative and media file (indexes in the final VAST) chosen to be shown, and their kind. */
data class SelectedVastCreativeMediaFile(
    val selectedCreativeIndex: Int,
    val selectedMediaFile: Int,
    val adType: RtAdContentType
)

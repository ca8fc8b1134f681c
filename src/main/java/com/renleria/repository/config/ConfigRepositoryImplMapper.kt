/*
 * An RxJava Function that carries a receiver and a branch number, so one class can stand in for
 * several mapping lambdas. Branches 0 and 1 forward to ConfigRepositoryImpl.applyConfig and
 * CommentsPresenter.toFeedModels. Branch 2 turns a GetPremierModelResponse into an ordered list of
 * adapter items, reading only the response. Any other number builds ProjectDetailVideos from a
 * ProjectDetailResponse.
 */
package com.renleria.repository.config

import com.renleria.tntclub.domain.config.models.Config
import com.renleria.tntclub.domain.live_tntpremier.interactor.ShareType
import com.renleria.tntclub.domain.live_tntpremier.interactor.StoreEnum
import com.renleria.tntclub.domain.live_tntpremier.models.GetPremierModelResponse
import com.renleria.tntclub.domain.live_tntpremier.models.Photo
import com.renleria.tntclub.domain.live_tntpremier.models.SocialIcon
import com.renleria.tntclub.domain.live_tntpremier.models.Video
import com.renleria.tntclub.screens.comments.CommentsPresenter
import com.renleria.tntclub.screens.comments.repository.model.GetCommentsResponse
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.GetAppItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PostPremierExclusiveItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PostPremierGetAppItems
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PostPremierPremierItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PostTntPremierAllDevicesItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PostTntPremierFooterItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PostTntPremierFullwidthItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PostTntPremierHeaderItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PostTntPremierJoinUsItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PostTntPremierTitleItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PostTntpremierShareIcons
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PremierCard
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ShareIcon
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.SocialSectionData
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.VideoItem
import com.renleria.tntclub.screens.projects.data.api.model.ProjectDetailResponse
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailVideos
import com.renleria.tntclub.screens.video.domain.model.Project
import io.reactivex.functions.Function

/**
 * Runs one of several mapping functions, chosen by [classId], against [target].
 */
class ConfigRepositoryImplMapper(@JvmField val target: Any?, @JvmField val classId: Int) : Function<Any?, Any?> {
    /**
     * The classId picks the mapping. target and t must match the branch's expected types, or the
     * casts throw.
     */
    override fun apply(t: Any): Any? {
        // Every classId other than 0, 1 and 2, for example 3 or -1, falls to the else branch, so a
        // wrong id shows up there as a cast failure.
        when (classId) {
            // Returns whatever applyConfig returns for the config; the result type is not fixed
            // here.
            0 -> return (target as ConfigRepositoryImpl).applyConfig(t as Config)
            1 -> return (target as CommentsPresenter).toFeedModels((t as GetCommentsResponse))
            // This builds the premier screen's adapter items. The order of the adds is the display
            // order: header, videos, banners, photos, email, devices, store, share icons, footer.
            // A section is added only when it is present and its isVisible is exactly true.
            2 -> {
                // Input that is not a GetPremierModelResponse throws ClassCastException here,
                // before any item is built.
                val responseModel: GetPremierModelResponse = (t as GetPremierModelResponse)
                // Typed Any? because it mixes header, title, list, join, device, store, share and
                // footer items.
                val listAlive: MutableList<Any?> = ArrayList()
                if (responseModel.headerSection != null) {
                    // Missing imageId and text become "", so the header appears whenever
                    // headerSection exists, with no isVisible check.
                    val imageId: String = if (responseModel.headerSection!!.imageId != null) responseModel.headerSection!!.imageId!! else ""
                    val title: String = if (responseModel.headerSection!!.text != null) responseModel.headerSection!!.text!! else ""
                    // The list is still empty here, so index 0 just makes the header first.
                    listAlive.add(0,
                        PostTntPremierHeaderItem(
                            title,
                            imageId
                        )
                    )
                }
                // isVisible is compared with true, so a null flag counts as hidden; each section
                // below uses the same rule.
                if (responseModel.videoSection != null && responseModel.videoSection!!.isVisible == true) {
                    // The title item is added even when the section has no videos.
                    val videoTitleItem: PostTntPremierTitleItem = PostTntPremierTitleItem(
                        if (responseModel.videoSection!!.title != null) responseModel.videoSection!!.title!! else "",
                        true
                    )
                    // The second argument is true here and false for the photo title, which tells
                    // the two title items apart.
                    listAlive.add(videoTitleItem)
                    val videos: List<Video>? = responseModel.videoSection!!.videos
                    // Null videos yields PostPremierPremierItem(null), not an empty list. Fields
                    // missing on a video leave VideoItem's own defaults.
                    val videoItemList: List<VideoItem>? = videos?.map {
                        val video: Video = it
                        // A new VideoItem per video, so any field that is not copied keeps the
                        // item's own default.
                        val videoItem: VideoItem = VideoItem()
                        video.id?.let { videoItem.id = it }
                        video.title?.let { videoItem.title = it }
                        video.subtitle?.let { videoItem.subtitle = it }
                        video.cover?.let {
                            videoItem.cover =
                                if (it.contains("https")) it else "https:$it"
                        }
                        video.renritecId?.let { videoItem.renritecId = it }
                        video.videoId?.let { videoItem.videoId = it }
                        video.umaContentType?.let { videoItem.umaContentType = it }
                        video.umaShowId?.let { videoItem.umaShowId = it }
                        // The source's isUmaOnly fills the item's umaOnly.
                        video.isUmaOnly?.let { videoItem.umaOnly = it }
                        video.videoUmaTrackId?.let { videoItem.videoUmaTrackId = it }
                        video.plugUrl?.let { videoItem.plugUrl = it }
                        videoItem
                    }
                    // One item holds the whole video list and is placed right after the video
                    // title.
                    listAlive.add(PostPremierPremierItem(videoItemList))
                }
                if (responseModel.bannerSection != null && responseModel.bannerSection!!.isVisible == true) {
                    // Unlike videos and photos, null banners become an empty list.
                    val fullWidthItemList: List<PremierCard>? = responseModel.bannerSection!!.banners?.filterNotNull()?.map {
                        // Null banner entries were already dropped. Each remaining banner gets a
                        // new card that copies only the fields present.
                        val item: PremierCard = PremierCard()
                        if (it.image != null) {
                            item.image = it.image!!
                        }
                        if (it.url != null) {
                            item.url = it.url!!
                        }
                        if (it.defaultPixel != null) {
                            item.defaultPixel = it.defaultPixel!!
                        }
                        item
                    }
                    // toList passes a copy of the mapped list.
                    listAlive.add(PostTntPremierFullwidthItem(fullWidthItemList?.toList() ?: listOf()))
                }
                if (responseModel.photoSection != null && responseModel.photoSection!!.isVisible == true) {
                    val premierPhotoTitle: PostTntPremierTitleItem = PostTntPremierTitleItem(
                        if (responseModel.photoSection!!.title != null) responseModel.photoSection!!.title!! else "",
                        false
                    )
                    listAlive.add(premierPhotoTitle)
                    // Null entries are dropped, so a list holding only nulls gives an empty list
                    // rather than null.
                    val photos: List<Photo>? = responseModel.photoSection!!.photos?.filterNotNull()
                    // Null photos are passed on as null.
                    val photoItemList: List<ExclusiveItem>? = photos?.map {
                        val photo: Photo = it
                        // Image and description are copied only when present; otherwise
                        // ExclusiveItem's defaults stay.
                        val photoItem: ExclusiveItem = ExclusiveItem()
                        photo.image?.let {
                            photoItem.image = it
                        }
                        photo.description?.let {
                            photoItem.description = it
                        }
                        photoItem
                    }
                    listAlive.add(PostPremierExclusiveItem(photoItemList))
                }
                if (responseModel.emailSection != null && responseModel.emailSection!!.isVisible == true) {
                    // Each of the three texts becomes "" when missing, and the item is added even
                    // if all three end up empty.
                    listAlive.add(
                        PostTntPremierJoinUsItem(
                            if (responseModel.emailSection!!.title != null) responseModel.emailSection!!.title!! else "",
                            if (responseModel.emailSection!!.placeholder != null) responseModel.emailSection!!.placeholder!! else "",
                            if (responseModel.emailSection!!.buttonTitle != null) responseModel.emailSection!!.buttonTitle!! else ""
                        )
                    )
                }
                if (responseModel.allDevicesSection != null && responseModel.allDevicesSection!!.isVisible == true) {
                    // Both texts fall back to "" when missing.
                    listAlive.add(
                        PostTntPremierAllDevicesItem(
                            if (responseModel.allDevicesSection!!.topText != null) responseModel.allDevicesSection!!.topText!! else "",
                            if (responseModel.allDevicesSection!!.bottomText != null) responseModel.allDevicesSection!!.bottomText!! else ""
                        )
                    )
                }
                if (responseModel.storeSection != null && responseModel.storeSection!!.isVisible == true) {
                    val getAppItems: MutableList<GetAppItem> = ArrayList()
                    // Only the Google Play link is used. A visible store section with no link adds
                    // nothing.
                    if (responseModel.storeSection!!.googlePlayLink != null) {
                        getAppItems.add(GetAppItem(StoreEnum.GOOGLEPLAY, responseModel.storeSection!!.googlePlayLink!!))
                    }
                    if (getAppItems.isNotEmpty()) listAlive.add(PostPremierGetAppItems(getAppItems))
                }
                // Share icons are built only when there is at least one social link. Links with no
                // type are filtered out first.
                if (responseModel.socialSection != null && responseModel.socialSection!!.socialLinks != null && !responseModel.socialSection!!.socialLinks!!.isEmpty()) {
                    // Filled only from links that pass the type filter.
                    val iconItemList: MutableList<ShareIcon> = ArrayList<ShareIcon>()
                    if (responseModel.socialSection!!.socialLinks != null) {
                        val filteredList =
                            responseModel.socialSection!!.socialLinks!!.filter {
                                val socialIcon: SocialIcon = it
                                socialIcon.type != null
                            }
                        // Walks the typed links in order, so the icons keep the order of
                        // socialLinks.
                        for (socialIcon: SocialIcon in filteredList.listIterator()) {
                            val iconItem: ShareIcon
                            if (socialIcon.type != null) {
                                // Types match case-insensitively, so "VK" counts as vk. An
                                // unrecognised type gets UnknownType with a null url. A known type
                                // with no url gets "".
                                iconItem = when (socialIcon.type!!.lowercase()) {
                                    "vk" -> ShareIcon(ShareType.VkType(),
                                        if (socialIcon.url != null) socialIcon.url else ""
                                    )

                                    "ok" -> ShareIcon(ShareType.Odnoklassniki(),
                                        if (socialIcon.url != null) socialIcon.url else ""
                                    )

                                    "facebook" -> ShareIcon(ShareType.FacebookType(),
                                        if (socialIcon.url != null) socialIcon.url else ""
                                    )

                                    "twitter" -> ShareIcon(ShareType.TwitterType(),
                                        if (socialIcon.url != null) socialIcon.url else ""
                                    )

                                    "instagram" -> ShareIcon(ShareType.InstaType(),
                                        if (socialIcon.url != null) socialIcon.url else ""
                                    )

                                    else -> ShareIcon(ShareType.UnknownType(),
                                        null)
                                }
                            } else {
                                iconItem = ShareIcon(ShareType.UnknownType(),
                                    null)
                            }
                            iconItemList.add(iconItem)
                        }
                        // Unrecognised types are removed after the loop. For example, links [type
                        // "VK" with no url, type "telegram", type null] leave only a VkType icon
                        // with url "".
                        iconItemList.removeAll { it.type is ShareType.UnknownType }
                    }
                    // The share item is added even when removal leaves iconItemList empty, for
                    // example when every link has an unknown type.
                    listAlive.add(
                        PostTntpremierShareIcons(
                            iconItemList
                        )
                    )
                }
                // The footer needs only a present socialSection, with no visibility check. Missing
                // text becomes "" and missing textLinks an empty list.
                if (responseModel.socialSection != null) {
                    // text and textLinks travel as one Pair inside SocialSectionData.
                    listAlive.add(PostTntPremierFooterItem(SocialSectionData(Pair(
                        if (responseModel.socialSection!!.text != null) responseModel.socialSection!!.text!! else "",
                        if (responseModel.socialSection!!.textLinks != null) responseModel.socialSection!!.textLinks!! else listOf()
                    ))
                    ))
                }
                // An empty list comes back when the response has no sections at all.
                return listAlive
            }
            else -> {
                // The first header result is taken as the project, and an empty results list
                // throws. Missing episodes or seasons become empty lists.
                val response: ProjectDetailResponse = t as ProjectDetailResponse
                // The episode and season results lists are passed on as they are. The cast to
                // Project throws if the first header result is of another type.
                return ProjectDetailVideos(
                    response.header.results.first() as Project,
                    response.episodes?.results
                        ?: listOf(),
                    response.seasons?.results
                        ?: listOf()
                )
            }
        }
    }
}

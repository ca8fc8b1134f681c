/*
 * Turns a VAST XML stream into a tree of Raw* objects by recursive descent over one pull parser.
 * parse puts the parser on the first tag and calls readVast. readVast hands each recognised child
 * element to a matching read method, and those call deeper readers in turn, down to leaf readers
 * that return element text. Every reader expects the shared parser to sit on its element's start
 * tag, and the callers' loops rely on it being left at that element's end. Each reader catches its
 * own exceptions and returns null, so a broken element is dropped or left null while its siblings
 * still parse.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.parser

import android.util.Xml
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawAd
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawAdParameters
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawAdSystem
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawCompanionAd
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawCompanionAds
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawCreative
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawExtension
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawIcon
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawIconClicks
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawInLine
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawLinear
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawMediaFile
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawNonLinear
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawNonLinearAds
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawPricing
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawStaticResource
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawTracking
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVast
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVideoClick
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVideoClickItem
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawWrapper
import tech.galvatix.player.internal.feature.ads.core.domain.parser.XmlParserExt.getAttr
import tech.galvatix.player.internal.feature.ads.core.domain.parser.XmlParserExt.getAttrBool
import tech.galvatix.player.internal.feature.ads.core.domain.parser.XmlParserExt.getAttrInt
import tech.galvatix.player.internal.feature.ads.core.domain.parser.XmlParserExt.readText
import tech.galvatix.player.internal.feature.ads.core.domain.parser.XmlParserExt.requireEndTag
import tech.galvatix.player.internal.feature.ads.core.domain.parser.XmlParserExt.requireStartTag
import tech.galvatix.player.internal.feature.ads.core.domain.parser.XmlParserExt.skip

/**
 * Парсит VAST.
 */
internal class VastParserV3 {

    /**
     * Single pull parser shared by every read method. Its cursor position is the only state passed
     * between them, so each reader starts where its caller stopped. Readers must therefore run
     * strictly nested, with one document at a time per instance.
     */
    private val parser = Xml.newPullParser().apply {
        // With namespace processing off, getName returns the raw tag name including any prefix, so
        // a prefixed element such as a:Ad would not match the plain names tested in the when
        // branches.
        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
    }

    /**
     * Appends elementToAdd to list in place and returns that same list, creates a one-item list
     * when list is null, and returns list untouched when the element is null. Callers reassign the
     * result, so a repeating child stays null until its first non-null item. Starting from null,
     * adding "a" gives [a], adding "b" gives the same list [a, b], and adding null leaves [a, b].
     * No empty list is ever produced here.
     */
    internal fun <T> getUpdatedList(elementToAdd: T?, list: MutableList<T>?): MutableList<T>? {
        return if (elementToAdd == null) {
            list
        } else {
            (list?.apply { add(elementToAdd) } ?: mutableListOf(elementToAdd))
        }
    }

    /**
     * Reads one Ad element; the caller must have the parser on its start tag. Returns null if any
     * step throws, and readVast then drops this ad from its list.
     */
    private fun readAd(): RawAd? {
        return try {
            // Attributes are read first because XmlPullParser exposes them only while the cursor
            // is on a START_TAG; once the loop calls next they are no longer available for this
            // element.
            val id = parser.getAttr("id")
            val sequence = parser.getAttrInt("sequence")

            // Checked after the attribute reads; any exception from this check lands in the catch
            // below and the whole Ad becomes null.
            parser.requireStartTag("Ad")

            var inLine: RawInLine? = null
            var wrapper: RawWrapper? = null
            // Walks direct children until the first END_TAG. Because each child reader consumes
            // its own subtree, that END_TAG is the Ad's own closing tag. If a child reader fails
            // part-way, the cursor stays wherever it stopped and the walk resumes from there.
            while (parser.next() != XmlPullParser.END_TAG) {
                // Text, whitespace and other non-start events between children are stepped over.
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                // If several InLine or Wrapper children appear, the last one read wins, and a
                // child that fails yields null, overwriting any earlier value of that kind.
                when (parser.name) {
                    "InLine" -> inLine = readInLine()
                    "Wrapper" -> wrapper = readWrapper()
                    else -> parser.skip()
                }
            }

            // Both inLine and wrapper may be set, or both may be null when the Ad had neither
            // child or both failed; choosing between them is left to whatever consumes RawAd.
            RawAd(id, sequence, inLine, wrapper)
        } catch (e: Exception) {
            // Any Exception, from the parser or from a helper, is swallowed here and nothing is
            // logged; every reader below follows the same pattern.
            null
        }
    }

    /**
     * Reads the xmlEncoded flag from the start tag, then the element text. Null on any failure,
     * which leaves the caller's adParameters null.
     */
    private fun readAdParameters(): RawAdParameters? {
        return try {
            val xmlEncoded = parser.getAttrBool("xmlEncoded")
            parser.requireStartTag("AdParameters")
            val data = parser.readText()

            RawAdParameters(xmlEncoded, data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the AltText element's text, or null if the name check or text read throws.
     */
    private fun readAltText(): String? {
        return try {
            parser.requireStartTag("AltText")
            parser.readText()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the named attribute and the text of whatever element the cursor is on, then passes
     * both to callback; unlike most readers it checks no tag name. The return value only marks
     * success: Unit when callback ran, null when a read threw before it ran or callback itself
     * threw. In the failure case the callers' lambdas, which assign captured locals, leave the
     * previous value in place.
     */
    private fun readAttrWithData(attributeName: String, callback: (String?, String?) -> Unit): Unit? {
        return try {
            // Attribute first, while the cursor is still on the start tag; readText comes after.
            val attribute = parser.getAttr(attributeName)
            val data = parser.readText()
            callback(attribute, data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads one Companion element. The nine attributes are captured up front while the cursor is
     * on the start tag, then children fill the resource, click and tracking fields.
     */
    private fun readCompanionAd(): RawCompanionAd? {
        return try {
            val id = parser.getAttr("id")
            // Sizes go through getAttrInt; how a missing or non-numeric value is treated is up to
            // that helper, and an exception there makes the whole Companion null.
            val width = parser.getAttrInt("width")
            val height = parser.getAttrInt("height")
            val assetWidth = parser.getAttrInt("assetWidth")
            val assetHeight = parser.getAttrInt("assetHeight")
            val expandedWidth = parser.getAttrInt("expandedWidth")
            val expandedHeight = parser.getAttrInt("expandedHeight")
            val apiFramework = parser.getAttr("apiFramework")
            val adSlotId = parser.getAttr("adSlotID")

            parser.requireStartTag("Companion")
            // Each local starts null and stays null if its child is absent or its reader failed.
            var staticResource: RawStaticResource? = null
            var iFrameResource: String? = null
            var htmlResource: String? = null
            var adParameters: RawAdParameters? = null
            var altText: String? = null
            var companionClickThrough: String? = null
            var companionClickTracking: String? = null
            var trackingEvents: MutableList<RawTracking>? = null
            // Every single-valued child keeps its last occurrence, so two StaticResource elements
            // leave only the second. TrackingEvents also replaces rather than merges: a second
            // block discards the first block's list.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "StaticResource" -> staticResource = readStaticResource()
                    "IFrameResource" -> iFrameResource = readIFrameResource()
                    "HTMLResource" -> htmlResource = readHTMLResource()
                    "AdParameters" -> adParameters = readAdParameters()
                    "AltText" -> altText = readAltText()
                    "CompanionClickThrough" -> companionClickThrough = readCompanionClickThrough()
                    "CompanionClickTracking" -> companionClickTracking = readCompanionClickTracking()
                    "TrackingEvents" -> trackingEvents = readTrackingEvents()
                    else -> parser.skip()
                }
            }

            // Several resource kinds may be set at once; nothing here picks one.
            RawCompanionAd(
                id = id,
                width = width,
                height = height,
                assetWidth = assetWidth,
                assetHeight = assetHeight,
                expandedWidth = expandedWidth,
                expandedHeight = expandedHeight,
                apiFramework = apiFramework,
                adSlotID = adSlotId,
                staticResource = staticResource,
                iFrameResource = iFrameResource,
                htmlResource = htmlResource,
                adParameters = adParameters,
                altText = altText,
                companionClickThrough = companionClickThrough,
                companionClickTracking = companionClickTracking,
                trackingEvents = trackingEvents,
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads CompanionAds: the required attribute, kept as raw text, then every Companion child in
     * document order.
     */
    private fun readCompanionAds(): RawCompanionAds? {
        return try {
            val required = parser.getAttr("required")

            parser.requireStartTag("CompanionAds")
            var companionAd: MutableList<RawCompanionAd>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                // A Companion that fails returns null and getUpdatedList drops it, so three
                // Companion elements with one broken give a list of two; with none readable the
                // list stays null.
                when (parser.name) {
                    "Companion" -> companionAd = getUpdatedList(readCompanionAd(), companionAd)
                    else -> parser.skip()
                }
            }

            RawCompanionAds(required, companionAd)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the click-through text, or null on failure. readCompanionAd stores a single string,
     * so of repeated elements only the last one is kept.
     */
    private fun readCompanionClickThrough(): String? {
        return try {
            parser.requireStartTag("CompanionClickThrough")
            parser.readText()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same as readCompanionClickThrough but for the tracking element; only one tracking URL
     * survives per Companion.
     */
    private fun readCompanionClickTracking(): String? {
        return try {
            parser.requireStartTag("CompanionClickTracking")
            parser.readText()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads one Creative: identifying attributes first, then one value each for Linear,
     * NonLinearAds, CreativeExtensions and CompanionAds, the last occurrence winning.
     */
    private fun readCreative(): RawCreative? {
        return try {
            val id = parser.getAttr("id")
            val sequence = parser.getAttrInt("sequence")
            val adId = parser.getAttr("adID")
            val apiFramework = parser.getAttr("apiFramework")

            parser.requireStartTag("Creative")
            var linear: RawLinear? = null
            var nonLinearAds: RawNonLinearAds? = null
            var creativeExtensions: MutableList<String>? = null
            var companionAds: RawCompanionAds? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "Linear" -> linear = readLinear()
                    "NonLinearAds" -> nonLinearAds = readNonLinearAds()
                    "CreativeExtensions" -> creativeExtensions = readCreativeExtensions()
                    "CompanionAds" -> companionAds = readCompanionAds()
                    else -> parser.skip()
                }
            }

            // A creative may hold a linear part, non-linear ads and companions together; all are
            // passed through as parsed.
            RawCreative(
                id = id,
                sequence = sequence,
                adID = adId,
                apiFramework = apiFramework,
                creativeExtensions = creativeExtensions,
                linear = linear,
                companionAds = companionAds,
                nonLinearAds = nonLinearAds,
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Collects the text of each CreativeExtension child as a string, in document order.
     */
    private fun readCreativeExtensions(): MutableList<String>? {
        return try {
            parser.requireStartTag("CreativeExtensions")
            var data: MutableList<String>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                // readText is called directly on each child without a per-child try, so an
                // exception while reading any one CreativeExtension aborts the whole list and this
                // method returns null.
                when (parser.name) {
                    "CreativeExtension" -> data = getUpdatedList(parser.readText(), data)
                    else -> parser.skip()
                }
            }
            // Null, not empty, when no CreativeExtension child was present.
            data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads every Creative child in order. Failed creatives are dropped one by one, so the list
     * holds only those that parsed, or stays null if none did.
     */
    private fun readCreatives(): MutableList<RawCreative>? {
        return try {
            parser.requireStartTag("Creatives")
            var data: MutableList<RawCreative>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "Creative" -> data = getUpdatedList(readCreative(), data)
                    else -> parser.skip()
                }
            }
            data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads one Extension: its type attribute, then its text content.
     */
    private fun readExtension(): RawExtension? {
        return try {
            val type = parser.getAttr("type")
            parser.requireStartTag("Extension")
            val data = parser.readText()
            RawExtension(type, data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Collects Extension children, keeping only those whose type and data both came back non-null.
     */
    private fun readExtensions(): MutableList<RawExtension>? {
        return try {
            parser.requireStartTag("Extensions")
            var data: MutableList<RawExtension>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "Extension" -> {
                        val extension = readExtension()
                        // The safe call also covers a failed read. Of three Extensions whose types
                        // read as "a", null and "b", each with text, the result holds the first
                        // and the third.
                        if (extension?.type != null && extension.data != null) {
                            data = getUpdatedList(extension, data)
                        }
                    }
                    else -> parser.skip()
                }
            }
            data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the HTMLResource text, or null if the name check or text read throws.
     */
    private fun readHTMLResource(): String? {
        return try {
            parser.requireStartTag("HTMLResource")
            parser.readText()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the IFrameResource text, or null if the name check or text read throws.
     */
    private fun readIFrameResource(): String? {
        return try {
            parser.requireStartTag("IFrameResource")
            parser.readText()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads one Icon. Position, duration and offset are kept as raw strings; only width and height
     * go through getAttrInt.
     */
    private fun readIcon(): RawIcon? {
        return try {
            val program = parser.getAttr("program")
            val width = parser.getAttrInt("width")
            val height = parser.getAttrInt("height")
            val xPosition = parser.getAttr("xPosition")
            val yPosition = parser.getAttr("yPosition")
            val duration = parser.getAttr("duration")
            val offset = parser.getAttr("offset")
            val apiFramework = parser.getAttr("apiFramework")

            parser.requireStartTag("Icon")
            var staticResource: RawStaticResource? = null
            var iFrameResource: String? = null
            var htmlResource: String? = null
            var iconClick: RawIconClicks? = null
            var iconViewTracking: String? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                // Resource and click children as in readCompanionAd, with the last occurrence
                // winning for each.
                when (parser.name) {
                    "StaticResource" -> staticResource = readStaticResource()
                    "IFrameResource" -> iFrameResource = readIFrameResource()
                    "HTMLResource" -> htmlResource = readHTMLResource()
                    "IconClicks" -> iconClick = readIconClicks()
                    "IconViewTracking" -> iconViewTracking = readIconViewTracking()
                    else -> parser.skip()
                }
            }

            RawIcon(
                program = program,
                width = width,
                height = height,
                xPosition = xPosition,
                yPosition = yPosition,
                duration = duration,
                offset = offset,
                apiFramework = apiFramework,
                staticResource = staticResource,
                iFrameResource = iFrameResource,
                htmlResource = htmlResource,
                iconClicks = iconClick,
                iconViewTracking = iconViewTracking,
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Both children are read directly with readText, so a repeated IconClickTracking keeps only
     * the last value. An exception while reading either child makes the whole IconClicks null.
     */
    private fun readIconClicks(): RawIconClicks? {
        return try {
            parser.requireStartTag("IconClicks")
            var iconClickThrough: String? = null
            var iconClickTracking: String? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "IconClickThrough" -> iconClickThrough = parser.readText()
                    "IconClickTracking" -> iconClickTracking = parser.readText()
                    else -> parser.skip()
                }
            }

            RawIconClicks(iconClickThrough, iconClickTracking)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the IconViewTracking text, or null on failure.
     */
    private fun readIconViewTracking(): String? {
        return try {
            parser.requireStartTag("IconViewTracking")
            parser.readText()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Collects Icon children in order, skipping any for which readIcon returned null.
     */
    private fun readIcons(): MutableList<RawIcon>? {
        return try {
            parser.requireStartTag("Icons")
            var data: MutableList<RawIcon>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "Icon" -> data = getUpdatedList(readIcon(), data)
                    else -> parser.skip()
                }
            }
            data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads an InLine element. Scalar children such as AdTitle keep their last occurrence, while
     * Impression and Error accumulate in document order. Creatives and Extensions are each read as
     * a whole block, and a later block replaces an earlier one.
     */
    private fun readInLine(): RawInLine? {
        return try {
            parser.requireStartTag("InLine")
            var adSystem: RawAdSystem? = null
            var adTitle: String? = null
            var description: String? = null
            var advertiser: String? = null
            var pricing: RawPricing? = null
            var survey: String? = null
            var errorData: MutableList<String>? = null
            var impressionData: MutableList<String>? = null
            var creatives: MutableList<RawCreative>? = null
            var extensionsData: MutableList<RawExtension>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                // AdSystem goes through readAttrWithData because it needs the version attribute as
                // well as the text; the lambda assigns the captured adSystem local. The plain-text
                // children call readText directly, so an exception there escapes to this method's
                // catch and the whole InLine becomes null.
                when (parser.name) {
                    "AdSystem" -> readAttrWithData("version") { version, data ->
                        adSystem = RawAdSystem(version, data)
                    }
                    "AdTitle" -> adTitle = parser.readText()
                    "Description" -> description = parser.readText()
                    "Advertiser" -> advertiser = parser.readText()
                    "Pricing" -> pricing = readPricing()
                    "Survey" -> survey = parser.readText()
                    "Impression" -> impressionData = getUpdatedList(parser.readText(), impressionData)
                    "Error" -> errorData = getUpdatedList(parser.readText(), errorData)
                    "Creatives" -> creatives = readCreatives()
                    "Extensions" -> extensionsData = readExtensions()
                    else -> parser.skip()
                }
            }

            RawInLine(
                adSystem = adSystem,
                adTitle = adTitle,
                description = description,
                advertiser = advertiser,
                pricing = pricing,
                survey = survey,
                errors = errorData,
                impression = impressionData,
                creatives = creatives,
                extensions = extensionsData,
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads Linear: skipoffset from the start tag, then duration, media files, clicks, tracking,
     * parameters and icons. Duration and skipoffset stay as raw strings; no time format is parsed
     * here.
     */
    private fun readLinear(): RawLinear? {
        return try {
            val skipOffset = parser.getAttr("skipoffset")

            parser.requireStartTag("Linear")
            var duration: String? = null
            var mediaFiles: MutableList<RawMediaFile>? = null
            var videoClicks: RawVideoClick? = null
            var tracking: MutableList<RawTracking>? = null
            var adParameters: RawAdParameters? = null
            var icons: MutableList<RawIcon>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                // A second MediaFiles or TrackingEvents block replaces the list from the first
                // rather than adding to it.
                when (parser.name) {
                    "Duration" -> duration = parser.readText()
                    "MediaFiles" -> mediaFiles = readMediaFiles()
                    "VideoClicks" -> videoClicks = readVideoClicks()
                    "TrackingEvents" -> tracking = readTrackingEvents()
                    "AdParameters" -> adParameters = readAdParameters()
                    "Icons" -> icons = readIcons()
                    else -> parser.skip()
                }
            }

            RawLinear(
                skipOffset = skipOffset,
                duration = duration,
                mediaFiles = mediaFiles,
                videoClick = videoClicks,
                trackingEvents = tracking,
                adParameters = adParameters,
                icons = icons,
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads one MediaFile: all attributes first, then the element text, which becomes the url
     * field. Attributes other than width and height, bitrate included, are kept as strings.
     */
    private fun readMediaFile(): RawMediaFile? {
        return try {
            val id = parser.getAttr("id")
            val delivery = parser.getAttr("delivery")
            val type = parser.getAttr("type")
            val width = parser.getAttrInt("width")
            val height = parser.getAttrInt("height")
            val bitrate = parser.getAttr("bitrate")
            val minBitrate = parser.getAttr("minBitrate")
            val maxBitrate = parser.getAttr("maxBitrate")
            val scalable = parser.getAttr("scalable")
            val maintainAspectRatio = parser.getAttr("maintainAspectRatio")
            val codec = parser.getAttr("codec")
            val apiFramework = parser.getAttr("apiFramework")

            parser.requireStartTag("MediaFile")
            val data = parser.readText()
            // Unlike the other leaf readers, this one also checks the end tag after the text; any
            // exception from the check nulls the file, and readMediaFiles then drops it.
            parser.requireEndTag("MediaFile")

            RawMediaFile(
                id = id,
                delivery = delivery,
                type = type,
                width = width,
                height = height,
                bitrate = bitrate,
                minBitrate = minBitrate,
                maxBitrate = maxBitrate,
                scalable = scalable,
                maintainAspectRatio = maintainAspectRatio,
                codec = codec,
                apiFramework = apiFramework,
                url = data,
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Collects MediaFile children in order, dropping any that failed to parse; null when none
     * parsed.
     */
    private fun readMediaFiles(): MutableList<RawMediaFile>? {
        return try {
            parser.requireStartTag("MediaFiles")
            var data: MutableList<RawMediaFile>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "MediaFile" -> data = getUpdatedList(readMediaFile(), data)
                    else -> parser.skip()
                }
            }
            data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads one NonLinear. scalable and maintainAspectRatio go through getAttrBool here, whereas
     * readMediaFile keeps the same attribute names as strings.
     */
    private fun readNonLinear(): RawNonLinear? {
        return try {
            val id = parser.getAttr("id")
            val width = parser.getAttrInt("width")
            val height = parser.getAttrInt("height")
            val expandedWidth = parser.getAttrInt("expandedWidth")
            val expandedHeight = parser.getAttrInt("expandedHeight")
            val scalable = parser.getAttrBool("scalable")
            val maintainAspectRatio = parser.getAttrBool("maintainAspectRatio")
            val minSuggestedDuration = parser.getAttr("minSuggestedDuration")
            val apiFramework = parser.getAttr("apiFramework")

            parser.requireStartTag("NonLinear")
            var staticResource: RawStaticResource? = null
            var iFrameResource: String? = null
            var htmlResource: String? = null
            var nonLinearClickTracking: String? = null
            var nonLinearClickThrough: String? = null
            var adParameters: RawAdParameters? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "StaticResource" -> staticResource = readStaticResource()
                    "IFrameResource" -> iFrameResource = readIFrameResource()
                    "HTMLResource" -> htmlResource = readHTMLResource()
                    "NonLinearClickTracking" -> nonLinearClickTracking = readNonLinearClickTracking()
                    "NonLinearClickThrough" -> nonLinearClickThrough = readNonLinearClickThrough()
                    "AdParameters" -> adParameters = readAdParameters()
                    else -> parser.skip()
                }
            }

            RawNonLinear(
                id = id,
                width = width,
                height = height,
                expandedWidth = expandedWidth,
                expandedHeight = expandedHeight,
                scalable = scalable,
                maintainAspectRatio = maintainAspectRatio,
                minSuggestedDuration = minSuggestedDuration,
                apiFramework = apiFramework,
                staticResource = staticResource,
                iFrameResource = iFrameResource,
                htmlResource = htmlResource,
                nonLinearClickTracking = nonLinearClickTracking,
                nonLinearClickThrough = nonLinearClickThrough,
                adParameters = adParameters,
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * NonLinear children accumulate, while TrackingEvents is a single block whose last occurrence
     * wins.
     */
    private fun readNonLinearAds(): RawNonLinearAds? {
        return try {
            parser.requireStartTag("NonLinearAds")
            var nonLinear: MutableList<RawNonLinear>? = null
            var trackingEvents: MutableList<RawTracking>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "NonLinear" -> nonLinear = getUpdatedList(readNonLinear(), nonLinear)
                    "TrackingEvents" -> trackingEvents = readTrackingEvents()
                    else -> parser.skip()
                }
            }

            RawNonLinearAds(nonLinear, trackingEvents)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the NonLinearClickThrough text, or null on failure; only the last one per NonLinear
     * is kept.
     */
    private fun readNonLinearClickThrough(): String? {
        return try {
            parser.requireStartTag("NonLinearClickThrough")
            parser.readText()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the NonLinearClickTracking text, or null on failure; only the last one per NonLinear
     * is kept.
     */
    private fun readNonLinearClickTracking(): String? {
        return try {
            parser.requireStartTag("NonLinearClickTracking")
            parser.readText()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the model and currency attributes, then the text. There is no tag-name check here; it
     * relies on readInLine calling it only from its Pricing branch.
     */
    private fun readPricing(): RawPricing? {
        return try {
            val model = parser.getAttr("model")
            val currency = parser.getAttr("currency")
            val data = parser.readText()
            RawPricing(model, currency, data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the creativeType attribute, then the text content.
     */
    private fun readStaticResource(): RawStaticResource? {
        return try {
            val creativeType = parser.getAttr("creativeType")
            parser.requireStartTag("StaticResource")
            val data = parser.readText()
            RawStaticResource(creativeType, data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads one Tracking element: the event attribute, then its text content.
     */
    private fun readTracking(): RawTracking? {
        return try {
            val event = parser.getAttr("event")
            parser.requireStartTag("Tracking")
            val data = parser.readText()
            RawTracking(event, data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Collects Tracking children, keeping only entries whose event and url are both non-null, in
     * document order.
     */
    private fun readTrackingEvents(): MutableList<RawTracking>? {
        return try {
            parser.requireStartTag("TrackingEvents")
            var data: MutableList<RawTracking>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "Tracking" -> {
                        val tracking = readTracking()
                        // For example, Tracking elements for start, one whose event reads as null,
                        // and complete yield the two-item list [start, complete]. With no accepted
                        // item the list stays null.
                        if (tracking?.event != null && tracking.url != null) {
                            data = getUpdatedList(tracking, data)
                        }
                    }
                    else -> parser.skip()
                }
            }
            data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the root element: its version attribute, top-level Error texts and every Ad. Called by
     * parse once the cursor is on the first tag; if requireStartTag throws for another root name,
     * parse gets null.
     */
    private fun readVast(): RawVast? {
        return try {
            val version = parser.getAttr("version")

            parser.requireStartTag("VAST")
            var error: MutableList<String>? = null
            var ad: MutableList<RawAd>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                // Ads that fail are dropped, so a document with two Ads, one malformed, yields a
                // one-item list. A failure while reading a top-level Error text instead escapes to
                // the catch and nulls the whole result.
                when (parser.name) {
                    "Ad" -> ad = getUpdatedList(readAd(), ad)
                    "Error" -> error = getUpdatedList(parser.readText(), error)
                    else -> parser.skip()
                }
            }
            RawVast(version, error, ad)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * ClickThrough is single-valued and the last one wins, while ClickTracking and CustomClick
     * accumulate. All three use readAttrWithData for their id attribute and text, and the lambdas
     * write to captured locals.
     */
    private fun readVideoClicks(): RawVideoClick? {
        return try {
            parser.requireStartTag("VideoClicks")
            var clickThrough: RawVideoClickItem? = null
            var clickTracking: MutableList<RawVideoClickItem>? = null
            var customClick: MutableList<RawVideoClickItem>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                // When readAttrWithData fails for one child, its lambda does not complete and that
                // click is left out; the other clicks are unaffected.
                when (parser.name) {
                    "ClickThrough" -> readAttrWithData("id") { id, data ->
                        clickThrough = RawVideoClickItem(id, data)
                    }
                    "ClickTracking" -> readAttrWithData("id") { id, data ->
                        clickTracking = getUpdatedList(RawVideoClickItem(id, data), clickTracking)
                    }
                    "CustomClick" -> readAttrWithData("id") { id, data ->
                        customClick = getUpdatedList(RawVideoClickItem(id, data), customClick)
                    }
                    else -> parser.skip()
                }
            }

            RawVideoClick(
                clickThrough = clickThrough,
                clickTracking = clickTracking,
                customClick = customClick,
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads a Wrapper with the same rules as readInLine: AdSystem and VASTAdTagURI keep the last
     * occurrence, Impression and Error append, and Creatives and Extensions replace. The redirect
     * URI is stored as text and not followed here.
     */
    private fun readWrapper(): RawWrapper? {
        return try {
            parser.requireStartTag("Wrapper")
            var adSystem: RawAdSystem? = null
            var vastAdTagUri: String? = null
            var errorData: MutableList<String>? = null
            var impressionData: MutableList<String>? = null
            var creatives: MutableList<RawCreative>? = null
            var extensionsData: MutableList<RawExtension>? = null
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "AdSystem" -> readAttrWithData("version") { version, data ->
                        adSystem = RawAdSystem(version, data)
                    }
                    "VASTAdTagURI" -> vastAdTagUri = parser.readText()
                    "Impression" -> impressionData = getUpdatedList(parser.readText(), impressionData)
                    "Error" -> errorData = getUpdatedList(parser.readText(), errorData)
                    "Creatives" -> creatives = readCreatives()
                    "Extensions" -> extensionsData = readExtensions()
                    else -> parser.skip()
                }
            }
            RawWrapper(
                adSystem = adSystem,
                vastAdTagUri = vastAdTagUri,
                errors = errorData,
                impression = impressionData,
                creatives = creatives,
                extensions = extensionsData,
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Public entry point. use closes the stream once this block ends, whether it returned a
     * result, returned null or threw. Returns null for any Exception; inner readers also return
     * null for broken parts, so a non-null RawVast may still have missing pieces.
     */
    fun parse(inputStream: InputStream): RawVast? {
        return inputStream.use {
            try {
                // A null encoding lets the parser detect it from the document. setInput also
                // resets the shared parser, so state left by an earlier parse does not carry over.
                parser.setInput(it, null)
                // Moves past whitespace to the root start tag that readVast expects, and throws if
                // non-whitespace text comes first.
                parser.nextTag()
                readVast()
            } catch (e: Exception) {
                null
            }
        }
    }
}

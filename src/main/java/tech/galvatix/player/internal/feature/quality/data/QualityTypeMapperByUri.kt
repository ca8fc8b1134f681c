/*
 * Reads a size from each URI's i query parameter, shaped as width, x, height, underscore, then the
 * rest. It groups URI positions by the size-based quality type and returns null when no URI yields
 * a type.
 */
package tech.galvatix.player.internal.feature.quality.data

import android.graphics.Point
import android.net.Uri
import android.util.SparseArray

object QualityTypeMapperByUri : QualityMapper<Uri> {

    private const val I_PARAMETER = "i"
    private const val I_PARAM_SECOND_SEPARATOR = '_'
    private const val I_PARAM_SEPARATOR = 'x'

    private fun getSizeByUrl(uri: Uri): Point? {
        val iParam = uri.getQueryParameter(I_PARAMETER) ?: return null
        val separatorPos = iParam.indexOf(I_PARAM_SEPARATOR)
        val secondSeparator = iParam.indexOf(I_PARAM_SECOND_SEPARATOR)
        // Both separators must be present, with x before the underscore; for example, "1280x720_a"
        // gives a width of 1280 and a height of 720.
        return if (separatorPos != -1 && secondSeparator != -1 && separatorPos <= secondSeparator) {
            val width = iParam.substring(0, separatorPos).toIntOrNull() ?: return null
            val height = iParam.substring(separatorPos + 1, secondSeparator).toIntOrNull() ?: return null
            Point(width, height)
        } else null
    }

    override fun parse(collection: Collection<Uri>): SparseArray<MutableList<Int>>? {
        val mapQualityTypeToIndices = SparseArray<MutableList<Int>>()
        // Sizes keep the URI order, so the indices here line up with the uris list, not with the
        // track group.
        val sizes = collection.map(::getSizeByUrl)
        sizes.forEachIndexed { index, point ->
            if (point != null) {
                val qualityType = getQualityTypeBySize(point.x, point.y)
                qualityType?.let {
                    mapQualityTypeToIndices.push(it, index)
                }
            }
        }
        return if (mapQualityTypeToIndices.size() == 0) null else mapQualityTypeToIndices
    }
}

/*
 * Holds several views of a video's chapters (a float list, a chapter list and three sorted sets)
 * plus a duration. The two lookup methods query only the TreeSets and return null when a set is
 * empty or no chapter sorts at or below the probe.
 */
package ru.renritec.rutubeplayer.model

import java.util.TreeSet

import ru.renritec.rutubeplayer.structures.IndexedTreeSet

class RtChaptersInfo {

    val sorted = mutableListOf<Float>()
    var sortedChapters = mutableListOf<RtVideoChapter>()
        /**
         * The list can be replaced only inside this class, but its contents stay mutable from
         * outside.
         */
        private set

    val treeOfChapters = TreeSet<RtVideoChapter>()
    val treeOfChaptersFull = TreeSet<RtVideoChapter>()
    val indexedTreeSet = IndexedTreeSet<RtVideoChapter>()

    var duration: Long = 0

    /**
     * floor gives the greatest chapter not above a probe built from seconds for both arguments,
     * using RtVideoChapter's ordering.
     */
    fun findContaining(seconds: Float): RtVideoChapter? {
        return treeOfChapters.floor(RtVideoChapter(seconds, seconds))
    }

    /**
     * Same lookup over treeOfChaptersFull.
     */
    fun findContainingFull(seconds: Float): RtVideoChapter? {
        return treeOfChaptersFull.floor(RtVideoChapter(seconds, seconds))
    }
}

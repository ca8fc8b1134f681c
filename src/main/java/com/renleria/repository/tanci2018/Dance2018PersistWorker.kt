/*
 * Reads the dance voting's cached config, voting data, group name and sorted options from one
 * persistence book, and writes the voting options to it. Every key below lives in that same book.
 */
package com.renleria.repository.tanci2018

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.dance2018.models.Dance2018Config
import com.renleria.tntclub.domain.dance2018.models.Dance2018VotingData
import com.renleria.tntclub.domain.dance2018.models.VotingOptions
import com.renleria.tntclub.domain.entity.PostType

class Dance2018PersistWorker : BasePersistWorker() {

    companion object {
        private const val BOOK_NAME = "Dance2018Book"

        private const val KEY_CONFIG = "Dance2018Config"
        private const val KEY_GROUPNAME = "Dance2018GroupName"
        private const val KEY_DATA_VOTING = "Dance2018VotingData"
        private const val KEY_DATA_VOTING_OPTIONS = "Dance2018VotingOptionsData"
        private const val KEY_DATA_SORTED_VOTING_OPTIONS = "key data sorted voting options"
    }

    /**
     * Returns an empty string when no config is stored or the config has no endpoint URL.
     */
    fun getEndpointUrl(): String {
        return getConfig()?.endpointUrl ?: ""
    }

    /**
     * The as cast allows null, but it throws ClassCastException if the key holds another type. The
     * same holds for the getters below.
     */
    fun getConfig(): Dance2018Config? {
        return get(KEY_CONFIG, BOOK_NAME) as Dance2018Config?
    }


    fun getVotingData(): Dance2018VotingData? {
        return get(KEY_DATA_VOTING, BOOK_NAME) as Dance2018VotingData?
    }

    fun getLastSavedGroupName(): String? {
        return get(KEY_GROUPNAME, BOOK_NAME) as String?
    }

    /**
     * Falls back to an empty list when nothing is stored; the cast does not check the element
     * type.
     */
    fun getSortedVotingOptions(): List<PostType> {
        return get(KEY_DATA_SORTED_VOTING_OPTIONS, emptyList<PostType>(), BOOK_NAME) as List<PostType>
    }

    /**
     * Stored under its own key, separate from the sorted list that getSortedVotingOptions reads.
     */
    fun storeVotingOptions(options: VotingOptions) {
        put(KEY_DATA_VOTING_OPTIONS, options, BOOK_NAME)
    }

}

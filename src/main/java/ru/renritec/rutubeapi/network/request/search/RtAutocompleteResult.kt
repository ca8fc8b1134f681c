/*
 * Holds one autocomplete suggestion string, which is null when the JSON lacks it.
 */
package ru.renritec.rutubeapi.network.request.search

data class RtAutocompleteResult(val value: String? = null)

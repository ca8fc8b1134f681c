/*
 * Builds name:value filter clauses as strings and joins two with +AND+, so id("7") and published()
 * gives id:7+AND+published:true.
 */
package com.renleria.tntclub.screens.projects.data.api

fun parentShowIds(id: String) = "parentShowIds:$id"

fun id(id: String) = "id:$id"

fun showId(id: String) = "showId:$id"

fun seasonId(id: String) = "seasonId:$id"

fun type(type: String) = "type:$type"

infix fun String.and(string: String): String = "$this+AND+$string"

fun published() = "published:true"

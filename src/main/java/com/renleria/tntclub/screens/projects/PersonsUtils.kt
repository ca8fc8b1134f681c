package com.renleria.tntclub.screens.projects

import com.renleria.tntclub.screens.video.domain.model.Person

// Moves persons whose ids are in the receiver to the front, keeping the order of the ids.
fun List<String>.sort(list: List<Person>): List<Person> {
    // Ids are walked last to first and each match is put at index 0, so the first id ends up in
    // front. For ids [b, a] and persons [a, b, c] the result is [b, a, c]. Ids with no matching
    // person are ignored.
    val mutableList = list.toMutableList()
    asReversed().forEach {
        for (person in list) {
            if (it == person.id) {
                mutableList.remove(person)
                mutableList.add(0, person)
            }
        }
    }
    return mutableList
}

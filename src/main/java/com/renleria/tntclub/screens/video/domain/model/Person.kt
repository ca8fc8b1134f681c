/*
 * Models a person identified only by id: equality and hashing use id alone, ordering parses ids as
 * integers, and properties are readable outside but assignable only inside the class.
 */
package com.renleria.tntclub.screens.video.domain.model

class Person : Comparable<Person> {
    lateinit var id: String
        private set
    var name: String? = null
        private set
    var biography: String? = null
        private set
    var avatar: String? = null
        private set
    var nickNames: Map<String, String>? = null
        private set

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // Exact class match, so a subclass instance never equals a Person.
        if (other?.javaClass != Person::class.java)
            return false
        if (id != (other as Person).id)
            return false
        return true
    }

    // Ids are compared numerically; non-numeric ids compare as equal
    override fun compareTo(other: Person): Int {
        var result = 0
        try {
            // Example: "12" against "9" compares 12 with 9 and gives a positive result; an id with
            // letters or beyond Int range throws, leaving 0.
            result = Integer.valueOf(id).compareTo(Integer.valueOf(other.id))
        } catch (exception: Exception) {
        }

        return result
    }

    override fun toString(): String {
        return "Person(id=$id, name=$name, biography=$biography, avatar=$avatar, nickNames=$nickNames)"
    }
}

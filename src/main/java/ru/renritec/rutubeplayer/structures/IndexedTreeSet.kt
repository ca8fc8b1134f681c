package ru.renritec.rutubeplayer.structures

import java.util.TreeSet

/** A sorted set whose elements can also be read by their index in the order. */
class IndexedTreeSet<E> : TreeSet<E>() {
    operator fun get(index: Int): E = elementAt(index)
}

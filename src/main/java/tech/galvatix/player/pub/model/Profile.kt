package tech.galvatix.player.pub.model

/**
 *  Profile value; every change is passed to the registered listener.
 *
 *  @property value name of profile
 *
 */
class Profile(value: String) {

    var value: String = value
        set(value) {
            field = value
            // Called on every assignment, even an unchanged value; the constructor value never
            // triggers it.
            onProfileChangeFun?.invoke(value)
        }

    internal var onProfileChangeFun: ((String) -> Unit)? = null
}

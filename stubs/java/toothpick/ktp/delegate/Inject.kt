// Stand-in for Toothpick's ktp module (not the library), written from the app's calls.
package toothpick.ktp.delegate

import toothpick.KtpDelegateInjector
import toothpick.Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A property filled from the scope when Toothpick.inject(owner, scope) runs. */
inline fun <reified T : Any> inject(name: String? = null): InjectDelegateProvider<T> =
    InjectDelegateProvider(T::class.java, name)

class InjectDelegateProvider<T : Any>(private val clazz: Class<T>, private val name: String?) {
    operator fun provideDelegate(thisRef: Any, prop: KProperty<*>): InjectDelegate<T> =
        InjectDelegate(clazz, name).also { KtpDelegateInjector.register(thisRef, it) }
}

class InjectDelegate<T : Any>(private val clazz: Class<T>, private val name: String?) :
    ReadOnlyProperty<Any, T>, KtpDelegateInjector.Delegate {

    private var instance: T? = null

    override fun onInjected(scope: Scope) {
        instance = if (name == null) scope.getInstance(clazz) else scope.getInstance(clazz, name)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        instance ?: throw IllegalStateException(
            "${thisRef.javaClass.name}.${property.name} is read before Toothpick.inject filled it")
}

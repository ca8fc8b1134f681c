/*
 * Marker annotation, allowed only on fields and kept at runtime.
 */
package ru.renritec.rutubeapi.network.request.base

@Target(allowedTargets = [(AnnotationTarget.FIELD)])
@Retention(AnnotationRetention.RUNTIME)
annotation class WrongType

package ru.eltebex.common_sdk.di

/**
 * An instance that the host hands to a chat component in place of the default one; a null
 * [customInstance] keeps the default.
 */
class EltebexCustom<T>(val customInstance: T?)

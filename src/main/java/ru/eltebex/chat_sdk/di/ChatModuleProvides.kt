/*
 * Declares an empty class with no members or state.
 */
package ru.eltebex.chat_sdk.di

class ChatModuleProvides

package ru.eltebex.chat_gui

import ru.eltebex.chat_sdk.entity.EltebexFile

/** The chat screen's parent fragment or activity, told when a file in the chat is tapped. */
interface IEltebexOnFileClickListener {
    fun onFileClick(eltebexFile: EltebexFile)
}

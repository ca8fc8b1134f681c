package com.renleria.tntclub.debugview.modules.logs

/** Logcat priorities, least to most severe; [value] is the letter logcat writes for each. */
enum class LogLevel(val value: String) {
    VERBOSE("V"),
    DEBUG("D"),
    INFO("I"),
    WARNING("W"),
    ERROR("E"),
    ASSERT("A"),
    WTF("F"),
    NONE("-")
}

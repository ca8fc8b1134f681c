package com.renleria.tntclub.common

/** The status bar helper that screens can have injected. */
interface StatusBarUtils

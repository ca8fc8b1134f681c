package com.renleria.tntclub.debugview.modules.config

/** The config address that the debug drawer shows and lets a tester change. */
class ConfigOption(var configUrl: String)

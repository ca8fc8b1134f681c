package ru.renritec.rutubeplayer.player.controller.ads

/** The ad lifecycle listener of a controller that was given none: it ignores every event. */
open class AdLifecycleListenerStub : AdLifecycleListener

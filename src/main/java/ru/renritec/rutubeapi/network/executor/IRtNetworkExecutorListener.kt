package ru.renritec.rutubeapi.network.executor

/** Hears how many requests wait for the network; url and code are those of the last one parked. */
interface IRtNetworkExecutorListener {
    fun onTryLaterRequestsCountChanged(url: String?, count: Int, code: Int?)
}

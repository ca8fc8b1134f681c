package com.renleria.tntclub.base.view

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import moxy.MvpPresenter

/**
 * Moxy presenter with a coroutine scope on the main thread and a disposable bag, both ended when
 * the presenter is destroyed.
 */
abstract class BasePresenterKt<V : BaseViewKt> : MvpPresenter<V>(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    protected val disposables = CompositeDisposable()

    /** The first attached view; null when none is attached. */
    val view: V?
        get() = attachedViews.firstOrNull()

    protected fun Disposable.autoBind(): Disposable = also { disposables.add(it) }

    @JvmName("autoBindDisposable")
    protected fun autoBind(disposable: Disposable): Disposable = disposable.autoBind()

    /** Runs [block] on the main thread until the presenter is destroyed; a failure goes to [onError]. */
    fun coroutine(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
        (this as CoroutineScope).coroutine(block, onError)

    override fun onDestroy() {
        disposables.clear()
        cancel()
        super.onDestroy()
    }
}

/** Runs [block] in this scope; a failure other than cancellation goes to [onError]. */
fun CoroutineScope.coroutine(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    launch {
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }

/** Runs [block] in the view model's scope, on the main thread, until the view model is cleared. */
fun ViewModel.coroutine(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.coroutine(block)

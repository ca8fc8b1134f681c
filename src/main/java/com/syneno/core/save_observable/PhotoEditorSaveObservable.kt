package com.syneno.core.save_observable

import android.graphics.Bitmap

import com.syneno.utils.schedulers.AppSchedulerProvider

import io.reactivex.Observable

import ja.burhanrashid52.photoeditor.PhotoEditor

/**
 * The edited photo as one bitmap. The editor's views are read on the main thread, whatever thread
 * subscribes.
 */
class PhotoEditorSaveObservable(private val schedulers: AppSchedulerProvider) : SaveObservable<Bitmap, PhotoEditor> {

    override fun save(source: PhotoEditor): Observable<Bitmap> = Observable.create<Bitmap> { emitter ->
        source.saveAsBitmap(object : PhotoEditor.OnSaveBitmap {
            override fun onBitmapReady(saveBitmap: Bitmap) {
                emitter.onNext(saveBitmap)
                emitter.onComplete()
            }

            override fun onFailure(e: Exception) {
                emitter.onError(e)
            }
        })
    }.subscribeOn(schedulers.ui())
}

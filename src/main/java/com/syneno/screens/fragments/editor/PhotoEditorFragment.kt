/*
 * Shows a photo file in an editing view, applies tool actions to it and saves the edited bitmap
 * back over the same file. onViewCreated wraps the view in a PhotoEditor, sends its events to
 * undoController and asks the presenter for the photo, which answers through loadPhoto with the
 * path. addAction and observePath use photoEditor, so they depend on onViewCreated having run
 * first.
 */
package com.syneno.screens.fragments.editor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.syneno.R
import com.syneno.base.BaseFragment
import com.syneno.core.save_observable.SaveObservable
import com.syneno.core.tool_actions.ChangeCommentAction
import com.syneno.core.tool_actions.ClearAction
import com.syneno.core.tool_actions.ToolAction
import com.syneno.core.undo_controller.UndoController
import com.syneno.utils.saveBitmapToFile

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import ja.burhanrashid52.photoeditor.PhotoEditor

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PhotoEditorFragment : BaseFragment(), PhotoEditorView {

    companion object

    @Inject
    lateinit var saver: SaveObservable<Bitmap, PhotoEditor>

    @InjectPresenter
    lateinit var presenter: PhotoEditorPresenter

    @Inject
    lateinit var undoController: UndoController

    private lateinit var photoEditor: PhotoEditor
    /**
     * Stays empty until loadPhoto runs, and observePath reads it as each bitmap arrives, not when
     * the chain is built.
     */
    private var path: String = ""

    override fun layout(): Int {
        return R.layout.fragment_editor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The source image fills the view and its overflow is cropped, instead of the whole image
        // fitting inside the view.
        view.findViewById<ja.burhanrashid52.photoeditor.PhotoEditorView>(R.id.pevFragmentEditor).source.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = PhotoEditor.Builder(context, view.findViewById<ja.burhanrashid52.photoeditor.PhotoEditorView>(R.id.pevFragmentEditor))
        builder.setPinchTextScalable()
        photoEditor = builder.build()
        photoEditor.setOnPhotoEditorListener(undoController)
        presenter.loadPhoto()
    }

    @ProvidePresenter
    fun providePresenter(): PhotoEditorPresenter = scope.getInstance(PhotoEditorPresenter::class.java)

    /**
     * A ClearAction also resets the undo history, and a ChangeCommentAction copies its comment
     * into the presenter. Every action, these two included, is then applied to photoEditor.
     */
    fun addAction(action: ToolAction) {
        if (action is ClearAction) {
            undoController.onResetListener()
        } else if (action is ChangeCommentAction) {
            presenter.text = action.comment
        }
        action.make(photoEditor)
    }

    override fun loadPhoto(path: String) {
        this.path = path
        // view!! throws if the view is gone. If the file can't be decoded, the bitmap is null and
        // the image is cleared.
        view!!.findViewById<ja.burhanrashid52.photoeditor.PhotoEditorView>(R.id.pevFragmentEditor).source.setImageBitmap(BitmapFactory.decodeFile(path))
    }

    /**
     * saver renders the edited image, and each bitmap is written to path on the computation
     * scheduler. The chain then emits that path.
     */
    @SuppressLint("MissingPermission")
    fun observePath(): Observable<String> = saver.save(photoEditor)
            .observeOn(Schedulers.computation())
            .doOnNext { saveBitmapToFile(it, path) }
            .map { path }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

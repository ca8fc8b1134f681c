/*
 * Hosts the photo editor and its tools as child fragments, and gets what they share from one
 * Toothpick scope named EditorScope, opened with its module in onAttach and closed in onDetach. A
 * chosen photo's cached copy becomes the shared FilePath, and a PhotoEditorFragment fills the
 * editor container. The tools container starts with ToolsFragment and swaps in a ToolPanelFragment
 * on the back stack when a tool opens. While the view exists, each ToolAction from the
 * ActionSubject passes through apply, and the photo path and comment survive recreation in the
 * saved state bundle.
 */
package com.syneno.screens.fragments.main

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf

import com.syneno.R
import com.syneno.ResultModel
import com.syneno.base.BaseFragment
import com.syneno.core.CommentCache
import com.syneno.core.FilePath
import com.syneno.core.color_picker.ColorPicker
import com.syneno.core.image_picker.ImagePicker
import com.syneno.core.save_observable.PhotoEditorSaveObservable
import com.syneno.core.save_observable.SaveObservable
import com.syneno.core.tool_actions.ChangeCommentAction
import com.syneno.core.tool_actions.RemoveAction
import com.syneno.core.tool_actions.ToolAction
import com.syneno.core.tool_actions.observable.ActionSubject
import com.syneno.core.undo_controller.UndoController
import com.syneno.screens.fragments.editor.PhotoEditorFragment
import com.syneno.screens.fragments.editor.PhotoEditorPresenter
import com.syneno.screens.fragments.tools.ToolsFragment
import com.syneno.screens.fragments.tools.dialog.Tool
import com.syneno.screens.fragments.tools.dialog.ToolPanelFragment
import com.syneno.utils.schedulers.AppSchedulerProvider

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_main_editor.*

import java.io.File

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The photo editor as a host activity shows it: it asks for a photo, shows it with the tools
 * under it, applies what the tools send, and gives the host the result.
 */
class MainEditorFragment : BaseFragment() {

    /**
     * Must be the same ActionSubject the tool screens push to, or apply never hears their actions.
     */
    lateinit var actionObservable: ActionSubject
    lateinit var imagePicker: ImagePicker
    lateinit var commentCache: CommentCache

    /**
     * Made in onViewCreated and disposed in onDestroyView, so a recreated view holds one live
     * subscription, not two.
     */
    private var actions: Disposable? = null

    /**
     * Back closes an open tool panel first.
     */
    private val closePanel = object : OnBackPressedCallback(false) {
        // Pops one entry, which takes a ToolPanelFragment added by openTool back to the
        // ToolsFragment it replaced.
        override fun handleOnBackPressed() {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * openScope by name returns the scope already open, so each read reaches the module installed
     * in onAttach until onDetach closes it.
     */
    private val editorScope: Scope
        get() = Toothpick.openScope(EDITOR_SCOPE)

    override fun layout(): Int = R.layout.fragment_main_editor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // BaseFragment.onCreate injects each editor screen from a scope under EditorScope: what
        // they share is bound there before the first of them is created
        Toothpick.openScope(EDITOR_SCOPE) {
            it.installModules(EditorModule(context, it.getInstance(AppSchedulerProvider::class.java)))
        }
        // Each ToolsFragment that attaches, whether new from onViewCreated or restored by the
        // fragment manager, gets openTool as its listener.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ToolsFragment) fragment.setOpenToolsListener(::openTool)
        }
        childFragmentManager.addOnBackStackChangedListener {
            // With an empty back stack the callback is off and back goes to the activity; with one
            // open panel (count 1) it is on and pops it.
            closePanel.isEnabled = childFragmentManager.backStackEntryCount > 0
        }
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, closePanel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The path is saved only while an editor is shown; with none, KEY_PATH is absent and the
        // restore leaves FilePath as it is.
        photoEditor()?.let { outState.putString(KEY_PATH, editorScope.getInstance(FilePath::class.java).path) }
        outState.putString(KEY_COMMENT, commentCache.comment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BaseFragment.onCreate is final; the restored editor reads these once its view is made
        savedInstanceState?.let {
            it.getString(KEY_PATH)?.let { path -> editorScope.getInstance(FilePath::class.java).path = path }
            it.getString(KEY_COMMENT)?.let { comment -> commentCache.comment = comment }
        }
        // Only an empty container gets a new ToolsFragment, so a restored tools or panel fragment
        // is kept rather than doubled.
        if (childFragmentManager.findFragmentById(R.id.flFragmentMainEditorContainerTools) == null) {
            childFragmentManager.beginTransaction().add(R.id.flFragmentMainEditorContainerTools, ToolsFragment()).commit()
        }
        // Set here as well, so a back stack restored with a panel already on it enables the
        // callback without waiting for a change.
        closePanel.isEnabled = childFragmentManager.backStackEntryCount > 0
        ivFragmentMainEditorIcon.setOnClickListener { imagePicker.pick(this) }
        tvFragmentMainEditorTitle.setOnClickListener { imagePicker.pick(this) }
        // After recreation the restored PhotoEditorFragment is found in its container, so the
        // prompt stays hidden.
        showPrompt(photoEditor() == null)
        // A PublishSubject does not replay, so actions pushed while no view exists never reach
        // apply.
        actions = actionObservable.observe().subscribe(::apply)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled pick or an unreadable stream gives null and leaves
        // the editor as it is.
        imagePicker.onActivityResult(requestCode, resultCode, data)?.let(::showPhoto)
    }

    /**
     * The edited photo, written over its file, with the comment; clear then starts the editor
     * over. With no photo chosen, the comment alone.
     */
    fun observeResult(): Observable<ResultModel> {
        val editor = photoEditor() ?: return Observable.just(ResultModel(commentCache.comment, null, null))
        // The comment is read as each path arrives, not when observeResult is called.
        return editor.observePath().map { ResultModel(commentCache.comment, Uri.fromFile(File(it)), ::clear) }
    }

    override fun onDestroyView() {
        // Disposed before the view goes, because apply reaches the views through removePhoto and
        // showPrompt.
        actions?.dispose()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The next attach opens the scope anew and installs a fresh EditorModule.
        Toothpick.closeScope(EDITOR_SCOPE)
    }

    /**
     * The comment is stored first; RemoveAction still reaches the editor before removePhoto takes
     * the fragment out. With no photo shown, only the comment and removal steps have any effect.
     */
    private fun apply(action: ToolAction) {
        if (action is ChangeCommentAction) commentCache.comment = action.comment
        photoEditor()?.addAction(action)
        if (action is RemoveAction) removePhoto()
    }

    /**
     * Replace keeps one fragment in the tools container, and the back stack entry is what
     * closePanel pops to bring ToolsFragment back.
     */
    private fun openTool(tool: Tool) {
        childFragmentManager.beginTransaction()
            // the argument key of ToolPanelFragment
            .replace(R.id.flFragmentMainEditorContainerTools, ToolPanelFragment().apply { arguments = bundleOf("tool" to tool) })
            .addToBackStack(null)
            .commit()
    }

    private fun showPhoto(path: String) {
        // Set before the fragment is made, because EditorModule's presenter provider reads this
        // same FilePath object.
        editorScope.getInstance(FilePath::class.java).path = path
        // commitNow attaches the fragment at once, so photoEditor() finds it right after; a photo
        // already shown is replaced.
        childFragmentManager.beginTransaction().replace(R.id.flFragmentMainEditorContainer, PhotoEditorFragment()).commitNow()
        showPrompt(false)
    }

    private fun removePhoto() {
        // Allowing state loss lets a removal that comes after onSaveInstanceState still go
        // through.
        photoEditor()?.let { childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        // Resetting to 0 tells each undo listener that nothing is left to take back.
        editorScope.getInstance(UndoController::class.java).onResetListener()
        showPrompt(true)
    }

    /**
     * Runs when the host calls the result's callback: the photo goes and the comment empties, so
     * the next observeResult gives only an empty comment.
     */
    private fun clear() {
        removePhoto()
        commentCache.comment = ""
    }

    private fun showPrompt(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        // The synthetic views are null when there is no view, as when clear runs after
        // onDestroyView; ?. then skips them.
        ivFragmentMainEditorIcon?.visibility = visibility
        tvFragmentMainEditorTitle?.visibility = visibility
    }

    /**
     * Null when the editor container is empty; the cast to a nullable type gives null rather than
     * throwing.
     */
    private fun photoEditor() = childFragmentManager.findFragmentById(R.id.flFragmentMainEditorContainer) as PhotoEditorFragment?

    /**
     * One of each for the whole editor.
     */
    private class EditorModule(context: Context, schedulers: AppSchedulerProvider) : Module() {
        init {
            val filePath = FilePath()
            bind(FilePath::class.java).toInstance(filePath)
            // A provider, unlike the other bindings: each request builds a new
            // PhotoEditorPresenter, all reading the one FilePath above.
            bind(PhotoEditorPresenter::class.java).toProviderInstance { PhotoEditorPresenter(filePath) }
            bind(ActionSubject::class.java).toInstance(ActionSubject())
            bind(UndoController::class.java).toInstance(UndoController())
            bind(CommentCache::class.java).toInstance(CommentCache())
            bind(SaveObservable::class.java).toInstance(PhotoEditorSaveObservable(schedulers))
            // The application context outlives the activity the scope was opened from.
            bind(ImagePicker::class.java).toInstance(ImagePicker(context.applicationContext))
            // AlertDialog.Builder needs the activity's themed context, so ColorPicker keeps the
            // one given here.
            bind(ColorPicker::class.java).toInstance(ColorPicker(context))
            bind(AssetManager::class.java).toInstance(context.assets)
        }
    }

    companion object {
        /**
         * The scope name is shared by openScope, editorScope and closeScope; the two keys name the
         * saved state entries.
         */
        private const val EDITOR_SCOPE = "EditorScope"
        private const val KEY_PATH = "editor_path"
        private const val KEY_COMMENT = "editor_comment"
    }
}

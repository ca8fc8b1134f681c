/*
 * Adds the editor fragment under a tag only on first creation; after recreation the fragment
 * manager restores it. The send action finds the fragment by that tag, takes its first result and
 * hands it to the presenter. The presenter answers with a dialog, a log-in prompt or by closing
 * this screen.
 */
package com.renleria.tntclub.screens.photo_editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseToolbarActivity
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogBuilder
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent
import com.syneno.screens.fragments.main.MainEditorFragment
import com.trello.rxlifecycle2.android.ActivityEvent
import com.renleria.tntclub.common.ui.DialogUtils
import toothpick.Toothpick

/**
 * Hosts the photo editor (com.syneno) to make a contest card: the toolbar's send action hands the
 * editor's result to the presenter.
 */
class PhotoEditorActivity : BaseToolbarActivity(), PhotoEditorView {

    lateinit var photoEditorPresenter: PhotoEditorPresenter

    override fun getLayoutId(): Int = R.layout.activity_photo_editor

    override fun getPresenter(): PhotoEditorPresenter = photoEditorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flPhotoEditorContainer, MainEditorFragment(), EDITOR_TAG)
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.photo_editor_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_photo_editor_send) return super.onOptionsItemSelected(item)
        // The cast throws when no fragment holds the tag.
        val editor = supportFragmentManager.findFragmentByTag(EDITOR_TAG) as MainEditorFragment
        // take(1) sends one result per tap. The subscription ends when the activity is destroyed,
        // so a result arriving later is dropped.
        editor.observeResult()
            .take(1)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(photoEditorPresenter::sendPhoto)
        return true
    }

    override fun showDialog(dialogContent: CagozelDialogContent) {
        val dialog = CagozelDialogBuilder.newCagozelDialog(dialogContent)
        // The dialog's only button just closes it.
        dialog.setFirstButtonOnClickListener { dialog.dismiss() }
        dialog.show(supportFragmentManager, "CagozelDialog")
    }

    override fun showDialogNeedReg() {
        // The helper is looked up by name in the application scope on each call.
        Toothpick.openScope("ApplicationScope").getInstance(DialogUtils::class.java).showNoAuthDialog(this)
    }

    /** The card list the editor was opened from. */
    override fun startMyCardsActivity(menuItem: com.renleria.tntclub.domain.config.models.MenuItem) {
        // Finishing returns to the caller; menuItem is not used.
        finish()
    }

    companion object {
        private const val EDITOR_TAG = "MainEditorFragment"

        /**
         * Callable from Java as a static method; the intent carries no extras.
         */
        @JvmStatic
        fun getPhotoEditorActivityIntent(context: Context): Intent = Intent(context, PhotoEditorActivity::class.java)
    }
}

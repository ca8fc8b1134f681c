/*
 * Shows MegafonAskFragment in the main frame. When MegafonAskAdapter.heroActionSubscription emits
 * a hero, the activity swaps in the detail fragment for that hero. The detail screen is added to
 * the back stack, so Back returns to the list. The subscription lasts until the activity is
 * destroyed.
 */
package com.renleria.tntclub.screens.megafon.activities

import android.os.Bundle
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseToolbarActivity
import com.renleria.tntclub.screens.megafon.MegafonAskDetailFragmentBuilder
import com.renleria.tntclub.screens.megafon.MegafonAskFragment
import com.renleria.tntclub.screens.megafon.adapters.MegafonAskAdapter
import com.trello.rxlifecycle2.android.ActivityEvent

/**
 * Hosts the heroes of the partner landing; picking one opens the question to that hero.
 */
class MegafonAskActivity : BaseToolbarActivity() {

    override fun getLayoutId(): Int = R.layout.web_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.megafon_ask_title)
        // The fragment is added only on first creation. After re-creation the fragment manager has
        // already restored the fragments and back stack.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.main_frame, MegafonAskFragment()).commit()
        }
        // The subject is exposed as an Observable, so this activity can only listen to it. Each
        // hero adds one back stack entry.
        MegafonAskAdapter.heroActionSubscription
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe { hero ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.main_frame, MegafonAskDetailFragmentBuilder(hero).build())
                    .addToBackStack(null)
                    .commit()
            }
    }
}

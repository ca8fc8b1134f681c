package com.renleria.tntclub.featureshop

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.featureshop.dialog.TntShopDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.awaitMain

/** Drives the shop's screens as a person would: lists, taps, typing, dialogs. */
abstract class ShopScreens {

    /** The shop's activity as the app opens it for a category. */
    protected fun shopActivity(open: android.content.Context.() -> Unit): RootTNTBonusTypeActivity {
        val app = RuntimeEnvironment.getApplication()
        app.open()
        shop = ShopHost.start(RootTNTBonusTypeActivity::class.java, shadowOf(app).nextStartedActivity)
        return shop.get()
    }

    protected lateinit var shop: ActivityController<RootTNTBonusTypeActivity>

    protected fun awaitRows(activity: Activity, listId: Int, text: String) = try {
        awaitMain { activity.findViewById<RecyclerView>(listId)?.let { ShopHost.texts(it).contains(text) } == true }
    } catch (e: AssertionError) {
        throw AssertionError("no \"$text\" in ${activity.findViewById<RecyclerView>(listId)?.let { ShopHost.texts(it) }}", e)
    }

    /** Taps the text in the list: a button that shows it, else its row. */
    protected fun clickRow(activity: Activity, listId: Int, text: String) {
        val list = activity.findViewById<RecyclerView>(listId)
        val row = list.getChildAt(rowOf(list, text))
        (row.findViewsWithText(text).firstOrNull { it is android.widget.Button } ?: row).performClick()
        ShopHost.idle()
    }

    private fun View.findViewsWithText(text: String): List<View> =
            ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    protected fun typeInto(activity: Activity, listId: Int, hint: String, text: String) {
        val list = activity.findViewById<RecyclerView>(listId)
        val fields = (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { it.findViewById<TextView>(R.id.tvItemField) }
        val field = fields.firstOrNull { it.hint?.toString() == hint } ?: error("no field $hint in ${fields.map { it.hint }} of ${list.childCount}")
        field.setText(text)
        ShopHost.idle()
    }

    /** The texts of the shop dialog once it shows. */
    protected fun awaitDialog(activity: AppCompatActivity): List<String> {
        awaitMain { activity.supportFragmentManager.fragments.any { it is TntShopDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TntShopDialog>().single()
        return ShopHost.textsIn(dialog.requireView())
    }

    protected fun rowOf(list: RecyclerView, text: String): Int =
            ShopHost.texts(list).let { (0 until list.childCount) }.firstOrNull { ShopHost.textsIn(list.getChildAt(it)).contains(text) }
                    ?: error("no \"$text\" in ${ShopHost.texts(list)}")
}

/*
 * Reads EXTRA_SHARE_TYPE from the launching intent. Type 2 finishes with RESULT_OK, and any other
 * value, or missing extras, finishes with RESULT_CANCELED. Type 1 looks up a cached bitmap and,
 * only if one exists, creates a FacebookShareUtils bound to this activity; this path does not
 * finish the activity or set a result.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved

import android.os.Bundle

import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.utils.MemoryCacheUtils

import javax.inject.Inject

class CagozelShareActivity : BaseActivity() {

    @Inject
    lateinit var memoryCacheUtils: MemoryCacheUtils

    /**
     * The launching intent is returned unchanged as the result data. When this activity is
     * embedded in a parent, the result is set on the parent instead.
     */
    private fun returnResult(resultCode: Int) {
        val intent = intent
        if (parent == null) {
            setResult(resultCode, intent)
        } else {
            parent.setResult(resultCode, intent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        extras?.let {
            // getInt returns 0 when the key is absent, so a missing share type falls to the else
            // branch and cancels.
            val shareType = extras.getInt("EXTRA_SHARE_TYPE")
            val caption = extras.getString("EXTRA_CAPTION")
            when (shareType) {
                1 -> {
                    val bitmap = memoryCacheUtils.bitmapFromMemoryCache
                    val tag = extras.getString("EXTRA_TAG")
                    //Если bitmap найден - будем шарить.
                    bitmap?.let {
                        FacebookShareUtils().init(this)
                    }
                }
                2 -> returnResult(RESULT_OK)
                else -> returnResult(RESULT_CANCELED)
            }
        } ?: returnResult(RESULT_CANCELED)
    }
}

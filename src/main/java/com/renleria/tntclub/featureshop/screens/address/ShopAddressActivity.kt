/*
 * Hosts the shop address editor. It reads a Type and an optional id from its Intent and puts an
 * AddressFragment into fragmentContainer for either case. Injection opens a Toothpick scope for
 * this instance beneath ApplicationScope, and that scope supplies the NavigatorHolder and
 * DialogUtils. The ShopNavigator built from them is attached in onResumeFragments and detached in
 * onPause, and the scope is closed in onDestroy. System and toolbar back presses both go to the
 * fragment. The companion extensions build the Intents that carry the extras read here.
 */
package com.renleria.tntclub.featureshop.screens.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renleria.tntclub.base.view.BaseActivityKt
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.navigation.ShopNavigator
import kotlinx.android.synthetic.main.activity_shop_address.*
import ru.terrakok.cicerone.NavigatorHolder
import toothpick.Toothpick
import toothpick.config.Module
import javax.inject.Inject

class ShopAddressActivity : BaseActivityKt() {

    override val layoutId: Int = R.layout.activity_shop_address

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var dialogUtils: DialogUtils

    /**
     * Lazy, so dialogUtils is first read when the navigator is first needed in onResumeFragments
     * rather than when the activity object is created.
     */
    private val navigator: ShopNavigator by lazy {
        ShopNavigator(
            this,
            R.id.ciflSingleActivityContainer,
            dialogUtils = dialogUtils
        )
    }

    /**
     * Built from this instance's hashCode so each activity opens, and later closes, its own child
     * scope rather than a shared one.
     */
    private val scopeName = "flow scope${this.hashCode()}"

    // ---------------------------------------------------------------------------------------------
    // BaseActivityKt Lifecycle
    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()

        // The "type" extra must be present: a missing extra gives null, and the cast to non-null
        // Type then throws. Both intent builders below set it.
        val type = intent.getSerializableExtra("type") as Type
        // Both branches build the same fragment, so the difference between NEW and EDIT reaches it
        // only through the type argument. For NEW no "id" extra is set, so the fragment receives a
        // null id.
        when (type) {
            Type.NEW -> {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragmentContainer,
                        AddressFragment.newInstance(
                            id = intent.getStringExtra("id"),
                            type = type
                        )
                    )
                    .commitAllowingStateLoss()
            }
            Type.EDIT -> {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragmentContainer,
                        AddressFragment.newInstance(
                            id = intent.getStringExtra("id"),
                            type = type
                        )
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached only while the activity is resumed, and the lazy navigator is
        // created here on the first resume.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Detached before super.onPause so the holder stops routing to this activity as soon as it
        // leaves the foreground.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the scope opened in injection, using the same per-instance name.
        Toothpick.closeScope(scopeName)
    }

    override fun onBackPressed() {
        // Back presses go to the first AddressFragment found. super is not called, so with no such
        // fragment the press has no effect.
        val fragment = supportFragmentManager.fragments
            .filterIsInstance(AddressFragment::class.java)
            .firstOrNull()
        fragment?.onBackPressed()
    }

    // ---------------------------------------------------------------------------------------------
    // BaseActivityKt Methods
    // ---------------------------------------------------------------------------------------------

    override fun injection() {
        // openScopes makes ApplicationScope the parent of the per-instance scope, so its bindings
        // are visible here.
        val scope = Toothpick.openScopes("ApplicationScope", scopeName)
        scope.installModules(object : Module() {
            init {
                // customInject runs with the new module as receiver, so whatever it binds is
                // installed into this scope before injection.
                customInject.invoke(this)
            }
        })
        // Fills the @Inject fields from the scope just configured.
        Toothpick.inject(this@ShopAddressActivity, scope)
    }

    // ---------------------------------------------------------------------------------------------
    // Utils Methods
    // ---------------------------------------------------------------------------------------------

    fun initToolbar() {
        setSupportActionBar(tbActivityShopAddress)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // The toolbar up arrow goes through the same fragment-delegating back handling.
        tbActivityShopAddress.setNavigationOnClickListener { onBackPressed() }
    }

    companion object {
        /**
         * Edit intent: the Int id is stored as a string, so 42 becomes "42".
         */
        fun Context.createIntentEdit(addresId: Int): Intent {
            return Intent(this, ShopAddressActivity::class.java).apply {
                putExtra("type", Type.EDIT)
                // read back with getStringExtra in onCreate
                putExtra("id", addresId.toString())
            }
        }

        /**
         * New intent sets only the type, so onCreate reads a null id.
         */
        fun Context.createIntentNew(): Intent {
            return Intent(this, ShopAddressActivity::class.java).apply {
                putExtra("type", Type.NEW)
            }
        }
    }
}

/*
 * Hosts the shop flow's screens in one fragment container. Injection opens a Toothpick child scope
 * under "ApplicationScope", installs the customInject bindings into it and injects this activity.
 * onCreate turns the screen passed in the intent into a new root chain. The navigator is attached
 * only between onResumeFragments and onPause. The scope is closed only when the activity is
 * finishing.
 */
package com.renleria.tntclub.featureshop

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar

import com.renleria.tntclub.base.view.BaseActivityKt
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.domain.entity.validator.StringValidator
import com.renleria.tntclub.domain.shop.ShopFIOValidator
import com.renleria.tntclub.domain.shop.ShopFioValidatorQualifier
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.navigation.ShopNavigator
import com.renleria.tntclub.featureshop.util.FragmentBackPressedCallback
import com.renleria.tntclub.featureshop.view.StatusBarHeight

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_single_fragment.*

import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen

import toothpick.Toothpick
import toothpick.config.Module

class RootTNTBonusTypeActivity : BaseActivityKt() {

	/**
	 * Built from the class name, so a recreated activity gets the same name and reopens the same
	 * scope. Because the scope is closed only when finishing, its singletons survive recreation.
	 */
	private val scopeName = "flow scope${RootTNTBonusTypeActivity::class.java.canonicalName}"

	@Inject
	lateinit var navigatorHolder: NavigatorHolder
	@Inject
	lateinit var router: FlowRouter
	@Inject
	lateinit var dialogUtils: DialogUtils
    @Inject
    lateinit var statusBarHeight : StatusBarHeight

	/**
	 * Singleton within the flow scope, so all screens of this flow share one FIO validator and
	 * the status bar height that this activity measures.
	 */
	override val customInject: Module.() -> Unit = {
        bind(StringValidator::class.java).withName(ShopFioValidatorQualifier::class.java).to(ShopFIOValidator::class.java)
                .singleton()
        bind(StatusBarHeight::class.java).toInstance(StatusBarHeight())
    }

	override val layoutId: Int = R.layout.activity_single_fragment

	/**
	 * Lazy because the injected dialogUtils is not yet set when the activity is constructed.
	 */
	private val navigator: ShopNavigator by lazy { ShopNavigator(this, R.id.ciflSingleActivityContainer, dialogUtils = dialogUtils) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		ciflSingleActivityContainer.statusBarHeightCallBack = this::setStatusBarHeight

		// The extra is removed after reading whether or not it is a SupportAppScreen, so a later
		// read of this intent finds no screen.
		val navScreen = intent.getParcelableExtra<Parcelable>(NAV_DATA)
		if (navScreen != null) {
			if (navScreen is SupportAppScreen) {
				router.newRootChain(navScreen)
			}
			intent.removeExtra(NAV_DATA)
		}
	}

	override fun injection() {
		val lScope = Toothpick.openScopes("ApplicationScope", scopeName)
		lScope.installModules(object : Module() {
			init {
				// Runs customInject with this anonymous module as receiver, so its bindings land
				// in the flow scope.
				this@RootTNTBonusTypeActivity.customInject.invoke(this)
			}
		})
		Toothpick.inject(this, lScope)
	}

	override fun onResumeFragments() {
		super.onResumeFragments()
		// Cicerone holds back commands issued while no navigator is set and runs them once one is
		// attached here.
		navigatorHolder.setNavigator(navigator)
	}

	override fun onPause() {
		navigatorHolder.removeNavigator()
		super.onPause()
	}

	override fun setSupportActionBar(toolbar: Toolbar?) {
		super.setSupportActionBar(toolbar)
		// Toolbar navigation exits through the router, so the fragment's back callback is not
		// consulted.
		toolbar?.setNavigationOnClickListener { router.exit() }
	}

	override fun onDestroy() {
		if (isFinishing) {
			Toothpick.closeScope(scopeName)
		}
		super.onDestroy()
	}

	override fun onBackPressed() {
		val fragmentBackPressedCallback = findFragmentBackPressedCallback()
		// The fragment gets the first chance; only when it returns false, or is not a callback,
		// does default back handling run.
		if (fragmentBackPressedCallback == null || !fragmentBackPressedCallback.onBackPressed()) {
			super.onBackPressed()
		}
	}

    private fun setStatusBarHeight(height : Int) {
        // Only the first non-zero height is kept. For reports of 0, then 63, then 80, the value
        // stays 0, becomes 63, and then ignores 80.
        if (statusBarHeight.value == 0) {
            statusBarHeight.value = height
        }
    }

	private fun findFragmentBackPressedCallback(): FragmentBackPressedCallback? {
		val fragment = supportFragmentManager.findFragmentById(R.id.ciflSingleActivityContainer)
		if (fragment != null && fragment is FragmentBackPressedCallback) {
			return fragment
		}
		return null
	}

	companion object {

		private const val NAV_DATA = "fragment"

		fun <T> Context.startActivity(screen: T)
				where T : SupportAppScreen, T : Parcelable {
			val intent = Intent(this, RootTNTBonusTypeActivity::class.java)
			// An Application context has no task of its own, so the new activity needs a new task.
			if (this is Application) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
			intent.putExtra(NAV_DATA, screen)
			startActivity(intent)
		}

		/**
		 * The screen must be both a SupportAppScreen and Parcelable to meet the bound of
		 * startActivity.
		 */
		fun Context.openPosters() = startActivity(Screens.Posters)

		fun Context.openCoupons() = startActivity(Screens.Coupons)

		fun Context.openInvites() = startActivity(Screens.Invites)
	}
}

/*
 * Shows the outcome screen after a submit, with an icon chosen from the response id, a title, a
 * subtitle with the email filled in, and one or two buttons that close the activity. The texts
 * come from a ResponseFragmentStrings argument, and the icon is loaded with the injected
 * PremierGlideHelper. Each part is set only when its string is non-null.
 */
package com.renleria.tntclub.screens.live_tntpremier.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper
import com.renleria.tntclub.screens.live_tntpremier.ResponseFragmentStrings
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import javax.inject.Inject

@FragmentWithArgs
class SubmitButtonResponseFragment: BaseFragment()
{
    @Arg(bundler = ParcelerArgsBundler::class) lateinit var responseFragmentStrings: ResponseFragmentStrings
    /**
     * Optional argument, but the subtitle formatting below reads it, so it has to be supplied
     * whenever a subtitle is.
     */
    @Arg(required = false)                     lateinit var email: String
    @Inject                                    lateinit var premierGlideHelper: PremierGlideHelper

    private val fragmentTag: String = "SubmitButtonResponseFragment"

    override fun getFragmentLayout(): Int {
        return R.layout.tntpremier_errorfragment
    }

    override fun getPresenter(): FragmentPresenter<*>? = null

    override fun getFragmentTag(): String {
        return fragmentTag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // иконка-заставка
        val iconDrawable: Int? = responseFragmentStrings.id?.let {
            // Maps the response id to an icon. "techIssue" and "emailExists" share the same
            // drawable. Any other id, like a null id, yields null, and then no icon is loaded.
            when(it) {
                "success"     -> R.drawable.responseicon_promocode_svg
                "techIssue"   -> R.drawable.responseicon_deademail_svg
                "emailExists" -> R.drawable.responseicon_deademail_svg
                else -> null
            }
        }
        iconDrawable?.let {
            val icon: ImageView = requireView().findViewById(R.id.ivTntpremierResponseFrgIcon)
            premierGlideHelper.loadResponseIconDrawable(iconDrawable, icon)
        }
        // Заголовок
        responseFragmentStrings.title?.let {
            val title: TextView = requireView().findViewById(R.id.tvTntpremierResponseFrgTitle)
            title.text = it
        }
        // Подзаголовок
        responseFragmentStrings.subtitle?.let {
            val subtitle: TextView = requireView().findViewById(R.id.tvTntpremierResponseFrgSubtitle)
            // The subtitle is a format string whose only argument is the email, so a "%s"
            // placeholder in it is replaced by the email value.
            subtitle.text = it.format(email)
        }
        // больший текст на кнопке закрытия
        responseFragmentStrings.submitButtonText?.let {
            val submitBtnText: Button = requireView().findViewById(R.id.btnTntpremierResponseFragmentOk)
            submitBtnText.text = it
            // The main button closes the whole activity rather than popping this fragment, and
            // activity?. does nothing if the fragment is already detached.
            submitBtnText.setOnClickListener {
                activity?.finish()
            }
        }
        // меньший текст на кнопке закрытия
        responseFragmentStrings.dimmedButtontext?.let {
            // The secondary button is made visible only when its text has non-whitespace
            // characters; an empty or blank string leaves it as the layout declares.
            if (it.isNotBlank()) {
                val dimBtnText: Button = requireView().findViewById(R.id.btnTntpremierResponseFragmentLater)
                dimBtnText.visibility = View.VISIBLE
                dimBtnText.text = it
                dimBtnText.setOnClickListener {
                    activity?.finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun hasErrorView() = false
    override fun hasLoadingView() = false
}

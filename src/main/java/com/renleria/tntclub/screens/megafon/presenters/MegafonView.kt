/*
 * Lets a megafon presenter drive its fragment: replace the whole post list or change one post,
 * open a screen by name, and reach its context, fragment and presenter.
 */
package com.renleria.tntclub.screens.megafon.presenters

import android.content.Context
import androidx.fragment.app.Fragment
import com.renleria.tntclub.base.presenter.BasePresenter
import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType

interface MegafonView : FragmentView {
    fun changePost(post: PostType)
    fun replacePosts(posts: List<PostType>)
    fun openScreen(screen: String)

    override fun getContext(): Context?

    override fun getFragment(): Fragment

    override fun getPresenter(): BasePresenter<*>
}

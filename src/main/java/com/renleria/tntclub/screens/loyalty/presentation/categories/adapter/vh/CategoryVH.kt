/*
 * Category row view holder: bind keeps the PostCategory's Category, loads its logo with Glide and
 * shows its name, and a row click publishes that id and name through CategoriesAdapter's click
 * subject.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.vh

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.loyalty.models.Category
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.CategoriesAdapter
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.model.PostCategory
import com.renleria.tntclub.ui.glide.GlideApp
import kotlinx.android.synthetic.main.new_loyalty_categories_item.view.*

class CategoryVH(parent: ViewGroup) :
    BaseViewHolder<PostType>(parent, R.layout.new_loyalty_categories_item) {

    // Set on every bind; a click before the first bind would throw
    // UninitializedPropertyAccessException.
    private lateinit var category: Category

    init {
        itemView.setOnClickListener {
            // Reads the category from the latest bind, so a recycled row reports its current item.
            CategoriesAdapter.categoryClickListener().onNext(Pair(category.id, category.name))
        }
    }

    override fun bind(item: PostType) = with(itemView) {
        category = (item as PostCategory).category
        with(categoryImageView) {
            GlideApp.with(categoryImageView).load(category.logo).into(categoryImageView)
        }
        contentText.text = category.name
    }
}

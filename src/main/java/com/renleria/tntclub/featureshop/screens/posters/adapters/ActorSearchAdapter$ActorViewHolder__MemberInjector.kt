/*
 * Toothpick member injector that sets an ActorViewHolder's imageLoader from the given scope; it
 * must run before bind, which reads that lateinit field.
 */
package com.renleria.tntclub.featureshop.screens.posters.adapters

import com.renleria.tntclub.common.image_loader.ImageLoader

import toothpick.MemberInjector
import toothpick.Scope

class `ActorSearchAdapter$ActorViewHolder__MemberInjector` : MemberInjector<ActorSearchAdapter.ActorViewHolder> {
    override fun inject(target: ActorSearchAdapter.ActorViewHolder, scope: Scope) {
        target.imageLoader = scope.getInstance(ImageLoader::class.java)
    }
}

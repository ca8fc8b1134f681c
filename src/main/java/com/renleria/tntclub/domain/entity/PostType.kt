/*
 * Contract for anything that exposes an integer post type through postType.
 */
package com.renleria.tntclub.domain.entity

interface PostType {

    val postType : Int

}

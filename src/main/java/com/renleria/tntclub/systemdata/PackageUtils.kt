/*
 * Holds a context privately and exposes no members.
 */
package com.renleria.tntclub.systemdata

import android.content.Context

class PackageUtils(private val context: Context) {

}

/*
 * Holds a single color integer as a read-only value.
 */
package com.syneno.screens.fragments.tools.models

class ColorModel(val color: Int)

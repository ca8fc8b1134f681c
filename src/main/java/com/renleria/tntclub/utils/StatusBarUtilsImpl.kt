/*
 * Implements the common status bar interface and adds no members of its own.
 */
package com.renleria.tntclub.utils

class StatusBarUtilsImpl : com.renleria.tntclub.common.StatusBarUtils

/*
 * Stateless singleton callback value with one shared instance, so callers can match it directly.
 */
package com.renleria.tntclub.navigation.dialog.dialogcallback

object TntDialogBackPressed : TntDialogCallbackModel

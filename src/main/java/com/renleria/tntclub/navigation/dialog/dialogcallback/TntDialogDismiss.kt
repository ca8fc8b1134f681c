/*
 * Stateless singleton callback value, distinct from TntDialogBackPressed and matchable by
 * identity.
 */
package com.renleria.tntclub.navigation.dialog.dialogcallback

object TntDialogDismiss : TntDialogCallbackModel

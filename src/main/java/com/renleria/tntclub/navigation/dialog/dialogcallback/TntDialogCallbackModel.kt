/*
 * Memberless marker type shared by dialog callback values such as TntDialogDismiss.
 */
package com.renleria.tntclub.navigation.dialog.dialogcallback

interface TntDialogCallbackModel

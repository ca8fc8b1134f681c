package com.renleria.tntclub.screens.megafon

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

/**
 * The partner landing's dialog for a question that was sent.
 */
@FragmentWithArgs
class MegafonSuccessDialog : MegafonDialog()

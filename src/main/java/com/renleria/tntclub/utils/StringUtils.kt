package com.renleria.tntclub.utils

import javax.inject.Inject

/** String helpers handed to the premier promo's interactor; it calls none of them yet. */
class StringUtils @Inject constructor()

/*
 * Exception whose message is always the fixed text "Need Authorization".
 */
package com.renleria.tntclub.domain.bonusvoting.entity

class NoAuthException: Exception("Need Authorization")

/*
 * Exception with the fixed message "Need Authorization" for calls lacking authorization.
 */
package com.renleria.tntclub.domain.entity

class NoAuthException : Exception("Need Authorization")

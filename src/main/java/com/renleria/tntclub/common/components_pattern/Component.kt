/*
 * Declares an empty marker interface with no members.
 */
package com.renleria.tntclub.common.components_pattern

interface Component

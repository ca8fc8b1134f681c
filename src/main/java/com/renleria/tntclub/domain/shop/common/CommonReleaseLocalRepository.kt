/*
 * Declares an interface with no members that ReleaseCommonInteractor takes as a dependency.
 */
package com.renleria.tntclub.domain.shop.common

interface CommonReleaseLocalRepository

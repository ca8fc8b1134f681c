/*
 * Declares an empty class that the DI container can construct; it holds no state or behaviour.
 */
package com.renleria.tntclub.featuresupport

import toothpick.InjectConstructor

@InjectConstructor
class SupportMapper {}

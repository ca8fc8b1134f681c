/*
 * Declares Fill as a single shared Gap instance with no properties.
 */
package com.renleria.tntclub.featureshop.delegates

object Fill : Gap()

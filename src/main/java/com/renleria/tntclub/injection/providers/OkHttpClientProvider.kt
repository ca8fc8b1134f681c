/*
 * Top-level timeout in seconds, used by NoSslOkHttpClientProvider for all three of its timeouts.
 */
package com.renleria.tntclub.injection.providers

val timeoutSec = 5L

/*
 * Exception with a fixed message saying the config did not load.
 */
package com.renleria.tntclub.domain.citroen

class ConfigException : Exception(
    "CONFIG DIDN'T LOAD"
)

package com.renleria.tntclub.domain.config.models;

/** A section of the config that the app reads no fields of. */
public class Analytic {
}

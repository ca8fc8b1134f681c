/*
 * Wraps one msisdn string; without equals overrides, instances compare by identity.
 */
package com.renleria.tntclub.domain.loyalty.models

class MsisdnRequest(val msisdn: String)

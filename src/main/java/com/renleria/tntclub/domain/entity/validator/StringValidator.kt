package com.renleria.tntclub.domain.entity.validator

interface StringValidator {

}

package com.renleria.tntclub.domain.entity.validator

class FIOValidator : StringValidator {

}

package com.renleria.repository.epica

class EpicaRepositoryMapper {
    /**
     * This is an instance field, not a companion constant, so each mapper holds its own copy.
     */
    private val STATUS_ACTIVE = "ACTIVE"
}

package com.renleria.repository.shop.cabinet

/**
 * Takes no constructor arguments; CabinetRepoImpl and ShopRepositoryImpl each receive one.
 */
class CabinetMapper

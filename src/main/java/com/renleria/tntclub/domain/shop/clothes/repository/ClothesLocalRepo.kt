/*
 * Declares ClothesLocalRepo, an interface with no members.
 */
package com.renleria.tntclub.domain.shop.clothes.repository

interface ClothesLocalRepo

package com.renleria.tntclub.injection.modules

/** What the module binds API providers for: any Retrofit API interface. */
typealias ApiInstance = Any

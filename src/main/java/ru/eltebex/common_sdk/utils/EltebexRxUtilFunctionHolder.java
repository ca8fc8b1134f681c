/*
 * Wraps one Kotlin Function0 in a public final field that is marked non-null and fixed at
 * construction.
 */
package ru.eltebex.common_sdk.utils;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

public final class EltebexRxUtilFunctionHolder {

    @NonNull
    public final Function0 function;

    public EltebexRxUtilFunctionHolder(@NonNull Function0 function) {
        this.function = function;
    }
}

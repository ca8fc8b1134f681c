package com.renleria.tntclub.screens.authorization.phone_stage;

import io.reactivex.functions.Function3;

/**
 * Combines three streams into the enabled state of the button. It holds no state, so one shared
 * instance serves all callers.
 */
public final class ButtonEnabledCombiner implements Function3 {
    public static final ButtonEnabledCombiner INSTANCE = new ButtonEnabledCombiner();

    private ButtonEnabledCombiner() {
    }

    @Override
    public final Object apply(Object o1, Object o2, Object o3) {
        Boolean phoneCodeCorrect = (Boolean) o1;
        CharSequence phoneNumber = (CharSequence) o2;
        Boolean agreementChecked = (Boolean) o3;
        // True only when the phone code is correct, the phone text is non-empty and the agreement
        // box is checked.
        return phoneCodeCorrect && phoneNumber.length() > 0 && agreementChecked;
    }
}

package com.renleria.tntclub.screens.voting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The line under the voting header; its colour and height come from the layout. */
public class VotingBorderView extends View {

    public VotingBorderView(Context context) {
        super(context);
    }

    public VotingBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

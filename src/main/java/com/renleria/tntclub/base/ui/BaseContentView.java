/*
 * A plain View whose three constructors all call init, which binds this view's
 * ButterKnife-annotated fields using the view itself as the source.
 */
package com.renleria.tntclub.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Класс базовой реализации View.<br>
 * Использует Butterknife для биндинга элементов
 */
public class BaseContentView extends View {

    public BaseContentView(Context context) {
        super(context);
        init();
    }

    public BaseContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs inside the constructor, so a subclass override runs before the subclass's field
     * initializers and constructor body; keep the super call or the binding is lost.
     */
    protected void init() {
        ButterKnife.bind(this);
    }
}

package com.renleria.tntclub.screens.launcher;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;

import javax.inject.Singleton;

/** The launcher's preferences file for the install referrer; one instance in the root scope. */
@Singleton
public class ReferrerPersistWorker extends BaseSharedPrefsWorker {

    @Override
    protected String getPrefsStringName() {
        return "Referrer";
    }
}

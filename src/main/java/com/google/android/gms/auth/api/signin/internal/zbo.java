/*
 * Binder dispatch for the revocation service descriptor. Code 1 calls zbc and code 2 calls zbb,
 * both on this object cast to zbt. Any other code returns false as unhandled, and neither parcel
 * is read or written.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class zbo extends com.google.android.gms.internal.auth_api.zbb {
    @Override // com.google.android.gms.internal.auth_api.zbb
    protected final boolean zba(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            ((zbt) this).zbb();
            return true;
        }
        ((zbt) this).zbc();
        return true;
    }

    public zbo() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }
}

/*
 * Binder dispatch for the sign-in callbacks descriptor, decoding incoming parcels into the zbr
 * callback methods. Code 102 reads a Status and passes it to zbc, code 103 reads one and passes it
 * to zbb, and any other code returns false.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class zbq extends com.google.android.gms.internal.auth_api.zbb implements zbr {
    @Override // com.google.android.gms.internal.auth_api.zbb
    protected final boolean zba(int code, Parcel data, Parcel reply) throws RemoteException {
        // Code 101 reads an account and then a status from the parcel, in that order, and always
        // throws UnsupportedOperationException. No reply is written for it.
        if (code == 101) {
            GoogleSignInAccount account = (GoogleSignInAccount) com.google.android.gms.internal.auth_api.zbc.zba(data, GoogleSignInAccount.CREATOR);
            Status status = (Status) com.google.android.gms.internal.auth_api.zbc.zba(data, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbb(data);
            throw new UnsupportedOperationException();
        } else if (code == 102) {
            Status status = (Status) com.google.android.gms.internal.auth_api.zbc.zba(data, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbb(data);
            zbc(status);
        } else if (code != 103) {
            return false;
        } else {
            Status status2 = (Status) com.google.android.gms.internal.auth_api.zbc.zba(data, Status.CREATOR);
            com.google.android.gms.internal.auth_api.zbc.zbb(data);
            zbb(status2);
        }
        // Reached only for codes 102 and 103. It marks the reply as carrying no exception before
        // reporting the call as handled.
        reply.writeNoException();
        return true;
    }

    public zbq() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }
}

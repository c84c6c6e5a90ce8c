// Stand-in for Google Mobile Ads internals (mediation), written from the game's calls; not the real library.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

// Remote ad listener (obfuscated name): h = opened, d = closed.
public class pb {
    public void h() throws RemoteException {
    }

    public void d() throws RemoteException {
    }
}

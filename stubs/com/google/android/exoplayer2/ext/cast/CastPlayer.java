// Stand-in for ExoPlayer's Cast extension CastPlayer (extension-cast not served): with no Cast device
// here no session is ever available, so it never plays; an idle player that takes no commands.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.framework.CastContext;

public final class CastPlayer extends SimpleBasePlayer {

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
    }

    public boolean isCastSessionAvailable() {
        return false;
    }

    /** No session ever becomes available here, so the listener is never called. */
    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
    }

    @Override
    protected State getState() {
        return new State.Builder().build();
    }
}

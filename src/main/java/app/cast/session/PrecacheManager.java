/*
 * Keeps the Cast options, session context and precache state handed to its constructor, plus its
 * own Logger tagged "PrecacheManager"; all four fields are final, so they stay fixed for the
 * object's lifetime.
 */
package app.cast.session;

import com.google.android.gms.cast.framework.CastOptions;

import app.cast.common.Logger;
import app.cast.common.PrecacheState;

/**
 * Holds the Cast options, session context and state used for precaching.
 */
public class PrecacheManager {
    private final CastOptions castOptions;
    private final SessionContext sessionContext;
    private final PrecacheState precacheState;
    private final Logger logger = new Logger("PrecacheManager");

    public PrecacheManager(CastOptions castOptions, SessionContext sessionContext, PrecacheState precacheState) {
        this.castOptions = castOptions;
        this.sessionContext = sessionContext;
        this.precacheState = precacheState;
    }
}

/*
 * Static helpers that write a SessionStore or Repository straight into the matching
 * GarnezoApplication field, replacing any earlier value, with no null check.
 */
package app.core;

import com.raltevia.garnezo.GarnezoApplication;

import data.Repository;
import app.session.SessionStore;

public final class ApplicationSetters {

    public static void setSessionStore(GarnezoApplication application, SessionStore sessionStore) {
        application.sessionStore = sessionStore;
    }
    public static void setRepository(GarnezoApplication application, Repository repository) {
        application.repository = repository;
    }

}

package com.raltevia.garnezo.notification;

/**
 * Injector of the push-message service in the service component. The tree holds no such service,
 * so nothing is injected through it.
 */
public interface FcmServiceInjector {
}

/*
 * Reports GarnezoMusicPlayerService as its type through ClassProvider, returning the same class
 * object on every call.
 */
package com.dornenix.presentation_musicplayer.service;

import app.reflect.ClassProvider;

public final class GarnezoMusicPlayerServiceClassProvider implements ClassProvider {

    @Override // app.reflect.ClassProvider
    public Class<?> getType() {
        return GarnezoMusicPlayerService.class;
    }
}

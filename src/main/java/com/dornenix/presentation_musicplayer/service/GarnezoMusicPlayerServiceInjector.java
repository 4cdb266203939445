/*
 * Component contract that HiltMusicPlayerService uses to inject a service instance.
 */
package com.dornenix.presentation_musicplayer.service;

public interface GarnezoMusicPlayerServiceInjector {
    void injectService(GarnezoMusicPlayerService garnezoMusicPlayerService);
}

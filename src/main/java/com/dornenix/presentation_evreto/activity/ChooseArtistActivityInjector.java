package com.dornenix.presentation_evreto.activity;

/**
 * Marks the activity component as able to inject the ChooseArtist screens; app.core.BaseActivity lists it.
 */
public interface ChooseArtistActivityInjector {
}

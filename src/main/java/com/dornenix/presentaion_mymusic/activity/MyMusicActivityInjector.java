package com.dornenix.presentaion_mymusic.activity;

/**
 * Marks the activity component as able to inject the MyMusic screens; app.core.BaseActivity lists it.
 */
public interface MyMusicActivityInjector {
}

/*
 * Abstract service-level Hilt component type with no members that collects the inject interfaces
 * of FcmService and GarnezoMusicPlayerService.
 */
package app.core;

import com.raltevia.garnezo.notification.FcmServiceInjector;
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseNotificationService implements FcmServiceInjector, GarnezoMusicPlayerServiceInjector, ServiceComponent, GeneratedComponent {
}

/*
 * Wraps an Application in a class that declares no behaviour.
 */
package tv.garnezo.music

import android.app.Application

class NotificationOpenHandler(private val application: Application)

package tv.garnezo.music.modules.baseclasses.activity

/**
 * Root of the app's toolbar screens: timber's BaseActivity binds it to the music service and
 * passes the playback broadcasts (meta, play state, queue) on to it.
 */
abstract class BasicActivity : com.zallalor.timber.activities.BaseActivity()

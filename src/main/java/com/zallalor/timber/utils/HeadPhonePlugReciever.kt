package com.zallalor.timber.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import tv.garnezo.music.sharedprefs.ProfileSharedPref

/**
 * Keeps the stored headset state in step with ACTION_HEADSET_PLUG broadcasts ("state" 1 means
 * plugged in).
 */
class HeadPhonePlugReciever : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_HEADSET_PLUG) {
            ProfileSharedPref.saveHeadSetPlugStatus(intent.getIntExtra("state", 0) == 1)
        }
    }
}

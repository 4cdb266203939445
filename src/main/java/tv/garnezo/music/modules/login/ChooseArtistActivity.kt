/*
 * Hosts ChooseArtistFragment in its frame container and overrides Back, so the screen can only be
 * left by choosing an artist.
 */
package tv.garnezo.music.modules.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.utils.AlertOP

class ChooseArtistActivity : AppCompatActivity() {
    /**
     * There is no super call, so Back only shows an alert titled with the app name and never
     * closes the activity.
     */
    override fun onBackPressed() {
        AlertOP.showResponseAlertOK(this,this.resources.getString(R.string.app_name),"Baraiy meharbani artist select karein")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_artist)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val chooseArtistFragment = ChooseArtistFragment()
        fragmentTransaction.replace(R.id.choose_artist_framelayout, chooseArtistFragment)
        fragmentTransaction.commit()
    }
}

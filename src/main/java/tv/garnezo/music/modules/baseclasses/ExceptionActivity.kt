package tv.garnezo.music.modules.baseclasses

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import tv.garnezo.music.R

/**
 * Shown in a fresh task after an uncaught exception: tells the user the app stopped and lets them
 * start it again from its launcher screen.
 */
class ExceptionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exception)
        findViewById<Button>(R.id.btnRestart)?.setOnClickListener {
            packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(launchIntent)
            }
            finish()
        }
    }
}

package com.dornenix.presentation_auth.activity

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import tv.garnezo.music.R

/**
 * Hosts the login screens (auth_nav_graph); they finish it with RESULT_OK once the user is in.
 */
@AndroidEntryPoint
class AuthActivity : HiltAuthActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_layout)
    }
}

/*
 * Hosts a navigation container and, once created, navigates it to player_layout with arguments
 * built from the isReselection intent extra, which is false when absent.
 */
package com.dornenix.presentation_evreto.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.evreto.di.EvreToFragmentArgs
import ui.binding.ConstraintFragmentBinding
import tv.garnezo.music.R

class ChooseArtistActivity : ChooseArtistBaseActivity() {
    private lateinit var binding: ConstraintFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConstraintFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isReselect = intent.getBooleanExtra("isReselection", false)
        val bundle =
            EvreToFragmentArgs(isReselect).toBundle()
        val navHost =
            supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        navHost.navController.navigate(R.id.player_layout, bundle)

    }

    companion object {
    }

}

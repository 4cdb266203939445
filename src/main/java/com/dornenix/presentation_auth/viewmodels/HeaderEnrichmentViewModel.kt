package com.dornenix.presentation_auth.viewmodels

import androidx.lifecycle.ViewModel
import app.preference.RepoPreference

/**
 * Hands the mobile screen the number that header enrichment stored, so the field can be prefilled.
 */
class HeaderEnrichmentViewModel(
    private val getHEMobileNumberUseCase: RepoPreference
) : ViewModel() {

    fun getMsisdn(): String? = getHEMobileNumberUseCase.getRepoValue()
}

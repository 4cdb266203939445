/*
 * Lazily turns a Flow of FcmTokenDto into a Flow of UiResult<User>. Nothing runs until collect,
 * which drives the source through a VerifyOtpForLoginMapCollector wrapping the given collector.
 */
package com.dornenix.presentation_auth.viewmodels

import dto.FcmTokenDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.User
import app.core.mapping.UiResult

class VerifyOtpForLoginMapFlow(
    private val source: Flow<FcmTokenDto>,
    private val viewModel: AuthViewModel,
    private val onResult: () -> Unit
) : Flow<UiResult<User>> {
    override suspend fun collect(collector: FlowCollector<UiResult<User>>) {
        source.collect(VerifyOtpForLoginMapCollector(collector, viewModel, onResult))
    }
}

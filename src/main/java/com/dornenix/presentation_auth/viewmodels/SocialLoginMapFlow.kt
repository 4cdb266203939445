/*
 * Lazily turns a Flow of FcmTokenDto into a Flow of UiResult<User>. Nothing runs until collect,
 * which then drives the source through a SocialLoginMapCollector wrapping the given collector.
 */
package com.dornenix.presentation_auth.viewmodels

import dto.FcmTokenDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.User
import app.core.mapping.UiResult

class SocialLoginMapFlow(
    private val source: Flow<FcmTokenDto>,
    private val viewModel: AuthViewModel,
    private val onResult: () -> Unit
) : Flow<UiResult<User>> {
    override suspend fun collect(collector: FlowCollector<UiResult<User>>) {
        source.collect(SocialLoginMapCollector(collector, viewModel, onResult))
    }
}

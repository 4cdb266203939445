/*
 * Lazily turns a Flow of FcmTokenDto into a Flow of UiResult<String>. Nothing runs until collect,
 * which then drives the source through a ResendPinMapCollector that feeds the given collector.
 */
package com.dornenix.presentation_auth.viewmodels

import dto.FcmTokenDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.core.mapping.UiResult

class ResendPinMapFlow(
    private val source: Flow<FcmTokenDto>,
    private val viewModel: AuthViewModel,
    private val onResult: () -> Unit
) : Flow<UiResult<String>> {
    override suspend fun collect(collector: FlowCollector<UiResult<String>>) {
        source.collect(ResendPinMapCollector(collector, viewModel, onResult))
    }
}

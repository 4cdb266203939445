/*
 * A no-argument callable that starts either linking to a mobile number or OTP login verification
 * on the view model, depending on linkToMobileNumber.
 */
package com.dornenix.presentation_auth.viewmodels

import kotlin.jvm.internal.Ref

internal class VerifyOtpAction(
    private val linkToMobileNumber: Boolean,
    private val viewModel: AuthViewModel,
    private val pending: Ref.ObjectRef<() -> Unit>
) : () -> Unit {

    /**
     * pending.element is read at call time, not at construction, so it must be set before invoke
     * or the !! throws.
     */
    private fun runAction() {
        if (linkToMobileNumber) {
            viewModel.invokeLinkToMobileNumber(pending.element!!)
        } else {
            viewModel.invokeVerifyOtpForLogin(pending.element!!)
        }
    }

    override fun invoke() {
        runAction()
    }
}

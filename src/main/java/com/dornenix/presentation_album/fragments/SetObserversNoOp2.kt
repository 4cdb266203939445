/*
 * A Boolean callback that ignores its argument and does nothing, returning Unit on every call.
 */
package com.dornenix.presentation_album.fragments

private object SetObserversNoOp2 : (Boolean) -> Unit {
    private fun consumeBoolean(@Suppress("UNUSED_PARAMETER") value: Boolean) = Unit

    override fun invoke(value: Boolean) = consumeBoolean(value)
}

package app.core.mapping

/**
 * Sealed result: the set of subtypes is closed to the nested classes below.
 */
sealed class UiResult<out T> {

    data class NoInternetError(
        val errorMessage: String,
        /**
         * Retry may be null; equals and hashCode handle that case.
         */
        val retry: (() -> Unit)?
    ) : UiResult<Nothing>() {
        // The printed name differs from the class name, so searching logs for
        // "NoInternetError" will not match.
        override fun toString(): String =
            "NoInternetServerError(errorMessage=$errorMessage, retry=$retry)"
    }

    /**
     * Mutable through data, so a Success used as a hash key changes its hash after a set.
     * Null data is rejected, keeping hashCode free of null checks.
     */
    data class Success<T : Any>(var data: T) : UiResult<T>()

    /**
     * An omitted code defaults to "-11".
     */
    data class Error(val errorMessage: String, val errorCode: String = "-11") : UiResult<Nothing>()

    /**
     * Stateless singleton for the state before any request; compare by reference to INSTANCE.
     */
    object Idle : UiResult<Nothing>()
}

package pa

import android.os.Bundle

/**
 * The parameters of one analytics event; a later put under the same key replaces the earlier one.
 */
class EventParams {

    private val bundle = Bundle()

    fun putString(key: String, value: String?) {
        bundle.putString(key, value)
    }

    fun putLong(key: String, value: Long) {
        bundle.putLong(key, value)
    }

    fun toBundle(): Bundle = Bundle(bundle)
}

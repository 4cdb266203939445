/*
 * Stores the rounds response as one JSON string in shared preferences and reads it back with Gson.
 */
package tv.garnezo.music.modules.nayiawaaz.util

import com.google.gson.Gson

import tv.garnezo.music.modules.nayiawaaz.models.round.NayiAwaazRoundResponse
import tv.garnezo.music.sharedprefs.SharedPref

object NayiAwaazSharedPref {

    const val NAYI_AWAAZ_ROUNDS = "NAYI_AWAAZ_ROUNDS"

    @JvmStatic
    fun getRounds(): NayiAwaazRoundResponse? {
        var response: NayiAwaazRoundResponse? = null
        try {
            val data = SharedPref.INSTANCE.get(NAYI_AWAAZ_ROUNDS, "")
            // An empty string means nothing is stored, and a parse error is printed; in both cases
            // the method returns null.
            if (data!!.isNotEmpty())
                response = Gson().fromJson(data, NayiAwaazRoundResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    fun saveRounds(response: NayiAwaazRoundResponse?) {
        try {
            // Saving null writes an empty string, so a later getRounds returns null.
            val data = if (response != null) Gson().toJson(response) else ""
            SharedPref.INSTANCE.set(NAYI_AWAAZ_ROUNDS, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

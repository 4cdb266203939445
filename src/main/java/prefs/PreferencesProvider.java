/*
 * Static provider that gets the preferences through AppPreferences and returns whatever
 * ProviderPreconditions.checkNonNullProvided gives back.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.providers.ProviderPreconditions;
import app.model.ClassNameProvider;

public final class PreferencesProvider implements ClassNameProvider {

   public static SharedPreferences provideSharedPreferences(Context application) {
      return ProviderPreconditions.checkNonNullProvided(prefs.AppPreferences.Companion.getSharedPreferences(application));
   }
}

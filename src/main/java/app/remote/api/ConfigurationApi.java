package app.remote.api;

import com.raltevia.data_session_remote.networking.model.configuration.ConfigurationApiModel;

import eo.f_2;

import pm.c_2;

/**
 * Retrofit-style declaration; the continuation parameter makes the call a suspending one.
 */
public interface ConfigurationApi {

    @f_2("configuration/all")
    Object getConfiguration(c_2<? super ConfigurationApiModel> continuation);
}

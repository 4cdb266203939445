package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.ViewModel;
import androidx.test.core.app.ApplicationProvider;

import app.config.Configurations;
import app.core.mapping.UiResult;

import com.dornenix.presentation_splash.viewmodel.ConfigurationViewModel;
import com.google.gson.JsonParser;
import com.raltevia.garnezo.GarnezoApplication;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.api.ApiServer;

/**
 * The splash's first job: the configuration view model, made by the application's DI component
 * with its real use case, repository, Retrofit client and Room cache, fetches the configuration
 * from the REST stand-in (stubs/standin/api) that garnezo.api.url points at. The application is
 * GarnezoApplication, the base JazzMusicApp extends, until JazzMusicApp is in the build (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GarnezoApplication.class)
public class ConfigurationStartTest {

    private static final Path DATA = Paths.get("stubs/standin/api/data.json");
    private static final ApiServer server = new ApiServer();

    @BeforeClass
    public static void startServer() throws IOException {
        String base = server.start(0, DATA);
        System.setProperty("garnezo.api.url", server.apiUrl());
        System.setProperty("garnezo.number.api.url", base);
        // Set by the device's runtime; the app's request headers carry it.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void configurationViewModelGetsTheServersConfiguration() throws IOException {
        GarnezoApplication application = ApplicationProvider.getApplicationContext();
        // Every device has one; the app's request headers carry it.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        DaggerAppComponent component = (DaggerAppComponent) application.generatedComponent();
        ViewModel made = component.new ViewModelCImpl().getHiltViewModelMap().get(ConfigurationViewModel.class).get();
        ConfigurationViewModel viewModel = (ConfigurationViewModel) made;

        viewModel.getSession();
        UiResult<Configurations> state = viewModel.getState().getValue();
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end
                && (state instanceof UiResult.Idle || state == null); state = viewModel.getState().getValue()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }

        assertTrue(String.valueOf(state), state instanceof UiResult.Success);
        int countryId = JsonParser.parseString(new String(Files.readAllBytes(DATA), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("configuration").get("countryId").getAsInt();
        assertEquals(countryId, ((UiResult.Success<Configurations>) state).getData().getCountryId());
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

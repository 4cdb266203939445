package app.core;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.raltevia.garnezo.GarnezoApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import android.content.SharedPreferences;
import app.di.database.AppDatabaseProvider;
import app.di.database.ConfigurationDaoProvider;
import app.di.database.FavoriteDaoProvider;
import app.di.database.HomeContentDaoProvider;
import app.di.database.SubscriptionDaoProvider;
import app.di.providers.SingleInstanceProvider;
import app.network.NetworkModule;
import app.network.ProvideApiRetrofitFactory;
import app.network.ProvideBaseRetrofitFactory;
import app.network.ProvideOkHttpClientFactory;
import app.network.interceptor.HeaderInterceptor;
import app.prefs.SessionPreferences;
import app.prefs.expiry.ExpiryStore;
import app.remote.api.ConfigurationApi;
import app.settings.PreferenceStore;
import app.usecase.UseCaseFactory;
import app.usecase.UseCaseProvider;
import com.dornenix.data_auth_local.source.LocalAuthSourceImpl;
import com.raltevia.data_session_local.source.LocalConfigurationSourceImpl;
import com.raltevia.data_session_remote.source.RemoteConfigurationSourceImpl;
import com.raltevia.data_session_repository.repository.ConfigurationsRepositoryImpl;
import com.raltevia.domain_common.UseCase;
import com.raltevia.local_database.db.AppDatabase;
import configmapper.ConfigurationEntityMapper;
import mapper2.UserMapper;
import mapper3.ConfigurationApiModelMapper;
import okhttp3.OkHttpClient;
import prefs.AppPreferences;
import retrofit2.Retrofit;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The application component, written by hand in the shape Dagger generates it (no annotation
 * processor runs in this build). One object per Hilt level: this class is the singleton component;
 * the nested classes are the activity-retained, activity, fragment, service and view-model
 * components that Hilt's managers reach through their builder entry points. Bindings are plain
 * constructor calls; singletons are held in {@link Lazy} fields.
 */
public final class DaggerAppComponent implements ApplicationInjector, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    private final ApplicationContextModule applicationContextModule;

    private DaggerAppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private static <T> Provider<T> single(Provider<T> provider) {
        return SingleInstanceProvider.wrap(provider);
    }

    // Application-wide bindings, each made once on first use.
    final Provider<SharedPreferences> sharedPreferences = single(() -> AppPreferences.Companion.getSharedPreferences(context()));
    final Provider<AppDatabase> appDatabase = single(() -> AppDatabaseProvider.provideAppDatabase(context()));
    final Provider<UseCase.UseCaseConfiguration> useCaseConfiguration = single(() -> UseCaseProvider.provideUseCase(new UseCaseFactory()));
    final Provider<LocalConfigurationSourceImpl> localConfigurationSource = single(() -> new LocalConfigurationSourceImpl(
            new PreferenceStore(sharedPreferences.get()),
            ConfigurationDaoProvider.provideConfigurationDao(appDatabase.get()),
            new ConfigurationEntityMapper()));
    final Provider<LocalAuthSourceImpl> localAuthSource = single(() -> new LocalAuthSourceImpl(
            new SessionPreferences(sharedPreferences.get()),
            FavoriteDaoProvider.provideFavoriteDao(appDatabase.get()),
            HomeContentDaoProvider.provideHomeContentDao(appDatabase.get()),
            new UserMapper(),
            SubscriptionDaoProvider.provideSubscriptionDao(appDatabase.get())));
    final Provider<NetworkModule> networkModule = single(NetworkModule::new);
    final Provider<OkHttpClient> okHttpClient = single(() -> ProvideOkHttpClientFactory.create(networkModule.get(),
            new HeaderInterceptor(context(), localConfigurationSource.get(), localAuthSource.get())));
    final Provider<Retrofit> apiRetrofit = single(() -> ProvideApiRetrofitFactory.create(networkModule.get(), okHttpClient.get()));
    final Provider<Retrofit> baseRetrofit = single(() -> ProvideBaseRetrofitFactory.create(networkModule.get(), okHttpClient.get()));
    final Provider<ExpiryStore> expiryStore = single(() -> new ExpiryStore(sharedPreferences.get()));
    final Provider<ConfigurationsRepositoryImpl> configurationsRepository = single(() -> new ConfigurationsRepositoryImpl(
            expiryStore.get(), localConfigurationSource.get(),
            new RemoteConfigurationSourceImpl(apiRetrofit.get().create(ConfigurationApi.class), new ConfigurationApiModelMapper())));

    @Override
    public void inject(GarnezoApplication garnezoApplication) {
        // GarnezoApplication holds no injected fields that anything reads.
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                Preconditions.checkNotNull(holder);
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedCImpl();
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = Preconditions.checkNotNull(service);
                return this;
            }

            @Override
            public ServiceComponent build() {
                Preconditions.checkBuilderRequirement(service, Service.class);
                return new ServiceCImpl();
            }
        };
    }

    /** The view-model classes the Hilt factory creates (the others go to the default factory). */
    Map<Class<?>, Boolean> viewModelKeys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        return keys;
    }

    final class ActivityRetainedCImpl extends BaseComponent {
        private final ActivityRetainedLifecycle lifecycle =
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = Preconditions.checkNotNull(activity);
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    Preconditions.checkBuilderRequirement(activity, Activity.class);
                    return new ActivityCImpl();
                }
            };
        }
    }

    final class ActivityCImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), getViewModelComponentBuilder());
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return viewModelKeys();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelComponentBuilder() {
                private SavedStateHandle savedStateHandle;
                private ViewModelLifecycle viewModelLifecycle;

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    this.savedStateHandle = Preconditions.checkNotNull(handle);
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
                    return new ViewModelCImpl();
                }
            };
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentCImpl(this.fragment);
                }
            };
        }

        final class FragmentCImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
            private final Fragment fragment;

            FragmentCImpl(Fragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                return ActivityCImpl.this.getHiltInternalFactoryFactory();
            }

        }
    }

    final class ServiceCImpl implements ServiceComponent, GeneratedComponent {
    }

    final class ViewModelCImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public DaggerAppComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new DaggerAppComponent(applicationContextModule);
        }
    }
}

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
import app.content.mapper.ContentMapper;
import app.di.database.ChannelDaoProvider;
import app.di.database.NowPlayingDaoProvider;
import app.favorite.remote.FavoriteApi;
import app.nowplaying.SaveNowPlayingUseCase;
import app.viewmodelkeys.ForceUpdateViewModelKey;
import app.viewmodelkeys.NowPlayingViewModelKey;
import app.viewmodelkeys.UserSubscriptionStatusViewModelKey;
import com.dornenix.data_favorite_local.source.LocalDormeTorSourceImpl;
import com.dornenix.data_favorite_remote.source.RemoteGetAllLikedAndFollowedIdsSourceImpl;
import com.dornenix.data_player_local.source.LocalNowPlayingTracksSourceImp;
import com.dornenix.data_player_repository.repository.NowPlayingRepositoryImpl;
import com.dornenix.domain_favorite.usecase.GetAllLikedAndFollowedIdsUseCase;
import com.dornenix.domain_subscription.usecase.GetUserSubscriptionStatusUseCase;
import com.dornenix.presentaion_home.viewmodels.GetAllLikedAndFollowedIdsViewModel;
import com.dornenix.presentation_dashboard.viewmodel.ForceUpdateViewModel;
import com.dornenix.presentation_dashboard.viewmodel.NowPlayingViewModel;
import com.dornenix.presentation_dashboard.viewmodel.UserSubscriptionStatusViewModel;
import converter.StatusConverter;
import favorites.LikedAndFollowedRepository;
import favorites2.FavoriteResponseMapper;
import home2.LikedAndFollowedIdsViewModelKey;
import homemapper.LikedIdsMapper;
import mapper.DormeTorMapper;
import apiservices.SubscriptionStatusApi;
import app.auth.usecase.GetCurrentSessionUseCase;
import app.auth.usecase.GetUserIdUseCase;
import app.auth.usecase.IsLoggedInUseCase;
import app.preference.AppInstallPreference;
import app.preference.AppInstallWriter;
import app.preference.CampaignPreference;
import app.preference.CampaignWriter;
import app.preference.ConfigValuePreference;
import app.preference.ConfigurationPreference;
import app.remote.api.InstallApi;
import app.session2.SubscriptionStatusUseCase;
import app.splash.names.ConfigurationViewModelNameProvider;
import app.splash.names.InstallAppViewModelNameProvider;
import app.subscription.SubscriptionPreferences;
import app.subscription.data.SubscriptionStatusRepository;
import com.auth.remote.source.RemoteAuthSourceImpl;
import com.dornenix.analytics.analytics.AnalyticsLogger;
import com.dornenix.data_subscription_local.source.LocalSubscriptionSourceImpl;
import com.dornenix.data_subscription_remote.source.RemoteUserSubscriptionStatusSourceImpl;
import com.dornenix.presentation_splash.viewmodel.ConfigurationViewModel;
import com.dornenix.presentation_splash.viewmodel.InstallAppViewModel;
import com.raltevia.data_auth.repositories.AuthRepositoriesImpl;
import com.raltevia.data_session_remote.source.RemoteInstallAppSourceImpl;
import com.raltevia.data_session_repository.repository.AppInstallRepositoryImpl;
import com.raltevia.data_session_repository.repository.CampaignRepositoryImpl;
import com.raltevia.domain_session.usecases.GetConfigurationsUseCase;
import com.raltevia.domain_session.usecases.ReportAppInstalledUseCase;
import converter.InstallAppConverter;
import mapper.ModelMapper;
import mapper.UserAuthApiModelMapper;
import service.UserService;
import splashconverters.ConfigurationConverter;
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
    final Provider<PreferenceStore> preferenceStore = single(() -> new PreferenceStore(sharedPreferences.get()));
    final Provider<CampaignRepositoryImpl> campaignRepository = single(() -> new CampaignRepositoryImpl(preferenceStore.get()));
    final Provider<AppInstallRepositoryImpl> appInstallRepository = single(() -> new AppInstallRepositoryImpl(preferenceStore.get(),
            new RemoteInstallAppSourceImpl(apiRetrofit.get().create(InstallApi.class))));
    final Provider<AuthRepositoriesImpl> authRepository = single(() -> new AuthRepositoriesImpl(
            new RemoteAuthSourceImpl(new UserAuthApiModelMapper(), apiRetrofit.get().create(UserService.class)), localAuthSource.get()));
    final Provider<SubscriptionStatusRepository> subscriptionStatusRepository = single(() -> new SubscriptionStatusRepository(
            new RemoteUserSubscriptionStatusSourceImpl(apiRetrofit.get().create(SubscriptionStatusApi.class)),
            new LocalSubscriptionSourceImpl(SubscriptionDaoProvider.provideSubscriptionDao(appDatabase.get()), new ModelMapper(),
                    new SubscriptionPreferences(sharedPreferences.get()))));
    final Provider<AnalyticsLogger> analyticsLogger = single(() -> new AnalyticsLogger(context(),
            new GetCurrentSessionUseCase(authRepository.get()), new SubscriptionStatusUseCase(subscriptionStatusRepository.get()),
            new ConfigValuePreference(this.configurationsRepository.get()), new ConfigurationPreference(this.configurationsRepository.get()),
            new GetUserIdUseCase(authRepository.get()), new CampaignPreference(campaignRepository.get())));
    final Provider<LocalDormeTorSourceImpl> likedContentSource = single(() -> new LocalDormeTorSourceImpl(
            ChannelDaoProvider.provideChannelDao(appDatabase.get()), new DormeTorMapper()));
    final Provider<NowPlayingRepositoryImpl> nowPlayingRepository = single(() -> new NowPlayingRepositoryImpl(
            new LocalNowPlayingTracksSourceImp(NowPlayingDaoProvider.provideNowPlayingDao(appDatabase.get()), new ContentMapper()),
            likedContentSource.get()));
    final Provider<LikedAndFollowedRepository> likedAndFollowedRepository = single(() -> new LikedAndFollowedRepository(
            new RemoteGetAllLikedAndFollowedIdsSourceImpl(apiRetrofit.get().create(FavoriteApi.class), new FavoriteResponseMapper()),
            likedContentSource.get()));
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
        for (String name : new String[] {
                ConfigurationViewModelNameProvider.className(),
                InstallAppViewModelNameProvider.className(),
                ForceUpdateViewModelKey.getDecodedClassName(),
                NowPlayingViewModelKey.getDecodedClassName(),
                UserSubscriptionStatusViewModelKey.getDecodedClassName(),
                LikedAndFollowedIdsViewModelKey.getClassName(),
        }) {
            try {
                keys.put(Class.forName(name), true);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("View model named by the key providers is missing: " + name, e);
            }
        }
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
            UseCase.UseCaseConfiguration config = useCaseConfiguration.get();
            map.put(ConfigurationViewModel.class, () -> new ConfigurationViewModel(new ConfigurationConverter(),
                    new GetConfigurationsUseCase(config, configurationsRepository.get()),
                    new IsLoggedInUseCase(authRepository.get()), analyticsLogger.get()));
            map.put(InstallAppViewModel.class, () -> new InstallAppViewModel(new AppInstallPreference(appInstallRepository.get()),
                    new AppInstallWriter(appInstallRepository.get()), new CampaignWriter(campaignRepository.get()),
                    new ReportAppInstalledUseCase(config, appInstallRepository.get()), new InstallAppConverter(), analyticsLogger.get()));
            map.put(ForceUpdateViewModel.class, () -> new ForceUpdateViewModel(
                    new GetConfigurationsUseCase(config, configurationsRepository.get()), new ConfigurationConverter()));
            map.put(NowPlayingViewModel.class, () -> new NowPlayingViewModel(new SaveNowPlayingUseCase(nowPlayingRepository.get())));
            map.put(UserSubscriptionStatusViewModel.class, () -> new UserSubscriptionStatusViewModel(
                    new GetUserSubscriptionStatusUseCase(config, subscriptionStatusRepository.get()), new StatusConverter(),
                    new GetCurrentSessionUseCase(authRepository.get()), new IsLoggedInUseCase(authRepository.get())));
            map.put(GetAllLikedAndFollowedIdsViewModel.class, () -> new GetAllLikedAndFollowedIdsViewModel(
                    new GetAllLikedAndFollowedIdsUseCase(config, likedAndFollowedRepository.get()),
                    new GetUserIdUseCase(authRepository.get()), new LikedIdsMapper()));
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

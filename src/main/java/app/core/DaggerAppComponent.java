/*
 * Builds and hands out the objects the app's screens, view models, widget and music service need.
 * Builder checks that an ApplicationContextModule was supplied, then creates the component. Its
 * Provider fields describe the application-wide objects; those passed through single() are made on
 * first use and then shared. The nested components are inner classes, so they read these same
 * fields. Hilt's managers reach the nested components through the builder methods: the activity
 * component supplies the view-model factory from viewModelKeys and ViewModelCImpl's provider map,
 * and the fragment and service components set fields on screens and on the music service.
 */
package app.core;

import app.auth.ui.SignUpMobileFragmentInjector;
import app.auth.ui.MobileNumberVerificationFragmentInjector;
import app.fragment.contextfix.DisableFragmentGetContextFixChecker;
import mapper.ArtistsSearchApiMapper;
import mapper.ArtistsCategoryApiMapper;
import evreto.EvreToViewModelKey;
import com.raltevia.domain_choose_artists.usecases.SearchArtistsUseCase;
import com.raltevia.domain_choose_artists.usecases.LikeArtistsUseCase;
import com.raltevia.domain_choose_artists.usecases.GetRecommendedArtistsUseCase;
import com.raltevia.domain_choose_artists.usecases.GetArtistsCategoriesUseCase;
import com.me.data_choose_artists_repository.repository.ChooseArtistsRepositoryImpl;
import com.me.data_choose_artists_remote.source.RemoteEvreToSourceImp;
import com.dornenix.presentation_evreto.viewmodels.EvreToViewModel;
import com.dornenix.presentation_evreto.fragments.EvreToFragment;
import artists.ArtistsModule_ProvideEvreToService;
import artistmapper.SearchArtistsMapper;
import artistmapper.RecommendedArtistsMapper;
import artistmapper.LikedArtistsMapper;
import artistmapper.ArtistCategoriesMapper;
import app.evreto.di.EvreToInjector;
import com.dornenix.presentation_search.fragments.SearchFragment;
import app.search.SearchFragmentInjector;
import com.dornenix.presentation_search.fragments.viewpagerfragments.SearchResultsFragment;
import app.search.SearchResultsFragmentInjector;
import com.dornenix.presentaion_mymusic.fragments.MyMusicFragment;
import com.dornenix.presentaion_mymusic.fragments.DownloadedFragment;
import app.mymusic.di.MyMusicFragmentInjector;
import app.mymusic.di.DownloadedFragmentInjector;
import com.dornenix.presentation_auth.fragments.auth.LoginOptionsFragment;
import app.auth.ui.LoginOptionsFragmentInjector;
import settingsconverters.SocialLinkingConverter;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import com.raltevia.data_session_remote.source.RemoteNotificationSourceImpl;
import com.raltevia.data_session_local.source.LocalNotificationSourceImpl;
import com.dornenix.presentation_settings.viewmodels.SocialLinkingViewModel;
import com.dornenix.presentation_settings.viewmodels.NotificationViewModel;
import com.dornenix.presentation_settings.viewmodels.AudioQualityViewModel;
import com.dornenix.presentation_settings.fragments.SettingsFragment;
import com.dornenix.domain_auth.usecases.SocialLinkingUseCase;
import app.ui.fragments.SettingsEntryPoint;
import app.splash.names.ThemeViewModel;
import app.session.OnboardingStore;
import app.preference.ThemeWriter;
import app.preference.ThemePreference;
import app.preference.RemoteFlagReader;
import app.preference.BooleanRepoPreference;
import com.dornenix.presentation_auth.fragments.auth.SignUpMobileFragment;
import com.dornenix.presentation_auth.fragments.auth.MobileNumberVerificationFragment;
import app.navigation2.AlbumDetailsInjector;
import app.navigation2.AllTracksFragmentInjector;
import app.navigation2.PlayListDetailsInjector;
import app.navigation2.ArtistDetailsFragmentInjector;
import app.ui.fragments.EditProfileEntryPoint;
import app.mymusic.di.RecentlyPlayedFragmentInjector;
import app.mymusic.di.LikedSongsFragmentInjector;
import app.mymusic.di.UserPlaylistDetailsFragmentInjector;
import search.SearchFiltersBottomSheetInjector;
import search.VoiceRecognitionBottomSheetInjector;
import com.dornenix.presentation_album.fragments.AlbumDetailsFragment;
import com.dornenix.presentation_album.fragments.AllTracksFragment;
import com.dornenix.presentation_album.fragments.PlayListDetailsFragment;
import com.dornenix.presentation_album.fragments.ArtistDetailsFragment;
import com.dornenix.presentation_settings.fragments.EditProfileFragment;
import com.dornenix.presentaion_mymusic.fragments.RecentlyPlayedFragment;
import com.dornenix.presentaion_mymusic.fragments.LikedSongsFragment;
import com.dornenix.presentaion_mymusic.fragments.UserPlaylistDetailsFragment;
import com.dornenix.presentation_search.bottomsheets.SearchFiltersBottomSheet;
import com.dornenix.presentation_search.bottomsheets.VoiceRecognitionBottomSheet;
import com.dornenix.presentation_dashboard.activity.DashboardActivity;
import com.dornenix.presentation_dashboard.activity.DashboardActivityFieldInjector;
import com.dornenix.presentation_splash.activity.SplashActivity;
import app.home.di.HomeInjector;
import sydatix.MusicFragmentInjector;
import sydatix.RadioFragmentInjector;
import sydatix.VideoFragmentInjector;
import com.dornenix.presentaion_home.fragments.viewpagerfragments.VideoFragment;
import app.player2.MusicPlayerInjector;
import app.videoplayer.VideoPlayerInjector;
import app.sheet.BottomSheetFragmentInjector;
import app.playlistdialog.PlaylistDialogListener;
import app.player.quality.QualitySelectListener;
import app.player.quality.QualityDialogFragment;
import app.player.quality.QualityDialogInjector;
import app.player.viewmodel.VideoQualityViewModel;
import app.preference.StringRepoPreference;
import app.preference.StreamQualityWriter;
import app.session.EmailStore;
import app.ui.fragments.AudioQualitySettingEntryPoint;
import app.injection.DownloadsFragmentInjector;
import app.injection.LocalStorageFragmentInjector;
import app.injection.FollowedAlbumsFragmentInjector;
import app.injection.FollowedArtistsFragmentInjector;
import app.injection.PlayListsFragmentInjector;
import app.mymusic.di.MyPlaylistsFragmentInjector;
import app.ui.fragment.PaymentOptionsFragmentComponent;
import app.ui.fragment.JazzCashWebViewFragmentComponent;
import app.subscription.fragment.MobileBillingFragmentInjector;
import app.subscription.fragment.OtherBillingFragmentInjector;
import app.subscription.fragment.JazzCashFragmentInjector;
import app.subscription.fragment.PlaystoreFragmentInjector;
import com.raltevia.presentation_common.base.BaseFragment;
import com.dornenix.presentaion_home.fragments.HomeFragment;
import com.dornenix.presentaion_home.fragments.viewpagerfragments.MusicFragment;
import com.dornenix.presentaion_home.fragments.viewpagerfragments.RadioFragment;
import com.dornenix.presentation_settings.fragments.AudioQualitySettingFragment;
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.DownloadsFragment;
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.LocalStorageFragment;
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.FollowedAlbumsFragment;
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.FollowedArtistsFragment;
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.PlayListsFragment;
import com.dornenix.presentaion_mymusic.fragments.MyPlaylistsFragment;
import com.dornenix.presentation_subscription.fragments.JazzCashWebViewFragment;
import com.dornenix.presentation_subscription.fragments.PaymentOptionsFragment;
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.JazzCashFragment;
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.MobileBillingFragment;
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.OtherBillingFragment;
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.PlaystoreFragment;
import app.services.JazzCashUrlServiceProvider;
import app.services.PaymentDetailsServiceProvider;
import app.services.PaymentOptionsSmsServiceProvider;
import app.services.SubscribeUserServiceProvider;
import app.session2.SubscriptionPackageUseCase;
import app.splash.names.SubscriptionViewModelNameProvider;
import app.subscription.JazzCashViewModelNameProvider;
import app.subscription.PaymentOptionsSMSViewModelNameProvider;
import app.subscription.data.JazzCashPaymentRepository;
import app.subscription.data.PaymentDetailsRepository;
import app.subscription.data.SmsPaymentRepository;
import app.subscription.data.SubscriptionRepository;
import app.subscription2.SubscriptionPackageMapper;
import com.dornenix.data_subscription_remote.source.RemoteAllPaymentDetailsSourceImpl;
import com.dornenix.data_subscription_remote.source.RemoteJazzCashPaymentUrlSourceImpl;
import com.dornenix.data_subscription_remote.source.RemotePaymentOptionsSMSSourceImpl;
import com.dornenix.data_subscription_remote.source.RemoteSubscribeUserSourceImpl;
import com.dornenix.domain_subscription.usecase.GetAllPaymentDetailsUseCase;
import com.dornenix.domain_subscription.usecase.GetJazzCashPaymentUrlUseCase;
import com.dornenix.domain_subscription.usecase.PaymentOptionsSMSUseCase;
import com.dornenix.domain_subscription.usecase.SubscribeUserInAppBillingUseCase;
import com.dornenix.domain_subscription.usecase.SubscribeUserUseCase;
import com.dornenix.domain_subscription.usecase.SubscribeUserWalletUseCase;
import com.dornenix.domain_subscription.usecase.UnsubscribeUserUseCase;
import com.dornenix.presentation_subscription.viewmodel.JazzCashViewModel;
import com.dornenix.presentation_subscription.viewmodel.PaymentOptionsSMSViewModel;
import com.dornenix.presentation_subscription.viewmodel.SubscriptionViewModel;
import com.raltevia.domain_session.usecases.GetSubscriptionSMSEnabledUseCase;
import converter.JazzCashPaymentUrlConverter;
import converter.PaymentDetailsConverter;
import converter.SubscribeUserConverter;
import converter.SubscribeUserInAppBillingConverter;
import converter.SubscribeUserWalletConverter;
import converter.UnsubscribeUserConverter;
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
import api.ContentService;
import api2.StreamApi;
import app.album.viewmodel.AlbumDetailsViewModelName;
import app.album.viewmodel.ArtistDetailsViewModelName;
import app.album.viewmodel.FollowAlbumViewModelName;
import app.album.viewmodel.FollowArtistViewModelName;
import app.album.viewmodel.FollowPlaylistViewModelName;
import app.album.viewmodel.LikeAlbumViewModelName;
import app.album.viewmodel.LikePlaylistViewModelName;
import app.album.viewmodel.PlaylistDetailsViewModelName;
import app.auth.repository.LinkingRepository;
import app.auth.usecase.LogoutUseCase;
import app.auth.viewmodel.AuthViewModelKey;
import app.auth.viewmodel.HeaderEnrichmentViewModelKey;
import app.auth.viewmodel.UserDetailsViewModelKey;
import app.bindings.PlayerBinding;
import app.cache.expiry.ExpiryCheckRunner;
import app.core.BaseNotificationService;
import app.core.mapping.ResultConverter;
import app.data.mapper.BannerMapper;
import app.data.mapper.UserPlaylistMapper;
import app.di.database.DownloadedContentDaoProvider;
import app.download.repository.DownloadRepositoryImpl;
import app.favorite.SongLikeStatusSource;
import app.home.HomeServiceProvider;
import app.mapper.AlbumDetailsMapper;
import app.mapper.AlbumSongsMapper;
import app.mapper.ArtistDetailsMapper;
import app.mapper.ArtistLatestReleaseMapper;
import app.mapper.ArtistSongsMapper;
import app.mapper.FollowAlbumMapper;
import app.mapper.FollowArtistMapper;
import app.mapper.FollowPlaylistMapper;
import app.mapper.LikeAlbumMapper;
import app.mapper.LikePlaylistMapper;
import app.mapper.PlaylistDetailsMapper;
import app.mapper.PlaylistSongsMapper;
import app.mapper.SimilarArtistsMapper;
import app.mapper.UnfollowAlbumMapper;
import app.mapper.UnfollowArtistMapper;
import app.mapper.UnfollowPlaylistMapper;
import app.mapper.UnlikeAlbumMapper;
import app.mapper.UnlikePlaylistMapper;
import app.mapper2.FollowedAlbumsMapper;
import app.mapper2.FollowedArtistsMapper;
import app.mapper2.GenericResponseMapper;
import app.mapper2.SongsListDetailMapper;
import app.mapper2.SongsListMapper;
import app.mapper2.SongsListSimpleMapper;
import app.mapper2.UserPlaylistsMapper;
import app.mapper3.ContentListMapper;
import app.mapper3.ContentModelMapper;
import app.mapping.ContentDetailsListMapper;
import app.mapping.ContentDetailsMapper;
import app.mapping.DetailsResponseMapper;
import app.mapping.SingerListMapper;
import app.musicplayer.MusicPlayerRepositoryImpl;
import app.network.content.FollowedService;
import app.network.content.PlaylistService;
import app.player.viewmodel.AudioStreamQualityViewModel;
import app.player.viewmodel.UserStatusViewModel;
import app.player2.DownloaderSetter;
import app.player2.MusicPlayerInjector;
import app.playlist.mapper.CreatePlaylistMapper;
import app.playlist.mapper.DeleteContentFromPlaylistMapper;
import app.playlist.mapper.DeleteUserPlaylistsMapper;
import app.playlist.mapper.GetFollowedAlbumsMapper;
import app.playlist.mapper.GetFollowedArtistsMapper;
import app.playlist.mapper.GetLikedSongsMapper;
import app.playlist.mapper.GetRecentlyPlayedMapper;
import app.playlist.mapper.GetUserPlaylistContentMapper;
import app.playlist.mapper.RenameUserPlaylistMapper;
import app.playlist.mappers.AddContentToPlaylistMapper;
import app.playlist.mappers.CreateUserPlaylistsMapper;
import app.playlist.mappers.GetDownloadLinkMapper;
import app.playlist.mappers.GetUserPlaylistsMapper;
import app.preference.ConfigurationValuePreference;
import app.preference.DeviceIdentityPreference;
import app.preference.FirstTimePreference;
import app.preference.FirstTimeWriter;
import app.preference.PinSaver;
import app.preference.QualityWriter;
import app.preference.RepoPreference;
import app.presentation.util.InternetUtils;
import app.quavozo.DownloadedSongsViewModelNameProvider;
import app.quavozo.FollowedAlbumsViewModelNameProvider;
import app.quavozo.FollowedArtistsViewModelNameProvider;
import app.quavozo.LikedSongsCountViewModelNameProvider;
import app.quavozo.LikedSongsViewModelNameProvider;
import app.quavozo.NowPlayingViewModelNameProvider;
import app.quavozo.RecentlyPlayedViewModelNameProvider;
import app.quavozo.UserPlaylistsViewModelNameProvider;
import app.remote.api.DecryptHeaderMsisdnApi;
import app.remote.api.MobileNumberApi;
import app.remote.api.PushTokenApi;
import app.search.data.BrowseContentRepositoryImpl;
import app.search.data.FilterCategoriesRepositoryImpl;
import app.search.data.SearchContentRepositoryImpl;
import app.search.data.TrendingContentRepositoryImpl;
import app.search.viewmodel.BrowseViewModelClassName;
import app.search.viewmodel.FilterCategoriesViewModelClassName;
import app.search.viewmodel.SearchViewModelClassName;
import app.search.viewmodel.TrendingContentViewModelClassName;
import app.session.ClearableStore;
import app.session.FlagStore;
import app.session.TokenStore;
import app.usecase.mapper.GetMobileNumberMapper;
import app.usecase.mapper.GetStreamMapper;
import app.usecase.mapper.UpdateDurationListenedMapper;
import app.videoplayer.VideoPlayerBinder;
import app.videoplayer.VideoPlayerInjector;
import app.viewmodel.ExpireViewModelNameProvider;
import app.viewmodel.names.DownloadTrackViewModelKey;
import app.viewmodel.names.ShareTrackViewModelKey;
import app.viewmodel.names.UserPlaylistsViewModelKey;
import app.viewmodelkeys.FcmViewModelKey;
import app.viewmodelkeys.UpdateLoginViewModelKey;
import app.widget.injection.GarnezoWidgetInjector;
import app.widget.injection.GarnezoWidgetInjectors;
import browse.BrowseContentServiceProvider;
import browse.FilterCategoriesServiceProvider;
import browse.SearchContentServiceProvider;
import browse.TrendingContentServiceProvider;
import com.auth.remote.source.RemoteSocialLinkingSourceImpl;
import com.dornenix.data_contentdetails_remote.source.RemoteAlbumDetailsSourceImpl;
import com.dornenix.data_contentdetails_remote.source.RemoteArtistDetailsSourceImpl;
import com.dornenix.data_contentdetails_remote.source.RemotePlaylistDetailsSourceImpl;
import com.dornenix.data_contentdetails_repository.repository.AlbumDetailsRepositoryImpl;
import com.dornenix.data_contentdetails_repository.repository.ArtistDetailsRepositoryImpl;
import com.dornenix.data_contentdetails_repository.repository.PlaylistDetailsRepositoryImpl;
import com.dornenix.data_download_local.source.LocalDownloadsSourceImpl;
import com.dornenix.data_download_remote.source.RemoteDownloadSourceImpl;
import com.dornenix.data_favorite_remote.source.RemoteFollowOrUnfollowAlbumSourceImpl;
import com.dornenix.data_favorite_remote.source.RemoteFollowOrUnfollowArtistSourceImpl;
import com.dornenix.data_favorite_remote.source.RemoteFollowOrUnfollowPlaylistSourceImpl;
import com.dornenix.data_favorite_remote.source.RemoteLikeOrUnlikeAlbumSourceImpl;
import com.dornenix.data_favorite_remote.source.RemoteLikeOrUnlikePlaylistSourceImpl;
import com.dornenix.data_favorite_remote.source.RemoteLikeOrUnlikeSongSourceImpl;
import com.dornenix.data_favorite_repository.respository.FollowOrUnfollowAlbumRepositoryImpl;
import com.dornenix.data_favorite_repository.respository.FollowOrUnfollowArtistRepositoryImpl;
import com.dornenix.data_favorite_repository.respository.FollowOrUnfollowPlaylistRepositoryImpl;
import com.dornenix.data_favorite_repository.respository.LikeOrUnlikeAlbumRepositoryImpl;
import com.dornenix.data_favorite_repository.respository.LikeOrUnlikePlaylistRepositoryImpl;
import com.dornenix.data_favorite_repository.respository.LikeOrUnlikeSongRepositoryImpl;
import com.dornenix.data_home_remote.source.RemoteHomeContentSourceImpl;
import com.dornenix.data_home_repository.repository.HomeContentRepositoryImpl;
import com.dornenix.data_mymusic_local.source.RemoteFollowedAlbumsSourceImpl;
import com.dornenix.data_mymusic_local.source.RemoteFollowedArtistsSourceImpl;
import com.dornenix.data_mymusic_local.source.RemoteLikedSongsSourceImpl;
import com.dornenix.data_mymusic_local.source.RemoteRecentlyPlayedSongsSourceImpl;
import com.dornenix.data_mymusic_local.source.RemoteUserPlaylistsSourceImpl;
import com.dornenix.data_player_remote.source.RemoteStreamSourceImpl;
import com.dornenix.data_repository.repository.FollowedAlbumsRepositoryImpl;
import com.dornenix.data_repository.repository.FollowedArtistsRepositoryImpl;
import com.dornenix.data_repository.repository.LikedSongsRepositoryImpl;
import com.dornenix.data_repository.repository.RecentlyPlayedSongsRepositoryImpl;
import com.dornenix.data_repository.repository.UserPlaylistsRepositoryImpl;
import com.dornenix.data_search_remote.source.RemoteBrowseContentSourceImpl;
import com.dornenix.data_search_remote.source.RemoteFilterCategoriesSourceImpl;
import com.dornenix.data_search_remote.source.RemoteSearchContentSourceImpl;
import com.dornenix.data_search_remote.source.RemoteTrendingContentSourceImpl;
import com.dornenix.domain_auth.usecases.ChangeUserNameUseCase;
import com.dornenix.domain_auth.usecases.GeneratePinUseCase;
import com.dornenix.domain_auth.usecases.GetUserByMsisdnUseCase;
import com.dornenix.domain_auth.usecases.LoginViaSocialUseCase;
import com.dornenix.domain_auth.usecases.MobileLinkingUseCase;
import com.dornenix.domain_auth.usecases.ResendPinUseCase;
import com.dornenix.domain_auth.usecases.UpdateLastLoginUseCase;
import com.dornenix.domain_auth.usecases.VerifyPinUseCase;
import com.dornenix.domain_contentdetails.usecase.GetAlbumDetailsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetAlbumSongsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetArtistDetailsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetArtistLatestReleaseUseCase;
import com.dornenix.domain_contentdetails.usecase.GetArtistSongsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetPlaylistDetailsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetPlaylistSongsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetSimilarArtistsUseCase;
import com.dornenix.domain_contentdetails.usecase.ShareUseCase;
import com.dornenix.domain_download.downloader.Downloader;
import com.dornenix.domain_download.usecase.GetDownloadLinkUseCase;
import com.dornenix.domain_favorite.usecase.FollowAlbumUseCase;
import com.dornenix.domain_favorite.usecase.FollowArtistUseCase;
import com.dornenix.domain_favorite.usecase.FollowPlaylistUseCase;
import com.dornenix.domain_favorite.usecase.LikeAlbumUseCase;
import com.dornenix.domain_favorite.usecase.LikePlaylistUseCase;
import com.dornenix.domain_favorite.usecase.LikeSongUseCase;
import com.dornenix.domain_favorite.usecase.UnfollowAlbumUseCase;
import com.dornenix.domain_favorite.usecase.UnfollowArtistUseCase;
import com.dornenix.domain_favorite.usecase.UnfollowPlaylistUseCase;
import com.dornenix.domain_favorite.usecase.UnlikeAlbumUseCase;
import com.dornenix.domain_favorite.usecase.UnlikePlaylistUseCase;
import com.dornenix.domain_favorite.usecase.UnlikeSongUseCase;
import com.dornenix.domain_home.usecase.GetBannersUseCase;
import com.dornenix.domain_home.usecase.GetHomeContentUseCase;
import com.dornenix.domain_home.usecase.GetUserPlaylistUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_musicplayer.usecase.GetNowPlayingTracksUseCase;
import com.dornenix.domain_musicplayer.usecase.GetStreamUseCase;
import com.dornenix.domain_musicplayer.usecase.UpdateDurationListenedUseCase;
import com.dornenix.domain_mymusic.usecase.AddContentToPlaylistUseCase;
import com.dornenix.domain_mymusic.usecase.CreateUserPlayListsUseCase;
import com.dornenix.domain_mymusic.usecase.DeleteContentFromPlaylistUseCase;
import com.dornenix.domain_mymusic.usecase.DeleteUserPlayListsUseCase;
import com.dornenix.domain_mymusic.usecase.GetFollowedAlbumsUseCase;
import com.dornenix.domain_mymusic.usecase.GetFollowedArtistsUseCase;
import com.dornenix.domain_mymusic.usecase.GetLikedSongsCountUseCase;
import com.dornenix.domain_mymusic.usecase.GetLikedSongsUseCase;
import com.dornenix.domain_mymusic.usecase.GetRecentlyPlayedUseCase;
import com.dornenix.domain_mymusic.usecase.GetUserPlayListContentUseCase;
import com.dornenix.domain_mymusic.usecase.GetUserPlayListsUseCase;
import com.dornenix.domain_mymusic.usecase.RenameUserPlayListUseCase;
import com.dornenix.domain_search.usecase.GetBrowseContentUseCase;
import com.dornenix.domain_search.usecase.GetFilterCategoriesUseCase;
import com.dornenix.domain_search.usecase.GetSearchContentUseCase;
import com.dornenix.domain_search.usecase.GetTrendingContentUseCase;
import com.dornenix.presentaion_home.viewmodels.HomeContentViewModel;
import com.dornenix.presentaion_mymusic.viewmodels.DownloadedSongsViewModel;
import com.dornenix.presentaion_mymusic.viewmodels.FollowedAlbumsViewModel;
import com.dornenix.presentaion_mymusic.viewmodels.FollowedArtistsViewModel;
import com.dornenix.presentaion_mymusic.viewmodels.LikedSongsCountViewModel;
import com.dornenix.presentaion_mymusic.viewmodels.LikedSongsViewModel;
import com.dornenix.presentaion_mymusic.viewmodels.RecentlyPlayedViewModel;
import com.dornenix.presentation_album.viewmodel.AlbumDetailsViewModel;
import com.dornenix.presentation_album.viewmodel.ArtistDetailsViewModel;
import com.dornenix.presentation_album.viewmodel.FollowOrUnfollowAlbumViewModel;
import com.dornenix.presentation_album.viewmodel.FollowOrUnfollowArtistViewModel;
import com.dornenix.presentation_album.viewmodel.FollowOrUnfollowPlaylistViewModel;
import com.dornenix.presentation_album.viewmodel.LikeOrUnlikeAlbumViewModel;
import com.dornenix.presentation_album.viewmodel.LikeOrUnlikePlaylistViewModel;
import com.dornenix.presentation_album.viewmodel.PlayListDetailsViewModel;
import com.dornenix.presentation_auth.viewmodels.AuthViewModel;
import com.dornenix.presentation_auth.viewmodels.HeaderEnrichmentViewModel;
import com.dornenix.presentation_auth.viewmodels.UserDetailsViewModel;
import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment;
import com.dornenix.presentation_contentoptions.dialogs.PlaylistDialog;
import com.dornenix.presentation_contentoptions.viewmodel.DownloadTrackViewModel;
import com.dornenix.presentation_contentoptions.viewmodel.ShareTrackViewModel;
import com.dornenix.presentation_contentoptions.viewmodel.UserPlaylistsViewModel;
import com.dornenix.presentation_dashboard.viewmodel.FcmViewModel;
import com.dornenix.presentation_dashboard.viewmodel.UpdateLoginViewModel;
import com.dornenix.presentation_favorite.viewmodel.LikeOrUnlikeSongViewModel;
import com.dornenix.presentation_musicplayer.fragments.MusicPlayerFragment;
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerService;
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerServiceClassProvider;
import com.dornenix.presentation_musicplayer.service.GarnezoMusicPlayerServiceFieldInjector;
import com.dornenix.presentation_musicplayer.service.MusicPlayerHandler;
import com.dornenix.presentation_musicplayer.viewmodel.StreamViewModel;
import com.dornenix.presentation_search.viewmodel.BrowseViewModel;
import com.dornenix.presentation_search.viewmodel.FilterCategoriesViewModel;
import com.dornenix.presentation_search.viewmodel.SearchViewModel;
import com.dornenix.presentation_search.viewmodel.TrendingContentViewModel;
import com.dornenix.presentation_videoplayer.fragments.VideoPlayerFragment;
import com.dornenix.presentation_videoplayer.viewmodel.VideoStreamViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.raltevia.data_auth.repositories.SocialLinkingRepositoryImpl;
import com.raltevia.data_home_local.source.LocalHomeContentSourceImp;
import com.raltevia.data_session_local.source.LocalFcmTokenSourceImpl;
import com.raltevia.data_session_local.source.LocalMobileNumberSourceImpl;
import com.raltevia.data_session_remote.source.RemoteFcmTokenSourceImpl;
import com.raltevia.data_session_remote.source.RemoteMobileNumberSourceImpl;
import com.raltevia.data_session_repository.repository.FcmTokenRepositoryImpl;
import com.raltevia.data_session_repository.repository.MobileNumberRepositoryImpl;
import com.raltevia.domain_session.usecases.GetDecryptedMobileNumberUseCase;
import com.raltevia.domain_session.usecases.GetFcmTokenUseCase;
import com.raltevia.domain_session.usecases.GetIsSkipAllowedUseCase;
import com.raltevia.domain_session.usecases.GetMobileNumberUseCase;
import com.raltevia.presentation_common.utils.TimerUtils;
import com.raltevia.presentation_common.viewmodel.ExpireViewModel;
import com.raltevia.presentation_widget.widget.GarnezoWidget;
import com.raltevia.presentation_widget.widgetupdater.WidgetUpdater;
import converter.FollowedArtistsApiMapper;
import converter.SearchArtistsApiMapper;
import data.mapper.StreamResponseMapper;
import download.DownloadServiceModule;
import download2.DownloadApi;
import favorite.LikeSongHandler;
import favorite.UnlikeSongHandler;
import favorites.LocalLikedRepository;
import home2.HomeContentViewModelKey;
import homemapper.BannersMapper;
import homemapper.CategoriesMapper;
import homemapper.PlaylistMapper;
import interactor.ContentRemover;
import interactor.ContentSaver;
import interactor.ObserveDownloadedContents;
import interactor.ObserveRecentContents;
import java.util.List;
import mapper3.MobileNumberMapper;
import mapping.RecommendedArtistsApiMapper;
import search.BrowseContentMapper;
import search.FilterCategoryMapper;
import search.SearchResultMapper;
import search.TrendingContentMapper;
import services.DurationServiceProvider;
import services.StreamServiceProvider;
import splashconverters.FcmTokenConverter;
import usecase.ChangeUserNameHandler;
import usecase.GeneratePinHandler;
import usecase.GetConfigurationsHandler;
import usecase.GetUserByMsisdnHandler;
import usecase.LoginViaSocialHandler;
import usecase.MobileLinkingHandler;
import usecase.ResendPinHandler;
import usecase.VerifyPinHandler;

/**
 * The application component, written by hand in the shape Dagger generates it (no annotation
 * processor runs in this build). One object per Hilt level: this class is the singleton component;
 * the nested classes are the activity-retained, activity, fragment, service and view-model
 * components that Hilt's managers reach through their builder entry points. Bindings are plain
 * constructor calls; singletons are held in {@link Lazy} fields.
 */
public final class DaggerAppComponent extends BaseReceiver implements DisableFragmentGetContextFixChecker.DisableFragmentGetContextFixFlags {

    /**
     * The only constructor input; every context() call goes back to it.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Private: only Builder.build creates the component, and only after checking that the module
     * was set.
     */
    private DaggerAppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * Entry point: call applicationContextModule(...) on the returned builder, then build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Used by every provider that needs a Context: preferences, database, header interceptor,
     * analytics, network checks, widget updates and downloads. Each call asks
     * ApplicationContextModule_ProvideContextFactory again, with no cached copy.
     */
    Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * Passes a provider through SingleInstanceProvider.wrap; the fields built this way are the
     * ones meant to be made once and shared. A provider written as a bare lambda, such as
     * albumDetailsRepository, runs its body again on every get().
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return SingleInstanceProvider.wrap(provider);
    }

    // Application-wide bindings, each made once on first use.
    final Provider<SharedPreferences> sharedPreferences = single(() -> AppPreferences.Companion.getSharedPreferences(context()));
    /**
     * The single database object. Every DAO below comes from this instance through a DaoProvider
     * call, so all local sources work on the same database.
     */
    final Provider<AppDatabase> appDatabase = single(() -> AppDatabaseProvider.provideAppDatabase(context()));
    /**
     * The configuration every UseCase takes. It is read once each time newMusicPlayerHandler or
     * getHiltViewModelMap runs, and shared by all the use cases built in that call.
     */
    final Provider<UseCase.UseCaseConfiguration> useCaseConfiguration = single(() -> UseCaseProvider.provideUseCase(new UseCaseFactory()));
    /**
     * Local configuration over its own PreferenceStore and the configuration DAO.
     * HeaderInterceptor needs it as well, so the first use of the HTTP client builds this source
     * first.
     */
    final Provider<LocalConfigurationSourceImpl> localConfigurationSource = single(() -> new LocalConfigurationSourceImpl(
            new PreferenceStore(sharedPreferences.get()),
            ConfigurationDaoProvider.provideConfigurationDao(appDatabase.get()),
            new ConfigurationEntityMapper()));
    /**
     * The session source over the preferences and the favorite, home-content and subscription
     * DAOs. The auth repository, the social-linking repository and HeaderInterceptor all get this
     * same instance.
     */
    final Provider<LocalAuthSourceImpl> localAuthSource = single(() -> new LocalAuthSourceImpl(
            new SessionPreferences(sharedPreferences.get()),
            FavoriteDaoProvider.provideFavoriteDao(appDatabase.get()),
            HomeContentDaoProvider.provideHomeContentDao(appDatabase.get()),
            new UserMapper(),
            SubscriptionDaoProvider.provideSubscriptionDao(appDatabase.get())));
    /**
     * Used only as the receiver of the three factory calls for the HTTP client and the two
     * Retrofit instances.
     */
    final Provider<NetworkModule> networkModule = single(NetworkModule::new);
    /**
     * Every request made through either Retrofit passes HeaderInterceptor. The interceptor is
     * built from the context and the local configuration and auth sources, so the first get() here
     * also builds both sources and the database beneath them.
     */
    final Provider<OkHttpClient> okHttpClient = single(() -> ProvideOkHttpClientFactory.create(networkModule.get(),
            new HeaderInterceptor(context(), localConfigurationSource.get(), localAuthSource.get())));
    /**
     * apiRetrofit and baseRetrofit share this one OkHttpClient and its interceptor. apiRetrofit
     * serves every service in this class except MobileNumberApi, which is the only one created
     * from baseRetrofit.
     */
    final Provider<Retrofit> apiRetrofit = single(() -> ProvideApiRetrofitFactory.create(networkModule.get(), okHttpClient.get()));
    final Provider<Retrofit> baseRetrofit = single(() -> ProvideBaseRetrofitFactory.create(networkModule.get(), okHttpClient.get()));
    /**
     * Expiry data kept in the shared preferences. It is passed to the configuration,
     * mobile-number, home-content and SMS-payment repositories and to ExpireViewModel's
     * ExpiryCheckRunner.
     */
    final Provider<ExpiryStore> expiryStore = single(() -> new ExpiryStore(sharedPreferences.get()));
    /**
     * One PreferenceStore shared by the campaign, install, notification, FCM and mobile-number
     * sources, and by the theme, first-time and quality stores. localConfigurationSource builds
     * its own separate PreferenceStore over the same SharedPreferences.
     */
    final Provider<PreferenceStore> preferenceStore = single(() -> new PreferenceStore(sharedPreferences.get()));
    final Provider<CampaignRepositoryImpl> campaignRepository = single(() -> new CampaignRepositoryImpl(preferenceStore.get()));
    /**
     * Keeps install state in the preference store and reports the install through InstallApi.
     * InstallAppViewModel reads and writes it through AppInstallPreference and AppInstallWriter.
     */
    final Provider<AppInstallRepositoryImpl> appInstallRepository = single(() -> new AppInstallRepositoryImpl(preferenceStore.get(),
            new RemoteInstallAppSourceImpl(apiRetrofit.get().create(InstallApi.class))));
    /**
     * The main auth repository: remote calls go through UserService and the session is kept by
     * localAuthSource. Nearly every view model gets its user id, session or login state from use
     * cases over this instance.
     */
    final Provider<AuthRepositoriesImpl> authRepository = single(() -> new AuthRepositoriesImpl(
            new RemoteAuthSourceImpl(new UserAuthApiModelMapper(), apiRetrofit.get().create(UserService.class)), localAuthSource.get()));
    /**
     * Status is fetched through SubscriptionStatusApi and kept through the subscription DAO and
     * SubscriptionPreferences. The same instance serves analytics, status checks, the subscription
     * package and the player's user status.
     */
    final Provider<SubscriptionStatusRepository> subscriptionStatusRepository = single(() -> new SubscriptionStatusRepository(
            new RemoteUserSubscriptionStatusSourceImpl(apiRetrofit.get().create(SubscriptionStatusApi.class)),
            new LocalSubscriptionSourceImpl(SubscriptionDaoProvider.provideSubscriptionDao(appDatabase.get()), new ModelMapper(),
                    new SubscriptionPreferences(sharedPreferences.get()))));
    /**
     * Writes this.configurationsRepository because that field is declared further down. Java
     * rejects a simple-name forward reference to a field even inside a lambda in a field
     * initializer. The lambda only runs on the first get(), after the constructor has assigned
     * every field, so the field is set by then.
     */
    final Provider<AnalyticsLogger> analyticsLogger = single(() -> new AnalyticsLogger(context(),
            new GetCurrentSessionUseCase(authRepository.get()), new SubscriptionStatusUseCase(subscriptionStatusRepository.get()),
            new ConfigValuePreference(this.configurationsRepository.get()), new ConfigurationPreference(this.configurationsRepository.get()),
            new GetUserIdUseCase(authRepository.get()), new CampaignPreference(campaignRepository.get())));
    /**
     * Local liked and followed state over the channel DAO. The now-playing, liked-and-followed,
     * like/follow, playlist, liked-songs, recently-played, home and details repositories all
     * receive this one source object.
     */
    final Provider<LocalDormeTorSourceImpl> likedContentSource = single(() -> new LocalDormeTorSourceImpl(
            ChannelDaoProvider.provideChannelDao(appDatabase.get()), new DormeTorMapper()));
    /**
     * The now-playing queue store, mapped to the now-playing DAO through ContentMapper. The player
     * handler, the widget and both NowPlayingViewModel classes use this instance.
     */
    final Provider<NowPlayingRepositoryImpl> nowPlayingRepository = single(() -> new NowPlayingRepositoryImpl(
            new LocalNowPlayingTracksSourceImp(NowPlayingDaoProvider.provideNowPlayingDao(appDatabase.get()), new ContentMapper()),
            likedContentSource.get()));
    /**
     * Fetches every liked and followed id through FavoriteApi and pairs the result with the shared
     * liked-content source.
     */
    final Provider<LikedAndFollowedRepository> likedAndFollowedRepository = single(() -> new LikedAndFollowedRepository(
            new RemoteGetAllLikedAndFollowedIdsSourceImpl(apiRetrofit.get().create(FavoriteApi.class), new FavoriteResponseMapper()),
            likedContentSource.get()));
    /**
     * Remote configuration comes through ConfigurationApi, local configuration through
     * localConfigurationSource, with expiryStore alongside. It feeds analytics, the skip check,
     * quality and download settings, the SMS-enabled use case and the configuration view models.
     */
    final Provider<ConfigurationsRepositoryImpl> configurationsRepository = single(() -> new ConfigurationsRepositoryImpl(
            expiryStore.get(), localConfigurationSource.get(),
            new RemoteConfigurationSourceImpl(apiRetrofit.get().create(ConfigurationApi.class), new ConfigurationApiModelMapper())));

    // Session: mobile number (number host), social linking, FCM token, first-time flag, logout store.
    final Provider<MobileNumberRepositoryImpl> mobileNumberRepository = single(() -> new MobileNumberRepositoryImpl(
            expiryStore.get(), new LocalMobileNumberSourceImpl(preferenceStore.get()),
            new RemoteMobileNumberSourceImpl(baseRetrofit.get().create(MobileNumberApi.class),
                    apiRetrofit.get().create(DecryptHeaderMsisdnApi.class), new MobileNumberMapper())));
    /**
     * Declared as LinkingRepository and built as SocialLinkingRepositoryImpl. It shares
     * localAuthSource with authRepository, so both work on one session source.
     */
    final Provider<LinkingRepository> linkingRepository = single(() -> new SocialLinkingRepositoryImpl(
            new RemoteSocialLinkingSourceImpl(apiRetrofit.get().create(UserService.class), new UserAuthApiModelMapper()),
            localAuthSource.get()));
    /**
     * The FCM token is kept in the preference store and sent through PushTokenApi. FcmViewModel
     * reaches it through GetFcmTokenUseCase.
     */
    final Provider<FcmTokenRepositoryImpl> fcmTokenRepository = single(() -> new FcmTokenRepositoryImpl(
            new LocalFcmTokenSourceImpl(preferenceStore.get()),
            new RemoteFcmTokenSourceImpl(apiRetrofit.get().create(PushTokenApi.class))));
    // Nothing else in the tree implements these two: the first-time flag lives in the preferences, and
    // logging out already clears the session through LocalAuthSourceImpl, so this store holds nothing more.
    final Provider<FlagStore> firstTimeStore = single(() -> new FlagStore() {
        // Reads the preference store on every call, so a value written elsewhere is seen at once
        // and no copy goes stale.
        @Override public boolean isEnabled() { return preferenceStore.get().isFirstTimeUser(); }
        @Override public void setEnabled(boolean enabled) { preferenceStore.get().setFirstTimeUser(enabled); }
    });
    final Provider<ClearableStore> logoutSessionStore = single(() -> () -> { });
    // Home, player, widget, likes.
    final Provider<HomeContentRepositoryImpl> homeContentRepository = single(() -> new HomeContentRepositoryImpl(
            new RemoteHomeContentSourceImpl(HomeServiceProvider.provideService(apiRetrofit.get()),
                    new app.data.mapper.HomeContentMapper(), new UserPlaylistMapper(), new BannerMapper()),
            new LocalHomeContentSourceImp(HomeContentDaoProvider.provideHomeContentDao(appDatabase.get()),
                    new app.mapper4.HomeContentMapper()),
            likedContentSource.get(), expiryStore.get()));
    final Provider<MusicPlayerRepositoryImpl> playerRepository = single(() -> new MusicPlayerRepositoryImpl(
            new RemoteStreamSourceImpl(StreamServiceProvider.provideStreamService(apiRetrofit.get()),
                    DurationServiceProvider.provideDurationService(apiRetrofit.get()), new StreamResponseMapper())));
    final Provider<InternetUtils> internetUtils = single(() -> new InternetUtils(context()));
    final Provider<WidgetUpdater> widgetUpdater = single(() -> new WidgetUpdater(context(), new GarnezoMusicPlayerServiceClassProvider()));
    final Provider<LikeOrUnlikeSongRepositoryImpl> likeSongRepository = single(() -> new LikeOrUnlikeSongRepositoryImpl(
            new RemoteLikeOrUnlikeSongSourceImpl(apiRetrofit.get().create(FavoriteApi.class), new FavoriteResponseMapper()),
            likedContentSource.get()));
    // The dark-theme switch: ThemePreference/ThemeWriter read and write it through OnboardingStore, kept in the preferences.
    final Provider<OnboardingStore> themeStore = single(() -> new OnboardingStore() {
        // Backs ThemePreference and ThemeWriter: isOnboarded returns the stored dark-theme flag,
        // read fresh from the preference store on each call.
        @Override public boolean isOnboarded() { return preferenceStore.get().isDarkTheme(); }
        @Override public void setOnboarded(boolean enabled) { preferenceStore.get().setDarkTheme(enabled); }
    });
    // Notifications switch: the saved flag is read once or as a flow; turning it on or off (un)subscribes the push
    // topic (push stand-in in stubs/) and saves the resulting state.
    final Provider<LocalNotificationSourceImpl> localNotificationSource = single(() -> new LocalNotificationSourceImpl(preferenceStore.get()));
    /**
     * The read side of the notification switch, used by NotificationViewModel through
     * BooleanRepoPreference.
     */
    final Provider<app.session.ToggleSource> notificationSetting = single(() -> new app.session.ToggleSource() {
        // filterNotNull drops null emissions from the stored flag's flow, so collectors only ever
        // see true or false.
        @Override public Flow<Boolean> getState(boolean defaultValue) { return FlowKt.filterNotNull(localNotificationSource.get().getNotificationEnabledFlow()); }
        // A single read with no flow, for callers that need the current value once.
        @Override public boolean readOnce() { return localNotificationSource.get().isNotificationEnabled(); }
    });
    /**
     * Wraps the flow from RemoteNotificationSourceImpl.observeToggle so each emitted value is
     * saved locally before it is passed on. Flow is cold, so neither the remote step nor the save
     * runs until someone collects the returned flow. Returning Unit.INSTANCE completes the suspend
     * action as Java sees it.
     */
    final Provider<session.contracts.ToggleSource> notificationToggle = single(() -> isChecked -> FlowKt.onEach(
            new RemoteNotificationSourceImpl().observeToggle(isChecked),
            (enabled, continuation) -> { localNotificationSource.get().setNotificationEnabled(enabled); return Unit.INSTANCE; }));
    // Choose artists.
    final Provider<ChooseArtistsRepositoryImpl> chooseArtistsRepository = single(() -> new ChooseArtistsRepositoryImpl(
            new RemoteEvreToSourceImp(ArtistsModule_ProvideEvreToService.provideEvreToService(apiRetrofit.get()),
                    new mapper.RecommendedArtistsApiMapper(), new mapper.FollowedArtistsApiMapper(),
                    new ArtistsCategoryApiMapper(), new ArtistsSearchApiMapper())));
    // The chosen audio and video qualities: nothing else implements these stores; the preferences keep both values.
    final Provider<TokenStore> audioQualityStore = single(() -> new TokenStore() {
        // Backs the audio quality that DeviceIdentityPreference and QualityWriter read and write.
        // The player's AudioStreamQualityViewModel and the settings' AudioQualityViewModel both go
        // through this one store, so a change made in either is read by the other.
        @Override public void setToken(String token) { preferenceStore.get().setAudioQuality(token); }
        @Override public String getToken() { return preferenceStore.get().getAudioQuality(); }
    });
    final Provider<EmailStore> videoQualityStore = single(() -> new EmailStore() {
        // Video quality, stored through the EmailStore methods. The quality dialog's
        // VideoQualityViewModel and the one in the view-model map both use this store, so they
        // read the same value.
        @Override public void setEmail(String email) { preferenceStore.get().setVideoQuality(email); }
        @Override public String getEmail() { return preferenceStore.get().getVideoQuality(); }
    });
    // Subscription.
    final Provider<PaymentDetailsRepository> paymentDetailsRepository = single(() -> new PaymentDetailsRepository(
            new RemoteAllPaymentDetailsSourceImpl(PaymentDetailsServiceProvider.providePaymentDetailsService(apiRetrofit.get()),
                    new SubscriptionPackageMapper())));
    /**
     * One remote source for the plain, wallet and in-app billing subscribe calls and for
     * unsubscribe; SubscriptionViewModel's five use cases all share it.
     */
    final Provider<SubscriptionRepository> subscriptionRepository = single(() -> new SubscriptionRepository(
            new RemoteSubscribeUserSourceImpl(SubscribeUserServiceProvider.provideSubscribeUserService(apiRetrofit.get()))));
    // My music and downloads.
    final Provider<SongLikeStatusSource> songLikeStatusSource = single(() -> new LocalLikedRepository(likedContentSource.get()));
    /**
     * User playlists go through PlaylistService. Both UserPlaylistsViewModel classes share this
     * instance, so the content-options sheet and the my-music screens use one repository.
     */
    final Provider<UserPlaylistsRepositoryImpl> userPlaylistsRepository = single(() -> new UserPlaylistsRepositoryImpl(
            new RemoteUserPlaylistsSourceImpl(apiRetrofit.get().create(PlaylistService.class), new UserPlaylistsMapper(),
                    new GenericResponseMapper(), new SongsListSimpleMapper()),
            likedContentSource.get()));
    /**
     * Uses app.network.content.ContentService, a different type from the api.ContentService held
     * by contentService further down, although both are named ContentService.
     */
    final Provider<LikedSongsRepositoryImpl> likedSongsRepository = single(() -> new LikedSongsRepositoryImpl(
            new RemoteLikedSongsSourceImpl(apiRetrofit.get().create(app.network.content.ContentService.class), new SongsListMapper()),
            likedContentSource.get()));
    /**
     * Recently played songs go through the same app.network.content.ContentService type as liked
     * songs, with SongsListDetailMapper instead of SongsListMapper.
     */
    final Provider<RecentlyPlayedSongsRepositoryImpl> recentlyPlayedRepository = single(() -> new RecentlyPlayedSongsRepositoryImpl(
            new RemoteRecentlyPlayedSongsSourceImpl(apiRetrofit.get().create(app.network.content.ContentService.class),
                    new SongsListDetailMapper()),
            likedContentSource.get()));
    /**
     * Followed albums and followed artists both use FollowedService. Each repository calls
     * create() on its own, so each holds its own Retrofit service object.
     */
    final Provider<FollowedAlbumsRepositoryImpl> followedAlbumsRepository = single(() -> new FollowedAlbumsRepositoryImpl(
            new RemoteFollowedAlbumsSourceImpl(apiRetrofit.get().create(FollowedService.class), new FollowedAlbumsMapper())));
    final Provider<FollowedArtistsRepositoryImpl> followedArtistsRepository = single(() -> new FollowedArtistsRepositoryImpl(
            new RemoteFollowedArtistsSourceImpl(apiRetrofit.get().create(FollowedService.class), new FollowedArtistsMapper())));
    /**
     * Download links come through the download service, and local records through the
     * downloaded-content DAO, with the context for local storage. The Downloaders,
     * DownloadTrackViewModel and DownloadedSongsViewModel all share this instance.
     */
    final Provider<DownloadRepositoryImpl> downloadRepository = single(() -> new DownloadRepositoryImpl(
            new RemoteDownloadSourceImpl(DownloadServiceModule.provideDownloadService(apiRetrofit.get())),
            new LocalDownloadsSourceImpl(context(), DownloadedContentDaoProvider.provideDownloadedContentDao(appDatabase.get()),
                    new ContentModelMapper(), new ContentListMapper())));
    // Details (album, artist, playlist), their follows and likes, and search. Each details page gets its own
    // repository, since a repository keeps every song it has listed.
    final Provider<ContentService> contentService = single(() -> apiRetrofit.get().create(ContentService.class));
    /**
     * Not passed through single(): every get() builds a new repository with its own remote source
     * and mappers. Only contentService and the liked-content source are shared between those
     * copies.
     */
    final Provider<AlbumDetailsRepositoryImpl> albumDetailsRepository = () -> new AlbumDetailsRepositoryImpl(
            new RemoteAlbumDetailsSourceImpl(contentService.get(), new ContentDetailsListMapper(), new DetailsResponseMapper()),
            likedContentSource.get());
    /**
     * Same per-get() rule as albumDetailsRepository. The artist source also takes
     * ContentDetailsMapper and SingerListMapper.
     */
    final Provider<ArtistDetailsRepositoryImpl> artistDetailsRepository = () -> new ArtistDetailsRepositoryImpl(
            new RemoteArtistDetailsSourceImpl(contentService.get(), new ContentDetailsListMapper(), new ContentDetailsMapper(),
                    new SingerListMapper(), new DetailsResponseMapper()),
            likedContentSource.get());
    /**
     * Same per-get() rule. The playlist source takes the same two mappers as the album source.
     */
    final Provider<PlaylistDetailsRepositoryImpl> playlistDetailsRepository = () -> new PlaylistDetailsRepositoryImpl(
            new RemotePlaylistDetailsSourceImpl(contentService.get(), new ContentDetailsListMapper(), new DetailsResponseMapper()),
            likedContentSource.get());
    /**
     * The follow and like repositories for albums, artists and playlists each create their own
     * FavoriteApi and FavoriteResponseMapper, and all share likedContentSource.
     */
    final Provider<FollowOrUnfollowAlbumRepositoryImpl> followAlbumRepository = single(() -> new FollowOrUnfollowAlbumRepositoryImpl(
            new RemoteFollowOrUnfollowAlbumSourceImpl(apiRetrofit.get().create(FavoriteApi.class), new FavoriteResponseMapper()),
            likedContentSource.get()));
    final Provider<FollowOrUnfollowArtistRepositoryImpl> followArtistRepository = single(() -> new FollowOrUnfollowArtistRepositoryImpl(
            new RemoteFollowOrUnfollowArtistSourceImpl(apiRetrofit.get().create(FavoriteApi.class), new FavoriteResponseMapper()),
            likedContentSource.get()));
    final Provider<FollowOrUnfollowPlaylistRepositoryImpl> followPlaylistRepository = single(() -> new FollowOrUnfollowPlaylistRepositoryImpl(
            new RemoteFollowOrUnfollowPlaylistSourceImpl(apiRetrofit.get().create(FavoriteApi.class), new FavoriteResponseMapper()),
            likedContentSource.get()));
    final Provider<LikeOrUnlikeAlbumRepositoryImpl> likeAlbumRepository = single(() -> new LikeOrUnlikeAlbumRepositoryImpl(
            new RemoteLikeOrUnlikeAlbumSourceImpl(apiRetrofit.get().create(FavoriteApi.class), new FavoriteResponseMapper()),
            likedContentSource.get()));
    final Provider<LikeOrUnlikePlaylistRepositoryImpl> likePlaylistRepository = single(() -> new LikeOrUnlikePlaylistRepositoryImpl(
            new RemoteLikeOrUnlikePlaylistSourceImpl(apiRetrofit.get().create(FavoriteApi.class), new FavoriteResponseMapper()),
            likedContentSource.get()));
    /**
     * Search, browse, trending and filter categories each get their service from their own
     * provider class over apiRetrofit, with a separate mapper for each.
     */
    final Provider<SearchContentRepositoryImpl> searchContentRepository = single(() -> new SearchContentRepositoryImpl(
            new RemoteSearchContentSourceImpl(SearchContentServiceProvider.provide(apiRetrofit.get()), new SearchResultMapper())));
    final Provider<BrowseContentRepositoryImpl> browseContentRepository = single(() -> new BrowseContentRepositoryImpl(
            new RemoteBrowseContentSourceImpl(BrowseContentServiceProvider.provide(apiRetrofit.get()), new BrowseContentMapper())));
    final Provider<TrendingContentRepositoryImpl> trendingContentRepository = single(() -> new TrendingContentRepositoryImpl(
            new RemoteTrendingContentSourceImpl(TrendingContentServiceProvider.provide(apiRetrofit.get()), new TrendingContentMapper())));
    final Provider<FilterCategoriesRepositoryImpl> filterCategoriesRepository = single(() -> new FilterCategoriesRepositoryImpl(
            new RemoteFilterCategoriesSourceImpl(FilterCategoriesServiceProvider.provide(apiRetrofit.get()), new FilterCategoryMapper())));

    /** One music handler per service: the player, the stream and status view models, and the queue. */
    MusicPlayerHandler newMusicPlayerHandler(Context context) {
        // Read once, so every use case in this handler shares the same configuration.
        UseCase.UseCaseConfiguration config = useCaseConfiguration.get();
        // One LocalLikedRepository shared by GetStreamUseCase and the signed-in wrapper below.
        LocalLikedRepository likeStatus = new LocalLikedRepository(likedContentSource.get());
        // The service outlives a sign-in or a sign-out, so the queue's likes are read for the user
        // signed in when they change, not for the one of the service's start.
        GetUserIdUseCase signedIn = new GetUserIdUseCase(authRepository.get());
        // GetNowPlayingTracksUseCase receives this wrapper instead of likeStatus. Whatever userId
        // it passes is replaced by signedIn.getUserId(), read at the moment of the call.
        SongLikeStatusSource signedInLikes = (userId, continuation) -> likeStatus.getLikeStatus(signedIn.getUserId(), continuation);
        // Built directly, not through ViewModelCImpl's map, and handed to the handler. It gets
        // stream and listened-time use cases over the shared playerRepository, plus user id,
        // campaign, analytics and mobile-number inputs.
        StreamViewModel streamViewModel = new StreamViewModel(
                new GetStreamUseCase(config, playerRepository.get(), likeStatus),
                new UpdateDurationListenedUseCase(config, playerRepository.get()),
                new GetStreamMapper(), new UpdateDurationListenedMapper(),
                new GetUserIdUseCase(authRepository.get()), new CampaignPreference(campaignRepository.get()),
                analyticsLogger.get(), new GetMobileNumberUseCase(config, mobileNumberRepository.get()),
                new GetMobileNumberMapper());
        // Each call builds a new ExoPlayer on the given context and passes it only to this
        // handler, so two handlers mean two separate players. The player, stream and status view
        // models, skip check, quality, analytics, now-playing read and save, network check, user
        // id and widget updater all meet here.
        return new MusicPlayerHandler(new ExoPlayer.Builder(context).build(), streamViewModel,
                new UserStatusViewModel(new IsLoggedInUseCase(authRepository.get()),
                        new SubscriptionStatusUseCase(subscriptionStatusRepository.get())),
                new GetIsSkipAllowedUseCase(configurationsRepository.get()),
                new AudioStreamQualityViewModel(new DeviceIdentityPreference(audioQualityStore.get()),
                        new QualityWriter(audioQualityStore.get()), new ConfigurationValuePreference(configurationsRepository.get())),
                analyticsLogger.get(), new GetNowPlayingTracksUseCase(nowPlayingRepository.get(), signedInLikes),
                internetUtils.get(), new GetUserIdUseCase(authRepository.get()),
                new SaveNowPlayingUseCase(nowPlayingRepository.get()), widgetUpdater.get(), context);
    }

    @Override
    public void inject(GarnezoApplication garnezoApplication) {
        // GarnezoApplication holds no injected fields that anything reads.
    }

    /**
     * Sets three fields on the widget: the shared widget updater, a now-playing use case and a
     * user-id use case. The now-playing use case here gets a plain LocalLikedRepository, not the
     * signed-in wrapper the music handler uses.
     */
    @Override
    public void injectWidget(GarnezoWidget widget) {
        GarnezoWidgetInjectors.setWidgetUpdater(widget, widgetUpdater.get());
        GarnezoWidgetInjectors.setNowPlayingTracksUseCase(widget, new GetNowPlayingTracksUseCase(nowPlayingRepository.get(),
                new LocalLikedRepository(likedContentSource.get())));
        GarnezoWidgetInjectors.setTrackRepository(widget, new GetUserIdUseCase(authRepository.get()));
    }

    /**
     * An empty set binds no value for this flag, so Hilt keeps its default behaviour for the
     * context that fragments return.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    // The program's own copy of that flag's entry point (its Hilt bases ask it): no flag bound either.
    @Override
    public Set<Boolean> flagValues() {
        return Collections.emptySet();
    }

    /**
     * Hilt's retained-component manager takes its builder from here. Each build() gives a new
     * ActivityRetainedCImpl.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // A null holder fails here with NullPointerException.
                Preconditions.checkNotNull(holder);
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // An inner class, so the new retained component reads the outer component's shared
                // fields.
                return new ActivityRetainedCImpl();
            }
        };
    }

    /**
     * Hilt's service manager takes its builder from here, one per service being injected.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                // Rejects null at once with NullPointerException.
                this.service = Preconditions.checkNotNull(service);
                return this;
            }

            @Override
            public ServiceComponent build() {
                // Calling build() without service() throws IllegalStateException naming Service.
                Preconditions.checkBuilderRequirement(service, Service.class);
                // The new service component is an inner class and reaches the shared fields
                // through the outer instance.
                return new ServiceCImpl();
            }
        };
    }

    /** The view-model classes the Hilt factory creates (the others go to the default factory). */
    Map<Class<?>, Boolean> viewModelKeys() {
        // A new map on every call. Each value is true; only the set of keys matters to the
        // callers.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // Each name comes either from a key-provider method or from class.getName() on a directly
        // imported class. Every view model listed here needs an entry in getHiltViewModelMap,
        // which supplies the instances.
        for (String name : new String[] {
                ConfigurationViewModelNameProvider.className(),
                EvreToViewModelKey.getClassName(),
                SocialLinkingViewModel.class.getName(),
                ThemeViewModel.class.getName(),
                AudioQualityViewModel.class.getName(),
                NotificationViewModel.class.getName(),
                InstallAppViewModelNameProvider.className(),
                ForceUpdateViewModelKey.getDecodedClassName(),
                NowPlayingViewModelKey.getDecodedClassName(),
                UserSubscriptionStatusViewModelKey.getDecodedClassName(),
                LikedAndFollowedIdsViewModelKey.getClassName(),
                UserDetailsViewModelKey.getUserDetailsViewModelKey(),
                AuthViewModelKey.getAuthViewModelKey(),
                HeaderEnrichmentViewModelKey.getHeaderEnrichmentViewModelKey(),
                FcmViewModelKey.getDecodedClassName(),
                HomeContentViewModelKey.getClassName(),
                ExpireViewModelNameProvider.getClassName(),
                UpdateLoginViewModelKey.getDecodedClassName(),
                DownloadTrackViewModelKey.getDownloadTrackViewModelKey(),
                ShareTrackViewModelKey.getShareTrackViewModelKey(),
                UserPlaylistsViewModelKey.getUserPlaylistsViewModelKey(),
                LikeOrUnlikeSongViewModel.class.getName(),
                VideoStreamViewModel.class.getName(),
                VideoQualityViewModel.class.getName(),
                SubscriptionViewModelNameProvider.className(),
                PaymentOptionsSMSViewModelNameProvider.className(),
                JazzCashViewModelNameProvider.className(),
                NowPlayingViewModelNameProvider.getClassName(),
                DownloadedSongsViewModelNameProvider.getClassName(),
                FollowedAlbumsViewModelNameProvider.getClassName(),
                FollowedArtistsViewModelNameProvider.getClassName(),
                LikedSongsCountViewModelNameProvider.getClassName(),
                LikedSongsViewModelNameProvider.getClassName(),
                RecentlyPlayedViewModelNameProvider.getClassName(),
                UserPlaylistsViewModelNameProvider.getClassName(),
                AlbumDetailsViewModelName.getClassName(),
                ArtistDetailsViewModelName.getClassName(),
                PlaylistDetailsViewModelName.getClassName(),
                FollowAlbumViewModelName.getClassName(),
                FollowArtistViewModelName.getClassName(),
                FollowPlaylistViewModelName.getClassName(),
                LikeAlbumViewModelName.getClassName(),
                LikePlaylistViewModelName.getClassName(),
                SearchViewModelClassName.className(),
                BrowseViewModelClassName.className(),
                TrendingContentViewModelClassName.className(),
                FilterCategoriesViewModelClassName.className(),
        }) {
            try {
                // Class.forName loads the named class and initialises it. For example,
                // SocialLinkingViewModel.class.getName() maps back to that class and is stored
                // with true.
                keys.put(Class.forName(name), true);
            } catch (ClassNotFoundException e) {
                // A name that matches no class ends the whole lookup with an IllegalStateException
                // carrying that name, so one bad key stops every activity's view-model factory.
                throw new IllegalStateException("View model named by the key providers is missing: " + name, e);
            }
        }
        // Rebuilt on every call, so each activity and fragment factory request loads the classes
        // by name again.
        return keys;
    }

    final class ActivityRetainedCImpl extends BaseComponent {
        /**
         * Made once per retained component and returned by every getActivityRetainedLifecycle call
         * on it.
         */
        private final ActivityRetainedLifecycle lifecycle =
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity gets a fresh builder; activity() has to be called before build().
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
                    // A new activity component for each build.
                    return new ActivityCImpl();
                }
            };
        }
    }

    final class ActivityCImpl extends BaseActivity {

        @Override
        public void injectDashboardActivity(DashboardActivity activity) {
            // DashboardActivity gets only the shared InternetUtils here, set through
            // DashboardActivityFieldInjector.
            DashboardActivityFieldInjector.injectDashboardDependency(activity, internetUtils.get());
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
            // SplashActivity gets the same InternetUtils instance through its setter.
            activity.setInternetUtils(internetUtils.get());
        }


        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Pairs the key set with a fresh view-model component builder. Hilt's default
            // factories use the keys to decide which view models to build through ViewModelCImpl;
            // the rest go to the default factory.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), getViewModelComponentBuilder());
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // The same key set that getHiltInternalFactoryFactory uses, built again by this call.
            return viewModelKeys();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A new builder for each view-model creation; both setters have to be called before
            // build().
            return new ViewModelComponentBuilder() {
                private SavedStateHandle savedStateHandle;
                private ViewModelLifecycle viewModelLifecycle;

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    // Rejects a null handle with NullPointerException.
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
                    // A missing savedStateHandle or lifecycle throws IllegalStateException here,
                    // before any view model is built.
                    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
                    // A new ViewModelCImpl for each view model; its map supplies the instance.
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
                    // Rejects a null fragment with NullPointerException.
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    // Each fragment gets its own component, holding the fragment passed in.
                    return new FragmentCImpl(this.fragment);
                }
            };
        }

        /**
         * Implements every screen's injector interface, so a single component class serves all the
         * fragments, sheets and dialogs handled below.
         */
        final class FragmentCImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
                HomeInjector, MusicFragmentInjector, RadioFragmentInjector, VideoFragmentInjector, MusicPlayerInjector, VideoPlayerInjector,
                BottomSheetFragmentInjector, PlaylistDialogListener, QualitySelectListener, AudioQualitySettingEntryPoint,
                DownloadsFragmentInjector, LocalStorageFragmentInjector, FollowedAlbumsFragmentInjector,
                FollowedArtistsFragmentInjector, PlayListsFragmentInjector, MyPlaylistsFragmentInjector,
                PaymentOptionsFragmentComponent, JazzCashWebViewFragmentComponent, MobileBillingFragmentInjector,
                OtherBillingFragmentInjector, JazzCashFragmentInjector, PlaystoreFragmentInjector,
                AlbumDetailsInjector, AllTracksFragmentInjector, PlayListDetailsInjector, ArtistDetailsFragmentInjector,
                EditProfileEntryPoint, RecentlyPlayedFragmentInjector, LikedSongsFragmentInjector,
                UserPlaylistDetailsFragmentInjector, SearchFiltersBottomSheetInjector, VoiceRecognitionBottomSheetInjector,
                SignUpMobileFragmentInjector, MobileNumberVerificationFragmentInjector, SettingsEntryPoint, LoginOptionsFragmentInjector,
                MyMusicFragmentInjector, DownloadedFragmentInjector, SearchFragmentInjector, SearchResultsFragmentInjector, EvreToInjector {
            private final Fragment fragment;

            FragmentCImpl(Fragment fragment) {
                this.fragment = fragment;
            }

            // Most screens' one injected field: BaseFragment's analytics logger.
            private void injectBase(BaseFragment<?> screen) {
                // Each screen built on BaseFragment gets the one shared AnalyticsLogger.
                screen.setAnalyticsLogger(analyticsLogger.get());
            }

            @Override public void inject(HomeFragment f) { injectBase(f); }
            @Override public void inject(SettingsFragment f) { injectBase(f); }
            @Override public void inject(EvreToFragment f) { injectBase(f); }
            @Override public void inject(SearchFragment f) { injectBase(f); }
            @Override public void inject(SearchResultsFragment f) { injectBase(f); }
            @Override public void injectMyMusicFragment(MyMusicFragment f) { injectBase(f); }
            @Override public void injectDownloadedFragment(DownloadedFragment f) { injectBase(f); }
            @Override public void injectLoginOptionsFragment(LoginOptionsFragment f) { injectBase(f); }
            @Override public void injectMusicFragment(MusicFragment f) { injectBase(f); }
            @Override public void injectRadioFragment(RadioFragment f) { injectBase(f); }
            @Override public void injectVideoFragment(VideoFragment f) { injectBase(f); }
            /**
             * The player screen gets the analytics logger and also a new Downloader. The
             * Downloader is built from the context, a ContentRemover over the shared download
             * repository, and the analytics logger.
             */
            @Override public void inject(MusicPlayerFragment f) {
                injectBase(f);
                DownloaderSetter.setDownloader(f, new Downloader(context(), new ContentRemover(downloadRepository.get()), analyticsLogger.get()));
            }
            @Override public void injectVideoPlayer(VideoPlayerFragment f) {
                injectBase(f);
                // VideoPlayerFragment also gets the shared InternetUtils, through
                // VideoPlayerBinder.
                VideoPlayerBinder.assignDependency(f, internetUtils.get());
            }
            @Override public void injectContentOptionsBottomSheetFragment(ContentOptionsBottomSheetFragment f) {
                // This sheet gets only a Downloader, built the same way as the player screen's and
                // new on each injection.
                f.setDownloader(new Downloader(context(), new ContentRemover(downloadRepository.get()), analyticsLogger.get()));
            }
            @Override public void onPlaylistSelected(PlaylistDialog dialog) { }
            @Override public void inject(QualityDialogFragment f) {
                // The dialog's VideoQualityViewModel is built directly, not from the view-model
                // map, over the shared videoQualityStore, so it reads the same value as the map's
                // copy.
                QualityDialogInjector.injectVideoQualityViewModel(f, new VideoQualityViewModel(
                        new StringRepoPreference(videoQualityStore.get()), new StreamQualityWriter(videoQualityStore.get())));
            }
            @Override public void inject(AudioQualitySettingFragment f) { injectBase(f); }
            @Override public void injectDownloadsFragment(DownloadsFragment f) { injectBase(f); }
            @Override public void injectLocalStorageFragment(LocalStorageFragment f) { injectBase(f); }
            @Override public void injectFollowedAlbumsFragment(FollowedAlbumsFragment f) { injectBase(f); }
            @Override public void injectFollowedArtistsFragment(FollowedArtistsFragment f) { injectBase(f); }
            @Override public void injectPlayListsFragment(PlayListsFragment f) { injectBase(f); }
            @Override public void injectMyPlaylistsFragment(MyPlaylistsFragment f) { injectBase(f); }
            @Override public void inject(PaymentOptionsFragment f) { injectBase(f); }
            @Override public void inject(JazzCashWebViewFragment f) { injectBase(f); }
            @Override public void injectMobileBillingFragment(MobileBillingFragment f) { injectBase(f); }
            @Override public void injectOtherBillingFragment(OtherBillingFragment f) { injectBase(f); }
            @Override public void injectJazzCashFragment(JazzCashFragment f) { injectBase(f); }
            @Override public void injectPlaystoreFragment(PlaystoreFragment f) { injectBase(f); }
            @Override public void inject(AlbumDetailsFragment f) { injectBase(f); }
            @Override public void inject(AllTracksFragment f) { injectBase(f); }
            @Override public void inject(PlayListDetailsFragment f) { injectBase(f); }
            @Override public void inject(ArtistDetailsFragment f) { injectBase(f); }
            @Override public void inject(EditProfileFragment f) { injectBase(f); }
            @Override public void injectRecentlyPlayedFragment(RecentlyPlayedFragment f) { injectBase(f); }
            @Override public void injectLikedSongsFragment(LikedSongsFragment f) { injectBase(f); }
            @Override public void inject(UserPlaylistDetailsFragment f) { injectBase(f); }
            @Override public void injectSearchFiltersBottomSheet(SearchFiltersBottomSheet sheet) { }
            @Override public void injectVoiceRecognitionBottomSheet(VoiceRecognitionBottomSheet sheet) { }
            @Override public void injectSignUpMobileFragment(SignUpMobileFragment f) { injectBase(f); }
            @Override public void injectMobileNumberVerificationFragment(MobileNumberVerificationFragment f) { injectBase(f); }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Delegates to the enclosing activity component, so a fragment sees the same key
                // set and view-model builder as its activity.
                return ActivityCImpl.this.getHiltInternalFactoryFactory();
            }

        }
    }

    final class ServiceCImpl extends BaseNotificationService {
        @Override
        public void injectService(GarnezoMusicPlayerService service) {
            // A new MusicPlayerHandler for each service instance, with the service itself as the
            // Context. It therefore gets its own ExoPlayer.
            GarnezoMusicPlayerServiceFieldInjector.injectMusicPlayerHandler(service, newMusicPlayerHandler(service));
            // The same WidgetUpdater the handler received, so the service and its handler work
            // through one updater.
            GarnezoMusicPlayerServiceFieldInjector.injectWidgetUpdater(service, widgetUpdater.get());
            // The shared InternetUtils is given to the service as its playback helper.
            GarnezoMusicPlayerServiceFieldInjector.injectPlaybackHelper(service, internetUtils.get());
        }
    }

    final class ViewModelCImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // Built anew each time it is asked for. Every entry is a Provider whose lambda makes a
            // new view model, with new use cases and mappers, on each get(). Only the repositories
            // and other single() fields are shared across entries.
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            // Read once, so every use case created from this map shares the same configuration.
            UseCase.UseCaseConfiguration config = useCaseConfiguration.get();
            // Configuration is fetched through GetConfigurationsUseCase and converted by
            // ConfigurationConverter; login state and analytics come along.
            map.put(ConfigurationViewModel.class, () -> new ConfigurationViewModel(new ConfigurationConverter(),
                    new GetConfigurationsUseCase(config, configurationsRepository.get()),
                    new IsLoggedInUseCase(authRepository.get()), analyticsLogger.get()));
            // Install state is read and written through appInstallRepository, campaign data is
            // written through campaignRepository, and the install is reported through
            // ReportAppInstalledUseCase.
            map.put(InstallAppViewModel.class, () -> new InstallAppViewModel(new AppInstallPreference(appInstallRepository.get()),
                    new AppInstallWriter(appInstallRepository.get()), new CampaignWriter(campaignRepository.get()),
                    new ReportAppInstalledUseCase(config, appInstallRepository.get()), new InstallAppConverter(), analyticsLogger.get()));
            // Reads the configuration with the same use case and converter type as
            // ConfigurationViewModel.
            map.put(ForceUpdateViewModel.class, () -> new ForceUpdateViewModel(
                    new GetConfigurationsUseCase(config, configurationsRepository.get()), new ConfigurationConverter()));
            // The dashboard's NowPlayingViewModel saves the queue into the shared
            // nowPlayingRepository; the my-music class of the same name further down does the
            // same.
            map.put(NowPlayingViewModel.class, () -> new NowPlayingViewModel(new SaveNowPlayingUseCase(nowPlayingRepository.get())));
            // Status is fetched over subscriptionStatusRepository and converted by
            // StatusConverter, with the current session and login state.
            map.put(UserSubscriptionStatusViewModel.class, () -> new UserSubscriptionStatusViewModel(
                    new GetUserSubscriptionStatusUseCase(config, subscriptionStatusRepository.get()), new StatusConverter(),
                    new GetCurrentSessionUseCase(authRepository.get()), new IsLoggedInUseCase(authRepository.get())));
            // Liked and followed ids for the current user go through likedAndFollowedRepository
            // and are mapped by LikedIdsMapper.
            map.put(GetAllLikedAndFollowedIdsViewModel.class, () -> new GetAllLikedAndFollowedIdsViewModel(
                    new GetAllLikedAndFollowedIdsUseCase(config, likedAndFollowedRepository.get()),
                    new GetUserIdUseCase(authRepository.get()), new LikedIdsMapper()));
            // Logout gets the auth repository, logoutSessionStore and the mobile-number
            // repository. Name changes go through ChangeUserNameUseCase. The first-time flag is
            // read and written through firstTimeStore.
            map.put(UserDetailsViewModel.class, () -> new UserDetailsViewModel(
                new IsLoggedInUseCase(authRepository.get()), new GetCurrentSessionUseCase(authRepository.get()),
                new GetConfigurationsUseCase(config, configurationsRepository.get()), new GetConfigurationsHandler(),
                new LogoutUseCase(authRepository.get(), logoutSessionStore.get(), mobileNumberRepository.get()),
                new SubscriptionStatusUseCase(subscriptionStatusRepository.get()),
                new ChangeUserNameUseCase(config, authRepository.get()), new GetUserIdUseCase(authRepository.get()),
                new ChangeUserNameHandler(), analyticsLogger.get(),
                new FirstTimePreference(firstTimeStore.get()), new FirstTimeWriter(firstTimeStore.get())));
            // Takes every login path: social login, PIN generate, resend and verify, mobile
            // linking, and lookup by MSISDN. The mobile number is read and the PIN saved through
            // mobileNumberRepository.
            map.put(AuthViewModel.class, () -> new AuthViewModel(
                new LoginViaSocialHandler(), new GeneratePinHandler(), new ResendPinHandler(),
                new LoginViaSocialUseCase(config, authRepository.get()), new GeneratePinUseCase(config, authRepository.get()),
                new ResendPinUseCase(config, authRepository.get()), new VerifyPinUseCase(config, authRepository.get()),
                new VerifyPinHandler(), new TimerUtils(),
                new MobileLinkingUseCase(config, linkingRepository.get()), new MobileLinkingHandler(),
                new GetUserIdUseCase(authRepository.get()), analyticsLogger.get(),
                new RepoPreference(mobileNumberRepository.get()),
                new GetUserByMsisdnUseCase(config, authRepository.get()), new GetUserByMsisdnHandler(),
                new PinSaver(mobileNumberRepository.get()), new ConfigurationPreference(configurationsRepository.get())));
            // Reads only the stored mobile number, through RepoPreference over
            // mobileNumberRepository.
            map.put(HeaderEnrichmentViewModel.class, () -> new HeaderEnrichmentViewModel(new RepoPreference(mobileNumberRepository.get())));
            // Dashboard's FcmViewModel (in the build; DashboardActivity uses it by viewModels()):
            map.put(com.dornenix.presentation_dashboard.viewmodel.FcmViewModel.class, () -> new com.dornenix.presentation_dashboard.viewmodel.FcmViewModel(
                new GetCurrentSessionUseCase(authRepository.get()), new GetFcmTokenUseCase(config, fcmTokenRepository.get()),
                new FcmTokenConverter()));
            // Social linking goes through linkingRepository, which shares the session source with
            // authRepository.
            map.put(SocialLinkingViewModel.class, () -> new SocialLinkingViewModel(
                    new SocialLinkingUseCase(config, linkingRepository.get()), new GetUserIdUseCase(authRepository.get()),
                    new SocialLinkingConverter()));
            // Reads and writes the dark-theme flag through the shared themeStore.
            map.put(ThemeViewModel.class, () -> new ThemeViewModel(new ThemePreference(themeStore.get()), new ThemeWriter(themeStore.get())));
            // Uses the same audioQualityStore as the player's AudioStreamQualityViewModel, so a
            // quality chosen in settings is the one the player reads.
            map.put(AudioQualityViewModel.class, () -> new AudioQualityViewModel(new DeviceIdentityPreference(audioQualityStore.get()),
                    new QualityWriter(audioQualityStore.get())));
            // Reads the saved flag through notificationSetting and switches it through
            // notificationToggle, which saves each new state as it is emitted.
            map.put(NotificationViewModel.class, () -> new NotificationViewModel(new BooleanRepoPreference(notificationSetting.get()),
                    new RemoteFlagReader(notificationToggle.get()), analyticsLogger.get()));
            // The choose-artists screen: five mappers and five use cases over the one
            // chooseArtistsRepository, plus the user id and analytics.
            map.put(EvreToViewModel.class, () -> new EvreToViewModel(
                    new RecommendedArtistsMapper(), new ArtistCategoriesMapper(), new artistmapper.FollowedArtistsMapper(),
                    new SearchArtistsMapper(), new LikedArtistsMapper(),
                    new GetRecommendedArtistsUseCase(config, chooseArtistsRepository.get()),
                    new GetArtistsCategoriesUseCase(config, chooseArtistsRepository.get()),
                    new com.raltevia.domain_choose_artists.usecases.GetFollowedArtistsUseCase(config, chooseArtistsRepository.get()),
                    new LikeArtistsUseCase(config, chooseArtistsRepository.get()),
                    new SearchArtistsUseCase(config, chooseArtistsRepository.get()),
                    new GetUserIdUseCase(authRepository.get()), analyticsLogger.get()));
            // Home content, user playlists and banners all come from homeContentRepository.
            // Content gets a new LocalLikedRepository for like state, and subscription status
            // comes along.
            map.put(HomeContentViewModel.class, () -> new HomeContentViewModel(
                new GetHomeContentUseCase(config, homeContentRepository.get(), new LocalLikedRepository(likedContentSource.get())),
                new CategoriesMapper(), new GetUserIdUseCase(authRepository.get()), new GetCurrentSessionUseCase(authRepository.get()),
                new GetUserPlaylistUseCase(config, homeContentRepository.get()), new PlaylistMapper(),
                new GetBannersUseCase(config, homeContentRepository.get()),
                new SubscriptionStatusUseCase(subscriptionStatusRepository.get()), new BannersMapper()));
            // ExpiryCheckRunner works on the shared expiryStore.
            map.put(ExpireViewModel.class, () -> new ExpireViewModel(new ExpiryCheckRunner(expiryStore.get())));
            // Mobile-number lookup and decryption go through mobileNumberRepository; the
            // last-login update and the current session go through authRepository.
            map.put(UpdateLoginViewModel.class, () -> new UpdateLoginViewModel(
                new GetMobileNumberUseCase(config, mobileNumberRepository.get()), new GetMobileNumberMapper(),
                new FollowedArtistsApiMapper(), new IsLoggedInUseCase(authRepository.get()),
                new GetDecryptedMobileNumberUseCase(config, mobileNumberRepository.get()), new PinSaver(mobileNumberRepository.get()),
                new GetCurrentSessionUseCase(authRepository.get()), new UpdateLastLoginUseCase(config, authRepository.get()),
                new SearchArtistsApiMapper()));
            // Download links come through downloadRepository; ConfigurationValuePreference gives
            // it values from the configuration.
            map.put(DownloadTrackViewModel.class, () -> new DownloadTrackViewModel(new GetUserIdUseCase(authRepository.get()),
                new GetDownloadLinkUseCase(config, downloadRepository.get()), new GetDownloadLinkMapper(),
                new ConfigurationValuePreference(configurationsRepository.get())));
            // Sharing needs no repository; ShareUseCase takes no constructor arguments.
            map.put(ShareTrackViewModel.class, () -> new ShareTrackViewModel(new ShareUseCase()));
            // The content-options UserPlaylistsViewModel lists playlists, creates them and adds
            // content to them. The my-music class of the same name further down can also delete,
            // rename and remove content.
            map.put(UserPlaylistsViewModel.class, () -> new UserPlaylistsViewModel(
                new GetUserPlayListsUseCase(config, userPlaylistsRepository.get()),
                new CreateUserPlayListsUseCase(config, userPlaylistsRepository.get()),
                new AddContentToPlaylistUseCase(config, userPlaylistsRepository.get()),
                new CreateUserPlaylistsMapper(), new GetUserPlaylistsMapper(), new AddContentToPlaylistMapper(),
                new GetUserIdUseCase(authRepository.get()), analyticsLogger.get()));
            // Like and unlike for songs go through the shared likeSongRepository, with user id,
            // login state and analytics.
            map.put(LikeOrUnlikeSongViewModel.class, () -> new LikeOrUnlikeSongViewModel(
                new LikeSongUseCase(config, likeSongRepository.get()), new UnlikeSongUseCase(config, likeSongRepository.get()),
                new LikeSongHandler(), new UnlikeSongHandler(), new GetUserIdUseCase(authRepository.get()),
                new IsLoggedInUseCase(authRepository.get()), analyticsLogger.get()));
            // Gets the same stream and listened-time use cases as the music handler's
            // StreamViewModel, over the shared playerRepository. It also receives configuration
            // values.
            map.put(VideoStreamViewModel.class, () -> new VideoStreamViewModel(
                new GetStreamUseCase(config, playerRepository.get(), new LocalLikedRepository(likedContentSource.get())),
                new GetStreamMapper(), new GetUserIdUseCase(authRepository.get()),
                new ConfigurationValuePreference(configurationsRepository.get()),
                new UpdateDurationListenedUseCase(config, playerRepository.get()), new UpdateDurationListenedMapper(),
                new CampaignPreference(campaignRepository.get()), analyticsLogger.get(),
                new GetMobileNumberUseCase(config, mobileNumberRepository.get()), new GetMobileNumberMapper()));
            // Same store as the quality dialog's copy, so both read and write one stored video
            // quality.
            map.put(VideoQualityViewModel.class, () -> new VideoQualityViewModel(
                new StringRepoPreference(videoQualityStore.get()), new StreamQualityWriter(videoQualityStore.get())));
            // Package details, subscribe (plain, wallet and in-app billing), unsubscribe and
            // status, each use case with its own converter. It also gets the package use case,
            // campaign data and analytics.
            map.put(SubscriptionViewModel.class, () -> new SubscriptionViewModel(
                    new GetAllPaymentDetailsUseCase(config, paymentDetailsRepository.get()),
                    new GetCurrentSessionUseCase(authRepository.get()), new PaymentDetailsConverter(),
                    new SubscribeUserUseCase(config, subscriptionRepository.get()),
                    new SubscribeUserWalletUseCase(config, subscriptionRepository.get()),
                    new SubscribeUserInAppBillingUseCase(config, subscriptionRepository.get()),
                    new SubscribeUserConverter(), new SubscribeUserWalletConverter(), new SubscribeUserInAppBillingConverter(),
                    new UnsubscribeUserUseCase(config, subscriptionRepository.get()), new UnsubscribeUserConverter(),
                    new SubscriptionPackageUseCase(subscriptionStatusRepository.get()),
                    new GetUserSubscriptionStatusUseCase(config, subscriptionStatusRepository.get()),
                    new CampaignPreference(campaignRepository.get()), analyticsLogger.get()));
            // The SMS payment repository is built inside the lambda, so each view model gets a new
            // one with expiryStore and its own SMS service. The SMS-enabled value comes from the
            // configuration.
            map.put(PaymentOptionsSMSViewModel.class, () -> new PaymentOptionsSMSViewModel(
                    new PaymentOptionsSMSUseCase(config, new SmsPaymentRepository(expiryStore.get(),
                            new RemotePaymentOptionsSMSSourceImpl(PaymentOptionsSmsServiceProvider.providePaymentOptionsSmsService(apiRetrofit.get())))),
                    new GetCurrentSessionUseCase(authRepository.get()), new GetSubscriptionSMSEnabledUseCase(configurationsRepository.get())));
            // Likewise, each view model gets a new JazzCashPaymentRepository with its own service.
            map.put(JazzCashViewModel.class, () -> new JazzCashViewModel(
                    new GetJazzCashPaymentUrlUseCase(config, new JazzCashPaymentRepository(
                            new RemoteJazzCashPaymentUrlSourceImpl(JazzCashUrlServiceProvider.provideJazzCashUrlService(apiRetrofit.get())))),
                    new GetUserIdUseCase(authRepository.get()), new JazzCashPaymentUrlConverter()));
            // Keyed separately from the dashboard's NowPlayingViewModel, although both save
            // through the same nowPlayingRepository.
            map.put(com.dornenix.presentaion_mymusic.viewmodels.NowPlayingViewModel.class,
                    () -> new com.dornenix.presentaion_mymusic.viewmodels.NowPlayingViewModel(new SaveNowPlayingUseCase(nowPlayingRepository.get())));
            // Observes downloaded and recent contents and saves content, all over the shared
            // downloadRepository.
            map.put(DownloadedSongsViewModel.class, () -> new DownloadedSongsViewModel(
                    new ObserveDownloadedContents(downloadRepository.get()), new ObserveRecentContents(downloadRepository.get()),
                    new ContentSaver(downloadRepository.get())));
            // The my-music list view models each pair a use case with songLikeStatusSource, the
            // shared LocalLikedRepository, and get the user id separately.
            map.put(FollowedAlbumsViewModel.class, () -> new FollowedAlbumsViewModel(
                    new GetFollowedAlbumsUseCase(config, followedAlbumsRepository.get(), songLikeStatusSource.get()),
                    new GetFollowedAlbumsMapper(), new GetUserIdUseCase(authRepository.get())));
            map.put(FollowedArtistsViewModel.class, () -> new FollowedArtistsViewModel(
                    new GetFollowedArtistsUseCase(config, followedArtistsRepository.get(), songLikeStatusSource.get()),
                    new GetFollowedArtistsMapper(), new GetUserIdUseCase(authRepository.get())));
            // The liked-song count comes from songLikeStatusSource alone, with no remote
            // repository.
            map.put(LikedSongsCountViewModel.class, () -> new LikedSongsCountViewModel(
                    new GetLikedSongsCountUseCase(songLikeStatusSource.get()), new GetUserIdUseCase(authRepository.get())));
            map.put(LikedSongsViewModel.class, () -> new LikedSongsViewModel(
                    new GetLikedSongsUseCase(config, likedSongsRepository.get(), songLikeStatusSource.get()),
                    new GetLikedSongsMapper(), new GetUserIdUseCase(authRepository.get())));
            map.put(RecentlyPlayedViewModel.class, () -> new RecentlyPlayedViewModel(
                    new GetRecentlyPlayedUseCase(config, recentlyPlayedRepository.get(), songLikeStatusSource.get()),
                    new GetRecentlyPlayedMapper(), new GetUserIdUseCase(authRepository.get())));
            // Six use cases over the one userPlaylistsRepository, each with a matching mapper.
            // Playlist content also gets songLikeStatusSource.
            map.put(com.dornenix.presentaion_mymusic.viewmodels.UserPlaylistsViewModel.class,
                () -> new com.dornenix.presentaion_mymusic.viewmodels.UserPlaylistsViewModel(
                    new GetUserPlayListsUseCase(config, userPlaylistsRepository.get()),
                    new CreateUserPlayListsUseCase(config, userPlaylistsRepository.get()),
                    new DeleteUserPlayListsUseCase(config, userPlaylistsRepository.get()),
                    new RenameUserPlayListUseCase(config, userPlaylistsRepository.get()),
                    new GetUserPlayListContentUseCase(config, userPlaylistsRepository.get(), songLikeStatusSource.get()),
                    new DeleteContentFromPlaylistUseCase(config, userPlaylistsRepository.get()),
                    new app.playlist.mapper.GetUserPlaylistsMapper(), new CreatePlaylistMapper(), new DeleteUserPlaylistsMapper(),
                    new RenameUserPlaylistMapper(), new GetUserPlaylistContentMapper(), new DeleteContentFromPlaylistMapper(),
                    new GetUserIdUseCase(authRepository.get()), analyticsLogger.get()));
            // Created once per map build and captured by the details, search, browse and trending
            // lambdas, so the view models made from this map share one LocalLikedRepository.
            LocalLikedRepository likeStatus = new LocalLikedRepository(likedContentSource.get());
            map.put(AlbumDetailsViewModel.class, () -> new AlbumDetailsViewModel(
                new GetAlbumSongsUseCase(config, albumDetailsRepository.get(), likeStatus),
                new GetAlbumDetailsUseCase(config, albumDetailsRepository.get(), likeStatus),
                new AlbumSongsMapper(), new AlbumDetailsMapper(), new GetUserIdUseCase(authRepository.get()), new ShareUseCase()));
            // The artist page gets four use cases (songs, latest release, similar artists and
            // details), each with its own mapper. All of them use likeStatus.
            map.put(ArtistDetailsViewModel.class, () -> new ArtistDetailsViewModel(
                new GetArtistSongsUseCase(config, artistDetailsRepository.get(), likeStatus),
                new GetArtistLatestReleaseUseCase(config, artistDetailsRepository.get(), likeStatus),
                new GetSimilarArtistsUseCase(config, artistDetailsRepository.get(), likeStatus),
                new GetArtistDetailsUseCase(config, artistDetailsRepository.get(), likeStatus),
                new ArtistSongsMapper(), new ArtistLatestReleaseMapper(), new SimilarArtistsMapper(), new ArtistDetailsMapper(),
                new GetUserIdUseCase(authRepository.get()), new ShareUseCase()));
            // Songs and details for a playlist both use likeStatus, each with its own mapper, plus
            // sharing.
            map.put(PlayListDetailsViewModel.class, () -> new PlayListDetailsViewModel(
                new GetPlaylistSongsUseCase(config, playlistDetailsRepository.get(), likeStatus), new PlaylistSongsMapper(),
                new GetUserIdUseCase(authRepository.get()),
                new GetPlaylistDetailsUseCase(config, playlistDetailsRepository.get(), likeStatus), new PlaylistDetailsMapper(),
                new ShareUseCase()));
            // The five follow and like view models share one shape: action and undo use cases over
            // one shared repository, their two mappers, user id, login state and analytics.
            map.put(FollowOrUnfollowAlbumViewModel.class, () -> new FollowOrUnfollowAlbumViewModel(
                new FollowAlbumUseCase(config, followAlbumRepository.get()), new UnfollowAlbumUseCase(config, followAlbumRepository.get()),
                new FollowAlbumMapper(), new UnfollowAlbumMapper(), new GetUserIdUseCase(authRepository.get()),
                new IsLoggedInUseCase(authRepository.get()), analyticsLogger.get()));
            map.put(FollowOrUnfollowArtistViewModel.class, () -> new FollowOrUnfollowArtistViewModel(
                new FollowArtistUseCase(config, followArtistRepository.get()), new UnfollowArtistUseCase(config, followArtistRepository.get()),
                new FollowArtistMapper(), new UnfollowArtistMapper(), new GetUserIdUseCase(authRepository.get()),
                new IsLoggedInUseCase(authRepository.get()), analyticsLogger.get()));
            map.put(FollowOrUnfollowPlaylistViewModel.class, () -> new FollowOrUnfollowPlaylistViewModel(
                new FollowPlaylistUseCase(config, followPlaylistRepository.get()), new UnfollowPlaylistUseCase(config, followPlaylistRepository.get()),
                new FollowPlaylistMapper(), new UnfollowPlaylistMapper(), new GetUserIdUseCase(authRepository.get()),
                new IsLoggedInUseCase(authRepository.get()), analyticsLogger.get()));
            map.put(LikeOrUnlikeAlbumViewModel.class, () -> new LikeOrUnlikeAlbumViewModel(
                new LikeAlbumUseCase(config, likeAlbumRepository.get()), new UnlikeAlbumUseCase(config, likeAlbumRepository.get()),
                new LikeAlbumMapper(), new UnlikeAlbumMapper(), new GetUserIdUseCase(authRepository.get()),
                new IsLoggedInUseCase(authRepository.get()), analyticsLogger.get()));
            map.put(LikeOrUnlikePlaylistViewModel.class, () -> new LikeOrUnlikePlaylistViewModel(
                new LikePlaylistUseCase(config, likePlaylistRepository.get()), new UnlikePlaylistUseCase(config, likePlaylistRepository.get()),
                new LikePlaylistMapper(), new UnlikePlaylistMapper(), new GetUserIdUseCase(authRepository.get()),
                new IsLoggedInUseCase(authRepository.get()), analyticsLogger.get()));
            // Search results come through searchContentRepository and take like state from the
            // shared likeStatus.
            map.put(SearchViewModel.class, () -> new SearchViewModel(new RecommendedArtistsApiMapper(),
                new GetSearchContentUseCase(config, searchContentRepository.get(), likeStatus),
                new GetUserIdUseCase(authRepository.get()), analyticsLogger.get()));
            // BrowseViewModel takes a ResultConverter<GetBrowseContentUseCase.Response, List<Content>>; the tree has no named
            // mapper for it, so it is the plain unwrapping converter:
            map.put(BrowseViewModel.class, () -> new BrowseViewModel(
                new GetBrowseContentUseCase(config, browseContentRepository.get(), likeStatus),
                new ResultConverter<GetBrowseContentUseCase.Response, List<Content>>() {
            @Override
            protected List<Content> map(GetBrowseContentUseCase.Response data) {
                // Returns the browse list from the response as it is, so the view model gets the
                // use case's list unchanged.
                return data.getBrowseContent();
            }
                },
                new GetUserIdUseCase(authRepository.get())));
            // Trending content uses the shared likeStatus like search and browse.
            map.put(TrendingContentViewModel.class, () -> new TrendingContentViewModel(new mapper.SearchArtistsApiMapper(),
                new GetTrendingContentUseCase(config, trendingContentRepository.get(), likeStatus),
                new GetUserIdUseCase(authRepository.get())));
            // Filter categories need no like state, so only the repository and the mapper are
            // passed.
            map.put(FilterCategoriesViewModel.class, () -> new FilterCategoriesViewModel(new mapping.FollowedArtistsApiMapper(),
                new GetFilterCategoriesUseCase(config, filterCategoriesRepository.get())));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No view model here is created with assisted arguments, so this map is empty.
            return Collections.emptyMap();
        }
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // Rejects null at once with NullPointerException.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public DaggerAppComponent build() {
            // Calling build() before applicationContextModule(...) throws IllegalStateException
            // naming ApplicationContextModule.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new DaggerAppComponent(applicationContextModule);
        }
    }
}

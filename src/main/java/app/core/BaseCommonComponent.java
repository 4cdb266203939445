/*
 * Abstract fragment-level Hilt component type with no members of its own. It collects in one place
 * the inject interfaces of the app's fragments and dialogs: the home, music, radio and video tabs,
 * My Music screens, downloads and followed content, and album, artist, playlist and track details.
 * It also covers login and sign-up, the subscription and payment screens, settings, the player,
 * and the shared, listing, detail and bottom sheet fragments.
 */
package app.core;

import app.injection.PlayListsFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.fragments.SettingsEntryPoint;
import app.ui.fragments.AudioQualitySettingEntryPoint;
import app.ui.fragments.EditProfileEntryPoint;

import app.navigation2.AlbumDetailsInjector;
import app.navigation2.AllTracksFragmentInjector;
import app.navigation2.ArtistDetailsFragmentInjector;
import app.navigation2.PlayListDetailsInjector;

import app.mymusic.di.DownloadedFragmentInjector;
import app.mymusic.di.LikedSongsFragmentInjector;
import app.mymusic.di.MyMusicFragmentInjector;
import app.mymusic.di.MyPlaylistsFragmentInjector;
import app.mymusic.di.RecentlyPlayedFragmentInjector;
import app.mymusic.di.UserPlaylistDetailsFragmentInjector;

import app.injection.DownloadsFragmentInjector;
import app.injection.FollowedAlbumsFragmentInjector;
import app.injection.FollowedArtistsFragmentInjector;
import app.injection.LocalStorageFragmentInjector;

import app.auth.ui.LoginOptionsFragmentInjector;
import app.auth.ui.MobileNumberVerificationFragmentInjector;
import app.auth.ui.SignUpMobileFragmentInjector;

import app.evreto.di.EvreToInjector;
import app.common.CommonFragmentInjector;
import app.detail.DetailFragmentInjector;
import app.home.di.HomeInjector;
import app.listing.ListingFragmentInjector;
import app.playlistdialog.PlaylistDialogListener;
import app.player2.MusicPlayerInjector;
import app.player.quality.QualitySelectListener;
import app.shared.SharedDialogFragmentInjector;
import app.shared.SharedFragmentInjector;
import app.sheet.BottomSheetFragmentInjector;
import app.ui.fragment.JazzCashWebViewFragmentComponent;
import app.ui.fragment.PaymentOptionsFragmentComponent;
import app.subscription.fragment.JazzCashFragmentInjector;
import app.subscription.fragment.MobileBillingFragmentInjector;
import app.subscription.fragment.OtherBillingFragmentInjector;
import app.subscription.fragment.PlaystoreFragmentInjector;

import sydatix.MusicFragmentInjector;
import sydatix.RadioFragmentInjector;
import sydatix.VideoFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Because the class is abstract, a concrete subclass must implement every method of every listed
 * interface, so any interface added here adds methods that subclass must supply. Besides the
 * injectors, it implements PlaylistDialogListener and QualitySelectListener, and
 * DefaultViewModelFactories.FragmentEntryPoint, through which Hilt obtains the view model factory
 * for fragments. FragmentComponent and GeneratedComponent mark it as the fragment-level component.
 */
public abstract class BaseCommonComponent implements HomeInjector, MusicFragmentInjector,
        RadioFragmentInjector, VideoFragmentInjector, DownloadedFragmentInjector,
        LikedSongsFragmentInjector, MyMusicFragmentInjector, MyPlaylistsFragmentInjector,
        RecentlyPlayedFragmentInjector, UserPlaylistDetailsFragmentInjector, DownloadsFragmentInjector,
        FollowedAlbumsFragmentInjector, FollowedArtistsFragmentInjector, LocalStorageFragmentInjector,
        PlayListsFragmentInjector, AlbumDetailsInjector, AllTracksFragmentInjector, ArtistDetailsFragmentInjector, PlayListDetailsInjector,
        LoginOptionsFragmentInjector, MobileNumberVerificationFragmentInjector, SignUpMobileFragmentInjector,
        EvreToInjector, CommonFragmentInjector,
        PlaylistDialogListener, MusicPlayerInjector, SharedFragmentInjector,
        SharedDialogFragmentInjector, DetailFragmentInjector, ListingFragmentInjector, AudioQualitySettingEntryPoint, EditProfileEntryPoint, SettingsEntryPoint, JazzCashWebViewFragmentComponent,
        PaymentOptionsFragmentComponent, JazzCashFragmentInjector, MobileBillingFragmentInjector,
        OtherBillingFragmentInjector, PlaystoreFragmentInjector,
        QualitySelectListener, BottomSheetFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent
{
}

/*
 * Abstract activity-level Hilt component type with no members of its own. It gathers the inject
 * interfaces of the MyMusic, Auth, ChooseArtist, Dashboard, Splash and Subscription activities,
 * plus the Hilt entry points for activity view model factories, the activity creator and the
 * fragment component builder. A concrete subclass must implement every method these interfaces
 * declare.
 */
package app.core;

import com.dornenix.presentaion_mymusic.activity.MyMusicActivityInjector;
import com.dornenix.presentation_auth.activity.AuthActivityInjector;
import com.dornenix.presentation_evreto.activity.ChooseArtistActivityInjector;
import com.dornenix.presentation_dashboard.activity.DashboardActivityInjector;
import com.dornenix.presentation_splash.activity.SplashActivityInjector;
import com.dornenix.presentation_subscription.activity.SubscriptionActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivity implements
        MyMusicActivityInjector,
        AuthActivityInjector, ChooseArtistActivityInjector, DashboardActivityInjector,
        SplashActivityInjector, SubscriptionActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}

/*
 * Declares how the Hilt component injects dependencies into a HomeFragment.
 */
package app.home.di;

import com.dornenix.presentaion_home.fragments.HomeFragment;

public interface HomeInjector {
    void inject(HomeFragment homeFragment);
}

/*
 * Implemented by the component object; HiltMyMusicFragmentBase casts to it to inject a
 * MyMusicFragment.
 */
package app.mymusic.di;

import com.dornenix.presentaion_mymusic.fragments.MyMusicFragment;

public interface MyMusicFragmentInjector {
	void injectMyMusicFragment(MyMusicFragment myMusicFragment);
}

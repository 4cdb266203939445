/*
 * Gives a fragment base class Hilt injection. On attach it wraps the host context once, builds the
 * component manager on first use, and injects once into itself as an ArtistDetailsFragment via
 * ArtistDetailsFragmentInjector. getContext and the layout inflater return wrapped contexts, and
 * view models use Hilt's default factory. Injected members are available only after onAttach has
 * run.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dornenix.presentation_album.fragments.ArtistDetailsFragment;
import com.dornenix.presentation_auth.fragments.auth.BaseAuthorityFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

/**
 * Base fragment that gets its dependencies injected through Hilt when attached.
 */
public abstract class HiltArtistDetailsFragment<VB extends ViewBinding> extends BaseAuthorityFragment<VB>
    implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;
  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Creates the wrapper only when none is cached, so the first one is kept for the fragment's
   * life. The flag read here decides getContext's result once the fragment is detached.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning over a wrapped context gives views inflated by this fragment the wrapping context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  /** Lazily creates the component manager behind a double-checked lock. */
  public final FragmentComponentManager getComponentManager() {
    // The first check skips locking once a manager exists. The second, inside the lock, stops two
    // threads from each creating one, and volatile makes the stored manager visible to all
    // threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Yields null before the first attach, or after detach while the flag is off, matching the
    // base Fragment; otherwise it yields the cached wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure Hilt Fragments aren't being retained.
    ContextWrapper wrappedContext = contextWrapper;
    // Reattaching to a different activity fails here, because the cached wrapper came from the
    // first activity's context.
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // The base Fragment.onAttach(Context) calls onAttach(Activity) when a host activity exists, so
    // both overrides may run in one attach; the injected flag ensures injection happens once.
    super.onAttach(context);
    initContext();
    inject();
  }

  /**
   * Injects this fragment. This method is idempotent so can be called multiple times
   * safely in the lifecycle of this fragment. Prefer to minimize the number of times it is called
   * though, e.g. once in {@link #onAttach(Context)}.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting. The component must implement ArtistDetailsFragmentInjector and this
      // object must be an ArtistDetailsFragment, or a cast fails at runtime.
      injected = true;
      ((ArtistDetailsFragmentInjector) generatedComponent()).inject(
              UnsafeCasts.<ArtistDetailsFragment>unsafeCast(this));
    }
  }
}

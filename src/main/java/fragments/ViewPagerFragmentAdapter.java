/*
 * Feeds a ViewPager2 from a list of page descriptors, each pairing a Fragment class with an
 * optional argument Bundle. For each position the adapter reflectively creates a new fragment of
 * the stored class and attaches the stored bundle, and the page count is the list size. The
 * descriptor is a value type whose equality and hash cover both the class and the bundle.
 */
package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerFragmentAdapter extends FragmentStateAdapter {

  private final List<ViewPagerFragment> fragmentList;

  public ViewPagerFragmentAdapter(Fragment ownerFragment, List<ViewPagerFragment> fragmentList) {
    super(ownerFragment);
    Intrinsics.checkNotNullParameter(ownerFragment, "ownerFragment");
    Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
    this.fragmentList = fragmentList;
  }

  @Override
  public Fragment createFragment(int i) {
    try {
      // newInstance needs a public no-argument constructor; its checked reflection exceptions are
      // rethrown unwrapped through sneakyThrow.
      Fragment fragment = (Fragment) fragmentList.get(i)
          .getFragment()
          .newInstance();
      // The same bundle object from the descriptor is set on every fragment created for that
      // position; a null bundle leaves the fragment without arguments.
      fragment.setArguments(fragmentList.get(i).getBundle());
      Intrinsics.checkNotNullExpressionValue(fragment, "fragmentList[position].f…ntList[position].bundle }");
      return fragment;
    } catch (Throwable throwable) {
      // sneakyThrow never returns; the throw keyword only lets this branch end without a return
      // value.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public int getItemCount() {
    return fragmentList.size();
  }

  /** Rethrows the checked exceptions of newInstance without declaring them. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original Throwable, checked or not, is thrown as
    // is.
    throw (T) thrown;
  }

  public static final class ViewPagerFragment {

    private final Class<? extends Fragment> fragment;
    private final Bundle bundle;

    public ViewPagerFragment(Class<? extends Fragment> fragment, Bundle bundle) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      this.fragment = fragment;
      this.bundle = bundle;
    }

    /**
     * Bit 2 of mask marks the bundle as omitted and forces it to null, e.g. mask 2 gives a
     * descriptor with no arguments; the marker is ignored.
     */
    public ViewPagerFragment(Class cls, Bundle bundle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      this(cls, (mask & 2) != 0 ? null : bundle);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ViewPagerFragment)) {
        return false;
      }
      ViewPagerFragment viewPagerFragment = (ViewPagerFragment) other;
      if (!Intrinsics.areEqual(fragment, viewPagerFragment.fragment)) {
        return false;
      }
      if (!Intrinsics.areEqual(bundle, viewPagerFragment.bundle)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the class hash and the bundle hash with the factor 31, counting a null bundle as
      // 0, to match the two fields compared in equals.
      int hashCode = fragment.hashCode() * 31;
      Bundle bundle = this.bundle;
      return hashCode + (bundle == null ? 0 : bundle.hashCode());
    }

    @Override
    public String toString() {
      return "ViewPagerFragment(fragment=" + fragment + ", bundle=" + bundle + ')';
    }

    public final Bundle getBundle() {
      return bundle;
    }

    public final Class<? extends Fragment> getFragment() {
      return fragment;
    }
  }
}

package app.subscription.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import app.auth.ui.SignUpMobileFragmentArgs;
import resources.IdRes;
import tv.garnezo.music.R;

/**
 * The payment options' "mobile linking" page, shown when no mobile billing is offered and the user
 * has no number: it opens the app's mobile-number linking screen (the auth graph in linking mode,
 * as Settings does).
 */
public final class MobileLinkingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        MaterialButton linkButton = new MaterialButton(inflater.getContext());
        linkButton.setText(R.string.lbl_link_mobile_number);
        linkButton.setOnClickListener(view -> NavHostFragment.findNavController(this)
                .navigate(IdRes.auth_nav_graph, new SignUpMobileFragmentArgs(true, false).toBundle()));
        root.addView(linkButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}

/*
 * A fragment that only redirects: once its view exists it hides the toolbar, finishes the host
 * activity and launches DashboardActivity. It has no title, shows no toolbar icon and ignores
 * extras.
 */
package tv.garnezo.music.modules.appsetup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import tv.garnezo.music.R;
import tv.garnezo.music.databinding.FragmentDataconfigurationBinding;
import com.dornenix.presentation_dashboard.activity.DashboardActivity;
import tv.garnezo.music.modules.baseclasses.activity.ActivityUtil;
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment;

public class DataConfigureFragment extends BaseToolbarFragment {

    FragmentDataconfigurationBinding binding;
    private Context mContext;

    public DataConfigureFragment() {
    }

    @Override
    public void getExtras(ArrayList<Object> objList) {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isShowToolbarIcon() {
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataconfiguration, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        hideToolbar();
        // finish() only schedules teardown, so getActivity() is still non-null for the launch on
        // the next line. Finishing first keeps the setup screen out of the back stack behind the
        // dashboard.
        getActivity().finish();
        ActivityUtil.INSTANCE.launchActivity(getActivity(), DashboardActivity.class);
    }
}

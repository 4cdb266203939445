/*
 * Shows the set-password screen and, when its submit button is tapped, starts the dashboard
 * activity. onCreateView creates the layout binding, then onViewCreated stores the host activity
 * as the context and wires the button, so the click handler can rely on both being set.
 */
package tv.garnezo.music.modules.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentSetPasswordBinding
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment

class SetPasswordFragment : BaseFragment() {
    /**
     * Host activity captured in onViewCreated; only launchActivityIntent reads it, when submit is
     * tapped.
     */
    private lateinit var mContext: Context
    private lateinit var binding: FragmentSetPasswordBinding


    companion object {
        val TAG: String = "SetPasswordFragment"
    }

    override fun getExtras(data: ArrayList<Any>?) {
        TODO("Not yet implemented")
    }

    private fun initListners() {
        binding.btnSubmit.setOnClickListener {
            launchActivityIntent()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mContext = it
        }
        initListners()
    }

    private fun launchActivityIntent() {
        // The intent is built from the application context, and the fragment's own startActivity
        // launches it.
        val intent = Intent(mContext.applicationContext, DashboardActivity::class.java)
        startActivity(intent)
    }
}

package tv.garnezo.music.modules.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tv.garnezo.music.R
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.login.MobileLoginFragment

class TelcoLinkingFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_telco_linking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The replace goes through childFragmentManager, so the login screen lives and is
        // restored with this fragment.
        val ft=  childFragmentManager.beginTransaction()
        // Extras handed to the embedded login screen
        val list = ArrayList<Any>()
        list.add(false)
        list.add(true)
        ft.replace(R.id.flTelcoLinking, MobileLoginFragment().addExtras(list))
        ft.commit()
    }

    override fun getExtras(pListArgs: ArrayList<Any>?) {
    }

}

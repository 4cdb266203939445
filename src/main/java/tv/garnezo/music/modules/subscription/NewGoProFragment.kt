/*
 * Shows the subscription screen: it hides the toolbar, logs a screen view, then asks for the
 * user's payment methods and only builds the tabs once that request succeeds. On failure an
 * internet alert lets the user retry the same request. The pages live in mFragmentList, which
 * initViews fills and the inner adapter reads for both count and content. A user with no stored
 * msisdn gets a telco-linking page in the first slot and starts on the second tab, and a
 * first-time user also gets a skip link that opens the dashboard.
 */
package tv.garnezo.music.modules.subscription

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentGoProNewBinding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.paymentModels.PaymentsDto
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.ToolbarUtil
import tv.garnezo.music.modules.baseclasses.activity.ActivityUtil
import tv.garnezo.music.modules.baseclasses.activity.BaseActivity
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import com.dornenix.presentation_subscription.fragments.viewpagerfragments.OtherBillingFragment as WalletsTab
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.LoaderDialog
import tv.garnezo.music.webservices.apis.GetAllPaymentDetailsApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class NewGoProFragment : BaseFragment() {

    val TAG: String = "NewGoProFragment"
    private var binding: FragmentGoProNewBinding? = null
    private var currentPosition = 0
    private var mContext: Context? = null
    private var goProViewPagerAdapter: GoProFragmentStateAdapter? = null
    /**
     * Backing list for the pager; it is cleared before being refilled, so a repeated initViews
     * never stacks duplicate pages.
     */
    private var mFragmentList: ArrayList<Fragment> = ArrayList<Fragment>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_go_pro_new, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes any loader still showing from the previous screen before this one starts its own
        // wait dialog.
        if (LoaderDialog.isShowing()) {
            LoaderDialog.dismissDialog()
        }

        val hostActivity: FragmentActivity = requireActivity()
        mContext = hostActivity
        // The host must be a BaseActivity here and a BaseActivityBottomNav further down, or these
        // casts throw.
        ToolbarUtil(hostActivity as BaseActivity).hide()

        FirebaseFunnelEventUtils.screenViewEvent(hostActivity, "Go Pro Screen")
        CleverTapEventUtils.screenViewEvent(hostActivity, "Go Pro Screen")

        getPaymentMethodsApiCall()

        (mContext as BaseActivityBottomNav).setBottomMenuByItemID(R.id.bbn_more)
    }


    override fun getExtras(pListArgs: ArrayList<Any>?) {


    }

    fun getPaymentMethodsApiCall() {
        // Nothing to fetch when the user has neither an e-mail nor a phone number
        if ((!ProfileSharedPref.getUserDetails()?.email.isNullOrBlank()) || (!ProfileSharedPref.getUserDetails()?.msisdn.isNullOrBlank())) {
            showWaitDialog()
            GetAllPaymentDetailsApi(mContext).getPaymentMethods(
                ProfileSharedPref.getUserDetails()?.msisdn,
                ProfileSharedPref.getUserDetails()?.email,
                ConfigSharedPref.configuration?.countryId ?: 0,
                object : ICallBackListener<PaymentsDto> {
                    override fun onFailure(errorMessage: ErrorDto?) {
                        dismissWaitDialog()
                        // The alert is skipped when no context was captured, which leaves the
                        // screen without tabs.
                        mContext?.let {
                            AlertOP.showInternetAlert(
                                it,
                                object : ConfirmOrCancelDialogListener {
                                    override fun onPositiveButtonPressed() {
                                        // A retry re-runs the whole call, wait dialog included, so
                                        // repeated failures chain one alert per attempt.
                                        this@NewGoProFragment.getPaymentMethodsApiCall()
                                    }
                                })
                        }
                    }

                    override fun onSuccess(response: PaymentsDto?) {
                        dismissWaitDialog()
                        // The response body is ignored, and the guard stops tabs being built after
                        // the fragment has lost its activity or view.
                        if (activity != null && view != null) {
                            initViews()
                        }
                    }
                })
        }
    }

    private fun initViews() {
        val mProfileSharedPref = ProfileSharedPref
        // The flag is cleared straight away, so the skip link and hidden bottom nav only appear on
        // the first visit.
        val firstUser: Boolean = mProfileSharedPref.readFirstTimeUser()
        if (firstUser) {
            binding?.tvSkipSubscription?.visibility = View.VISIBLE
            (mContext as BaseActivityBottomNav).hideBottomNav()
            mProfileSharedPref.saveFirstTimeUser(false)
            binding?.tvSkipSubscription?.setOnClickListener { openDashboard(this, it) }
        }
        Log.d(TAG, "initViews: ${mFragmentList.size}")
        mFragmentList.clear()
        // Indexes are explicit so each page matches its title in subscriptionList by position.
        mFragmentList.add(0, MobileBillingTab())
        mFragmentList.add(1, WalletsTab())
        val subscriptionList = listOf("Mobile Billing", "Other")
        goProViewPagerAdapter = GoProFragmentStateAdapter(this)
        binding?.viewPager?.offscreenPageLimit = 1
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        binding?.viewPager?.isUserInputEnabled = false
        binding?.viewPager?.adapter = goProViewPagerAdapter
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
            }
        })

        // Both views must exist here or the !! throws; each tab takes its title from
        // subscriptionList by index.
        TabLayoutMediator(binding?.tabLayout!!, binding?.viewPager!!) { tab, position ->
            setTabTitle(subscriptionList, tab, position)
        }.attach()
        // Only true when user details exist and msisdn is null or empty; with no user details the
        // comparison is null == true, which is false, and the default pages stay.
        if (ProfileSharedPref.getUserDetails()?.let { it.msisdn.isNullOrEmpty() } == true) {
            // With msisdn "" the list becomes [TelcoLinkingFragment, WalletsTab] and the second
            // tab is opened without animation.
            mFragmentList.removeAt(0)
            mFragmentList.add(0, TelcoLinkingFragment())
            binding?.tabLayout?.getTabAt(1)?.select()
            binding?.viewPager?.setCurrentItem(1, false)
        }
        setUpTabLayout()
    }

    /**
     * Reaches into the TabLayout's first child, its tab strip, and gives each tab view a 20-pixel
     * right margin; a failed cast is caught and logged instead of crashing.
     */
    private fun setUpTabLayout() {
        try {
            binding?.apply {
                tabLayout.setTabRippleColor(null)
                val tabCount = tabLayout.tabCount
                for (i in 0 until tabCount) {
                    val mView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                    val p = mView.layoutParams as ViewGroup.MarginLayoutParams
                    p.setMargins(0, 0, 20, 0)
                    mView.requestLayout()
                }
            }
        } catch (ex: java.lang.Exception) {
            Log.d(TAG, "setUpTabLayout: ${ex.printStackTrace()}")
            ex.printStackTrace()
        }
    }


    /**
     * Returns the stored instances themselves rather than creating new ones, so the pages are
     * exactly what initViews put in mFragmentList.
     */
    inner class GoProFragmentStateAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }
    }


    companion object {
        private fun setTabTitle(mList: List<String>, tabItem: TabLayout.Tab, postion: Int) {
            // Positions beyond the title list keep their default text.
            if (mList.size > postion) {
                tabItem.text = mList[postion]
            }
        }

        fun openDashboard(mClass: NewGoProFragment, view: View) {
            // Starts the dashboard and clears the back stack; nothing happens when no context was
            // captured.
            if (mClass.mContext != null) {
                ActivityUtil.launchActivityAndClearAll(
                    mClass.mContext!!, DashboardActivity::class.java
                )
            }
        }
    }
}

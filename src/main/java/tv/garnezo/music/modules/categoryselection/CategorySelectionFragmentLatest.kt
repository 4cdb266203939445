/*
 * Lets the user pick parent categories and their subcategories, then stores the choice and opens
 * the dashboard. On creation it reads the saved selection models and saved id strings from
 * ProfileSharedPref. It then either requests all categories or, with no connection, opens the
 * offline screen after one second. The fetched list goes to ParentCategorySelectionAdapter along
 * with the saved id arrays, and this fragment is registered as the adapter's check listener, so
 * every toggle lands in onCheckedChanged and updates the two selection lists. Done, Skip and Reset
 * work on those lists; nothing is persisted until Done or Skip, and both of them end in goAhead.
 */
package tv.garnezo.music.modules.categoryselection

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.FontConfigurationAppCompatActivity
import tv.garnezo.music.R
import tv.garnezo.music.genericadapters.CompoundModel
import tv.garnezo.music.genericadapters.ParentCategorySelectionAdapter
import tv.garnezo.music.models.AllCategoryResponse
import tv.garnezo.music.models.AllCategoryResponse.RespDatum
import tv.garnezo.music.models.AllCategoryResponse.SubCategory
import tv.garnezo.music.models.ErrorDto
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.modules.baseclasses.activity.ActivityUtil
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.sharedprefs.CacheManager
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.internet.InternetServiceUtils
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.category.AllCategoryApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * This fragment shows categories selection and their sub categories selection.
 * You can reset (all selections cleared) or skip to keep the previously saved selection.
 * Finally, click on Done to save selections.
 */
class CategorySelectionFragmentLatest : BaseToolbarFragment(), CompoundButton.OnCheckedChangeListener {
    private val TAG = "CategorySelectionFragmentLatest"
    private var mContext: Context? = null
    private var parentCategorySelectionAdapter: ParentCategorySelectionAdapter? = null
    private lateinit var rv_ParentCat: RecyclerView
    private lateinit var btn_done: TextView
    private lateinit var btn_skip: TextView
    private lateinit var btn_reset: TextView
    private var allCategoryResponse: AllCategoryResponse? = null

    /**
     * Ids split from the saved comma-separated preference strings; the adapter receives them to
     * decide which rows start checked, and Reset swaps them for empty arrays.
     */
    private lateinit var selectedParentPrefIdsArray: Array<String>
    private lateinit var selectedChildPrefIdsArray: Array<String>
    /**
     * Current in-session selection, seeded from the saved models and changed by onCheckedChanged;
     * Done and Skip read these lists, not the id arrays.
     */
    private var selectedChildCategories: MutableList<SubCategory?> = ArrayList()
    private var selectedParentCategories: MutableList<RespDatum?> = ArrayList()

    private var userId = ""
    /**
     * Zero, zero and null stay as the request values when ConfigSharedPref has no configuration.
     */
    private var countryId = 0
    private var fetchSize = 0
    private var lang: String? = null
    private var selectedPrefParentIds = ""
    private var selectedPrefChildIds = ""

    companion object {
        /**
         * Start offset of 0, passed with every category request.
         */
        const val START_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_category_selection_latest, container, false)
        // mContext must be assigned before initData, which dereferences it with !! for the
        // connectivity check and hands it to the API.
        mContext = activity
        initData()
        // initGUI must come before setListeners, because the buttons are lateinit and reading them
        // earlier throws; populateUI also relies on rv_ParentCat being set here.
        initGUI(view)
        setListeners()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarColorAndBacgroundImage(R.drawable.logo, R.color.transparent)
        hideToolbar()
    }

    private fun getCategoryApi() {
        // Both callbacks dismiss the wait dialog, so each request path closes it.
        showWaitDialog()
        val userDetails = ProfileSharedPref.getUserDetails()
        val configuration = ConfigSharedPref.configuration
        // Without stored user details, userId keeps its previous value.
        if (userDetails != null) userId = userDetails.userId
        if (configuration != null) {
            countryId = configuration.countryId
            lang = configuration.defaultLang
            fetchSize = configuration.defaultFetchSize
        }
        AllCategoryApi(mContext).getAllCategoriesContent(countryId, fetchSize, lang, START_INDEX, object : ICallBackListener<AllCategoryResponse> {
            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                // A retry dialog appears only for server codes 500 and 502, and its positive
                // button reruns this method; any other failure, or a null dto, just closes the
                // wait dialog.
                if (dto?.serverCode == 500 || dto?.serverCode == 502) {
                    mContext?.let {
                        AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
                            override fun onPositiveButtonPressed() {
                                getCategoryApi()
                            }
                        })
                    }
                }
            }

            override fun onSuccess(response: AllCategoryResponse?) {
                dismissWaitDialog()
                // The response is kept so that Reset can rebuild the list later without another
                // request.
                allCategoryResponse = response as AllCategoryResponse
                allCategoryResponse?.let {
                    populateUI(it.respData)
                }
            }
        })
    }

    private fun goAhead() {
        // CacheManager may return null, hence the safe call; the dashboard is started with the
        // back stack cleared, and the host activity is then finished as well.
        val cacheManager = CacheManager.getInstance()
        cacheManager?.clear()
        ActivityUtil.launchActivityAndClearAll(activity, DashboardActivity::class.java)
        requireActivity().finish()
    }

    private fun initData() {
        selectedParentCategories = ProfileSharedPref.readCategoryParentModels() as MutableList<RespDatum?>
        selectedChildCategories = ProfileSharedPref.readCategoryChildModels() as MutableList<SubCategory?>
        selectedPrefParentIds = ProfileSharedPref.readCategoryPrefrences().toString()
        selectedPrefChildIds = ProfileSharedPref.readSubCategoryPrefrences().toString()
        // A saved string such as "3,7" becomes ["3","7"]; these arrays only seed the adapter's
        // initial checks.
        selectedParentPrefIdsArray = selectedPrefParentIds.split(",".toRegex()).toTypedArray()
        selectedChildPrefIdsArray = selectedPrefChildIds.split(",".toRegex()).toTypedArray()
        // With no connection, the offline screen opens one second later through a Handler on this
        // thread; otherwise the categories are requested.
        if (InternetServiceUtils.INSTANCE.isInternetAvailable(mContext!!.applicationContext)) getCategoryApi() else Handler().postDelayed({ launchOfflineActivity() }, 1000)
    }

    private fun initGUI(view: View) {
        btn_done = view.findViewById(R.id.btn_done)
        btn_skip = view.findViewById(R.id.btn_skip)
        btn_reset = view.findViewById(R.id.btn_reset)
        rv_ParentCat = view.findViewById(R.id.rv_ParentCat)
        val layoutManager = LinearLayoutManager(mContext)
        rv_ParentCat.layoutManager = layoutManager
    }

    private fun populateUI(parentCategories: List<RespDatum?>?) {
        if (parentCategories == null) return
        // A fresh adapter is built on each call with the current id arrays, so after Reset every
        // row is redrawn from those arrays; this fragment is passed as the checked-change
        // listener.
        parentCategorySelectionAdapter = ParentCategorySelectionAdapter(mContext!!, parentCategories, selectedParentPrefIdsArray, selectedChildPrefIdsArray, this@CategorySelectionFragmentLatest)
        rv_ParentCat.adapter = parentCategorySelectionAdapter
    }

    private fun setListeners() {
        btn_done.setOnClickListener { onDoneClicked() }
        btn_skip.setOnClickListener { onSkipClicked() }
        btn_reset.setOnClickListener { onResetClicked() }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Rows without a tag are ignored; a tagged row carries a CompoundModel naming either a
        // parent (respDatum set) or a subcategory.
        if (buttonView.tag != null) {
            val compoundModel = buttonView.tag as CompoundModel
            if (compoundModel.respDatum != null) {
                //parent selection or removal
                val respDatum = compoundModel.respDatum
                // List membership decides the action and isChecked is not read: if the item is
                // present it is removed, and if absent it is added.
                if (selectedParentCategories.contains(respDatum)) {
                    selectedParentCategories.remove(respDatum)

                    //remove its sub cats as well
                    val subCategories = respDatum?.subCategories
                    // Removing a parent also drops its subcategories; for example, unticking
                    // parent A with children a1 and a2 removes both from selectedChildCategories
                    // if they are present.
                    if (subCategories != null && subCategories.isNotEmpty()) {
                        for (subCategory in subCategories) {
                            if (selectedChildCategories.contains(subCategory)) selectedChildCategories.remove(subCategory)
                        }
                    }
                } else selectedParentCategories.add(respDatum)
            } else if (selectedChildCategories.contains(compoundModel.subCategory)) selectedChildCategories.remove(compoundModel.subCategory) else selectedChildCategories.add(compoundModel.subCategory)
        }
    }

    /**
     * Extras are ignored; this screen returns no title and no toolbar icon.
     */
    override fun getExtras(extras: ArrayList<Any>?) {}
    override fun getTitle(): String?
        = null
    override fun isShowToolbarIcon(): Boolean
        = false

    private fun onDoneClicked() {
        // Ids are joined with a trailing comma that is cut afterwards: parents 3 and 7 give "3,7,"
        // and then "3,7", while an empty selection stays "".
        var selectedCategoryParentIds = ""
        var selectedCategoryIds = ""
        for (parent in selectedParentCategories) {
            if (parent == null) continue
            selectedCategoryParentIds = selectedCategoryParentIds + parent.id + ","
            // Each selected parent and child title is sent to the Firebase and CleverTap helpers
            // whenever a context is present.
            if (mContext != null) {
                FirebaseFunnelEventUtils.categorySelection(mContext!!, parent.title)
                CleverTapEventUtils.categorySelectionEvent(mContext!!, parent.title)
            }
        }
        for (child in selectedChildCategories) {
            if (child == null) continue
            selectedCategoryIds = selectedCategoryIds + child.id + ","
            if (mContext != null) {
                FirebaseFunnelEventUtils.categorySelection(mContext!!, child.title)
                CleverTapEventUtils.categorySelectionEvent(mContext!!, child.title)
            }
        }
        if (selectedCategoryParentIds.endsWith(",")) selectedCategoryParentIds = selectedCategoryParentIds.substring(0, selectedCategoryParentIds.length - 1)
        if (selectedCategoryIds.endsWith(",")) selectedCategoryIds = selectedCategoryIds.substring(0, selectedCategoryIds.length - 1)
        // Both the model lists and the id strings are saved, so the next visit starts from this
        // selection in initData.
        ProfileSharedPref.saveCategoryParentModels(selectedParentCategories)
        ProfileSharedPref.saveCategoryChildModels(selectedChildCategories)
        ProfileSharedPref.saveCategoryPrefrences(selectedCategoryParentIds)
        ProfileSharedPref.saveSubCategoryPrefrences(selectedCategoryIds)
        goAhead()
    }

    private fun onSkipClicked() {
        // Skip reloads the saved models, which drops any changes made on this screen, and writes
        // them back before leaving.
        selectedParentCategories = ProfileSharedPref.readCategoryParentModels() as MutableList<RespDatum?>
        selectedChildCategories = ProfileSharedPref.readCategoryChildModels() as MutableList<SubCategory?>
        var selectedCategoryParentIds = ""
        var selectedCategoryIds = ""
        for (parent in selectedParentCategories) {
            if (parent == null) continue
            selectedCategoryParentIds = selectedCategoryParentIds + parent.id + ","
        }
        for (child in selectedChildCategories) {
            if (child == null) continue
            selectedCategoryIds = selectedCategoryIds + child.id + ","
        }
        if (selectedCategoryParentIds.endsWith(",")) selectedCategoryParentIds = selectedCategoryParentIds.substring(0, selectedCategoryParentIds.length - 1)
        if (selectedCategoryIds.endsWith(",")) selectedCategoryIds = selectedCategoryIds.substring(0, selectedCategoryIds.length - 1)
        ProfileSharedPref.saveCategoryParentModels(selectedParentCategories)
        ProfileSharedPref.saveCategoryChildModels(selectedChildCategories)
        goAhead()
    }

    private fun onResetClicked() {
        //reset checkboxes
        selectedPrefParentIds = ""
        selectedPrefChildIds = ""
        selectedChildPrefIdsArray = emptyArray()
        selectedParentPrefIdsArray = emptyArray()
        if (allCategoryResponse != null && allCategoryResponse!!.respData != null) populateUI(allCategoryResponse!!.respData)
        selectedParentCategories.clear()
        selectedChildCategories.clear()
    }

    //launch Offline Activity from fragment via mContext
    private fun launchOfflineActivity() {
        // Only a FontConfigurationAppCompatActivity host opens the offline screen; for any other
        // host this does nothing.
        if(mContext is FontConfigurationAppCompatActivity){
            (mContext as FontConfigurationAppCompatActivity).launchOfflineActivityIntent()
        }
    }
}

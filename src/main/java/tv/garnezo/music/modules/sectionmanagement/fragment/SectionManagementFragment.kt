/*
 * Lets the user move sections between a hidden list and a shown list, then saves the change. When
 * the view is created, it builds two lists backed by SectionsAdapter and fetches the hidden and
 * shown sections in one request, which fills both. A click in either list records the section id
 * in one of two pending id lists. The update button sends both pending lists and refetches the
 * sections on success. Server codes 500 and 502 show a connection alert, whose retry button calls
 * the same public request method again.
 */
package tv.garnezo.music.modules.sectionmanagement.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentSectionManagementBinding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneralDto
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.modules.sectionmanagement.adapter.SectionsAdapter
import tv.garnezo.music.modules.sectionmanagement.api.GetHiddenSectionApi
import tv.garnezo.music.modules.sectionmanagement.api.HideUnhideSectionListApi
import tv.garnezo.music.modules.sectionmanagement.model.GetHiddenSectionResponse
import tv.garnezo.music.modules.sectionmanagement.model.HideUnhideSectionListRequestBody
import tv.garnezo.music.modules.sectionmanagement.model.SectionModel
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * title and isShowToolbarIcon are returned unchanged to the base toolbar class through getTitle
 * and isShowToolbarIcon.
 */
class SectionManagementFragment(private val title: String?, private val isShowToolbarIcon : Boolean) : BaseToolbarFragment() {

    // The system recreates a fragment (after a rotation or a restored process) through a
    // constructor with no arguments; the title and logo are not kept then.
    constructor() : this(null, false)

    private var binding : FragmentSectionManagementBinding? = null
    /**
     * Set to the host activity in onViewCreated; adapter setup and alerts are skipped while it is
     * null.
     */
    private var mContext: Context?=null

    private var hiddenSectionAdapter: SectionsAdapter?=null
    private var discoverMoreSectionsAdapter: SectionsAdapter?=null
    /**
     * Pending ids to hide and to show, sent together by hideUnhideSectionApi.
     */
    private val hiddenSectionList = arrayListOf<Int>()
    private val showSectionList = arrayListOf<Int>()

    val TAG: String = "SectionManagementFragment"
    private fun getAllSectionsApi(){
        getHiddenSectionApi()
    }

    /**
     * Public so GetHiddenSectionRetryListener can call it; a single response either fills or
     * clears each of the two adapters.
     */
    fun getHiddenSectionApi() {
        showWaitDialog()
        val userId = ProfileSharedPref.getUserDetails()?.userId ?:""
        GetHiddenSectionApi(mContext).getSections(userId,object: ICallBackListener<GetHiddenSectionResponse>{
            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                // Only codes 500 and 502 offer a retry; any other code, or a null dto, just closes
                // the wait dialog.
                when (dto?.serverCode) {
                    500, 502 -> {
                        mContext?.let {
                            AlertOP.showInternetAlert(it, GetHiddenSectionRetryListener(this@SectionManagementFragment))
                        }
                    }
                }
            }

            override fun onSuccess(response: GetHiddenSectionResponse?) {
                dismissWaitDialog()
                Log.d(TAG, "onSuccess: ${response?.isSuccess}")
                when {
                    response?.isSuccess == true -> {
                        val hiddenSections = response.respData.hiddenSections
                        if(hiddenSections?.isNotEmpty() == true) {
                            Log.d(TAG, "onSuccess: ${hiddenSections.size}")
                            // Hidden sections are flagged before they reach the adapter, because
                            // handleShowHide files a clicked model by this flag.
                            hiddenSections.forEach {section->
                                section.isHidden = true
                            }
                            hiddenSectionAdapter?.addItems(
                                hiddenSections)
                        } else hiddenSectionAdapter?.clearAdapter()
                        val showSections = response.respData.showSections
                        if(showSections?.isNotEmpty() == true) {
                            Log.d(TAG, "addItems: ${showSections.size} $discoverMoreSectionsAdapter")
                            discoverMoreSectionsAdapter?.addItems(
                            showSections)
                        } else discoverMoreSectionsAdapter?.clearAdapter()

                    }
                    else -> {
                            // A failed or null response shows its message in an OK alert and
                            // leaves both lists as they are.
                            mContext?.let { ctx ->
                                AlertOP.showResponseAlertOK(ctx, ctx.resources.getString(R.string.app_name),response?.msg)
                            }

                    }
                }
            }
        })

    }

    /**
     * Files the id by the model's isHidden flag: for id 7 with isHidden true, 7 leaves
     * showSectionList if it is there and is appended to hiddenSectionList. The id is an Int
     * element, so remove drops that value, not the item at that index.
     */
    private fun handleShowHide(model: SectionModel){
        if (model.isHidden){
            if(showSectionList.contains(model.id)) showSectionList.remove(model.id)
            hiddenSectionList.add(model.id)
        }else{
            if(hiddenSectionList.contains(model.id)) hiddenSectionList.remove(model.id)
            showSectionList.add(model.id)
        }

    }

    /**
     * With no stored user, nothing happens, not even the wait dialog. On success it shows the
     * server message and refetches, so both lists match the saved state.
     */
    fun hideUnhideSectionApi() {
        val userId = ProfileSharedPref.getUserDetails()?.userId
        userId?.let {
            showWaitDialog()
            val requestBody = HideUnhideSectionListRequestBody(
                hiddenSectionList,showSectionList
            )
            HideUnhideSectionListApi(mContext).hideSections(requestBody,
                it,object : ICallBackListener<GeneralDto>{
                    override fun onFailure(dto: ErrorDto?) {
                        dismissWaitDialog()
                        // As with the fetch, only 500 and 502 offer a retry, which resends the
                        // pending lists as they then stand.
                        when (dto?.serverCode) {
                            500, 502 -> {
                                mContext?.let {
                                    AlertOP.showInternetAlert(it, HideUnhideSectionRetryListener(this@SectionManagementFragment))
                                }
                            }
                        }

                    }

                    override fun onSuccess(dto: GeneralDto?) {
                        dismissWaitDialog()
                        if (dto?.isSuccess == true){
                            mContext?.let { ctx ->
                                AlertOP.showResponseAlertOK(ctx, ctx.resources.getString(R.string.app_name),dto?.msg)
                            }
                            getAllSectionsApi()
                        }

                    }

                })
        }
    }

    /**
     * With no mContext, the adapter stays null, so the click listener below is never attached.
     */
    private fun initDiscoverMoreSectionsRv(){
        mContext?.let {
           discoverMoreSectionsAdapter = SectionsAdapter(it)
           binding?.rvDiscoverMorePlaylists?.apply {
               itemAnimator = DefaultItemAnimator()
               layoutManager = LinearLayoutManager(mContext)
               addItemDecoration(SpacesItemDecoration(15))
               adapter = discoverMoreSectionsAdapter
               isNestedScrollingEnabled = false

           }
        }
        discoverMoreSectionsAdapter?.setOnClickListener {
            handleShowHide(it)
        }
    }

    private fun initHiddenSectionRv() {
        mContext?.let {
            hiddenSectionAdapter = SectionsAdapter(it)
            binding?.rvHiddenSections?.apply {
                itemAnimator = DefaultItemAnimator()
                layoutManager = LinearLayoutManager(mContext)
                addItemDecoration(SpacesItemDecoration(15))
                adapter = hiddenSectionAdapter
                isNestedScrollingEnabled = false

            }
            // Both lists send clicks to the same handler; the model's flag, not the list that was
            // clicked, decides where the id goes.
            hiddenSectionAdapter?.setOnClickListener {
                handleShowHide(it)
            }
        }
    }

    private fun initUpdateBtn(){
        binding?.btnUpdate?.setOnClickListener(this::onUpdateClick)
    }
    private fun onUpdateClick(view: View) {
        hideUnhideSectionApi()
    }

    override fun getTitle() = title
    override fun isShowToolbarIcon() = isShowToolbarIcon

    override fun getExtras(list: ArrayList<Any>?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_section_management, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mContext must be set before the init calls that read it, and the adapters must exist
        // before the fetch so the response has somewhere to go.
        activity?.let {
            mContext = it
            initHiddenSectionRv()
            initDiscoverMoreSectionsRv()
            initUpdateBtn()
            getAllSectionsApi()
        }

    }
}

/*
 * Shows one artist's content as a vertical list, loaded page by page from GetArtistContentApi, and
 * plays full tracks when they are tapped. onViewCreated stores the activity as context and calls
 * initGUI, which either starts the first fetch through getArtistContent or reattaches an adapter
 * this instance already filled. After the first page arrives, a PaginationScrollListener calls
 * loadMoreDataFromServer for each later page. Both fetch paths share LIST_SIZE, START_INDEX,
 * TOTAL_CONTENT and the two flags, and they rely on getExtras having set artistID and
 * TOTAL_CONTENT before the first request.
 */
package tv.garnezo.music.modules.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallalor.timber.MusicPlayer
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentMoremediacontentBinding
import tv.garnezo.music.genericadapters.MediaAdapter
import tv.garnezo.music.models.AlbumApiResponse
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav as DashboardActivity
import tv.garnezo.music.modules.baseclasses.activity.BaseActivityBottomNav
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.ui.PaginationScrollListener
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.artist.GetArtistContentApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class MoreArtistContentFragment :BaseToolbarFragment() {
	private val TAG = MoreArtistContentFragment::class.java.simpleName
	var binding: FragmentMoremediacontentBinding? = null
	private var mContext:Context?=null
	private var artistName:String?=null
	private var artistID:Long=0
	private var mAdapter:MediaAdapter?=null
	private var linearLayoutManager:LinearLayoutManager?=null
	private var countryId: Int = 0
	private var lang = ""

	companion object{

		/**
		 * This lives in the companion, so every instance shares it. getArtistContent overwrites it
		 * with the configured default fetch size, so 20 only applies when no configuration exists.
		 */
		private var FETCH_SIZE = 20
	}


	/**
	 * Running count of items added to the adapter. After each full page it becomes the next
	 * START_INDEX.
	 */
	private var LIST_SIZE = 0
	var START_INDEX = 0
	/**
	 * Set from the third extra. Paging stops once LIST_SIZE reaches it.
	 */
	var TOTAL_CONTENT = 0
	/**
	 * These two flags are read by the scroll listener through isLastPage and isLoading.
	 */
	var isLastPageReached = false
	var isContentLoading = false


	fun getArtistContent(){
		showWaitDialog()
        val configuration = ConfigSharedPref.getConfiguration()
        if (configuration != null) {
            countryId = configuration!!.countryId
            lang = configuration!!.defaultLang
            FETCH_SIZE = configuration!!.defaultFetchSize
        }
		// The first call sends START_INDEX 0. A retry after an error alert resends the current
		// offset.
		GetArtistContentApi(mContext).getArtistContent(artistID, countryId, lang!!, START_INDEX, FETCH_SIZE, object : ICallBackListener<AlbumApiResponse> {
			override fun onSuccess(data: AlbumApiResponse?) {
				if ((data as AlbumApiResponse).respCode == "00") {
					if (data?.respData != null && data?.respData!!.size > 0) {
						val contentList: List<ContentDataDto>? = data?.respData
						if (contentList != null && contentList!!.size > 0) {
							mAdapter!!.addAll(contentList)
							LIST_SIZE += contentList!!.size
							// With TOTAL_CONTENT 45 and FETCH_SIZE 20, pages of 20, 20 and 5 give
							// LIST_SIZE 20, 40 and 45. START_INDEX becomes 20, then 40, and the
							// third page marks the end. Any short page also ends paging, even if
							// the total is not reached.
							if (LIST_SIZE < TOTAL_CONTENT && contentList!!.size == FETCH_SIZE!!) {
								START_INDEX = LIST_SIZE
								mAdapter!!.addLoadingFooter()
							} else {
								isLastPageReached = true
								isContentLoading = false
							}
							// The scroll listener is attached only after a non-empty first page,
							// so an empty result never triggers later loads.
							listeners()
						}
					} else {
						// A "00" response with no items shows the server's message instead of an
						// empty list.
						mContext?.let { AlertOP.showResponseAlertOK(it, mContext!!.resources.getString(R.string.app_name), data?.msg) }
					}
				}
				// The wait dialog is dismissed on every success callback, including responses
				// whose code is not "00".
				dismissWaitDialog()
			}

			override fun onFailure(error: ErrorDto?) {
				dismissWaitDialog()
				// Only 500 and 502 offer a retry. Any other failure just leaves the list as it is.
				if (error?.serverCode == 500 || error?.serverCode == 502) {
					mContext?.let {
						AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
							override fun onPositiveButtonPressed() {
								getArtistContent()
							}
						})
					}
				}
			}
		})
	}


	private fun initGUI(){
		linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
		binding!!.rvArtistTopTracks.setNestedScrollingEnabled(false)
		binding!!.rvArtistTopTracks.setLayoutManager(linearLayoutManager)
		// An existing adapter already holds the loaded pages, so it is reattached without
		// refetching and only the scroll listener is added again.
		if(mAdapter == null){
			mAdapter = MediaAdapter(mContext)
			binding!!.rvArtistTopTracks.setAdapter(mAdapter)
			getArtistContent()
		}else{
			binding!!.rvArtistTopTracks.setAdapter(mAdapter)
			listeners()
		}
		mAdapter!!.setOnItemClickListener(object : MediaAdapter.OnItemClickListener {
			override fun onItemClick(view: View?, position: Int) {
				val dtoList = mAdapter!!.allItems
				val dto = dtoList!![position]
				// Only FULLTRACK items play. The queue holds just the FULLTRACK items, and the
				// start index is the tapped item's position within that queue. For example, with
				// [FULLTRACK A, other B, FULLTRACK C], tapping C at position 2 plays [A, C]
				// starting at index 1.
				if ((dto as ContentDataDto).contentType == "FULLTRACK") {
					if (dtoList != null && dtoList!!.size > 0) {
						val playList = ArrayList<ContentDataDto>()
						for (i in dtoList!!.indices) {
							if ((dtoList!![i] as ContentDataDto).contentType == "FULLTRACK") {
								playList.add(dtoList!![i])
							}
						}

                        val activity = activity
                        if (activity is DashboardActivity) {
                            (activity as DashboardActivity).showPlayerPin()
                        } else if (activity is BaseActivityBottomNav) {
                            (activity as BaseActivityBottomNav).showPlayerPin()
                        }


                        MusicPlayer.playSingle(playList, playList.indexOf(dtoList!![position]))
					}
				}
			}
		})
	}


	private fun listeners(){
		if (linearLayoutManager != null) {
			binding!!.rvArtistTopTracks.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager!!) {
				override fun loadMoreItems() {
					// START_INDEX stays 0 until a full first page has set up a next offset, so
					// this blocks loads before then.
					if (!isLastPage && !isLoading) {
						if (START_INDEX > 0) {
							isContentLoading = true
							// isContentLoading is set before the one-second delay, so further
							// scrolls during the wait do not queue more requests.
							Handler().postDelayed({ loadMoreDataFromServer() }, 1000)
						}
					}
				}

				override val totalPageCount: Int
					get() = TOTAL_CONTENT

				override val isLastPage: Boolean
					get() = isLastPageReached

				override val isLoading: Boolean
					get() = isContentLoading
			})
		}
	}

	fun loadMoreDataFromServer() {
		GetArtistContentApi(mContext).getArtistContent(artistID, countryId, lang!!, START_INDEX, FETCH_SIZE!!, object : ICallBackListener<AlbumApiResponse> {
			override fun onSuccess(data: AlbumApiResponse?) {
				if ((data as AlbumApiResponse).respCode == "00") {
					if (data?.respData != null && data?.respData!!.size > 0) {
						val contentList: List<ContentDataDto>? = data?.respData
						if (contentList != null && contentList!!.size > 0) {
							// The loading footer is removed before the new items are appended, so
							// the items follow the existing list. A fresh footer is added below
							// only if more pages remain.
							mAdapter!!.removeLoadingFooter()
							isContentLoading = false
							mAdapter!!.addAll(contentList)
							LIST_SIZE += contentList!!.size
							if (LIST_SIZE < TOTAL_CONTENT && contentList!!.size == FETCH_SIZE!!) {
								START_INDEX = LIST_SIZE
								mAdapter!!.addLoadingFooter()
							} else {
								isLastPageReached = true
							}
						}
					} else {
						mContext?.let { AlertOP.showResponseAlertOK(it, mContext!!.resources.getString(R.string.app_name), data?.msg) }
					}
				} else {
					// Clearing the flag lets a later scroll ask for the same page again.
					isContentLoading = false
				}
			}

			override fun onFailure(error: ErrorDto?) {
				// The flag stays true while the retry alert is shown. Pressing retry repeats the
				// request at the same START_INDEX.
				if (error?.serverCode == 500 || error?.serverCode == 502) {
					mContext?.let {
						AlertOP.showInternetAlert(it, object : ConfirmOrCancelDialogListener {
							override fun onPositiveButtonPressed() {
								loadMoreDataFromServer()
							}
						})
					}
				} else {
					isContentLoading = false
				}
			}
		})
	}

    override fun getTitle(): String? {
		return this.artistName
	}


	override fun isShowToolbarIcon():Boolean {
		return false
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_moremediacontent, container, false)
		this.setToolbarColorAndBacgroundImage(R.drawable.logo, R.drawable.toolbar_bg)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
        // The hosting activity becomes the context passed to the adapter, the API and the alerts,
        // so it must be set before initGUI.
        mContext = activity
		initGUI()
	}

	override fun getExtras(extras: ArrayList<Any>?) {
		if(extras!= null && extras.size > 0){
			// Extras are positional: index 0 is the Long artist id, index 1 the name used as the
			// toolbar title, and index 2 the Int total item count.
			artistID = extras.get(0) as Long
			artistName = extras.get(1) as String?
			TOTAL_CONTENT = extras.get(2) as Int
		}
	}

}

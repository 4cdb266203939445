/*
 * Shows a one-time feedback action sheet and posts the user's chosen option and text.
 * displayFeedbackDialog checks stored flags and, after 5000 ms on the main looper, calls
 * showFeedbackDialog with the current activity. That call stores the activity, getFeedbackOptions
 * loads the options once into a cached list, and initFeedbackOptsRv builds and shows the dialog on
 * the Main dispatcher. The binding's listener is this object, so onCallback either marks feedback
 * as handled and dismisses, or sends the text through onSubmitBtnClicked. Context, binding,
 * adapter, selection and option list are fields of a singleton, so they persist from one display
 * to the next.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.R
import tv.garnezo.music.databinding.DialogFeedbackBinding
import tv.garnezo.music.genericadapters.FeedbackOptionsAdapter
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.FeedbackOptions
import tv.garnezo.music.models.feedback.GetFeedbackOptionsResponse
import tv.garnezo.music.models.feedback.PostFeedbackResponse
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.IStringCallback
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.webservices.apis.feedback.GetFeedbackOptionsApi
import tv.garnezo.music.webservices.apis.feedback.PostFeedbackApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * As a Kotlin object there is a single instance, so a second display reuses the options and
 * adapter from the first instead of starting over.
 */
object FeedbackDialog : BaseDialog(), IStringCallback {

    private lateinit var binding: DialogFeedbackBinding
    private var mContext: Context? = null
    private lateinit var mFeedbackAdapter: FeedbackOptionsAdapter
    private var mSelectedFeedbackOpt: FeedbackOptions? = null
    private val mFeedbackOptionsList: ArrayList<FeedbackOptions> = arrayListOf()
    /**
     * Keeps two overlapping launches from both fetching while the list is still empty. Both API
     * callbacks reset it, so a failed fetch can be tried again later.
     */
    private val mIsFetchingOptions = AtomicBoolean(false)

    /**
     * Coroutines launched here run on the IO dispatcher, so any view work has to switch to Main,
     * as initFeedbackOptsRv does.
     */
    private val mCoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * API Call to Fetch Feedbacks Options.
     * */
    private fun getFeedbackOptions() {
        mCoroutineScope.launch {
            if (mFeedbackOptionsList.isNullOrEmpty()) {
                // Only the caller that flips false to true goes on to fetch; any concurrent caller
                // returns without showing anything.
                if (!mIsFetchingOptions.compareAndSet(false, true)) return@launch
                GetFeedbackOptionsApi(mContext).getFeedbackOptions(object :
                    ICallBackListener<GetFeedbackOptionsResponse> {
                    override fun onSuccess(response: GetFeedbackOptionsResponse?) {
                        mIsFetchingOptions.set(false)
                        if (response != null) {
                            response.respData?.let {
                                mFeedbackOptionsList.addAll(it)
                                // The first option is preselected, so submitting without tapping
                                // an item sends it.
                                mFeedbackOptionsList[0].isSelected = true
                                mSelectedFeedbackOpt = mFeedbackOptionsList[0]
                                initFeedbackOptsRv()
                            }
                        }
                    }

                    override fun onFailure(dto: ErrorDto?) {
                        mIsFetchingOptions.set(false)
                    }

                })
            } else {
                // Options are already cached, so the dialog is rebuilt without a network call.
                initFeedbackOptsRv()
            }
        }
    }

    /**
     * Handles application related error.
     * */
    private fun handleError(dto: ErrorDto?) {
        // Server codes 500 and 502 show the internet alert; any other error, including a null dto,
        // shows the message as a toast.
        if (dto?.serverCode == 500 || dto?.serverCode == 502) {
            if (mContext != null) {
                AlertOP.showInternetAlert(mContext!!, null)
            }
        } else {
            Utils.appToast(mContext, dto?.message)
        }
    }

    /**
     * Builds and shows the dialog with the feedback options list.
     * */
    private fun initFeedbackOptsRv() {
        if (mContext != null) {
            // The context is captured before the launch so the dialog is created with the activity
            // that was current when this method ran.
            val currContext = mContext
            mCoroutineScope.launch {
                withContext(Dispatchers.Main) {

                    // The layout is inflated again on every show because each show creates a new
                    // Dialog.
                    binding = DataBindingUtil.inflate(
                        LayoutInflater.from(mContext),
                        R.layout.dialog_feedback,
                        null,
                        false
                    )
                    binding.listener = this@FeedbackDialog

                    with(binding.rvItems) {
                        layoutManager = LinearLayoutManager(mContext)
                        itemAnimator = DefaultItemAnimator()
                        isNestedScrollingEnabled = false
                        // The adapter is created only once and wraps mFeedbackOptionsList itself,
                        // so later shows reattach it with the same items and selection flags.
                        if (!::mFeedbackAdapter.isInitialized) {
                            mFeedbackAdapter = FeedbackOptionsAdapter(mFeedbackOptionsList)
                            mFeedbackAdapter.setOnItemClickListener(object :
                                FeedbackOptionsAdapter.OnItemClickListener {
                                override fun onItemClick(integer: Int) {
                                    // The tapped position becomes the option that
                                    // onSubmitBtnClicked will post.
                                    mSelectedFeedbackOpt = mFeedbackAdapter.getItem(integer)
                                }
                            })
                        }
                        adapter = mFeedbackAdapter
                    }

                    mDialog = Dialog(currContext!!, getActionSheetTheme())
                    mDialog?.setContentView(binding.root)
                    mDialog?.setCancelable(true)
                    // The back key can cancel the dialog but an outside tap cannot. Cancelling
                    // goes through onCallback with the hide marker, which also sets
                    // IS_FEEDBACK_POSTED, so a dismissed prompt is not offered again.
                    mDialog?.setCanceledOnTouchOutside(false)
                    mDialog?.setOnCancelListener { onCallback("HIDE_FEEDBACK_DIALOG") }

                    showDialog()
                }
            }
        }
    }

    /**
     * Submit button click method
     * */
    private fun onSubmitBtnClicked(str: String?) {
        // The button is disabled and the loader shown to block repeat submits while the request
        // runs; both callbacks restore them.
        binding.btnSubmit.isEnabled = false
        binding.loader.visibility = View.VISIBLE
        PostFeedbackApi(mContext).postFeedback(
            mSelectedFeedbackOpt,
            str,
            object : ICallBackListener<PostFeedbackResponse> {
                override fun onFailure(dto: ErrorDto?) {
                    binding.btnSubmit.isEnabled = true
                    binding.loader.visibility = View.GONE
                    handleError(dto)
                }

                override fun onSuccess(response: PostFeedbackResponse?) {
                    binding.loader.visibility = View.GONE
                    binding.btnSubmit.isEnabled = true
                    if (response?.isSuccess!!) {
                        Utils.appToast(mContext, "Feedback submitted successfully!")
                        // With this flag set, displayFeedbackDialog stops scheduling the prompt.
                        SharedPref.INSTANCE.set("IS_FEEDBACK_POSTED", true)
                        dismissDialog()
                    } else {
                        Utils.appToast(mContext, response.msg)
                    }
                }
            })
    }

    /**
     * fun to display feedback dialog with a delay of 5s
     * */
    fun displayFeedbackDialog() {
        mCoroutineScope.launch {
            // For example, with the flag false, FEEDBACK_SONG_COUNT at 4 and no dialog showing,
            // the prompt is scheduled; a count of 3 fails the strict greater-than test.
            if (!SharedPref.INSTANCE.get("IS_FEEDBACK_POSTED", false) &&
                SharedPref.INSTANCE.get("FEEDBACK_SONG_COUNT", 0) > 3 &&
                !isShowing()
            ) {
                // The activity is read when the delay ends, not now, and showFeedbackDialog then
                // checks its own conditions again.
                Handler(Looper.getMainLooper()).postDelayed(
                    { showFeedbackDialog(JazzMusicApp.INSTANCE?.currentActivity) },
                    5000
                )
            }
        }
    }

    /**
     * Implementation of IStringCallback: hides the dialog or submits the entered feedback.
     * */
    override fun onCallback(str: String?) {
        // Hide/Cancel dialog
        if ("HIDE_FEEDBACK_DIALOG" == str) {
            // Dismissing counts the same as posting, so the prompt is not offered again.
            SharedPref.INSTANCE.set("IS_FEEDBACK_POSTED", true)
            dismissDialog()
        } else {
            // Any value other than the hide marker, null included, is sent as the feedback text.
            onSubmitBtnClicked(str)
        }
    }

    /**
     * fun to show dialog
     * */
    fun showFeedbackDialog(context: Activity?) {
        mCoroutineScope.launch {
            // The dialog proceeds only with a non-null activity, an app that is open (or no
            // JazzMusicApp instance), no dialog already showing, an available network and stored
            // user details.
            if (context != null && !(JazzMusicApp.INSTANCE != null && !JazzMusicApp.INSTANCE!!.isAppOpen) && !isShowing() && Utils.isNetworkAvailable(
                    context
                ) && ProfileSharedPref.getUserDetails() != null
            ) {
                mContext = context
                getFeedbackOptions()
            }
        }
    }
}

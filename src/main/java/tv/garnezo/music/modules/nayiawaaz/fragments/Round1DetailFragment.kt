/*
 * Shows one artist's entry for a round in a bottom sheet, where the user can vote or unvote, share
 * the artist, and open or share the artist's Facebook video. The "roundId" and "data" arguments
 * are read in onCreateView, and the host activity is taken as the context in onViewCreated. After
 * that, initGUI fills the views and initListners wires the taps. After a successful response,
 * voteApi flips the model's isVoted flag and vote count. The changed model is handed back through
 * the setCallback lambda when the fragment is destroyed.
 */
package tv.garnezo.music.modules.nayiawaaz.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentRound1DetailBinding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.NayiAwaazVoteApi
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel
import tv.garnezo.music.modules.nayiawaaz.models.vote.NayiAwaazVoteResponse
import tv.garnezo.music.modules.nayiawaaz.util.NayiAwaazShareArtistUtil
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.ui.GlideApp
import tv.garnezo.music.webservices.helpers.ICallBackListener

class Round1DetailFragment : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "Round1DetailFragment"
    }

    /**
     * Set in onCreateView and read only through safe calls, so view updates that find it null are
     * skipped.
     */
    private var binding: FragmentRound1DetailBinding? = null
    private var dto: NayiAwaazArtistModel? = null
    /**
     * Holds the host activity, assigned in onViewCreated. While it is null, the image load,
     * sharing and opening the video do nothing.
     */
    private var mContext: Context? = null
    /**
     * Stays 0 when no arguments are given, and getInt also returns 0 for a missing key. It is sent
     * with both the vote request and the share.
     */
    private var roundId = 0
    /**
     * Invoked at most once, from onDestroy, with the current model.
     */
    private var mCallback: ((NayiAwaazArtistModel) -> Unit)? = null

    private fun shareArtist() {
        if (mContext != null && dto != null)
        NayiAwaazShareArtistUtil.shareArtist(mContext!!, roundId, dto!!)
    }

    private fun shareFbVideo() {
        // When dto is null the safe chain yields null and the check fails, so the dto!! below runs
        // only when dto is present.
        if (mContext != null && !dto?.facebookUrl.isNullOrEmpty()) {
            NayiAwaazShareArtistUtil.shareFbVideo(mContext!!, dto!!.facebookUrl!!)
        }
    }

    private fun watchVideoFb() {
        try {
            if (mContext != null) {
                FirebaseFunnelEventUtils.generateNayiAwaazVideoViewRound1(mContext!!)
                // Falls back to the Facebook home page when there is no model or it has no URL.
                val url = if (dto != null && dto!!.facebookUrl != null) {
                    dto!!.facebookUrl!!
                } else {
                    "https://www.facebook.com/"
                }
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                mContext!!.startActivity(webIntent)
            }
        } catch (e: Exception) {
            Toast.makeText(mContext, "Facebook URL invalid!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return try {
            val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            // Open the sheet fully expanded, without a collapsed step
            dialog.setOnShowListener {
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            dialog
        } catch (e: Exception) {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_round_1_detail, container, false)
        arguments?.let {
            roundId = it.getInt("roundId")
            // as? leaves dto null for any other type, and the views then show empty or "null"
            // values.
            dto = it.getSerializable("data") as? NayiAwaazArtistModel // the model is Serializable
        }
        return binding?.root
    }

    override fun onDestroy() {
        // Nothing reaches the host when no model was passed.
        if (dto != null)
            mCallback?.invoke(dto!!)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no attached activity, mContext stays null.
        activity?.let { mContext = it }

        initGUI()
        initListners()
    }

    fun setCallback(mCallback: ((NayiAwaazArtistModel) -> Unit)) {
        this.mCallback = mCallback
    }

    @SuppressLint("SetTextI18n")
    private fun initGUI() {
        if (mContext != null) {
            GlideApp.with(mContext!!)
                .load(dto?.imagePath)
                .centerCrop()
                .error(R.drawable.ic_square_placeholder)
                .placeholder(R.drawable.ic_square_placeholder)
                .into(binding?.ivArtistThumb!!)
        }
        binding?.tvArtistName?.text = dto?.name
        binding?.tvCoverName?.text = dto?.coverName
        binding?.tvNumVotes?.text = dto?.votes.toString()
        // The singular label is used only for exactly one vote: 1 gives "Vote", while 0 or 2 gives
        // "Votes".
        if (dto != null && dto!!.votes == 1) {
            binding?.tvVotes?.text = "Vote"
        } else {
            binding?.tvVotes?.text = "Votes"
        }
        if (dto != null && dto!!.isVoted) {
            setAsVoted()
        }
    }

    private fun initListners() {
        binding?.btnVote?.setOnClickListener {
            // Only a verified MSISDN can start a vote from the vote button. Otherwise the login
            // dialog is shown.
            if (ProfileSharedPref.isMSISDNVerified()) {
                voteApi()
            } else {
                AlertOP.showVoteLoginDialog(context)
            }
        }
        // Tapping the voted state calls voteApi directly, without the verification check. A
        // successful response then flips the state back to unvoted.
        binding?.llVoted?.setOnClickListener { voteApi() }
        binding?.tvShareProfile?.setOnClickListener { shareArtist() }
        binding?.tvWatchVideoFb?.setOnClickListener { watchVideoFb() }
        binding?.ivWatchVideoFb?.setOnClickListener { watchVideoFb() }
        binding?.ivShareVideo?.setOnClickListener { shareFbVideo() }
        binding?.tvShareVideo?.setOnClickListener { shareFbVideo() }
    }

    /**
     * setAsUnVoted and setAsVoted keep exactly one of btnVote and llVoted visible.
     */
    private fun setAsUnVoted() {
        binding?.btnVote?.visibility = View.VISIBLE
        binding?.llVoted?.visibility = View.GONE
    }

    private fun setAsVoted() {
        binding?.btnVote?.visibility = View.GONE
        binding?.llVoted?.visibility = View.VISIBLE
    }

    private fun voteApi() {
        // Both states are hidden while the request runs, so neither can be tapped again until a
        // response restores one of them.
        binding?.btnVote?.visibility = View.GONE
        binding?.llVoted?.visibility = View.GONE
        binding?.pbVote?.visibility = View.VISIBLE
        val userDto = ProfileSharedPref.getUserDetails()
        // "0" is sent when no stored user or user id exists.
        var userId = "0"
        if (userDto != null && userDto.userId != null) {
            userId = userDto.userId!!
        }
        val voteApi = NayiAwaazVoteApi(context)
        // The artist id falls back to 0 when there is no model.
        voteApi.nayiAwaazVote(userId, roundId, dto?.id ?: 0, object : ICallBackListener<NayiAwaazVoteResponse> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(responseDto: NayiAwaazVoteResponse?) {
                binding?.pbVote?.visibility = View.GONE
                if (responseDto != null && responseDto.isSuccess) {
                    // respData is shown as the remaining vote count, so 1 gives "1 vote left" and
                    // 3 gives "3 votes left".
                    var voteStr = " vote left"
                    if (responseDto.respData != 1) {
                        voteStr = " votes left"
                    }
                    context?.let { Toast.makeText(it, "${responseDto.respData}$voteStr", Toast.LENGTH_SHORT).show() }
                    if (dto != null) {
                        // The local model toggles. For example, isVoted true with 10 votes becomes
                        // false with 9, and false with 10 becomes true with 11.
                        if (dto!!.isVoted) {
                            setAsUnVoted()
                            dto!!.isVoted = false
                            dto!!.votes = dto!!.votes - 1
                        } else {
                            setAsVoted()
                            dto!!.isVoted = true
                            dto!!.votes = dto!!.votes + 1
                        }
                        binding?.tvNumVotes?.text = dto!!.votes.toString()
                        if (dto!!.votes == 1) {
                            binding?.tvVotes?.text = "Vote"
                        } else {
                            binding?.tvVotes?.text = "Votes"
                        }
                    }
                } else {
                    // voteApi hid both states, so the one matching the unchanged model is shown
                    // again before the server message appears.
                    if (dto != null && dto!!.isVoted) {
                        setAsVoted()
                    } else {
                        setAsUnVoted()
                    }
                    if (mContext != null)
                        AlertOP.showResponseAlertOK(mContext!!, mContext!!.resources.getString(R.string.app_name), responseDto?.msg)
                }
            }

            // The parameter named dto shadows the field, which is why the artist is read through
            // the qualified this below.
            override fun onFailure(dto: ErrorDto?) {
                binding?.pbVote?.visibility = View.GONE
                val artist = this@Round1DetailFragment.dto
                if (artist != null && artist.isVoted) {
                    setAsVoted()
                } else {
                    setAsUnVoted()
                }
                if (mContext != null)
                    // The error text comes from the ErrorDto parameter, not from the artist model.
                    AlertOP.showResponseAlertOK(mContext!!, mContext!!.resources.getString(R.string.app_name), dto?.message)
            }
        }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

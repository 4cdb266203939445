/*
 * Shows the artists of a voting round as cards with name, cover name, vote count, image and a vote
 * toggle, and sends vote requests for them. Each bind reads the artist model and the set of
 * pending vote ids, so the set must be updated before rows are redrawn. A vote tap records the
 * artist id as pending, shows a spinner and calls the vote API; the reply flips the model's voted
 * flag and count on success, or restores the buttons and shows an alert otherwise. The round id
 * and round model are read at tap time, so setRoundId and setRoundDto should be called before
 * votes are cast.
 */
package tv.garnezo.music.modules.nayiawaaz.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import tv.garnezo.music.R
import tv.garnezo.music.databinding.ItemRound2Binding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.NayiAwaazVoteApi
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel
import tv.garnezo.music.modules.nayiawaaz.models.round.NayiAwaazRoundModel
import tv.garnezo.music.modules.nayiawaaz.models.vote.NayiAwaazVoteResponse
import tv.garnezo.music.modules.nayiawaaz.util.NayiAwaazShareArtistUtil
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.ui.GlideApp
import tv.garnezo.music.webservices.helpers.ICallBackListener

class Round2Adapter(private val context: Context) : RecyclerView.Adapter<Round2Adapter.Round2ViewHolder>() {
    /**
     * Backing data for every row; positions passed to the click listener index into this list.
     */
    val list = ArrayList<NayiAwaazArtistModel>()
    /**
     * Reassigned on each onCreateViewHolder call and used nowhere else.
     */
    private lateinit var mInflater: LayoutInflater
    /**
     * Receives the tapped card's position; while null, card taps do nothing.
     */
    private var listener: ((Int) -> Unit)? = null
    /**
     * Sent with every vote and share; stays 0 until setRoundId is called.
     */
    private var roundId: Int = 0
    /**
     * While null, voting is treated as open and every vote tap reaches the API.
     */
    private var round: NayiAwaazRoundModel? = null
    // Ids of artists whose vote request is still running.
    private val votingIds = HashSet<Int>()

    inner class Round2ViewHolder(var binding: ItemRound2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Round2ViewHolder {
        mInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemRound2Binding>(mInflater, R.layout.item_round_2, parent, false)
        return Round2ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: Round2ViewHolder, position: Int) {
        val artistModel = list[position]

        // Fire shows only for the first three positions with at least one vote: position 1 with 4
        // votes shows it, position 0 with 0 votes or position 3 hides it.
        if (position < 3 && artistModel.votes > 0)
            holder.binding.icFire.visibility = View.VISIBLE
        else
            holder.binding.icFire.visibility = View.GONE
        holder.binding.tvSingerName.text = artistModel.name
        holder.binding.tvSongName.text = artistModel.coverName
        // Singular only for exactly one: "1 Vote", but "0 Votes" and "2 Votes".
        if (artistModel.votes == 1)
            holder.binding.tvNumVotes.text = "${artistModel.votes} Vote"
        else
            holder.binding.tvNumVotes.text = "${artistModel.votes} Votes"

        // Both branches set visibility explicitly because recycled holders keep the previous row's
        // state.
        if (artistModel.isVoted)
            setAsVoted(holder)
        else
            setAsUnVoted(holder)
        // Runs after setAsVoted or setAsUnVoted so a pending vote overrides them: both buttons are
        // hidden and only the spinner shows.
        if (votingIds.contains(artistModel.id)) {
            holder.binding.btnVote.visibility = View.GONE
            holder.binding.llVoted.visibility = View.GONE
            holder.binding.pbVote.visibility = View.VISIBLE
        } else {
            holder.binding.pbVote.visibility = View.GONE
        }

        GlideApp.with(context)
                .load(artistModel.imagePath)
                .centerCrop()
                .error(R.drawable.ic_wide_placeholder)
                .placeholder(R.drawable.ic_wide_placeholder)
                .into(holder.binding.ivVideo)

        // Listeners are reattached on every bind so they capture this row's model and position.
        initListners(holder, artistModel, position)
    }

    private fun initListners(holder: Round2ViewHolder, artistModel: NayiAwaazArtistModel, position: Int) {
        holder.binding.container.setOnClickListener {
            listener?.let { it1 -> it1(position) }
        }
        holder.binding.btnVote.setOnClickListener {
            // Casting a vote needs a verified number; otherwise a login dialog appears and no
            // request is made.
            if (ProfileSharedPref.isMSISDNVerified()) {
                voteApi(holder, artistModel)
            } else {
                AlertOP.showVoteLoginDialog(context)
            }
        }
        // No verification check here; the success handler toggles the state, so an accepted
        // request from this view removes the vote.
        holder.binding.llVoted.setOnClickListener {
            voteApi(holder, artistModel)
        }
        holder.binding.ivShare.setOnClickListener {
            context.let { it1 -> NayiAwaazShareArtistUtil.shareArtist(it1, roundId, artistModel) };
        }
    }

    fun setAsUnVoted(holder: Round2ViewHolder) {
        holder.binding.btnVote.visibility = View.VISIBLE
        holder.binding.llVoted.visibility = View.GONE
    }

    fun setAsVoted(holder: Round2ViewHolder) {
        holder.binding.btnVote.visibility = View.GONE
        holder.binding.llVoted.visibility = View.VISIBLE
    }

    /**
     * Bound to the clicked holder and model; if the holder has been recycled for another row by the
     * time the response arrives, the rows are redrawn from their models.
     */
    private fun voteApi(holder: Round2ViewHolder, artistModel: NayiAwaazArtistModel) {
        // A completed round shows its own message, or the fixed text when the round has none, and
        // sends nothing.
        if (round != null && round!!.isCompleted) {
            AlertOP.showResponseAlertOK(context, context.resources.getString(R.string.app_name),
                    round?.votingCompletedMessage ?: "Voting For This Round Has Ended")
        } else {
            // HashSet.add returns false when the id is already pending, so repeat taps before the
            // reply send no second request.
            if (!votingIds.add(artistModel.id)) return
            holder.binding.btnVote.visibility = View.GONE
            holder.binding.llVoted.visibility = View.GONE
            holder.binding.pbVote.visibility = View.VISIBLE
            // Falls back to "0" when no user details are stored.
            val userId = ProfileSharedPref.getUserDetails()?.userId ?: "0"
            val api = NayiAwaazVoteApi(context)
            api.nayiAwaazVote(
                    userId,
                    roundId,
                    artistModel.id,
                    object : ICallBackListener<NayiAwaazVoteResponse> {
                        override fun onSuccess(data: NayiAwaazVoteResponse?) {
                            // Removed first so any redraw triggered below no longer shows the
                            // spinner for this artist.
                            votingIds.remove(artistModel.id)
                            holder.binding.pbVote.visibility = View.GONE
                            if (data != null && data.isSuccess) {
                                // respData is shown as the remaining vote count: 1 gives "1 vote
                                // left", 3 gives "3 votes left".
                                val votesLeft = if (data.respData == 1) " vote left" else " votes left"
                                Toast.makeText(context, "${data.respData}$votesLeft", Toast.LENGTH_SHORT).show()

                                // Flips the local state to match the accepted request: a voted
                                // artist with 10 votes becomes unvoted with 9, and an unvoted one
                                // with 9 becomes voted with 10.
                                if (artistModel.isVoted) {
                                    setAsUnVoted(holder)
                                    artistModel.isVoted = false
                                    artistModel.votes = artistModel.votes.minus(1)
                                } else {
                                    setAsVoted(holder)
                                    artistModel.isVoted = true
                                    artistModel.votes = artistModel.votes.plus(1)
                                }
                                if (artistModel.votes == 1)
                                    holder.binding.tvNumVotes.text = "${artistModel.votes} Vote"
                                else
                                    holder.binding.tvNumVotes.text = "${artistModel.votes} Votes"
                            } else {
                                // A rejected request leaves the model unchanged, so the buttons
                                // are restored from it and the server message is shown.
                                if (artistModel.isVoted)
                                    setAsVoted(holder)
                                else
                                    setAsUnVoted(holder)
                                AlertOP.showResponseAlertOK(context, context.resources.getString(R.string.app_name),
                                        data?.msg)
                            }
                            // If the holder now shows another artist, or has no position (-1 gives
                            // null from getOrNull), the view updates above may sit on the wrong
                            // row, so every row is rebound from its model.
                            if (list.getOrNull(holder.adapterPosition)?.id != artistModel.id) notifyDataSetChanged()
                        }

                        override fun onFailure(error: ErrorDto?) {
                            votingIds.remove(artistModel.id)
                            // Same restore as a rejected request, with the error message instead
                            // of the server's.
                            holder.binding.pbVote.visibility = View.GONE
                            if (artistModel.isVoted)
                                setAsVoted(holder)
                            else
                                setAsUnVoted(holder)
                            AlertOP.showResponseAlertOK(context, context.resources.getString(R.string.app_name),
                                    error?.message)
                            if (list.getOrNull(holder.adapterPosition)?.id != artistModel.id) notifyDataSetChanged()
                        }

                    }
            )
        }
    }

    /**
     * Appends to the current rows and redraws them all.
     */
    fun addItems(list: List<NayiAwaazArtistModel>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces all rows with the given ones.
     */
    fun updateItems(list: List<NayiAwaazArtistModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun refreshAdapter() {
        notifyDataSetChanged()
    }

    /**
     * Empties the data without notifying; updateItems or refreshAdapter must follow before the
     * list is drawn again.
     */
    fun clear() {
        list.clear()
    }

    fun setOnClickListener(clickListener: (Int) -> Unit) {
        listener = clickListener
    }

    fun setRoundId(roundId: Int) {
        this.roundId = roundId
    }

    fun setRoundDto(round: NayiAwaazRoundModel?) {
        this.round = round
    }

    companion object {
        val TAG: String = Round2Adapter::class.java.simpleName
    }
}

/*
 * Shows the artists of one voting round as rows with name, cover name, vote count, thumbnail and a
 * vote toggle. The host fills `list` through addItems, clear and updateArtist, and sets roundId
 * and the round model that voteApi reads. A vote tap adds the artist id to votingIds while the
 * request runs. onBindViewHolder reads votingIds so that a recycled row keeps its progress bar.
 * When the callback arrives, isBoundTo decides whether to edit the holder's views directly or to
 * rebind the row through notifyItemChanged.
 */
package tv.garnezo.music.modules.nayiawaaz.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.databinding.ItemRound1Binding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.api.NayiAwaazVoteApi
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel
import tv.garnezo.music.modules.nayiawaaz.models.round.NayiAwaazRoundModel
import tv.garnezo.music.modules.nayiawaaz.models.vote.NayiAwaazVoteResponse
import tv.garnezo.music.modules.nayiawaaz.util.NayiAwaazShareArtistUtil
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.ui.GlideApp
import tv.garnezo.music.webservices.helpers.ICallBackListener

class Round1Adapter(private val context: Context) : RecyclerView.Adapter<Round1Adapter.Round1ViewHolder>() {

    companion object {
        val TAG = Round1Adapter::class.java.simpleName
    }

    private var isLoadingAdded = false

    private lateinit var mInflater: LayoutInflater
    /**
     * Receives the position captured at bind time and that row's artist when a row is tapped.
     */
    private var listener: ((Int, NayiAwaazArtistModel) -> Unit)? = null
    private var roundId = 0
    /**
     * Public and mutable, so code that changes it directly must call refreshAdapter or
     * updateArtistIndex itself.
     */
    val list = ArrayList<NayiAwaazArtistModel>()
    private var round: NayiAwaazRoundModel? = null
    // Ids of artists whose vote request is still running.
    private val votingIds = HashSet<Any?>()

    override fun getItemCount(): Int {
        return list.size
    }

    fun addItems(list: List<NayiAwaazArtistModel>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    fun refreshAdapter() {
        notifyDataSetChanged()
    }

    fun setRoundId(id: Int) {
        roundId = id
    }

    fun setRoundDto(round: NayiAwaazRoundModel?) {
        this.round = round
    }

    fun setOnClickListener(clickListener: ((Int, NayiAwaazArtistModel) -> Unit)) {
        listener = clickListener
    }

    /**
     * Only rebinds the row, so the item at index must already hold its new data.
     */
    fun updateArtistIndex(index: Int) {
        notifyItemChanged(index)
    }

    // Replaces the item with the same id as the given artist
    fun updateArtist(artist: NayiAwaazArtistModel) {
        // If no item has the artist's id, changedIndex stays -1 and the assignment below throws
        // IndexOutOfBoundsException, so the artist must already be in the list.
        var changedIndex = -1
        run {
            list.forEachIndexed { index, nayiAwaazArtistModel ->
                if (nayiAwaazArtistModel.id == artist.id) {
                    changedIndex = index
                    // Leaves the run block at the first match, so with duplicate ids only the
                    // earliest item is replaced.
                    return@run
                }
            }
        }
        list[changedIndex] = artist
        notifyItemChanged(changedIndex)
    }

    inner class Round1ViewHolder(var binding: ItemRound1Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Round1ViewHolder {
        mInflater = LayoutInflater.from(parent.context)
        val binding: ItemRound1Binding = DataBindingUtil.inflate(mInflater, R.layout.item_round_1, parent, false)
        return Round1ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: Round1ViewHolder, position: Int) {
        val dto = list[position]

        // The fire icon shows only in the top three positions and only with at least one vote:
        // position 2 with 5 votes shows it, position 3 with 9 votes does not.
        if (position < 3 && dto.votes > 0) {
            holder.binding.icFire.visibility = View.VISIBLE
        } else {
            holder.binding.icFire.visibility = View.GONE
        }

        holder.binding.tvName.text = dto.name
        holder.binding.tvCoverName.text = dto.coverName + " "

        // Singular only for exactly one, so 0 reads "0 Votes".
        if (dto.votes == 1)
            holder.binding.tvNumVotes.text = dto.votes.toString() + " Vote"
        else
            holder.binding.tvNumVotes.text = dto.votes.toString() + " Votes"

        if (dto.isVoted) {
            setAsVoted(holder)
        } else {
            setAsUnVoted(holder)
        }
        // Applied after the voted state so that a pending request hides both vote views and shows
        // progress, even on a holder rebound during the request.
        if (votingIds.contains(dto.id)) {
            holder.binding.btnVote.visibility = View.GONE
            holder.binding.llVoted.visibility = View.GONE
            holder.binding.pbVote.visibility = View.VISIBLE
        } else {
            // Holders are recycled, so the bar must be hidden explicitly when this artist has no
            // pending request.
            holder.binding.pbVote.visibility = View.GONE
        }

        GlideApp.with(context)
                .load(dto.imagePath)
                .error(R.drawable.ic_square_placeholder)
                .placeholder(R.drawable.ic_square_placeholder)
                .into(holder.binding.ivArtistThumb)

        // Listeners are set again on every bind so they capture this row's current position and
        // artist rather than a recycled holder's old ones.
        initListners(holder, position, dto)
    }

    private fun initListners(holder: Round1ViewHolder, position: Int, dto: NayiAwaazArtistModel) {
        with(holder.binding) {

            container.setOnClickListener {
                context?.let { c -> FirebaseFunnelEventUtils.generateNayiAwaazProfileView(c, round?.name) }
                listener?.invoke(position, dto)
            }

            btnVote.setOnClickListener {
                // Only a verified number can start a vote from this button; others get the login
                // dialog.
                if (ProfileSharedPref.isMSISDNVerified()) voteApi(holder, dto)
                else {
                    AlertOP.showVoteLoginDialog(context)
                }
            }

            llVoted.setOnClickListener {
                // The voted marker calls voteApi directly, and voteApi toggles the state, so a
                // successful request here removes the vote.
                voteApi(holder, dto)
            }

            tvWatchVideoFb.setOnClickListener {
                try {
                    FirebaseFunnelEventUtils.generateNayiAwaazVideoViewRound1(context)
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(dto.facebookUrl ?: "https://www.facebook.com/")
                        )
                    )
                } catch (e: Exception) {
                    Toast.makeText(context, "Facebook URL invalid!", Toast.LENGTH_SHORT).show()
                }
            }

            ivShare.setOnClickListener {
                NayiAwaazShareArtistUtil.shareArtist(context, roundId, dto)
            }
        }
    }

    private fun voteApi(holder: Round1ViewHolder, dto: NayiAwaazArtistModel) {
        // With a null round this check is skipped and the vote request is sent.
        round?.let {
            if (it.isCompleted) {
                AlertOP.showResponseAlertOK(
                    context,
                    context.resources.getString(R.string.app_name),
                    round?.votingCompletedMessage
                )
                return
            }
        }

        // HashSet.add returns false if the id is already pending, so a second tap during a request
        // sends nothing.
        if (!votingIds.add(dto.id)) return
        with(holder.binding) {
            btnVote.visibility = View.GONE
            llVoted.visibility = View.GONE
            pbVote.visibility = View.VISIBLE

            NayiAwaazVoteApi(context).nayiAwaazVote(
                ProfileSharedPref.getUserDetails()?.userId ?: "0",
                roundId,
                dto.id,
                object : ICallBackListener<NayiAwaazVoteResponse> {
                    override fun onFailure(error: ErrorDto?) {
                        votingIds.remove(dto.id)
                        // By the time the callback runs, the holder may show another artist.
                        // Editing its views then would change the wrong row, so the artist's own
                        // row is rebound instead.
                        val bound = isBoundTo(holder, dto)
                        if (bound) pbVote.visibility = View.GONE
                        if (!bound) refreshArtist(dto)
                        else if (dto.isVoted) setAsVoted(holder) else setAsUnVoted(holder)
                        AlertOP.showResponseAlertOK(
                            context,
                            context.resources.getString(R.string.app_name),
                            error?.message
                        )
                    }

                    override fun onSuccess(response: NayiAwaazVoteResponse?) {
                        votingIds.remove(dto.id)
                        val bound = isBoundTo(holder, dto)
                        if (bound) pbVote.visibility = View.GONE
                        if (response?.isSuccess == true) {
                            // respData is shown as the remaining vote count, for example "1 vote
                            // left" or "3 votes left".
                            val votesLeft = if (response.respData == 1) " vote left" else " votes left"
                            Toast.makeText(context, response.respData.toString() + votesLeft, Toast.LENGTH_SHORT).show()
                            // Success toggles the vote: a voted artist with 4 votes becomes
                            // unvoted with 3, and an unvoted one with 4 becomes voted with 5.
                            if (dto.isVoted) {
                                if (bound) setAsUnVoted(holder)
                                // dto is the object taken from list at bind time, so changing it
                                // in place lets later binds show the new count.
                                dto.isVoted = false
                                dto.votes = dto.votes - 1
                            } else {
                                if (bound) setAsVoted(holder)
                                dto.isVoted = true
                                dto.votes = dto.votes + 1
                            }

                            // An unbound row gets its new label and buttons from the rebind that
                            // reads the updated dto.
                            if (!bound) refreshArtist(dto)
                            else if (dto.votes == 1)
                                tvNumVotes.text = dto.votes.toString() + " Vote"
                            else
                                tvNumVotes.text = dto.votes.toString() + " Votes"

                        } else {
                            // The server refused the vote, so nothing in dto changes and the
                            // previous buttons are restored.
                            if (!bound) refreshArtist(dto)
                            else if (dto.isVoted) setAsVoted(holder) else setAsUnVoted(holder)
                            AlertOP.showResponseAlertOK(
                                context,
                                context.resources.getString(R.string.app_name),
                                response?.msg
                            )
                        }
                    }
                })
        }
    }

    private fun isBoundTo(holder: Round1ViewHolder, dto: NayiAwaazArtistModel): Boolean {
        // adapterPosition is NO_POSITION when the holder is detached or waiting for a layout pass,
        // and then it counts as not bound.
        val pos = holder.adapterPosition
        return pos != RecyclerView.NO_POSITION && list.getOrNull(pos)?.id == dto.id
    }

    private fun refreshArtist(dto: NayiAwaazArtistModel) {
        // Finds the first item with the id. If the artist was removed in the meantime, no row is
        // notified.
        val index = list.indexOfFirst { it.id == dto.id }
        if (index >= 0) notifyItemChanged(index)
    }

    /**
     * Leaves pbVote untouched; the callers hide it themselves.
     */
    internal fun setAsVoted(holder: Round1ViewHolder) {
        holder.binding.btnVote.visibility = View.GONE
        holder.binding.llVoted.visibility = View.VISIBLE
    }

    internal fun setAsUnVoted(holder: Round1ViewHolder) {
        holder.binding.btnVote.visibility = View.VISIBLE
        holder.binding.llVoted.visibility = View.GONE
    }
}

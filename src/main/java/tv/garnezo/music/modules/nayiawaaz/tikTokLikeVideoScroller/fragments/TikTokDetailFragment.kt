/*
 * Reads its extras before any view exists, then on view creation shows the contestant's name and
 * wires the back arrow. The binding lives only between onCreateView and onDestroyView.
 */
package tv.garnezo.music.modules.nayiawaaz.tikTokLikeVideoScroller.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tv.garnezo.music.databinding.FragmentTikTokLikeVideoScrollerDetailBinding
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel

/**
 * One Nayi Awaaz contestant's page: its extras are the artist model, then the round id.
 */
class TikTokDetailFragment : BaseFragment() {
    private var model: NayiAwaazArtistModel? = null
    private var roundId: Int = 0
    private var binding: FragmentTikTokLikeVideoScrollerDetailBinding? = null

    /**
     * Null or empty extras leave model null and roundId 0; an element of the wrong type gives the
     * same result through as?, with no exception.
     */
    override fun getExtras(extras: ArrayList<Any>?) {
        if (!extras.isNullOrEmpty()) {
            model = extras[0] as? NayiAwaazArtistModel
            roundId = extras.getOrNull(1) as? Int ?: 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTikTokLikeVideoScrollerDetailBinding.inflate(inflater, container, false)
        // The name is set once at creation, and a missing model leaves the text empty.
        binding?.tvSingerName?.text = model?.name
        binding?.icArrowBack?.setOnClickListener {
            // Removes this screen through FragmentUtil; the host has to be an AppCompatActivity or
            // the cast throws.
            FragmentUtil(requireActivity() as AppCompatActivity).removeCurrentFragment()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

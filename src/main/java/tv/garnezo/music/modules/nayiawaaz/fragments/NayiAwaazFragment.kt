/*
 * Shows the Nayi Awaaz voting screen as one pager tab per stored round, or, when voting is
 * switched off in the configuration, a tutorial video played with ExoPlayer in place of the pager.
 * Rounds are read from NayiAwaazSharedPref, turned into GridViewTab or ListViewTab pages by
 * RoundPagerAdapter, and keyword searches are sent for the round of the selected tab, with results
 * handed back to that tab. A round id and artist id passed in through getExtras before the view is
 * created start a lookup by id, which opens an artist detail view and moves the pager to that
 * round. The fragment also listens to the player to drive the spinner and replay button.
 */
package tv.garnezo.music.modules.nayiawaaz.fragments

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.zallalor.timber.MusicPlayer
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentNayiAwaazBinding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.baseclasses.ToolbarUtil
import tv.garnezo.music.modules.baseclasses.activity.BaseActivity
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.nayiawaaz.api.SearchNayiAwaazArtistById
import tv.garnezo.music.modules.nayiawaaz.api.SearchNayiAwaazArtists
import tv.garnezo.music.modules.nayiawaaz.fragments.tabs.BaseTabFragment
import tv.garnezo.music.modules.nayiawaaz.fragments.tabs.GridViewTab
import tv.garnezo.music.modules.nayiawaaz.fragments.tabs.ListViewTab
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistResponse
import tv.garnezo.music.modules.nayiawaaz.models.round.NayiAwaazRoundModel
import tv.garnezo.music.modules.nayiawaaz.models.search.NayiAwaazSearchArtistByIdResponse
import tv.garnezo.music.modules.nayiawaaz.tikTokLikeVideoScroller.fragments.TikTokDetailFragment
import tv.garnezo.music.modules.nayiawaaz.tikTokLikeVideoScroller.fragments.WebViewFragmentNoToolbar
import tv.garnezo.music.modules.nayiawaaz.util.NayiAwaazSharedPref
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.KeyboardOp
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.VideoCache
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * The fragment registers itself as the player listener, so onPlayerStateChanged and onPlayerError
 * below receive events from the tutorial player.
 */
class NayiAwaazFragment : BaseFragment(), Player.Listener {

    /**
     * Null until onCreateView, so every view access goes through it.
     */
    private var binding: FragmentNayiAwaazBinding? = null
    private var mContext: Context? = null
    private var userId: String = ""
    /**
     * The same list instance is handed to the pager adapter in initGUI, so both read the rounds in
     * the same stored order.
     */
    private var roundList: ArrayList<NayiAwaazRoundModel> = ArrayList()
    private var adapterViewPager: RoundPagerAdapter? = null

    //Exo Player
    private var exoplayerView: PlayerView? = null
    /**
     * Created only on the tutorial video path; on the voting path it stays null and the lifecycle
     * calls on it do nothing.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Both ids stay 0 unless getExtras supplies them; a value of 0 in either one skips the lookup
     * by id in onViewCreated.
     */
    private var roundId: Int = 0
    private var artistId: Int = 0

    companion object {
        private const val TAG: String = "NayiAwaazFragment"

        // Only rounds shown as a grid or a vertical list get a tab in the pager.
        private fun hasTab(round: NayiAwaazRoundModel): Boolean = round.viewAs == "GRID" || round.viewAs == "VERTICAL"
    }

    /**
     * Inflates through data binding so the binding object holds typed references to every view the
     * fragment uses.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nayi_awaaz, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mContext must be set before stopAudioMusic runs, because that method casts mContext to
        // an activity and reads its application context.
        activity?.apply {
            Utils.setScreenOnFlag(this)
            mContext = this
            ToolbarUtil(this as BaseActivity).hide()
            FirebaseFunnelEventUtils.screenViewEvent(this, "Nayi Awaaz")
            CleverTapEventUtils.screenViewEvent(this, "Nayi Awaaz")
            stopAudioMusic()
        }

        // With no stored configuration neither branch runs and the screen stays empty.
        val configuration = ConfigSharedPref.getConfiguration()
        if (configuration != null) {
            if (configuration.isVotingForNayiAwaazEnabled) {
                initData()

                // The lookup by id runs after initData, so userId is already loaded and the pager
                // is already built for the later setCurrentItem call.
                if (roundId > 0 && artistId > 0) {
                    searchApiCallById()
                }
            } else {
                val videoUrl = configuration.nayiAwaazTutorialVideoLink
                if (!videoUrl.isNullOrEmpty()) {
                    // The pager, tabs and title are hidden so that only the player frame shows.
                    binding?.vpPager?.visibility = View.GONE
                    binding?.tabLayout?.visibility = View.GONE
                    binding?.clTitle?.visibility = View.GONE
                    binding?.flPlayer?.visibility = View.VISIBLE
                    mContext?.let {
                        playVideo(videoUrl)
                    }
                }
            }
        }
    }

    /**
     * The flag defaults to true, so the first visit clears it and simulates a tap on the
     * instructions view. The tap only opens the rules page when initListners has attached its
     * listener, which happens only when stored rounds exist; the flag is cleared either way.
     */
    private fun checkIfFirstTimeVisit() {
        if (SharedPref.INSTANCE.get("NAYI_AWAAZ_VISITED", true)) {
            SharedPref.INSTANCE.set("NAYI_AWAAZ_VISITED", false)
            binding?.tvInstructions?.performClick()
        }
    }

    /**
     * A missing profile leaves userId empty, and that empty value is still sent with the search
     * calls.
     */
    private fun initData() {
        userId = ProfileSharedPref.getUserDetails()?.userId ?: ""

        // The pager and listeners are set up only when stored rounds exist; otherwise the voting
        // screen stays without tabs or search handling.
        if (NayiAwaazSharedPref.getRounds()?.respData.isNullOrEmpty().not()) {
            roundList.addAll(NayiAwaazSharedPref.getRounds()!!.respData)
            initGUI()
            initListners()
        }

        checkIfFirstTimeVisit()
    }

    private fun initGUI() {
        adapterViewPager = RoundPagerAdapter(childFragmentManager).apply {
            // The adapter needs the rounds before setUpTabs, because it builds its tab fragments
            // from this list.
            this.roundList = this@NayiAwaazFragment.roundList
            setUpTabs()
        }
        binding?.vpPager?.adapter = adapterViewPager
        binding?.vpPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // The tab strip takes its labels from RoundPagerAdapter.getPageTitle.
        binding?.tabLayout?.setupWithViewPager(binding?.vpPager)

        binding?.vpPager?.currentItem = 0
    }

    /**
     * Wires the rules link, the search bar toggle, keyword submission and the clear button that
     * restores the title bar.
     */
    private fun initListners() {
        binding?.tvInstructions?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("WEBVIEW", "https://music.example/nayiAwazRules")
            bundle.putString("WEBVIEWTITLE", "Nayi Awaaz Rules")
            val fragment: Fragment = WebViewFragmentNoToolbar()
            fragment.arguments = bundle
            val fragmentUtil = FragmentUtil(activity as AppCompatActivity)
            fragmentUtil.addNextFragment(fragment)
        }
        binding?.ivSearch?.setOnClickListener {
            binding?.clTitle?.visibility = View.GONE
            binding?.clSearchBar?.visibility = View.VISIBLE
        }
        // The search runs only when a key event is present and it is either Enter or the IME
        // search action. Returning false lets the default editor handling continue.
        binding!!.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                // Trims every character at or below a space, so a keyword made only of spaces or
                // control characters counts as empty and shows the toast.
                val keyword = binding!!.etSearch.text.toString().trim { it <= ' ' }
                if (keyword.isNotEmpty()) {
                    searchApiCall(keyword)
                    KeyboardOp.hide(mContext, binding!!.etSearch)
                } else {
                    Toast.makeText(mContext, "Please enter some text", Toast.LENGTH_SHORT).show()
                }
            }
            false
        }
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                binding!!.etSearch.text.toString().trim { it <= ' ' }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        // Closing the search bar clears the text, hides the keyboard, swaps the title back in and
        // tells the current tab to drop its search results.
        binding?.ivCross?.setOnClickListener {
            binding!!.etSearch.setText("")
            KeyboardOp.hide(mContext, binding!!.etSearch)
            binding!!.clSearchBar.visibility = View.GONE
            binding!!.clTitle.visibility = View.VISIBLE
            // The tab is picked by the pager position, falling back to 0 when the pager is
            // missing.
            adapterViewPager?.tabList?.let { tabList ->
                tabList[binding?.vpPager?.currentItem ?: 0]?.removeSearchResults()
            }
        }
    }

    /**
     * Builds a fresh player, loads the tutorial URL through the cached source, binds it to the
     * player view and starts from the beginning. The replay button, shown when playback ends,
     * seeks back to 0 and plays again.
     */
    private fun playVideo(videoUrl: String) {
        player = SimpleExoPlayer.Builder(mContext!!).build()

        preparePlayer(videoUrl)
        binding?.exoplayerView?.player = player

        player?.seekTo(0)
        player?.playWhenReady = true
        player?.addListener(this)

        binding?.icReplay?.setOnClickListener {
            player?.seekTo(0)
            player?.playWhenReady = true
            binding?.icReplay?.visibility = View.GONE
        }

        preparePlayer(videoUrl)
        binding?.icReplay?.setOnClickListener{
            binding?.icReplay?.visibility = View.GONE
            player?.seekTo(0)
            player?.playWhenReady = true
        }
    }

    /**
     * Only toggles playWhenReady on the existing player, so returning to the screen resumes where
     * it paused.
     */
    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    /**
     * Reads go through the shared VideoCache first and fall back to a default HTTP source whose
     * user agent carries the app name. Returns null when no context is attached, and then nothing
     * is prepared.
     */
    private fun createDataSource(): DataSource.Factory? {
        return mContext?.let {
            CacheDataSource.Factory().setCache(
                VideoCache.getInstance(it)!!).setUpstreamDataSourceFactory(DefaultDataSourceFactory(
                    it, Util.getUserAgent(it, it.resources.getString(R.string.app_name)), DefaultBandwidthMeter.Builder(it).build()
                )
            )
        }
    }

    /**
     * Treats the URL as one progressive media file, not an adaptive stream.
     */
    private fun buildMediaSource(uri: Uri): ProgressiveMediaSource? {
        return createDataSource()?.let { ProgressiveMediaSource.Factory(it).createMediaSource(MediaItem.fromUri(uri)) }
    }

    /**
     * The player is released when the view is destroyed, so onResume and onPause only toggle
     * playWhenReady on the same instance. Playback comes back when the view is created again.
     */
    override fun onDestroyView() {
        player?.stop()
        player?.release()
        super.onDestroyView()
    }

    private fun preparePlayer(videoUrl: String) {
        val uri = Uri.parse(videoUrl)
        // The two flags ask ExoPlayer to reset the position and keep the player state when
        // preparing.
        buildMediaSource(uri)?.let { it1 -> player?.prepare(it1, true, false) }
    }

    /**
     * Buffering shows the progress bar, ready hides it and forces playback on, and ended reveals
     * the replay button; idle changes nothing.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                binding?.progressbar?.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
                binding?.progressbar?.visibility = View.GONE
                player?.playWhenReady = true
            }
            Player.STATE_ENDED -> {
                binding?.icReplay?.visibility = View.VISIBLE
            }
            Player.STATE_IDLE -> {
            }
            else -> {
                binding?.progressbar?.visibility = View.GONE
            }
        }
    }

    /**
     * Playback errors are only printed, so the screen keeps whatever state it had when the error
     * happened.
     */
    override fun onPlayerError(error: PlaybackException) {
        error.printStackTrace()
    }

    /**
     * Searches artists in the round of the selected tab and gives a non-empty result list to that
     * tab; empty or unsuccessful results show the server message in an alert.
     */
    private fun searchApiCall(keyword: String) {
        showWaitDialog()
        val currentPosition = binding?.vpPager?.currentItem ?: 0
        // Pager positions count only rounds that have tabs, so the list is filtered the same way
        // before indexing. With stored rounds GRID A, other B and VERTICAL C, pager index 1 maps
        // to the filtered list of A and C and gives C.
        val roundId = roundList.filter { hasTab(it) }[currentPosition].id
        SearchNayiAwaazArtists(mContext).searchNayiAwaazArtists(userId, roundId, keyword, 20, 0, object :
            ICallBackListener<NayiAwaazArtistResponse> {
            override fun onSuccess(response: NayiAwaazArtistResponse?) {
                dismissWaitDialog()
                // An empty result list is handled like a failure and shows response.msg in an
                // alert.
                if (response?.isSuccess == true && response.respData.isNullOrEmpty().not()) {
                    mContext?.let {
                        FirebaseFunnelEventUtils.generateNayiAwaazSearch(it, keyword)
                    }
                    adapterViewPager?.tabList?.let { tabList ->
                        tabList[currentPosition].setSearchResults(response.respData)
                    }

                } else {
                    mContext?.let {
                        AlertOP.showResponseAlertOK(it, it.resources.getString(R.string.app_name), response?.msg)
                    }
                }
            }

            override fun onFailure(apiErrorModel: ErrorDto?) {
                dismissWaitDialog()
                mContext?.let {
                    AlertOP.showResponseAlertOK(it, it.resources.getString(R.string.app_name), apiErrorModel?.message)
                }
            }

        })
    }

    /**
     * Looks up one artist from the ids given through getExtras; a failed call only dismisses the
     * wait dialog.
     */
    private fun searchApiCallById() {
        showWaitDialog()
        SearchNayiAwaazArtistById(mContext).searchNayiAwaazArtistById(userId, roundId, artistId, object :
            ICallBackListener<NayiAwaazSearchArtistByIdResponse> {
            override fun onSuccess(response: NayiAwaazSearchArtistByIdResponse?) {
                dismissWaitDialog()
                if (response?.isSuccess == true && response.respData != null) {

                    if (NayiAwaazSharedPref.getRounds()?.respData.isNullOrEmpty().not()) {
                        NayiAwaazSharedPref.getRounds()?.respData?.let { roundList ->

                            if(roundList[0].id == roundId){
                                mContext?.let { context ->
                                    val roundId = roundId
                                    val fragment = Round1DetailFragment()
                                    AlertOP.showArtistDetailBottomSheet(context, fragment, roundId, response.respData)
                                }
                            }else{
                                // For stored rounds GRID, other and VERTICAL with the match at i =
                                // 2, the two earlier rounds hold one tabbed round, so the pager
                                // moves to item 1.
                                for (i in roundList.indices) {
                                    if (roundList[i].id == roundId) {
                                        val extras = ArrayList<Any>()
                                        // TikTokDetailFragment receives the artist data first and
                                        // the round id second.
                                        extras.add(response.respData)
                                        extras.add(roundId)
                                        val fragmentUtil = FragmentUtil(mContext as AppCompatActivity)
                                        fragmentUtil.addNextFragment(TikTokDetailFragment().addExtras(extras))


                                        // The pager index counts only the earlier stored rounds
                                        // that produced a tab.
                                        binding?.vpPager?.setCurrentItem(roundList.take(i).count { hasTab(it) })
                                        break
                                    }
                                }
                            }

                        }
                    }


                }
            }

            override fun onFailure(apiErrorModel: ErrorDto?) {
                dismissWaitDialog()
            }

        })
    }

    /**
     * Pauses the app's music player if it is playing, clears every notification posted by the app
     * and removes the sticky player fragment, so it does not play over the Nayi Awaaz video.
     */
    private fun stopAudioMusic() {
        if (MusicPlayer.isPlaying())
            MusicPlayer.playOrPause()

        //clear notification
        mContext?.applicationContext?.let {
            val nm = it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancelAll()
        }

        //remove sticky player view
        FragmentUtil(mContext as AppCompatActivity).apply {
            getPlayerFragment()?.let {
                removePlayerFragment(it)
            }
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is moved to the resumed
     * state; the other tabs stay started. The fm!! makes a null manager throw at construction.
     */
    class RoundPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Holds one fragment for each GRID or VERTICAL round, in stored order; setUpTabs appends
         * to it, so calling that method twice would duplicate the tabs.
         */
        var tabList: ArrayList<BaseTabFragment> = ArrayList()
        var roundList: ArrayList<NayiAwaazRoundModel> = ArrayList()

        override fun getCount(): Int {
            return tabList.size
        }

        override fun getItem(position: Int): Fragment {
            return tabList[position]
        }

        /**
         * Titles come from the same filtered round list that searchApiCall uses, so a tab and its
         * label stay aligned; a null name shows as "Round".
         */
        override fun getPageTitle(position: Int): CharSequence {
            return roundList.filter { hasTab(it) }[position].name ?: "Round"
        }

        fun setUpTabs() {
            roundList.forEachIndexed { index, roundModel ->
                var tab: BaseTabFragment? = null
                // Each tab gets its round model and that round's index in the full stored list,
                // which can differ from the tab's pager position when rounds without a tab come
                // before it.
                val params: ArrayList<Any> = ArrayList<Any>().apply {
                    add(roundModel)
                    add(index)
                }
                // Rounds with any other viewAs value leave tab null and are skipped.
                if (roundModel.viewAs == "GRID") {
                    tab = GridViewTab()
                    tab.addExtras(params)
                } else if (roundModel.viewAs == "VERTICAL") {
                    tab = ListViewTab()
                    tab.addExtras(params)
                }
                tab?.let {
                    tabList.add(it)
                }
            }
        }
    }

    /**
     * Expects the round id at index 0 and the artist id at index 1, both as Int. Only a non-empty
     * list is read, and any bad cast or missing second item is caught and logged.
     */
    override fun getExtras(extras: ArrayList<Any>?) {
        extras?.takeIf { it.isNotEmpty() }?.let {
            try {
                // A cast failure on the first item skips the artist id too, because the exception
                // leaves the try block before index 1 is read.
                it[0]?.let { item ->
                    roundId = item as Int
                }
                it[1]?.let { item ->
                    artistId = item as Int
                }
                Log.d(TAG, "NayiAwaazFragment: getExtras:" + "\n" + "artistId: " + artistId + "\n" + "roundId: " + roundId)
            } catch (e: Exception) {
                Log.d(TAG, "exception getting extras" + e.message)
            }
        }
    }

}

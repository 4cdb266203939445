/*
 * Shows the search results of one Category, read from the fragment arguments, in a list and acts
 * on taps by content type. Song-type items are played through the hosting activity's
 * MusicPlayerCallbacks. Album and artist items open their detail screens through the navigation
 * controller. onAttach must store the callbacks before any tap, and the argument must be loaded in
 * onViewCreated before setAdapters builds the adapter from it.
 */
package com.dornenix.presentation_search.fragments.viewpagerfragments

import app.ui.adapter3.CategoryContentAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import app.search.HiltSearchResultsFragment
import com.raltevia.presentation_common.navigateSafely
import com.dornenix.domain_musicplayer.entitity.content.Category
import com.dornenix.domain_musicplayer.entitity.content.Content
import app.ui.binding5.RecyclerListBinding
import directions.NavigationDirections
import app.navigation2.AlbumDetailsFragmentArgs
import app.navigation2.ArtistDetailsFragmentArgs
import callbacks.MusicPlayerCallbacks

class SearchResultsFragment: HiltSearchResultsFragment<RecyclerListBinding>(){

    private lateinit var searchedResultAdapter: CategoryContentAdapter
    /**
     * Filled from the "searchResult" argument and used both for the adapter's data and for
     * building play queues.
     */
    private lateinit var searchedContent: Category
    /**
     * Holds the attached Context cast to MusicPlayerCallbacks.
     */
    private lateinit var playerCallbacks: MusicPlayerCallbacks

    private fun loadCategoryArgument(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the typed overload is used; on either path `!!` throws if the
            // arguments or the "searchResult" entry are missing.
            searchedContent = arguments?.getParcelable("searchResult", Category::class.java)!!
        } else {
            searchedContent = arguments?.getParcelable("searchResult")!!
        }
    }

    private fun setAdapters(){
        // Each tapped item is passed to navigateBasedOnContentType.
        searchedResultAdapter = CategoryContentAdapter(searchedContent) {
            navigateBasedOnContentType(it)
        }

        binding.list.adapter = searchedResultAdapter

        searchedResultAdapter.submitList(searchedContent.contentList)
    }

    private fun navigateBasedOnContentType(content: Content){
        when{
            // Type checks ignore case, so "song" and "Song" both play; a null or unrecognised type
            // matches no branch and the tap does nothing.
            content.type?.equals("FULLTRACK", ignoreCase = true) == true ||
                    content.type?.equals("SONG", ignoreCase = true) == true-> {
                // isFree 1 passes true to performActionBasedOnSubscription and isFree 0 passes
                // false, while a null isFree plays without that check.
                content.isFree?.let { isFree ->
                    performActionBasedOnSubscription(isFree == 1) {
                        // The queue holds only the list entries whose contentId equals the tapped
                        // one, so usually just that single track.
                        playerCallbacks.playMusic(content.contentId,
                            searchedContent.contentList.filter { it.contentId == content.contentId })
                    }
                } ?: run {
                    // If isFree is null, just play the content
                    playerCallbacks.playMusic(content.contentId,
                        searchedContent.contentList.filter { it.contentId == content.contentId })
                }
            }

            content.type?.equals("ALBUM", ignoreCase = true) == true ->{
                val action =
                    NavigationDirections.albumDetails().apply {
                        // Merges the generated argument bundle into the action's own arguments
                        // before navigating.
                        arguments.putAll(
                            AlbumDetailsFragmentArgs(content.contentId, content).toBundle()
                        )
                    }
                binding.root.findNavController().navigateSafely(
                    action
                )
            }

            // Unlike the album branch, only the contentId is passed, not the Content itself.
            content.type?.equals("Artist", ignoreCase = true) == true ->{
                val action =
                    NavigationDirections.artistDetails().apply {
                        arguments.putAll(
                            ArtistDetailsFragmentArgs(content.contentId).toBundle()
                        )
                    }
                binding.root.findNavController().navigateSafely(
                    action
                )
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerListBinding {
        return RecyclerListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is read on every view creation, even when viewInflatedFlag skips
        // setAdapters.
        loadCategoryArgument()
        if (viewInflatedFlag) {
            setAdapters()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // onAttach runs before onViewCreated, so the callbacks exist before any list tap can
            // reach them.
            playerCallbacks = context as MusicPlayerCallbacks
        } catch (e: ClassCastException) {
            // Rethrows with a message naming the host that lacks the interface.
            throw ClassCastException("$context must implement ${MusicPlayerCallbacks::class.java.name}")
        }
    }

    companion object

}

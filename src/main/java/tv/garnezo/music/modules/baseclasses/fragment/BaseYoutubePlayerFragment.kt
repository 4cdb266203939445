/*
 * Base for a player fragment whose view holds a DragLayout (youtubeLayout) and a detail view, both
 * bound in onViewCreated. maximize, minimize and isMaximized forward to the DragLayout. Before the
 * view exists, the first two do nothing and isMaximized returns false. removePlayerFragment asks a
 * FragmentUtil, built on the activity stored in onCreate, to remove this fragment. Subclasses
 * supply getFocusableViewMargin and scaleX, and getExtras ignores any list argument.
 */
package tv.garnezo.music.modules.baseclasses.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import tv.garnezo.music.R
import tv.garnezo.music.utils.draglayout.DragLayout

abstract class BaseYoutubePlayerFragment : BaseFragment() {
    private val TAG = "BaseYoutubePlayerFragment"

    lateinit var mYoutubeLayout: DragLayout;
    lateinit var mDetailView: View
    lateinit var mContext: Context;

    override fun onAttach(context: Context) {
        super.onAttach(context);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the activity rather than the attaching context so removePlayerFragment can cast
        // it to AppCompatActivity; requireActivity throws if not attached.
        mContext = requireActivity();
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fragment's default returns a view only when a layout id was passed to its constructor;
        // otherwise subclasses must override this so onViewCreated can find youtubeLayout and
        // detailView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mYoutubeLayout = view.findViewById(R.id.youtubeLayout);
        mDetailView = view.findViewById(R.id.detailView);
        super.onViewCreated(view, savedInstanceState);
    }

    override fun onResume() {
        super.onResume();
    }

    override fun onPause() {
        super.onPause();
    }

    override fun onDestroy() {
        super.onDestroy();
    }

    override fun onDetach() {
        super.onDetach();
    }

    fun maximize() {
        if (isYoutubeLayoutInitialized()) {
            mYoutubeLayout.maximize();
        }
    }

    fun minimize() {
        if (isYoutubeLayoutInitialized()) {
            mYoutubeLayout.minimize();
        }
    }

    fun isYoutubeLayoutInitialized(): Boolean {
        // Checking the lateinit lets callers run before onViewCreated without hitting
        // UninitializedPropertyAccessException.
        return this::mYoutubeLayout.isInitialized
    }

    open fun removePlayerFragment() {
        val mainActivity = mContext as AppCompatActivity;
        FragmentUtil(mainActivity).removePlayerFragment(this);
    }

    fun isMaximized(): Boolean {
        return if (isYoutubeLayoutInitialized()) {
            mYoutubeLayout.isMaximized;
        } else false;
    }

    override fun getExtras(extras: ArrayList<Any>?) {}

    abstract fun getFocusableViewMargin(): Int

    abstract fun scaleX(scale: Float, offset: Float = 0f)
}

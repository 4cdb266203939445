package tv.garnezo.music.modules.baseclasses.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import tv.garnezo.music.utils.WaitDialog

/**
 * Dialog counterpart of BaseFragment: the "extras" list in the arguments is handed to getExtras
 * on creation, and a shared wait dialog can be shown while a request runs.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var waitDialog: WaitDialog? = null

    abstract fun getExtras(extras: ArrayList<Any>?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            @Suppress("UNCHECKED_CAST")
            val extras = arguments.getSerializable("extras") as ArrayList<Any>?
            getExtras(extras)
        }
        if (waitDialog == null) waitDialog = WaitDialog(context)
    }

    /**
     * Any failure, including a detached fragment, is swallowed and nothing is shown.
     */
    fun showWaitDialog() {
        try {
            if (waitDialog != null) {
                if (!waitDialog!!.isStillActive) {
                    requireActivity().runOnUiThread { waitDialog!!.showWaitDialog() }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun dismissWaitDialog() {
        try {
            if (waitDialog!!.isStillActive) {
                waitDialog!!.dismissWaitDialog()
            }
        } catch (e: Exception) {
        }
    }
}

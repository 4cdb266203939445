/*
 * Base fragment that takes a list argument, manages a wait dialog and a single bottom sheet,
 * tracks whether it is resumed, and asks for storage permission through Dexter. addExtras stores
 * the list in arguments under "extras", and onCreate reads it back and passes it to getExtras, so
 * addExtras must run before the fragment is created. The wait dialog is built in onCreate or,
 * failing that, in onResume. The bottom sheet is dismissed whenever a new one is shown and in
 * onDestroy.
 */
package tv.garnezo.music.modules.baseclasses.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener
import com.karumi.dexter.listener.single.PermissionListener

import tv.garnezo.music.R
import tv.garnezo.music.utils.WaitDialog

abstract class BaseFragment : Fragment() {

    private var waitDialog: WaitDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var isActive = false
    abstract fun getExtras(extras: ArrayList<Any>?)
    /**
     * Returns this so it can be chained when constructing the fragment; a null list leaves
     * arguments untouched, and a non-null one replaces the whole arguments bundle.
     */
    fun addExtras(extras: ArrayList<out Any?>?): BaseFragment {
        extras?.let {
            val bundle = Bundle()
            bundle.putSerializable("extras", it)
            arguments = bundle
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Unchecked cast; arguments without "extras" give null, which getExtras receives.
            val extras = arguments.getSerializable("extras") as ArrayList<Any>?
            getExtras(extras)
        }
        if (waitDialog == null) waitDialog = WaitDialog(context)
    }

    override fun onPause() {
        isActive = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (waitDialog == null) waitDialog = WaitDialog(context)
        isActive = true
    }

    override fun onDestroy() {
        dismissBottomSheetDialog()
        super.onDestroy()
    }

    /**
     * Builds the dialog on requireContext(), which throws if the fragment is not attached; any
     * sheet already showing is dismissed first, so only one is held at a time.
     */
    fun showBottomSheetDialog(context: Context?, layout: Int): View {
        if (bottomSheetDialog != null) {
            if (bottomSheetDialog!!.isShowing) {
                dismissBottomSheetDialog()
            }
        }
        val sheetView = layoutInflater.inflate(layout, null)
        bottomSheetDialog = BottomSheetDialog(requireContext())
        // Clears the dim flag so the screen behind the sheet is not darkened.
        bottomSheetDialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        bottomSheetDialog!!.setContentView(sheetView)
        bottomSheetDialog!!.show()
        return sheetView
    }

    private fun dismissBottomSheetDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog!!.dismiss()
            bottomSheetDialog = null
        }
    }
    fun showWaitDialog() {
        try {
            if (waitDialog != null) {
                // Shows only when the dialog is not already active, so repeated calls don't stack;
                // runOnUiThread lets callers on other threads use it.
                if (!waitDialog!!.isStillActive) {
                    requireActivity().runOnUiThread { waitDialog!!.showWaitDialog() }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun dismissWaitDialog() {
        try {
            // A null waitDialog throws NullPointerException here, which the catch below ignores.
            if (waitDialog!!.isStillActive) {
                waitDialog!!.dismissWaitDialog()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * check if fragment is active or not.
     * @return true if fragment is active
     */
    val isThisFragmentActive: Boolean
        get() = isActive

    /**
     * context must be an AppCompatActivity or null, or the cast throws ClassCastException; the
     * composite listener passes the result both to the denial dialog and to callback.
     */
    fun askStoragePermission(context: Context?, callback: PermissionListener?) {
        Dexter.withActivity(context as AppCompatActivity?)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(CompositePermissionListener(
                DialogOnDeniedPermissionListener.Builder
                    .withContext(context)
                    .withTitle("Storage permission")
                    .withMessage("Storage Permission is needed to save the Downloaded Track.")
                    .withButtonText(android.R.string.ok)
                    .withIcon(R.mipmap.ic_launcher)
                    .build(), callback))
            .check()
    }
}

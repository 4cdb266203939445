/*
 * Retry action for the connection alert shown when loading the section lists fails; pressing the
 * positive button repeats that request.
 */
package tv.garnezo.music.modules.sectionmanagement.fragment

import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener

class GetHiddenSectionRetryListener(private val fragment: SectionManagementFragment) : ConfirmOrCancelDialogListener {

    override fun onPositiveButtonPressed() {
        fragment.getHiddenSectionApi()
    }

}

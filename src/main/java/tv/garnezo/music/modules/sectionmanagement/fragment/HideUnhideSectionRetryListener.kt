/*
 * Retry action for the connection alert shown when saving hidden or shown sections fails; pressing
 * the positive button resends that save.
 */
package tv.garnezo.music.modules.sectionmanagement.fragment

import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener

class HideUnhideSectionRetryListener(private val fragment: SectionManagementFragment) : ConfirmOrCancelDialogListener {

    override fun onPositiveButtonPressed() {
        fragment.hideUnhideSectionApi()
    }

}

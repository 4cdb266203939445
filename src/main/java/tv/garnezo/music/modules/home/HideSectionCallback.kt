package tv.garnezo.music.modules.home

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.GeneralDto
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Callback for the hide section api; both results are ignored.
 */
class HideSectionCallback : ICallBackListener<GeneralDto> {

    /**
     * Hiding is fire-and-forget: the undo view is already gone and nothing is restored on failure.
     */
    override fun onSuccess(dto: GeneralDto?) {
    }

    override fun onFailure(dto: ErrorDto?) {

    }
}

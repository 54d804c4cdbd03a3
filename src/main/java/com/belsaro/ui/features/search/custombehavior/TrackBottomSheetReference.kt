package com.belsaro.ui.features.search.custombehavior

/**
 * Forwards to receiver.trackBehaviorShown() wherever a () -> Unit callback is expected.
 */
internal class TrackBottomSheetReference(
    private val receiver: CustomBehaviorViewModel
) : (() -> Unit) {

    override fun invoke() {
        receiver.trackBehaviorShown()
    }
}

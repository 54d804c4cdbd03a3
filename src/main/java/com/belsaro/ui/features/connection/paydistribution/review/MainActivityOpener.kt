package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.BelsaroMainActivity

/**
 * Throws if the fragment is detached or hosted by an activity other than BelsaroMainActivity.
 */
internal fun PayDistributionEntireAllocFragment.closeMainActivity() {
    (requireActivity() as BelsaroMainActivity).close()
}

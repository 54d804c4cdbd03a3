/*
 * Loads a data partner account's logo URL and name into the fragment's linkItemLogo view through
 * AvatarImages.setAvatarImage, passing null for its last two arguments.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.utils.AvatarImages

internal class LinkItemLogoBinder(
    private val fragment: PayDistributionEntireAllocFragment,
) : Function1<DataPartnerAccount, Unit> {

    override fun invoke(account: DataPartnerAccount) {
        AvatarImages.setAvatarImage(
            fragment.binding
                .linkItemLogo,
            account.dataPartner.logoUrl, account
                .dataPartner.name,
            null, null
        )
    }
}

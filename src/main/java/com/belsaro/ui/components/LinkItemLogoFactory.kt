/*
 * Function object that creates a new BelsaroLinkItemLogo for each given Context. It shares one
 * instance as a static Java field.
 */
package com.belsaro.ui.components

import android.content.Context

/**
 * Creates [BelsaroLinkItemLogo] views for a [Context].
 */
internal class BelsaroLinkItemLogoFactory : (Context) -> BelsaroLinkItemLogo {
    override fun invoke(context: Context): BelsaroLinkItemLogo {
        return BelsaroLinkItemLogo(context)
    }

    companion object {
        @JvmField
        val instance = BelsaroLinkItemLogoFactory()
    }
}

/*
 * Creates a LoadingDotsView from a Context, with no attribute set and a style attribute of 0.
 */
package com.belsaro.ui.components

import android.content.Context

private val ViewFactoryLambda: (Context) -> LoadingDotsView = { context ->
    LoadingDotsView(context, null, 0)
}

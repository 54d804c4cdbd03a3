package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Item content of the form files list.
val FormFilesItemLambda: @Composable LazyItemScope.() -> Unit = {
    MaxItemsReachedInfoItem()
}

package com.belsaro.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun Screen(
  topBar: @Composable () -> Unit = {},
  loader: TimedLoader? = null,
  content: @Composable (paddingValues: PaddingValues) -> Unit
) {
  // Wrapping in MaterialTheme lets content read theme values even without an outer theme.
  MaterialTheme {
    // Without a loader, a fresh TimedLoader that never loads stands in for it.
    screenContent(topBar, loader ?: TimedLoader(), content)()
  }
}

@Composable
fun Screen(
  topBar: @Composable () -> Unit = {},
  loader: TimedLoader? = null,
  contentWrapper: @Composable ColumnScope.(paddingValues: PaddingValues) -> Unit,
  content: @Composable (paddingValues: PaddingValues) -> Unit
) {
  // Delegates to the plain overload so theming and loader handling stay in one place; both lambdas
  // get the same padding values.
  Screen(
    topBar = topBar,
    loader = loader,
    content = { paddingValues ->
      ScreenContentWrapper(
        paddingValues = paddingValues,
        contentWrapper = contentWrapper,
        content = content
      )
    }
  )
}

/** Column with the wrapper part above the content; both get the scaffold's padding values. */
@Composable
private fun ScreenContentWrapper(
  paddingValues: PaddingValues,
  contentWrapper: @Composable ColumnScope.(paddingValues: PaddingValues) -> Unit,
  content: @Composable (paddingValues: PaddingValues) -> Unit
) {
  Column {
    contentWrapper(paddingValues)
    content(paddingValues)
  }
}

/*
 * Renders one row of an uploaded-document list, where the circle colour, icon, spinner, subtitle
 * text and colour, and trailing action all follow the FileStatus. Tapping the row either retries a
 * failed upload or opens an available file. The trailing icon is either a static availability mark
 * or a delete button. isErrorState groups the statuses drawn in error colours and is shared by the
 * background, icon and subtitle choices.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belsaro.DrawableResources
import com.belsaro.StringIds
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.AppTypography as Typography

@Composable
fun DocumentUploadItem(
    title: String,
    subtitle: UiString? = null,
    status: FileStatus,
    onClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onDelete: () -> Unit = {}
) {
    // These two flags decide both whether the row responds to taps and which callback a tap runs.
    val isAvailable = status == FileStatus.Available
    val isFailedUploading = status == FileStatus.ErrorFailedUploading
    // The row is clickable only for Available or ErrorFailedUploading: a failed upload calls
    // onRetry, an available file calls onClick, and every other status ignores taps.
    Row(
        modifier = Modifier
            .clickable(
                enabled = isAvailable || isFailedUploading,
                onClick = {
                    if (isFailedUploading) {
                        onRetry()
                    } else if (isAvailable) {
                        onClick()
                    }
                }
            )
            .padding(
                start = 20.dp,
                end = 12.dp
            )
            .height(77.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outer Box stacks the spinner over the circle, and both are 50 dp so the progress
        // ring traces the circle's edge.
        Box {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .background(
                        color = when {
                            // Uploading and NotAvailable share the in-progress look and are
                            // checked first, so the error colour applies only to the four statuses
                            // in isErrorState.
                            status in listOf(FileStatus.Uploading, FileStatus.NotAvailable) -> ThemeColors.Secondary100
                            isErrorState(status) -> ThemeColors.ErrorDuplicate
                            else -> ThemeColors.GrayLight100
                        }
                    )
            ) {
                // Static icon
                Image(
                    painter = painterResource(
                        when {
                            // isFailedUploading must come before isErrorState, because
                            // ErrorFailedUploading is also an error state and would otherwise get
                            // the duplicate icon. For example, Rejected falls through to
                            // duplicateIcon and Available to pendingIcon.
                            status in listOf(FileStatus.Uploading, FileStatus.NotAvailable) -> DrawableResources.uploadingIcon
                            isFailedUploading -> DrawableResources.failedIcon
                            isErrorState(status) -> DrawableResources.duplicateIcon
                            else -> DrawableResources.pendingIcon
                        }
                    ),
                    contentDescription = null
                )
            }

            // Spinner overlay
            if (status in listOf(FileStatus.Uploading, FileStatus.NotAvailable)) {
                // Shown only for the in-progress statuses; with no progress value given, the
                // indicator spins indefinitely.
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                    color = ThemeColors.Primary500,
                    strokeWidth = 2.dp,
                    trackColor = ThemeColors.GrayLight100,
                    strokeCap = StrokeCap.Round
                )
            }
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
        ) {
            Text(
                style = Typography.Medium15,
                text = title,
                color = ThemeColors.GrayDark100,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = when (status) {
                    // An Available file shows the caller's subtitle, or an empty string when none
                    // is given; every other status shows a fixed resource string for that status.
                    FileStatus.Available -> subtitle?.formatString() ?: ""
                    else -> when (status) {
                        FileStatus.Available -> Resource(StringIds.documentAvailable, emptyList())
                        FileStatus.ErrorFailedUploading -> Resource(StringIds.documentFailedUploading, emptyList())
                        FileStatus.Uploading -> Resource(StringIds.documentUploading, emptyList())
                        FileStatus.NotAvailable -> Resource(StringIds.documentNotAvailable, emptyList())
                        FileStatus.ErrorDuplicate -> Resource(StringIds.documentDuplicate, emptyList())
                        FileStatus.ErrorSizeExceeded -> Resource(StringIds.documentSizeExceeded, emptyList())
                        FileStatus.Rejected -> Resource(StringIds.documentRejected, emptyList())
                        else -> Text("...")
                    }.formatString()
                },
                style = Typography.NormalMedium12,
                color = when {
                    // For example, Available with a subtitle and Uploading both get GrayLight800,
                    // while ErrorSizeExceeded gets ErrorMedium.
                    status == FileStatus.Available && subtitle == null -> ThemeColors.Primary500
                    isErrorState(status) -> ThemeColors.ErrorMedium
                    else -> ThemeColors.GrayLight800
                },
                maxLines = 1
            )
        }
        // Available files show a non-clickable availability mark. Every other status, including
        // the in-progress ones, gets a 40 dp delete icon wired to onDelete, separate from the
        // row's own click.
        if (isAvailable) {
            Image(
                painter = painterResource(DrawableResources.availableIcon),
                contentDescription = null,
                modifier = Modifier
                    .width(22.dp)
                    .height(20.dp),
                contentScale = ContentScale.Fit
            )
        } else {
            Image(
                painter = painterResource(DrawableResources.deleteIcon),
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = onDelete)
                    .size(40.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Available, Uploading and NotAvailable are not in this list, so they keep neutral or in-progress
 * styling; a new list is built on each call.
 */
fun isErrorState(status: FileStatus) = status in listOf(
    FileStatus.ErrorFailedUploading,
    FileStatus.ErrorDuplicate,
    FileStatus.ErrorSizeExceeded,
    FileStatus.Rejected
)

package com.belsaro.ui.utils

internal fun normalizeUrl(
    url: String
): String? =
    when {
        url.startsWith("http") && !url.startsWith("https") -> {
            null
        }
        url.startsWith("http") -> {
            url
        }
        else -> {
            "https://$url"
        }
    }

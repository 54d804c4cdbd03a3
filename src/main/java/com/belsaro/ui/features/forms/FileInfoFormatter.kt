/*
 * Builds a one-line file caption, "<size> · <date>", from a byte count and a UTC timestamp string;
 * the size is scaled to KB or MB and the date is reformatted in the device locale, still in UTC.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.global.models.Text
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun formatFileInfo(size: BigDecimal, createdAt: String): Text {
    // The parse pattern has no fractional seconds or zone; parse reads only a matching prefix,
    // ignores any trailing text and throws ParseException when the start doesn't match.
    val inputSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // The hh and a fields give a 12-hour clock with an AM/PM marker.
    val outputSdf = SimpleDateFormat("MMM dd, yyyy  hh:mm a", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // Sizes of one megabyte and above are shown in MB, smaller ones in KB (decimal units)
    val sizeFormat = DecimalFormat().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 1
    }
    val kilobyte = BigDecimal.valueOf(1000L)
    val megabyte = kilobyte.multiply(BigDecimal.valueOf(1000L))
    // For example, 1,500,000 bytes gives 1.5 MB, while 999,999 bytes stays under a megabyte and
    // becomes 999.999 KB, which the one-digit rounding prints as "1,000 KB" in an English locale.
    val (sizeValue, sizeUnit) = if (size >= megabyte) {
        Pair(size.toDouble() / megabyte.toDouble(), "MB")
    } else {
        Pair(size.toDouble() / kilobyte.toDouble(), "KB")
    }
    val formattedSize = String.format("%s %s", sizeFormat.format(sizeValue), sizeUnit)

    val formattedDate: String? = inputSdf.parse(createdAt)?.let { date ->
        outputSdf.format(date)
    }
    if (formattedDate == null) {
        throw IllegalStateException("Parsed `createdAt` produced invalid date")
    }
    return Text(String.format("%s \u0387 %s", formattedSize, formattedDate))
}

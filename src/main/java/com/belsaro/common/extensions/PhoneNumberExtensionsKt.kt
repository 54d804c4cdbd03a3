/*
 * Gets the library's example mobile number for a region code and formats it in that region's usual
 * layout.
 */
package com.belsaro.common.extensions

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

fun PhoneNumberUtil.formatPhoneNumber(countryCode: String): String = formatInOriginalFormat(
  getExampleNumberForType(countryCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
    .setCountryCodeSource(PhoneNumber.CountryCodeSource.FROM_DEFAULT_COUNTRY),
  countryCode,
)

/*
 * Carries consent screen copy together with link URLs and labels, and substitutes the labels into
 * that copy. The about paragraphs are resolved once when the object is built, while the reauth,
 * doc upload more, password reset and revoke texts are resolved again on each read through the
 * same resolveTokens step. Equality and hashing cover all seventeen constructor values, not the
 * derived texts.
 */
package com.belsaro.ui.model

import com.belsaro.HashUtil
import com.belsaro.data.network.responses.SdkConfigResponse

class ConsentContent(
    val _about: SdkConfigResponse.Config.Internal.ConsentResponse.About?,
    val _auth: String,
    val _reauth: String,
    val _docUpload: String,
    val _docUploadMore: String,
    val _questionnaire: String,
    val _passwordReset: String,
    val _userRecovery: String,
    val _revoke: String,
    val termsUrl: String,
    val termsLabel: String,
    val privacyNoticeUrl: String,
    val privacyNoticeLabel: String,
    val disclaimersUrl: String,
    val disclaimersLabel: String,
    val logoDisclaimerUrl: String,
    val logoDisclaimerLabel: String,
) {
    /**
     * Computed during construction, after every constructor property is set, so the labels read by
     * resolveTokens are already present; a null _about or a null paragraph stays null here.
     */
    val aboutText: AboutText = AboutText(
        paragraph1 = _about?.paragraph1?.let { resolveTokens(it) },
        paragraph2 = _about?.paragraph2?.let { resolveTokens(it) },
        paragraph3 = _about?.paragraph3?.let { resolveTokens(it) }
    )
    /**
     * A getter rather than a stored value, so the replacement runs on every access while the raw
     * _reauth remains the value used for equality.
     */
    val reauthText: String
        get() = resolveTokens(_reauth)
    val docUploadMoreText: String
        get() = resolveTokens(_docUploadMore)
    val passwordResetText: String
        get() = resolveTokens(_passwordReset)
    val revokeText: String
        get() = resolveTokens(_revoke)

    // Replaces the placeholders in the text with the matching link labels.
    fun resolveTokens(text: String): String {
        // Replacements run in this order and each scans the output of the previous one, so a label
        // that itself contains a later token would be substituted too; URLs are never inserted.
        // For example, "Read $terms" with termsLabel "Terms" becomes "Read Terms", and text with
        // no tokens comes back unchanged.
        return text
            .replace("\$terms", termsLabel)
            .replace("\$privacy_notice", privacyNoticeLabel)
            .replace("\$disclaimers", disclaimersLabel)
            .replace("\$logo_disclaimer", logoDisclaimerLabel)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentContent) return false
        if (_about != other._about) return false
        if (_auth != other._auth) return false
        if (_reauth != other._reauth) return false
        if (_docUpload != other._docUpload) return false
        if (_docUploadMore != other._docUploadMore) return false
        if (_questionnaire != other._questionnaire) return false
        if (_passwordReset != other._passwordReset) return false
        if (_userRecovery != other._userRecovery) return false
        if (_revoke != other._revoke) return false
        if (termsUrl != other.termsUrl) return false
        if (termsLabel != other.termsLabel) return false
        if (privacyNoticeUrl != other.privacyNoticeUrl) return false
        if (privacyNoticeLabel != other.privacyNoticeLabel) return false
        if (disclaimersUrl != other.disclaimersUrl) return false
        if (disclaimersLabel != other.disclaimersLabel) return false
        if (logoDisclaimerUrl != other.logoDisclaimerUrl) return false
        if (logoDisclaimerLabel != other.logoDisclaimerLabel) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the _about hash times 31, or 0 when _about is null, then folds in each
        // string field in declaration order through HashUtil.hashCombine with factor 31, so every
        // field compared in equals takes part.
        var result = (_about?.hashCode() ?: 0) * 31
        result = HashUtil.hashCombine(_auth, result, 31)
        result = HashUtil.hashCombine(_reauth, result, 31)
        result = HashUtil.hashCombine(_docUpload, result, 31)
        result = HashUtil.hashCombine(_docUploadMore, result, 31)
        result = HashUtil.hashCombine(_questionnaire, result, 31)
        result = HashUtil.hashCombine(_passwordReset, result, 31)
        result = HashUtil.hashCombine(_userRecovery, result, 31)
        result = HashUtil.hashCombine(_revoke, result, 31)
        result = HashUtil.hashCombine(termsUrl, result, 31)
        result = HashUtil.hashCombine(termsLabel, result, 31)
        result = HashUtil.hashCombine(privacyNoticeUrl, result, 31)
        result = HashUtil.hashCombine(privacyNoticeLabel, result, 31)
        result = HashUtil.hashCombine(disclaimersUrl, result, 31)
        result = HashUtil.hashCombine(disclaimersLabel, result, 31)
        result = HashUtil.hashCombine(logoDisclaimerUrl, result, 31)
        // The last label's hash is added without a further multiply by 31.
        return logoDisclaimerLabel.hashCode() + result
    }

    override fun toString(): String {
        return "Consent(_about=$_about, _auth=$_auth, _reauth=$_reauth, _docUpload=$_docUpload, _docUploadMore=$_docUploadMore, _questionnaire=$_questionnaire, _passwordReset=$_passwordReset, _userRecovery=$_userRecovery, _revoke=$_revoke, termsUrl=$termsUrl, termsLabel=$termsLabel, privacyNoticeUrl=$privacyNoticeUrl, privacyNoticeLabel=$privacyNoticeLabel, disclaimersUrl=$disclaimersUrl, disclaimersLabel=$disclaimersLabel, logoDisclaimerUrl=$logoDisclaimerUrl, logoDisclaimerLabel=$logoDisclaimerLabel)"
    }
}

/*
 * Groups up to three optional about paragraphs into one value object whose equality, hash and text
 * form are built from all three, with a null paragraph equal only to another null.
 */
package com.belsaro.ui.model

class AboutText(
    val paragraph1: String?,
    val paragraph2: String?,
    val paragraph3: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AboutText) return false
        if (paragraph1 != other.paragraph1) return false
        if (paragraph2 != other.paragraph2) return false
        if (paragraph3 != other.paragraph3) return false
        return true
    }

    override fun hashCode(): Int {
        // Null paragraphs hash as 0, so an instance with all three null hashes to 0.
        var result = paragraph1?.hashCode() ?: 0
        result = 31 * result + (paragraph2?.hashCode() ?: 0)
        result = 31 * result + (paragraph3?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "About(paragraph1=$paragraph1, paragraph2=$paragraph2, paragraph3=$paragraph3)"
    }
}

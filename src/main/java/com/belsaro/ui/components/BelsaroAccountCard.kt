/*
 * A ConstraintLayout card inflates its layout into itself and exposes title, subtitle, loading and
 * state properties that write through to the bound views. The init block reads all four from XML
 * attributes, so each setter runs once during construction. Setting state retints the background
 * drawable and the subtitle text color.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.belsaro.ColorIds
import com.belsaro.DrawableIds
import com.belsaro.LayoutIds
import com.belsaro.StyleableIds
import com.belsaro.databinding.BelsaroAccountCardBinding

class BelsaroAccountCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The value is matched against the XML state attribute in init.
     */
    enum class State(val value: Int) {
        NORMAL(0),
        ACTION(1),
        RECONNECT(2)
    }

    /**
     * Declared before init, so the binding exists when init calls the setters.
     */
    private val binding = BelsaroAccountCardBinding.bind(inflate(context, LayoutIds.accountCard, this))

    var title: String = ""
        set(value) {
            binding.title.text = value
            field = value
        }

    /**
     * The getter reads the view's text, so after setting null it returns the view's text rather
     * than null.
     */
    var subtitle: String?
        get() = binding.subtitle.text.toString()
        set(value) {
            binding.subtitle.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.subtitle.text = value ?: ""
        }

    var showLoading: Boolean
        get() = binding.loading.visibility == View.VISIBLE
        set(value) {
            binding.loading.visibility = if (value) View.VISIBLE else View.GONE
            // The loading indicator and the details icon are never visible together.
            binding.detailsIcon.visibility = if (value) View.GONE else View.VISIBLE
        }

    var state: State = State.NORMAL
        set(value) {
            field = value

            val backgroundColor = when (value) {
                State.ACTION -> ColorIds.actionTint
                State.RECONNECT -> ColorIds.reconnectTint
                else -> ColorIds.normalTint
            }

            val textColor = when (value) {
                State.ACTION -> ColorIds.actionText
                State.RECONNECT -> ColorIds.reconnectText
                else -> ColorIds.normalText
            }

            // A drawable is fetched on each set and tinted only if non-null; the background is
            // assigned even when it is null.
            val cardBg = ContextCompat.getDrawable(context, DrawableIds.cardBackground)
            cardBg?.let { DrawableCompat.setTint(it, ContextCompat.getColor(context, backgroundColor)) }
            binding.background.background = cardBg

            binding.subtitle.setTextColor(ContextCompat.getColor(context, textColor))
        }

    fun setLogo(logo: PartnerHeaderModel) {
        binding.logo.setLogo(logo)
    }

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.BelsaroAccountCard, defStyleAttr, 0)

        val orientationMode = styledAttributes.getInt(StyleableIds.state, 0)
        // The default 0 gives NORMAL and 2 gives RECONNECT; any unmatched value makes first throw
        // NoSuchElementException.
        state = State.values().first { it.value == orientationMode }
        title = styledAttributes.getString(StyleableIds.title) ?: ""
        subtitle = styledAttributes.getString(StyleableIds.subtitle)
        showLoading = styledAttributes.getBoolean(StyleableIds.showLoading, false)

        // This runs after every attribute has been read, since the array must not be used once
        // recycled.
        styledAttributes.recycle()
    }
}

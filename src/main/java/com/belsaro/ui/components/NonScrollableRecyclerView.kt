package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class NonScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Always reports OVER_SCROLL_NEVER, so no overscroll effect shows whatever mode is set.
     */
    override fun getOverScrollMode(): Int = View.OVER_SCROLL_NEVER

    // Measures with unbounded height so the view grows to fit all its items
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, View.MeasureSpec.UNSPECIFIED)
        // Pins the measured full height into the layout params on every measure pass.
        layoutParams.height = measuredHeight
    }

}

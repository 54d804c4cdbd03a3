package com.belsaro.ui.features.forms

import android.content.Context
import com.belsaro.ui.components.BelsaroTextField

/**
 * Each call builds a new BelsaroTextField for the given context.
 */
private val ViewFactory: (Context) -> BelsaroTextField = { context -> BelsaroTextField(context) }

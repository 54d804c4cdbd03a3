/*
 * A bottom sheet controller holding a ConnectionEventTracker and a lateinit fileId. Reading fileId
 * before it is assigned throws UninitializedPropertyAccessException.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.forms.model.FormBaseModel

internal class DocUploadBottomSheet(val screenEventManager: ConnectionEventTracker) :
    BottomSheetController() {

    lateinit var fileId: FormBaseModel
}

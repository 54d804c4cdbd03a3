package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.r0
import androidx.compose.runtime.Applier
import androidx.compose.runtime.k
import androidx.compose.runtime.n
import androidx.compose.ui.Modifier
import androidx.compose.ui.b
import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.ColumnLayout
import com.belsaro.ui.components.ComposableCallHelper
import com.belsaro.ui.components.ComposableGroups
import com.belsaro.ui.components.ComposeTraceHelper
import com.belsaro.ui.components.LayoutNodeBinder
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.ModifierExtensions

/**
 * Content of the additional-details form: a column holding the title, the first and last name
 * fields, a filler spacer and the submit button.
 */
class DocUploadAdditionalDetailsContent(
    val firstName: String,
    val onFirstNameChange: (String) -> Unit,
    val lastName: String,
    val onLastNameChange: (String) -> Unit,
    val isSaving: Boolean,
    val onSubmit: () -> Unit,
) : (androidx.compose.foundation.layout.e, k, Int) -> Unit {
    override fun invoke(
        screenScope: androidx.compose.foundation.layout.e,
        composer: k,
        changed: Int,
    ) {
        // When changed masked by 0x51 equals 16 and composer.h() is true, the body is skipped and
        // the earlier output stays.
        if ((changed and 0x51) == 16 && composer.h()) {
            composer.I()
        } else {
            if (n.I()) {
                n.U(1117251451, changed, -1, "com.belsaro.ui.features.forms.DocUploadAdditionalDetailsScreen.<anonymous> (DocUploadAdditionalDetailsScreen.kt:67)")
            }
            val modifierCompanion = Modifier
            // Only the first padding value, 20, is set; mask 2 leaves the second at its default.
            val modifier = androidx.compose.foundation.layout.i0.k(modifierCompanion, androidx.compose.ui.unit.g.q(20), 0.0f, 2, null)
            // Column layout node
            composer.y(-483455358)
            val vertical = Arrangement.e()
            val policy = ColumnLayout.columnMeasurePolicy(b.a, vertical, composer, 0, -1323940314)
            val compositeKeyHash = androidx.compose.runtime.h.a(composer, 0)
            val localMap = composer.o()
            val nodeCompanion = androidx.compose.ui.node.g.w
            val nodeFactory = nodeCompanion.a()
            val materializer = androidx.compose.ui.layout.t.a(modifier)
            // If the composer's applier is not an Applier, h.c() is called before the node is
            // emitted.
            if (composer.i() !is Applier<*>) {
                androidx.compose.runtime.h.c()
            }
            composer.E()
            // A new node comes from nodeFactory only when composer.e() is true; otherwise the
            // existing node is reused through p().
            if (composer.e()) {
                composer.H(nodeFactory)
            } else {
                composer.p()
            }
            val updater = androidx.compose.runtime.l3.a(composer)
            val setCompositeKeyHash = LayoutNodeBinder.bindLayoutNode(nodeCompanion, updater, policy, updater, localMap)
            // The key hash is written only for a new node or when the stored hash differs from
            // compositeKeyHash.
            if (updater.e() || updater.z() != compositeKeyHash) {
                ComposableGroups.withGroup(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
            }
            ComposableCallHelper.invokeContent(
                0,
                materializer,
                androidx.compose.runtime.i2.a(androidx.compose.runtime.i2.b(composer)),
                composer,
                2058660585,
            )
            val columnScope = androidx.compose.foundation.layout.k.a
            // Mask 5 marks the first and third values as defaulted, so only 8 and 24 apply.
            val titleModifier = androidx.compose.foundation.layout.i0.m(
                modifierCompanion,
                0.0f,
                androidx.compose.ui.unit.g.q(8),
                0.0f,
                androidx.compose.ui.unit.g.q(24),
                5,
                null,
            )
            val title = androidx.compose.ui.res.h.a(R.string.doc_upload_additional_details_title, composer, 0)
            r0.b(
                title, titleModifier, ThemeColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, Typography.title, composer, 432, 1572864, 65528,
            )
            val firstNameModifier = androidx.compose.foundation.layout.u0.h(modifierCompanion, 0.0f, 1, null)
            val firstNameFactory = CreateHintedInputView
            composer.y(-357591337)
            // A new TextFieldBinding is built only when firstName or its callback changed, or
            // nothing was stored yet; otherwise the stored one is passed again.
            val firstNameChanged = composer.Q(firstName) or composer.B(onFirstNameChange)
            var firstNameUpdate = composer.z()
            if (firstNameChanged || firstNameUpdate == k.a.a()) {
                firstNameUpdate = TextFieldBinding(firstName, onFirstNameChange)
                composer.q(firstNameUpdate)
            }
            // Closes the group opened by y(-357591337); the two calls must stay paired.
            composer.P()
            androidx.compose.ui.viewinterop.e.a(
                firstNameFactory,
                firstNameModifier,
                firstNameUpdate as Function1<*, *>,
                composer,
                54,
                0,
            )
            // Mask 1 defaults the first value, so only the 12 applies.
            val lastNameModifier = androidx.compose.foundation.layout.i0.k(
                androidx.compose.foundation.layout.u0.h(modifierCompanion, 0.0f, 1, null),
                0.0f,
                androidx.compose.ui.unit.g.q(12),
                1,
                null,
            )
            val lastNameFactory = HintedInputFactory
            composer.y(-357590755)
            // Same rule as the first name: rebuilt only when lastName or onLastNameChange changed.
            val lastNameChanged = composer.Q(lastName) or composer.B(onLastNameChange)
            var lastNameUpdate = composer.z()
            if (lastNameChanged || lastNameUpdate == k.a.a()) {
                lastNameUpdate = TextFieldBinder(lastName, onLastNameChange)
                composer.q(lastNameUpdate)
            }
            composer.P()
            androidx.compose.ui.viewinterop.e.a(
                lastNameFactory,
                lastNameModifier,
                lastNameUpdate as Function1<*, *>,
                composer,
                54,
                0,
            )
            // Weight 1 lets this spacer take the leftover column height, which pushes the button
            // to the bottom.
            androidx.compose.foundation.layout.x0.a(
                with(columnScope) { modifierCompanion.weight(1.0f) },
                composer,
                0,
            )
            // Mask 7 defaults the first three padding values, leaving only the bottom 16. The name
            // check is false for an empty or whitespace-only name such as "  ".
            Button(
                ModifierExtensions.withTestTag(
                    androidx.compose.foundation.layout.i0.m(
                        androidx.compose.foundation.layout.u0.h(modifierCompanion, 0.0f, 1, null),
                        0.0f,
                        0.0f,
                        0.0f,
                        androidx.compose.ui.unit.g.q(16),
                        7,
                        null,
                    ),
                    "completeButton",
                ),
                androidx.compose.ui.res.h.a(R.string.complete, composer, 0),
                ButtonType.PRIMARY,
                ButtonSize.LARGE,
                true,
                isSaving,
                firstName.isNotBlank() && lastName.isNotBlank(),
                false,
                null,
                null,
                null,
                null,
                onSubmit,
                composer,
                28032,
                0,
                3968,
            )
            if (ComposeTraceHelper.isTracing(composer)) {
                n.T()
            }
        }
    }
}

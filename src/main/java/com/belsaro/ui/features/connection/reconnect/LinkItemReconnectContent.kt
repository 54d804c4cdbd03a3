/*
 * Emits the reconnect top bar straight through the Composer: a navigation bar built from the
 * NavIcon state, then a full-size box whose only child is an extra-small tertiary button tagged
 * revoke_button_topbar that calls onRevokeClick. This draws the same content as the topBar block
 * of the stateless LinkItemReconnectScreen. The body runs as one fixed sequence, from the
 * composer.y calls through node creation and key-hash binding to ComposableGroups.startContent and
 * the button.
 */
package com.belsaro.ui.features.connection.reconnect

import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.u0
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i2
import androidx.compose.runtime.l3
import androidx.compose.runtime.n
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.t
import androidx.compose.ui.node.ComposeUiNode
import com.belsaro.BelsaroStrings
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.ButtonKt
import com.belsaro.ui.components.ComposableCallHelper
import com.belsaro.ui.components.ComposeTraceHelper
import com.belsaro.ui.components.LayoutNodeBinder
import com.belsaro.ui.components.ComposableGroups
import com.belsaro.ui.components.NavigationBarKt
import com.belsaro.ui.utils.ModifierExtensions
import com.belsaro.ui.utils.NavIcon

class LinkItemReconnectContent(
  val state: NavIcon,
  val onRevokeClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // (changed and 0xB) is evaluated before the == test. When it equals 2 and composer.h() is
    // true, only composer.I() runs and nothing is drawn in this pass. For example, changed = 2 or
    // 6 both give 2 and take this branch, while changed = 3 gives 3 and goes on to draw.
    if (changed and 0xB == 2 && composer.h()) {
      composer.I()
    } else {
      // n.U gets the fixed key, the changed mask and the label text only when n.I() returns true,
      // and the closing n.T call at the end depends on ComposeTraceHelper.endContent instead.
      if (n.I()) {
        n.U(
          129370857,
          changed,
          -1,
          "com.belsaro.ui.features.connection.reconnect.LinkItemReconnectScreen.<anonymous> (LinkItemReconnectScreen.kt:63)",
        )
      }
      // The navigation bar is emitted before the box, so it comes first in the top bar.
      NavigationBarKt.navigationBar(state, 0, null, null, composer, 0, 14)
      // Full-size box layout hosting the revoke button.
      val modifierCompanion = Modifier.Companion
      val modifier = u0.h(modifierCompanion, 0f, 1, null)
      composer.y(733328855)
      val alignment = Alignment.Companion
      val policy: MeasurePolicy = androidx.compose.foundation.layout.c.g(alignment.l(), false, composer, 0)
      composer.y(-1323940314)
      val compositeKeyHash = androidx.compose.runtime.h.a(composer, 0)
      val localMap = composer.o()
      val nodeCompanion = ComposeUiNode.Companion
      val nodeConstructor = nodeCompanion.a()
      val content = t.a(modifier)
      if (composer.i() !is Applier<*>) {
        androidx.compose.runtime.h.c()
      }
      composer.E()
      // nodeConstructor is handed to composer.H only when composer.e() is true; in the other
      // branch composer.p() runs and no constructor is passed.
      if (composer.e()) {
        composer.H(nodeConstructor)
      } else {
        composer.p()
      }
      val updater = l3.a(composer)
      val setKeyHash = LayoutNodeBinder.bind(nodeCompanion, updater, policy, updater, localMap)
      // The key hash is written again only when updater.e() is true or when updater.z() differs
      // from compositeKeyHash, so an existing node with an unchanged hash skips the write.
      if (updater.e() || updater.z() != compositeKeyHash) {
        ComposableCallHelper.updateKeyHash(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
      }
      // content comes from the full-size modifier built above, so that modifier applies to this
      // box.
      ComposableGroups.startContent(0, content, i2.a(i2.b(composer)), composer, 2058660585)
      // The label comes from BelsaroStrings.revokeButtonLabel and the click goes straight to
      // onRevokeClick. The revoke_button_topbar tag matches the one the stateless screen sets, so
      // tests find the button under the same name.
      ButtonKt.button(
        ModifierExtensions.withTestTag(
          i0.m(
            androidx.compose.foundation.layout.f.a.c(modifierCompanion, alignment.k()),
            0f,
            androidx.compose.ui.unit.g.q(18f),
            androidx.compose.ui.unit.g.q(20f),
            0f,
            9,
            null,
          ),
          "revoke_button_topbar",
        ),
        androidx.compose.ui.res.h.a(BelsaroStrings.revokeButtonLabel, composer, 0),
        ButtonSize.ExtraSmall,
        ButtonType.tertiary,
        true,
        false,
        false,
        false,
        null,
        null,
        null,
        null,
        onRevokeClick,
        composer,
        0x6D80,
        0,
        0xFE0,
      )
      if (ComposeTraceHelper.endContent(composer)) {
        n.T()
      }
    }
  }
}

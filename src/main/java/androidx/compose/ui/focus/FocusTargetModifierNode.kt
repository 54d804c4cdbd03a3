/*
 * Keeps one state value of type u (starting Inactive) for a modifier node and acts on it when S or
 * p is called. Both d0 and i0 start at o().N() and walk up through layout nodes via o0(). For each
 * layout node they first test an aggregate mask before scanning its nodes through N(). d0 gathers
 * properties from matching nodes, which h0 reads to decide whether to call focusOwner.m(true). p
 * runs h0 and then calls f.b(this) if the state changed.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.g
import androidx.compose.ui.node.a1
import androidx.compose.ui.node.b1
import androidx.compose.ui.node.d0
import androidx.compose.ui.node.p0
import androidx.compose.ui.node.x0

class FocusTargetModifierNode :
    Modifier.b(), a1, g {

    /**
     * f0 and g0 both return this value; only j0 and S assign it.
     */
    private var k: u = u.Inactive

    fun f0(): t = k

    fun g0(): u = k

    fun j0(state: u) {
        k = state
    }

    /**
     * Active and Captured call focusOwner.m(true). ActiveParent runs i0 and then resets k to
     * Inactive. Inactive only runs i0.
     */
    override fun S() {
        when (f0()) {
            u.Active, u.Captured ->
                androidx.compose.ui.node.i.i(this).focusOwner.m(true)
            u.ActiveParent -> {
                i0()
                k = u.Inactive
            }
            u.Inactive -> i0()
        }
    }

    // Walks the ancestor nodes, letting each matching node modify the properties,
    // and stops at the first ancestor of kind 1024.
    fun d0(): k {
        val properties = androidx.compose.ui.focus.l()
        // A layout node is skipped only when its aggregate flags contain neither bit.
        val mask = x0.a(2048) or x0.a(1024)
        // The check throws IllegalStateException unless o().P() is true, so the walk may only
        // start in that state.
        check(o().P())
        var node: Modifier.b? = o().N()
        var layoutNode: d0? = androidx.compose.ui.node.i.h(this)
        while (layoutNode != null) {
            if ((layoutNode.l0().l().E() and mask) != 0) {
                while (node != null) {
                    if ((node.L() and mask) != 0) {
                        if ((x0.a(1024) and node.L()) != 0) {
                            return properties
                        }
                        // Any node that matches the mask without the 1024 bit must be an n, or the
                        // check throws.
                        check(node is n)
                        node.q(properties)
                    }
                    node = node.N()
                }
            }
            layoutNode = layoutNode.o0()
            node = layoutNode?.l0()?.o()
        }
        // This is reached when no 1024 node appears before the chain runs out, with every matching
        // n applied.
        return properties
    }

    fun e0(): androidx.compose.ui.layout.c? = b(androidx.compose.ui.layout.d.a())

    fun h0() {
        when (f0()) {
            u.Active,
            u.Captured -> {
                lateinit var focusProperties: k
                // The lateinit is assigned only inside the lambda, so reading it on the next line
                // requires b1.a to have run the lambda by then.
                b1.a(this) { focusProperties = d0() }
                if (!focusProperties.m()) {
                    androidx.compose.ui.node.i.i(this).focusOwner.m(true)
                }
            }
            u.ActiveParent, u.Inactive -> {}
        }
    }

    // Hands every matching ancestor below the first ancestor of kind 1024 to the focus owner.
    fun i0() {
        val mask = x0.a(4096) or x0.a(1024)
        check(o().P())
        var node: Modifier.b? = o().N()
        var layoutNode: d0? = androidx.compose.ui.node.i.h(this)
        while (layoutNode != null) {
            if ((layoutNode.l0().l().E() and mask) != 0) {
                while (node != null) {
                    // A 1024 node is skipped here rather than ending the walk, so matching nodes
                    // in higher layout nodes still reach focusOwner.b.
                    if ((node.L() and mask) != 0 && (x0.a(1024) and node.L()) == 0) {
                        check(node is e)
                        androidx.compose.ui.node.i.i(this).focusOwner.b(node)
                    }
                    node = node.N()
                }
            }
            layoutNode = layoutNode.o0()
            node = layoutNode?.l0()?.o()
        }
    }

    override fun p() {
        val previousFocusState = f0()
        h0()
        // f.b runs only on a change. For example, Active before and Inactive after triggers it,
        // while Active both times does not.
        if (previousFocusState != f0()) {
            androidx.compose.ui.focus.f.b(this)
        }
    }

    /**
     * Identity equality with a fixed hash makes every use compare equal; q returns the existing
     * node unchanged.
     */
    internal object FocusTargetModifierElement :
        p0<FocusTargetModifierNode>() {
        override fun a() = FocusTargetModifierNode()

        override fun q(node: FocusTargetModifierNode) = node

        override fun hashCode() = 1739042953

        override fun equals(other: Any?) = other === this
    }
}

/*
 * Function reference that binds calculateIfBottomPromptIsHidden to one SuggestionsGridView, so
 * calling it with two ints forwards them to that view and returns its boolean. The name and
 * signature strings identify the target, and FunctionReference uses them together with the
 * receiver when comparing references.
 */
package com.belsaro.ui.features.search

import kotlin.jvm.internal.FunctionReference

internal class SuggestionsGridBottomPromptFunction(
    receiver: SuggestionsGridView
) : Function2<Int, Int, Boolean>, FunctionReference(
  /* arity = */ 2,
  /* receiver = */ receiver,
  /* owner = */ SuggestionsGridView::class.java,
  /* name = */ "calculateIfBottomPromptIsHidden",
  /* signature = */ "calculateIfBottomPromptIsHidden(II)Z",
  /* flags = */ 0
) {
    override fun invoke(p1: Int, p2: Int): Boolean = (receiver as SuggestionsGridView).calculateIfBottomPromptIsHidden(p1, p2)
}

/*
 * Fills the login form store from the account's item. It sets the item and the per-field messages,
 * and adds a reset_password option under the flow id. Select options come from a pending link or
 * from secondary-select user actions, and the field schema is then set in sorted order.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.data.network.responses.UserActionInputType
import com.belsaro.ui.model.OptionPickerItem
import kotlinx.coroutines.CoroutineScope

class LoadFormCoroutine(
    val store: LoginFormStore,
    val viewModel: UserVerificationViewModel,
    val credentials: Map<String, String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = store
        val appState = viewModel.appState
        val country = appState.country
        // checkNotNull throws IllegalStateException if the account or item is missing, and
        // likewise for the flow id and user actions below.
        val item = checkNotNull(appState.accountLiveData.value?.item)
        state.linkItem = item
        state.fieldMessages = credentials
        val id = checkNotNull(item.flow?.id)
        state.fieldOptionsById[id] = OptionPickerItem("reset_password", "")
        val userActions = checkNotNull(item.userActions)
        val pendingLink = state.args.pendingLink
        // With a pending link, no secondary-select titles are added here, so only the link update
        // supplies options.
        if (pendingLink != null) {
            state.applyLinkUpdate(pendingLink)
        } else {
            for ((key, userAction) in userActions.distributionMapping) {
                val title = userAction.title
                if (title != null && userAction.type == UserActionInputType.SECONDARY_SELECT) {
                    state.fieldOptionsById[key] = OptionPickerItem(title, "")
                }
            }
        }
        // The schema receives the mapping's key-value pairs ordered by FieldOrderComparator, not
        // in map iteration order.
        state.updateFieldSchema(
            country,
            null,
            userActions.distributionMapping.toList().sortedWith(FieldOrderComparator()),
        )
    }
}

/*
 * Runs when a picker selection is made and loads the chosen data partner's login form into the
 * LoginFormStore. It records the partner, resets the field options and stores the selection under
 * the view model's title. If no form is chosen yet, it picks a default one. It then derives the
 * pending link action, builds the sorted field list for the selected form, and renders the form in
 * the top compose view.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.model.OptionPickerItem
import com.belsaro.ui.utils.normalizeUrl
import com.belsaro.data.network.responses.ListResponse.DataPartner

internal class LinkItemLoginObserver(val fragment: LinkItemLoginFragment, val item: DataPartnerAccount) : (OptionPickerItem?) -> Unit {
  override fun invoke(selectedItem: OptionPickerItem?) {
    val store: LoginFormStore = fragment.loginViewModel.authFormState
    val countryCode: String = fragment.sessionViewModel2.countryCode
    val dataPartner: DataPartner = item.dataPartner
    val titledSelection = selectedItem?.let { fragment.linkItemViewModel.title to it }

    val requestId: String? = fragment.sessionViewModel2.requestId

    store.linkItem = dataPartner
    store.fieldOptionsById = emptyMap()

    titledSelection?.let { (title, selected) ->
      store.updateFieldValue(title, selected)
    }

    val formSelectionFieldId = dataPartner.authSchema?.formSelectId ?: ""

    // A default form is picked only when no form id is stored yet, so an earlier choice is kept.
    if (store.fieldInputs[formSelectionFieldId] == null) {

      var selectedOption : OptionPickerItem? = null

      dataPartner.authSchema?.forms?.toList()?.let { forms ->

        if(forms.isNotEmpty()) {

          // Preselect the first form, in sorted order, whose status is DEFAULT
          selectedOption = forms.sortedWith(ItemValueComparator())
              .firstOrNull {
                it.second.status == DataPartner.AuthFormStatus.DEFAULT
              }?.let {
            OptionPickerItem(
                id = it.first,
                title = it.second.label ?: "",
            )
          }
        }
      }

      // If no form has DEFAULT status, nothing is stored, so nextState becomes null and fields
      // becomes empty below.
      selectedOption?.let {
        store.fieldInputs[formSelectionFieldId] = it
      }

    }

    val selectedForm: OptionPickerItem? = store.fieldInputs[formSelectionFieldId]
    val nextState: BaseState? = selectedForm?.let { selected ->
      dataPartner.authSchema?.forms?.get(selected.id)?.let { form ->
        if (dataPartner.getFirstLoginHelpForm() != null) {
          OpenUserVerificationScreen.INSTANCE
        } else {
          val loginUrl = form.loginUrl?.let(::normalizeUrl)
          val usernameUrl = form.resetUsernameUrl?.let(::normalizeUrl)
          val passwordUrl = form.resetPasswordUrl?.let(::normalizeUrl)
          // A reset-username URL takes priority. With a reset-password URL as well, both go into a
          // sheet. A login URL is used only when there is no reset-username URL. For example, a
          // form with only login and password URLs gives OpenUrl(login).
          when {
            usernameUrl != null -> {
              passwordUrl?.let {
                PresentSheet(usernameUrl, it)
              } ?: OpenUrl(usernameUrl)
            }
            loginUrl != null -> OpenUrl(loginUrl)
            passwordUrl != null -> OpenUrl(passwordUrl)
            else -> null
          }
        }
      }
    }
    store.pendingLink = nextState

    // A request already pending in the app state is applied after the new pending link is set.
    store.appState.pendingRequest?.let {
      store.applyLinkUpdate(it)
    }

    // This list holds the selected form's fields, sorted by ResponseItemComparator. It is empty
    // when there is no schema or selected form.
    val fields = dataPartner.authSchema
      ?.let { schema ->
        (store.fieldInputs[formSelectionFieldId])
          ?.id
          ?.let { selectedId -> schema.forms[selectedId] }
      }
      ?.fields
      ?.entries
      ?.map { Pair(it.key, it.value) }
      ?.sortedWith(ResponseItemComparator())
      ?: emptyList()

    store.updateFieldSchema(countryCode, requestId, fields)

    fragment.docUploadState = item.dataPartner
    // The bottom view is hidden whenever a link action was derived above.
    if (fragment.loginViewModel.authFormState.pendingLink != null) {
      fragment.binding.bottomComposeView.visibility = View.GONE
    }

    fragment.binding.topComposeView.apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        LoginFormContent(fragment)()
      }
    }

  }
}

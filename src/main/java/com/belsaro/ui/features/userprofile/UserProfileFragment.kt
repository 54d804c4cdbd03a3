/*
 * Hosts the user profile screen in a Compose view tied to the view lifecycle, and opens a pending
 * link item. On first creation the id to open comes from the arguments, and it survives recreation
 * through the saved state. Once the view exists, the view model's title is observed and its
 * changes go to PendingLinkItemHandler. openLinkItem finds the connection by data partner id,
 * gives the built item and the account to the shared controller, then navigates for that partner.
 */
package com.belsaro.ui.features.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import com.belsaro.di.KoinAware
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.navigateForPartner
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.search.ConnectionItemFactory
import com.belsaro.ui.global.AccountUpdateHandler
import com.belsaro.ui.global.globalViewModels

internal class UserProfileFragment : BaseFragment(), KoinAware {

  /**
   * LazyThreadSafetyMode.NONE does no locking, so the first read should happen on a single thread.
   * Callers reach the view model through .value.
   */
  internal val viewModel: Lazy<UserProfileViewModel> = lazy(LazyThreadSafetyMode.NONE,
      UserProfileViewModelProvider(this, FragmentProvider(this)))
  private val bottomSheetController: AccountUpdateHandler by globalViewModels()
  internal val sharedViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsTrackerProvider(this))
  // Link item id passed in the fragment arguments
  internal var pendingLinkItemId: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Null when there are no arguments or the key is absent. It is read from the arguments only
    // on first creation.
    pendingLinkItemId = if (savedInstanceState != null) {
      savedInstanceState.getString("pending_link_item_id")
    } else {
      arguments?.getString("link_item_id_to_open")
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // This key differs from the argument key, so a recreated fragment reads this saved value
    // instead of the arguments, even when the saved value is null.
    outState.putString("pending_link_item_id", pendingLinkItemId)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).apply {
      // The composition is disposed when the view tree's lifecycle is destroyed, not when the
      // fragment is.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        UserProfileScreen(
          viewModel = viewModel.value,
          openAccountStatusScreen = UserProfileLinkClickHandler(this@UserProfileFragment),
          onCardButtonClick = StatusResultHandler(this@UserProfileFragment),
          onUploadDocumentsClick = PopScreenOnBackAction(this@UserProfileFragment),
        )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observing with viewLifecycleOwner removes the observer together with the view, so a
    // recreated view does not add a second live observer.
    viewModel.value.title.observe(viewLifecycleOwner, Observer(PendingLinkItemHandler(this)))
  }

  companion object {
      @JvmStatic
      fun openLinkItem(fragment: UserProfileFragment, itemId: String) {
          val vm = fragment.viewModel.value
          // An id with no matching connection returns without updating the controller or
          // navigating.
          val (dataPartner, account) = vm.appState.connections.firstOrNull { it.first.id == itemId }
              ?: return
          val item = ConnectionItemFactory.createItem(vm.appState, dataPartner, account)
          // identity is null when profileResponse is null or when no result's account matches the
          // account id, and it is passed on as null.
          val identity = vm.profileResponse?.results?.firstOrNull { it.account == account.accountId }
          // This runs before navigating, so the controller already holds the item, account and
          // identity when navigateForPartner is called with popScreenOnBack set.
          fragment.bottomSheetController.updateAccount(item, account, identity)
          fragment.navigateForPartner(item,
              NavigationOptions(popScreenOnBack = true), null)
      }
  }
}

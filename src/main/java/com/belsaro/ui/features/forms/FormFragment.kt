/*
 * Shows a form page by page, checks the entered values against the form's JSON schema, and then
 * either moves to the next page or submits the form. onViewCreated hides both content views, wires
 * the navigation bar and the submit button, and applies any option-picker selection.
 * observeViewModel then starts loading and registers observers. When loadingState emits true,
 * onPageStateChanged chooses between the form and the already-filled view and rebuilds the page
 * items. Page position lives in formState.pageIndex, which the shared FormSessionUseCase holds, so
 * it survives the navigation that moves to the next page.
 */
package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.databinding.ArgFragmentFormBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.ConsentLinkBuilder
import com.belsaro.ui.utils.FragmentUtils.applyDefaultWindowInsetsBehaviour
import com.belsaro.ui.utils.FragmentUtils.closeLinkWithResult
import com.belsaro.ui.utils.viewBinding
import androidx.lifecycle.Observer
import com.belsaro.ui.global.usecases.UseCaseResult
import java.util.UUID
import org.everit.json.schema.ValidationException
import org.everit.json.schema.loader.SchemaLoader
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * FormFragment is a fragment class for presenting forms.
 * @constructor Create empty Form fragment
 * @see BaseFragment
 */
internal class FormFragment : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {

    /**
     * Last 1-based page number reported to analytics. Starting at -1 means it cannot equal
     * pageIndex + 1 for any non-negative pageIndex, so the first page shown is always reported.
     */
    private var currentPage = -1

    internal val formState: FormSessionUseCase by inject()
    internal val formViewModel: FormOptionsViewModel by viewModel()
    private val formAnalytics: ConnectionEventTracker by inject()
    private val analyticsLogger: Analytics by inject()
    internal val eventTracker: LinkEventTracker by inject()
    private val startupUseCase: SearchUseCase by inject()
    internal val sessionModel: LinkSession by inject()
    internal val fieldsLoader: ConsentLinkBuilder by inject()
    private val accountsState: AppState by inject()

    /**
     * Kept as a Lazy object, not delegated, so callers read it through .value and
     * DeeplinkFlagProvider runs on first read.
     */
    internal val isDocUploadInDeeplinkContext = lazy(DeeplinkFlagProvider(this))

    internal val binding by viewBinding(ArgFragmentFormBinding::bind)

    /**
     * Resolves to CLOSE, which decides the branch taken in isEnabled.
     */
    private val backAction by lazy { NavIcon.CLOSE }

    private fun observeViewModel() {
        // Account lookup order: first the matching entry in accountLiveData, then
        // connectionLiveData if its item matches, then fieldsLiveData if its partner id matches.
        // When none matches, launchFormCoroutine still runs with null.
        val account = accountsState.accountLiveData.value?.firstOrNull {
            it.item == formState.linkItemId
        }?.accountId ?: accountsState.connectionLiveData.value?.let {
            if (it.item == formState.linkItemId) return@let it.accountId
            null
        } ?: accountsState.fieldsLiveData.value?.let {
            if (it.dataPartner.id == formState.linkItemId) return@let it.accountId
            null
        }
        formViewModel.launchFormCoroutine(account)

        // These observers are bound to viewLifecycleOwner, so each newly created view registers
        // its own set.
        formState.isSubmittingState.observe(viewLifecycleOwner, Observer(FormLoadingObserver(this)))

        // Only true emissions render a page; onPageStateChanged returns at once on false.
        formState.loadingState.observe(viewLifecycleOwner) { onPageStateChanged(it) }

        formState.errorMessageState.observe(viewLifecycleOwner, Observer(SetTextResourceAction(this)))
    }
    /**
     * Applies an option chosen on the picker screen and clears the picker state first, so the
     * choice is not applied again the next time the view is created. A selection with a null
     * listId looks up the key "", and nothing is applied when no field has that key.
     */
    private fun restoreFieldValue() {
        val optionPicker = formViewModel.optionPickerState
        val selectedOption = optionPicker.optionPickerMutableLiveData.value
        val result = if (selectedOption != null) {
            Pair(selectedOption.listId ?: "", selectedOption.id)
        } else {
            null
        }
        optionPicker.options = emptyList()
        optionPicker.optionPickerMutableLiveData.value = null
        optionPicker.title = ""
        optionPicker.query = ""
        optionPicker.searchEnabled = false
        if (result != null) {
            val (listId, selectedValue) = result
            val field = formState.formFields[listId]
            if (field != null) {
                formState.formFields[listId]?.error = null
                field.value = selectedValue
                // For option fields, the map is rebuilt and loadingState is set to true, which
                // re-renders the page through onPageStateChanged.
                if (field.options.isNotEmpty()) {
                    formState.formFields = formState.buildFieldMap(formState.formFields)
                    formState.loadingState.value = true
                }
            }
        }
    }
    /**
     * Builds the item models for the current page and also sets the button title. A file field is
     * flagged when the item before it is also a file field; for example, file A, file B, text C
     * gives File(false), File(true), TextInput.
     */
    private fun refreshSubmitButtonTitle() {
        val fields = formState.getPageFields()
        val items = ArrayList<FormValidationBase>()
        for (entry in fields.entries) {
            items.add(
                if (entry.value.fileUploadUi != null) FileFieldItem(entry, items.lastOrNull() is FileFieldItem)
                else if (entry.value.options.isNotEmpty()) SelectionItem(entry)
                else TextInputItem(entry)
            )
        }
        // Each call pairs every item with a fresh random UUID, so no key survives a refresh.
        formViewModel.formItems.value = items.map { UUID.randomUUID().toString() to it }

        // The group's own actionButtonTitle for pageIndex wins. Otherwise, with 3 groups,
        // pageIndex 1 gives 3 <= 2, which is false, so "next"; pageIndex 2 gives 3 <= 3, so
        // "submit". Without groups the title is "submit".
        binding.submitButton.text = formState.formState
            ?.uiSchema
            ?.groups
            ?.map { it.actionButtonTitle }
            ?.get(formState.pageIndex)
            ?: formState.formState?.uiSchema?.groups?.map { it.fields }
            ?.let {
                if (it.size <= formState.pageIndex + 1)
                    getString(R.string.arg_title_submit)
                else getString(R.string.arg_title_next)
            }
            ?: getString(R.string.arg_title_submit)
    }

    /**
     * Any return@submit falls through to the incomplete event and a refresh at the end. Paths that
     * advance or submit return from the whole function.
     */
    private fun onSubmitClicked(view: View) {
        requireActivity().window.decorView.clearFocus()
        this.view?.hideKeyboard()

        run submit@{
            val formJsonSchema = formState.formState ?: return@submit
            // Each upload field becomes an array with one empty JSONObject per attached file. put
            // replaces any value under the same key in the filled fields.
            val formUploadFields = formState.formFields.filter { it.value.fileUploadUi != null }
            val uploadFilesMap = formUploadFields.map {
                val fileJson = it.value.files.map { JSONObject() }
                it.key to JSONArray(fileJson)
            }

            val fields = JSONObject(formState.getFilledFields() as Map<*, *>)
            uploadFilesMap.forEach {
                fields.put(it.first, it.second)
            }

            try {
                // The whole schema is loaded fresh on each click with draft-7 support and
                // validated against every filled field, not just those on this page.
                SchemaLoader.builder().schemaJson(JSONObject(formJsonSchema.rawJsonSchema.toString())).draftV7Support().build().load().build().validate(
                    fields
                )
            } catch (e: ValidationException) {
                // On the last page, or when there are no groups, every error that names a known
                // field is written to it and submission stops.
                val pagesCount = formState.formState?.uiSchema?.groups?.map { it.fields }

                if (pagesCount == null || pagesCount.count() <= formState.pageIndex + 1) {
                    val errorMap = e.getSchemaErrors()
                    errorMap.forEach { (key, value) ->
                        formState.formFields[key]?.let { field ->
                            field.error = FormSessionUseCase.buildFieldMessage(value, field)
                        }
                    }
                    return@submit
                }

                // On earlier pages only errors on this page's fields block. With 3 pages and
                // pageIndex 0, an error only on a page-2 field leaves hasPageErrors false, so the
                // user advances.
                var hasPageErrors = false
                val errorMap = e.getSchemaErrors()
                errorMap.forEach { (key, value) ->
                    formState.getPageFields()[key]?.let { field ->
                        field.error = FormSessionUseCase.buildFieldMessage(value, field)
                        hasPageErrors = true
                    }
                }

                if (hasPageErrors) return@submit
            } catch (e: Throwable) {
                println(e)
                return@submit
            }

            val pagesCount = formState.formState?.uiSchema?.groups?.map { it.fields }
            // Advancing increments the shared pageIndex before navigating, so the newly shown page
            // reads the next group.
            if (pagesCount != null && pagesCount.count() > formState.pageIndex + 1) {
                formState.pageIndex += 1
                findNavController().navigate(R.id.action_formFragment_self)
                return
            }

            // The submission result is observed on the view lifecycle, and only UseCaseResult
            // values reach FormEventHandler.
            formViewModel.submitFormCoroutine().observe(
                viewLifecycleOwner,
                Observer { (it as? UseCaseResult)?.let(FormEventHandler(this)) }
            )

            val formType = if (formState.hasExistingLink) "doc_upload" else "questionnaire"
            // The filled values are sent only for questionnaires; for doc_upload the payload is
            // null.
            val formPayload = if (formState.hasExistingLink.not()) formState.getFilledFields()
            else null
            eventTracker.analytics.trackEvent(
                AnalyticsEvent2.SUBMIT_CLICKED,
                mapOf("formType" to formType, "formPayload" to formPayload)
            )
            return
        }

        // Reached when there is no form or the entered data did not pass validation.
        analyticsLogger.sendEvent("Incomplete Documents Submitted", emptyMap())
        // Rebuilds the items after errors were written onto the field objects.
        refreshSubmitButtonTitle()
    }

    /**
     * A submitted form dispatches its events on every true emission. Otherwise FORM_PAGE is
     * tracked only when the page number changes, so reloading the same page is not reported twice.
     */
    private fun onPageStateChanged(newValue: Boolean) {
        if (!newValue) return
        val currentPageIndex = formState.pageIndex + 1
        if (formState.isSubmitted) {
            formAnalytics.analytics.trackScreenNoProps(AnalyticsEventName.EMPLOYER_INFORMATION_ALREADY_SHARED)
            formAnalytics.uiEventsDispatcher.dispatchUiEvent("form status - opened")
        } else if (currentPage != currentPageIndex) {
            val allFields = formState.getPageFields().keys
            val formType = if (formState.hasExistingLink) "doc_upload" else "questionnaire"
            formAnalytics.analytics.trackScreen(
                AnalyticsEventName.FORM_PAGE,
                mapOf("widgetList" to allFields, "page" to currentPageIndex, "formType" to formType)
            )
            currentPage = currentPageIndex
        }

        // The two views are mutually exclusive, and the already-filled content is set again on
        // each emission.
        binding.contentView.isVisible = !formState.isSubmitted
        binding.alreadyFilledFormView.apply {
            isVisible = formState.isSubmitted
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlreadyFilledContent(this@FormFragment)
            }
        }
        refreshSubmitButtonTitle()
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener(::onSubmitClicked)
    }

    override fun isNotLinkItemLoginFragment(): Boolean = false

    /**
     * The action is fixed to CLOSE, so only the close button gets the listener.
     */
    private fun setupNavigationBar() {
        val navigationBar = binding.navigationBar
        val action = NavIcon.CLOSE
        val listener = View.OnClickListener(::onBackClicked)
        when (action) {
            NavIcon.BACK -> navigationBar.setBackButtonClickListener(listener)
            NavIcon.CLOSE -> navigationBar.setCloseButtonClickListener(listener)
            else -> { }
        }
    }

    /**
     * This method is called when the user clicks the back button.
     *
     * @param view The view that was clicked.
     */
    private fun onBackClicked(view: View) {
        // Sends the button through the activity's back dispatcher, so it takes the same path as a
        // system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Handles a back press: returns to the previous form page or closes the SDK.
     */
    override fun isEnabled(): Boolean {
        try {
            when (backAction) {
                NavIcon.BACK -> {
                    // pageIndex is decremented only above zero, so it never goes negative.
                    if (formState.pageIndex > 0) { --formState.pageIndex }
                    requireActivity().window.decorView.clearFocus()
                    findNavController().navigateUp()
                }
                NavIcon.CLOSE -> {
                    // Closes the link with the result "x".
                    closeLinkWithResult("x")
                }
                else -> { }
            }
            // Returning true reports the back press as handled.
            return true
        } catch (e: Exception) {
            captureAndRethrow(e)
        }
    }

    /**
     * Create view for the fragment.
     *
     * @param inflater The layout inflater.
     * @param container Optional container view.
     * @param bundle Optional bundle.
     * @return The view for the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View = try {
        inflater.inflate(R.layout.arg_fragment_form, container, false)
    } catch (e: Exception) {
        captureAndRethrow(e)
    }

    /**
     * This method is called when the fragment's view has been created.
     *
     * @param view The view that has been created.
     * @param savedInstanceState Optional saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            applyDefaultWindowInsetsBehaviour(onKeyboardVisibilityChange = ConsentVisibilityHandler(this))

            // Both views stay hidden until the first true loadingState decides which one shows.
            binding.contentView.isVisible = false
            binding.alreadyFilledFormView.isVisible = false
            setupNavigationBar()
            setupSubmitButton()
            // Runs before the observers exist. LiveData delivers the latest value once the view
            // lifecycle is active, so a true set during the restore still renders the page.
            restoreFieldValue()
            observeViewModel()
            startupUseCase.requestLink()

            binding.consentView.apply {
                // The consent view gets content only when itemModel is non-null; otherwise it
                // stays empty.
                sessionModel.itemModel?.let { details ->
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        ConsentTextLambda(this@FormFragment, details)()
                    }
                }
            }
            binding.footerView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    FormContentComposable(this@FormFragment)()
                }
            }
        } catch (e: Exception) {
            captureAndRethrow(e)
        }
    }
}

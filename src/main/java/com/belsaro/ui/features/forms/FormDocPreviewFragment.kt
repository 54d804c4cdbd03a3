/*
 * Shows a preview of the document picked for the first form stage and lets the user submit it. The
 * activity-scoped FormViewModel supplies both the document map and the current selection, so this
 * screen shows whatever earlier form screens stored there. onViewCreated attaches the presenter
 * and then binds the back button, the header, label and image, and the submit button, in that
 * order. It logs a preview event last. Submitting passes the first-stage fields and stage key to
 * the presenter.
 */
package com.belsaro.ui.features.forms

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.analytics.AnalyticsEventTracker
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.databinding.ArgFragmentFormDocPreviewBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.forms.model.FormDocument
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.GlideImageListener
import com.belsaro.ui.utils.viewBinding
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject
import kotlin.math.min

internal class FormDocPreviewFragment : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {

    private val binding by viewBinding(ArgFragmentFormDocPreviewBinding::bind)
    private val viewModel by activityViewModel<FormViewModel>()

    private val analyticsTracker: AnalyticsTracker by inject()
    private val eventService: AnalyticsEventTracker by inject()

    /**
     * Built lazily, so it is first created when presenter.attach runs in onViewCreated, once the
     * fragment is attached and the activity-scoped view model can be reached.
     */
    private val presenter: DocPreviewPresenter by lazy {
        DocPreviewPresenter(viewModel, eventService)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = try {
        inflater.inflate(R.layout.arg_fragment_form_doc_preview, container, false)
    } catch (e: Exception) {
        handleException(e)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            presenter.attach(this)
            bindBackButton()
            bindPreview()
            bindSubmitButton()
            // Sent only if every binding step above finished without throwing. documentType is
            // null when no document matches the selection.
            analyticsTracker.eventTracker.track(
                AnalyticsEvent.DOC_PREVIEW,
                mapOf("documentType" to currentDocument()?.documentType)
            )
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun onBackPressed(): Boolean {
        // Pops this destination off the navigation stack and returns true to report the back press
        // as handled.
        findNavController().popBackStack()
        return true
    }

    private fun onBackClicked(view: View) {
        (requireActivity() as BelsaroMainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        // The selection is read once for the stage key and again for its fields, and both are
        // handed to the presenter together with this fragment.
        val firstStage = viewModel.selection().firstStage
        presenter.submit(
            this,
            viewModel.selection().firstStageFields,
            firstStage
        )
    }

    private fun currentDocument(): FormDocument? {
        // Looks the document up by the selected first-stage key. When there is no entry this
        // returns null, and every binder below falls back to empty strings.
        return viewModel.documents()[viewModel.selection().firstStage]
    }

    private fun bindBackButton() = with(binding) {
        navigationBar.setBackButtonClickListener(::onBackClicked)
    }

    private fun bindPreview(): Unit = with(binding) {
        // Prefers documentType, then title, then an empty string.
        header.title = currentDocument()?.documentType ?: currentDocument()?.title ?: ""
        label.text = currentDocument()?.media?.label ?: ""
        val imageUrl = currentDocument()?.media?.url ?: ""

        Glide.with(previewImageView)
            .load(imageUrl)
            .addListener(GlideImageListener(null) {
                // Only bitmap results are resized. Any other drawable keeps the view's existing
                // layout size.
                val drawable = it as? BitmapDrawable
                if (drawable != null) {
                    // Target length for the image's bigger side: 70% of the container's smaller
                    // dimension. For example, a 1000x800 container gives 800 × 0.7 = 560 px.
                    val imageMetricSize = min(previewContainer.width, previewContainer.height) * .7
                    // Image needs to befit within container, therefore it is scaled down
                    var longerSideSize = imageMetricSize
                    var shorterSideSize = 0.0
                    // Width divided by height. For example, 1600x900 gives about 1.78 and 900x1600
                    // gives 0.5625.
                    val ratio = drawable.bitmap.width.toDouble() / drawable.bitmap.height
                    val widthIsLonger = drawable.bitmap.width >= drawable.bitmap.height
                    // Landscape: width 560 and height 560 / 1.78 ≈ 315. Portrait: height stays 560
                    // and width becomes 560 × 0.5625 = 315. Whatever the variable names say, the
                    // first value always ends up as the width and the second as the height.
                    if (widthIsLonger) {
                        shorterSideSize = longerSideSize / ratio
                    } else {
                        shorterSideSize = longerSideSize
                        //  adjust longer side length after setting shorter side
                        longerSideSize *= ratio
                    }

                    // The layout params are changed in place, so requestLayout is needed before
                    // the new size takes effect.
                    previewImageView.layoutParams.width = longerSideSize.toInt()
                    previewImageView.layoutParams.height = shorterSideSize.toInt()
                    previewImageView.requestLayout()
                }
            })
            .into(previewImageView)
    }

    private fun bindSubmitButton() = with(binding) {
        // The button label comes from the document's media and is empty when there is no document.
        submitButton.text = currentDocument()?.media?.buttonLabel ?: ""
        submitButton.setOnClickListener(::onSubmitClicked)
    }

}

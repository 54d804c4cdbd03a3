/*
 * Shows a photo whose URI arrives in the fragment arguments and lets the user save it under a
 * timestamped name. onViewCreated wires the back button and then decodes the image. The save
 * button is only wired once the image bytes have been read. Saving hands the URI to saveFile along
 * with the shared FormViewModel, then navigates to the photo-saved screen.
 */
package com.belsaro.ui.features.forms

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentFormPhotoPreviewBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.NavigationHelper
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.saveFile
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class FormPhotoPreviewFragment : BaseFragment(), BackButtonHandlingFragment,
    BelsaroComponent {
    private val binding by viewBinding(ArgFragmentFormPhotoPreviewBinding::bind)
    private val viewModel by activityViewModel<FormViewModel>()
    private val photoUri by lazy {
        // Resolved on first use. checkNotNull throws IllegalStateException when the key is missing
        // or holds something other than a Uri. Because that first use happens inside
        // onViewCreated's try block, the exception ends up in handleException.
        val arguments = requireArguments()
        // API 33 and above use the typed getParcelable. Older versions use the deprecated untyped
        // call followed by a safe cast.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("FormViewModel::KEY_PHOTO_PREVIEW_URI", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("FormViewModel::KEY_PHOTO_PREVIEW_URI") as? Uri
        }
        checkNotNull(uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = try {
        inflater.inflate(R.layout.arg_fragment_form_photo_preview, container, false)
    } catch (e: Exception) {
        handleException(e)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            with(binding) {
                backButton.setOnClickListener(::onBackClicked)
                bindPhoto()
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSaveClicked(view: View) {
        val uri = photoUri
        // Produces "Photo ", then the current UTC time as yyyy-MM-dd HHmmss, then ".jpeg". UTC and
        // Locale.US keep the name independent of the device's zone and number format. Two saves
        // within the same second get the same name.
        val filename = listOf(
            "Photo ",
            SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date()),
            ".jpeg"
        ).joinToString("")
        saveFile(this, uri, filename, null, viewModel)
        // Navigation follows straight after the save call, and nothing from saveFile is checked
        // first.
        NavigationHelper.navigate(
            findNavController(),
            R.id.photoSavedDestination,
            null
        )
    }

    private fun bindPhoto() {
        // If openInputStream returns null, the photo stays empty and the save button is never
        // wired, so nothing can be saved. If it throws instead, onViewCreated's catch block
        // handles the exception.
        val stream = requireContext().contentResolver.openInputStream(photoUri)
        if (stream == null) {
            logger().log("Could not read the byte stream of image file")
            return
        }
        // The whole file is read into memory and decoded at full resolution, and use closes the
        // stream once reading ends.
        val byteArray = stream.use { it.readBytes() }
        with(binding) {
            photoImage.setImageBitmap(
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            )
            saveButton.setOnClickListener(::onSaveClicked)
        }
        stream.close()
    }
}

/*
 * Shows an action sheet whose title, subtitle and item list come from a BottomSheetViewModel
 * shared with the host activity. The view is inflated in onCreateView and bound lazily.
 * onViewCreated then fills it and attaches an adapter whose item clicks dismiss the sheet.
 * Cancelling the sheet reports a dismissal to the view model only when the view model asks for
 * that.
 */
package com.belsaro.ui.components.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.LayoutIds
import com.belsaro.databinding.ArgActionSheetLayoutBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.utils.BottomSheetAdapter
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class ModalBottomSheet : BaseBottomSheetFragment(), BelsaroComponent {

    private val binding by viewBinding(ArgActionSheetLayoutBinding::bind)
    private val viewModel by activityViewModel<BottomSheetViewModel>()

    private var bottomSheetAdapter: BottomSheetAdapter? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a cancel, such as a back press or an outside tap, reaches this method; a dismiss()
        // from an item click does not pass through here.
        if (viewModel.dismissOnCancel) {
            viewModel.onDismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.actionSheetLayout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetAdapter = BottomSheetAdapter(
            items = viewModel.items,
            onItemClickListener = { dismiss() }
        )

        binding.title.text = viewModel.title

        binding.subtitle.let { subtitle ->
            if (viewModel.subtitle.isBlank()) {
                subtitle.visibility = View.GONE
            } else {
                subtitle.text = viewModel.subtitle
                subtitle.visibility = View.VISIBLE
            }
        }

        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(
                recyclerView.context,
                1,
                RecyclerView.VERTICAL,
                false
            )
            recyclerView.adapter = bottomSheetAdapter
            bottomSheetAdapter?.notifyDataSetChanged()
        }
    }

}

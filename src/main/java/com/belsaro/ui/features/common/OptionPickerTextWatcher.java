package com.belsaro.ui.features.common;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.belsaro.databinding.ArgFragmentOptionPickerBinding;

public final class OptionPickerTextWatcher implements TextWatcher {
    public final OptionPickerFragment fragment;
    public final ArgFragmentOptionPickerBinding binding;

    public OptionPickerTextWatcher(OptionPickerFragment fragment, ArgFragmentOptionPickerBinding recyclerSearchBinding) {
        this.fragment = fragment;
        this.binding = recyclerSearchBinding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This method is not used in this implementation.
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // This method is not used in this implementation.
    }

    /**
     * The first change after the fragment is initialized clears the search field instead of
     * filtering. The flag is then reset so later changes filter the list.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        OptionPickerFragment fragment = this.fragment;
        if (fragment.initialized) {

            this.binding.searchEditText.getEditableText().clear();
            this.fragment.initialized = false;
        } else {

            ListItemAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // A null charSequence is passed on as the text "null".
                adapter.filter(String.valueOf(charSequence));
            }
            // The same adapter is read again as RecyclerView.Adapter so the list redraws after
            // filtering; both steps are skipped while it is null.
            RecyclerView.Adapter<?> adapter2 = this.fragment.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
    }
}

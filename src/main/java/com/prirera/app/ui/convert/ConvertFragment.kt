/*
 * Drives a unit-conversion screen by wiring its views to ConvertViewModel in both directions. Chip
 * selections, dropdown picks and typed text go into the view model as category, unit and input
 * changes. Two coroutines tied to the view lifecycle collect the category and result flows. They
 * rebuild both unit dropdowns when the category changes and show each new result beside the
 * current target unit. The binding exists only between onCreateView and onDestroyView.
 */
package com.prirera.app.ui.convert

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirera.app.data.ConvertCategory
import com.prirera.app.databinding.FragmentConvertBinding
import com.prirera.app.util.AdManager
import kotlinx.coroutines.launch

class ConvertFragment : Fragment() {
    private var _binding: FragmentConvertBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: ConvertViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConvertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adContainer.addView(AdManager.createBanner(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"))

        val chipToCategory = mapOf(
            binding.chipLength to ConvertCategory.Length,
            binding.chipWeight to ConvertCategory.Weight,
            binding.chipTemp to ConvertCategory.Temperature,
            binding.chipArea to ConvertCategory.Area,
            binding.chipVolume to ConvertCategory.Volume,
            binding.chipSpeed to ConvertCategory.Speed,
        )
        // ids holds the checked chip IDs; the first map entry whose chip is among them picks the
        // category, and an empty selection leaves the category unchanged.
        binding.categoryChips.setOnCheckedStateChangeListener { _, ids ->
            val cat = chipToCategory.entries.firstOrNull { it.key.id in ids }?.value
            cat?.let { viewModel.setCategory(it) }
        }

        // Observe category → update unit dropdowns
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.category.collect { cat ->
                val units = cat.units
                // Both dropdowns share one adapter built over the category's units list.
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, units)
                binding.spinnerFrom.setAdapter(adapter)
                binding.spinnerTo.setAdapter(adapter)
                // Passing false sets the text without filtering the dropdown list.
                binding.spinnerFrom.setText(units.first(), false)
                // Defaults the target to the second unit, so a two-unit list shows first to
                // second; a one-unit list uses its only unit for both.
                binding.spinnerTo.setText(if (units.size > 1) units[1] else units.first(), false)
            }
        }

        // Observe result → show value and target unit
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.result.collect { result ->
                binding.txtResult.text = result ?: "—"
                binding.txtResultUnit.text = viewModel.toUnit.value
            }
        }

        // pos indexes straight into category.value.units because the adapter was built from that
        // same list.
        binding.spinnerFrom.setOnItemClickListener { _, _, pos, _ ->
            viewModel.setFromUnit(viewModel.category.value.units[pos])
        }
        binding.spinnerTo.setOnItemClickListener { _, _, pos, _ ->
            viewModel.setToUnit(viewModel.category.value.units[pos])
        }

        binding.editValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // A cleared field sends an empty string rather than null.
            override fun afterTextChanged(s: Editable?) { viewModel.setInput(s?.toString() ?: "") }
        })
    }

    /**
     * Dropping the binding keeps the fragment from holding destroyed views.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }
}

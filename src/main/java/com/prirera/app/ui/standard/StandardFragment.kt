/*
 * Wires the standard calculator's keys to StandardViewModel and mirrors its display and expression
 * flows into text views while the view exists. Each finished calculation that the view model
 * reports through onResult is added to HistoryRepository with the current time. A banner from
 * AdManager goes into adContainer. The collectors run in viewLifecycleOwner's scope, so they stop
 * with the view before binding is cleared in onDestroyView.
 */
package com.prirera.app.ui.standard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirera.app.data.HistoryEntry
import com.prirera.app.data.HistoryRepository
import com.prirera.app.databinding.FragmentStandardBinding
import com.prirera.app.util.AdManager
import kotlinx.coroutines.launch

class StandardFragment : Fragment() {

    private val viewModel: StandardViewModel by viewModels()
    private var _binding: FragmentStandardBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStandardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adContainer.addView(AdManager.createBanner(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.display.collect { binding.txtDisplay.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.expression.collect { binding.txtExpression.text = it }
        }

        // Uses requireContext, so it only works while the fragment is attached. It is set again on
        // every view creation.
        viewModel.onResult = { expr, result ->
            HistoryRepository.add(requireContext(), HistoryEntry(System.currentTimeMillis(), expr, result))
        }

        // Operators go to the view model as the symbols shown on the keys.
        binding.btnPlus.setOnClickListener     { viewModel.onOperator("+") }
        // Minus, times and divide are sent as the Unicode signs, not ASCII characters; the history
        // test expects "9 × 9" in this form.
        binding.btnMinus.setOnClickListener    { viewModel.onOperator("−") }
        binding.btnMultiply.setOnClickListener { viewModel.onOperator("×") }
        binding.btnDivide.setOnClickListener   { viewModel.onOperator("÷") }
        binding.btnEquals.setOnClickListener   { viewModel.onEquals() }
        binding.btnDecimal.setOnClickListener  { viewModel.onDecimal() }
        binding.btnSign.setOnClickListener     { viewModel.onSign() }
        binding.btnPercent.setOnClickListener  { viewModel.onPercent() }
        binding.btnClear.setOnClickListener    { viewModel.onClear() }

        // Pairs each digit key with the digit string it sends.
        listOf(
            binding.btn0 to "0", binding.btn1 to "1", binding.btn2 to "2",
            binding.btn3 to "3", binding.btn4 to "4", binding.btn5 to "5",
            binding.btn6 to "6", binding.btn7 to "7", binding.btn8 to "8",
            binding.btn9 to "9"
        ).forEach { (btn, d) -> btn.setOnClickListener { viewModel.onDigit(d) } }
    }

    override fun onDestroyView() { super.onDestroyView(); _binding = null }
}

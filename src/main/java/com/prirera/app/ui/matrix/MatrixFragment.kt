/*
 * Shows an editable matrix grid backed by MatrixViewModel, plus slot pickers and buttons for
 * matrix operations. User input goes out through listeners as view-model calls, and the view
 * model's flows come back through coroutines tied to the view lifecycle, which rewrite the row and
 * column counters, the grid and the result text. The binding exists only between onCreateView and
 * onDestroyView. Cell edits are sent back one cell at a time, but each new editMatrix emission
 * rebuilds the whole grid, so a flag keeps the rebuild from reporting its own changes.
 */
package com.prirera.app.ui.matrix

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.GridLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirera.app.R
import com.prirera.app.databinding.FragmentMatrixBinding
import com.prirera.app.util.AdManager
import kotlinx.coroutines.launch

class MatrixFragment : Fragment() {

    private var _binding: FragmentMatrixBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only view-lifecycle code may
     * touch it.
     */
    private val binding get() = _binding!!

    private val viewModel: MatrixViewModel by viewModels()

    /**
     * Spinner positions index this list directly, so both spinner adapters must be built from it
     * in the same order.
     */
    private val slots = listOf("A", "B", "C", "D", "E")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMatrixBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adContainer.addView(AdManager.createBanner(requireContext(), "YOUR_AD_UNIT_ID"))

        viewModel.loadMatrices(requireContext())

        // Slot spinners
        val slotAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, slots)
        slotAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerSlotA.adapter = slotAdapter
        // Its own adapter, selected at position 1, so slot B starts on "B" while slot A starts on
        // "A".
        binding.spinnerSlotB.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, slots).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spinnerSlotB.setSelection(1)

        // The branches are checked in order A to E, so if several chip ids are checked the
        // earliest slot wins, and an empty set falls back to "A".
        binding.slotChipGroup.setOnCheckedStateChangeListener { _, ids ->
            val slot = when {
                ids.contains(binding.chipSlotA.id) -> "A"
                ids.contains(binding.chipSlotB.id) -> "B"
                ids.contains(binding.chipSlotC.id) -> "C"
                ids.contains(binding.chipSlotD.id) -> "D"
                ids.contains(binding.chipSlotE.id) -> "E"
                else -> "A"
            }
            viewModel.selectSlot(slot, requireContext())
        }

        // Each button sends the current value plus or minus one (rows 3 with minus sends 2); any
        // bounds are left to setDimensions.
        binding.btnRowsMinus.setOnClickListener { viewModel.setDimensions(viewModel.rows.value - 1, viewModel.cols.value) }
        binding.btnRowsPlus.setOnClickListener { viewModel.setDimensions(viewModel.rows.value + 1, viewModel.cols.value) }
        binding.btnColsMinus.setOnClickListener { viewModel.setDimensions(viewModel.rows.value, viewModel.cols.value - 1) }
        binding.btnColsPlus.setOnClickListener { viewModel.setDimensions(viewModel.rows.value, viewModel.cols.value + 1) }

        binding.btnSaveMatrix.setOnClickListener { viewModel.saveMatrix(requireContext()) }

        binding.btnDet.setOnClickListener { viewModel.computeDeterminant(requireContext()) }
        binding.btnInv.setOnClickListener { viewModel.computeInverse(requireContext()) }
        binding.btnRref.setOnClickListener { viewModel.computeRref(requireContext()) }
        binding.btnTrace.setOnClickListener { viewModel.computeTrace(requireContext()) }
        binding.btnTranspose.setOnClickListener { viewModel.computeTranspose(requireContext()) }

        binding.btnMul.setOnClickListener {
            // Position 1 in either spinner maps to "B" because both spinners share the slot order.
            val a = slots[binding.spinnerSlotA.selectedItemPosition]
            val b = slots[binding.spinnerSlotB.selectedItemPosition]
            viewModel.computeMultiply(a, b, requireContext())
        }
        binding.btnAdd.setOnClickListener {
            val a = slots[binding.spinnerSlotA.selectedItemPosition]
            val b = slots[binding.spinnerSlotB.selectedItemPosition]
            viewModel.computeAdd(a, b, requireContext())
        }
        binding.btnSub.setOnClickListener {
            val a = slots[binding.spinnerSlotA.selectedItemPosition]
            val b = slots[binding.spinnerSlotB.selectedItemPosition]
            viewModel.computeSubtract(a, b, requireContext())
        }

        // Each collector gets its own coroutine because collect suspends; the view lifecycle scope
        // stops them when the view is destroyed, before the binding is nulled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rows.collect { binding.txtRowCount.text = it.toString() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cols.collect { binding.txtColCount.text = it.toString() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.editMatrix.collect { rebuildGrid(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.result.collect {
                // A null result shows the hint string instead.
                binding.txtResult.text = it ?: getString(R.string.matrix_result_hint)
            }
        }
    }

    /**
     * True while rebuildGrid runs, so no cell watcher sends values to the view model during a
     * rebuild.
     */
    private var suppressCellUpdate = false

    private fun rebuildGrid(grid: List<List<String>>) {
        suppressCellUpdate = true
        binding.matrixGrid.removeAllViews()

        val rows = grid.size
        // An empty grid gives zero columns; otherwise the column count comes from the first row
        // alone.
        val cols = if (rows > 0) grid[0].size else 0

        binding.matrixGrid.rowCount = rows
        binding.matrixGrid.columnCount = cols

        // Converts dp to pixels: at density 2.0 a cell is 112 px wide and the margin is 4 px.
        val cellSizePx = (56 * resources.displayMetrics.density).toInt()
        val marginPx = (2 * resources.displayMetrics.density).toInt()

        for (r in 0 until rows) {
            for (c in 0 until cols) {
                val et = EditText(requireContext()).apply {
                    setText(grid[r][c])
                    textSize = 14f
                    setSingleLine(true)
                    setPadding(4, 4, 4, 4)
                    setBackgroundResource(android.R.drawable.edit_text)
                    gravity = android.view.Gravity.CENTER
                    // Accepts signed decimal numbers only.
                    inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_SIGNED or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            if (!suppressCellUpdate) {
                                // r and c are captured per cell, so each watcher updates only its
                                // own position; a null Editable is sent as "0".
                                viewModel.setCellValue(r, c, s?.toString() ?: "0")
                            }
                        }
                    })
                }
                val lp = GridLayout.LayoutParams().apply {
                    width = cellSizePx
                    height = cellSizePx
                    setMargins(marginPx, marginPx, marginPx, marginPx)
                    // Explicit specs put the cell at row r, column c instead of relying on
                    // insertion order.
                    rowSpec = GridLayout.spec(r)
                    columnSpec = GridLayout.spec(c)
                }
                binding.matrixGrid.addView(et, lp)
            }
        }
        suppressCellUpdate = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy held by the binding, since the fragment can outlive its
        // view.
        _binding = null
    }
}

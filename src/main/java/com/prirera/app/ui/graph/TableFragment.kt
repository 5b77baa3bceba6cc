/*
 * Builds a table of function values sampled across the graph viewport. The view model comes from
 * the parent fragment, so its viewport and functions flows, plus the step field's editor action,
 * all trigger rebuildTable. That method reads the current values, picks a step, samples x from
 * xMin to xMax, evaluates each function by its mode and hands headers and string rows to the
 * adapter. The binding is usable only between onCreateView and onDestroyView.
 */
package com.prirera.app.ui.graph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirera.app.databinding.FragmentTableBinding
import com.prirera.app.engine.ExpressionParser
import com.prirera.app.engine.GraphMode
import kotlinx.coroutines.launch
import kotlin.math.cos

class TableFragment : Fragment() {

    private var _binding: FragmentTableBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: GraphViewModel
    private val adapter = TableAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so this table sees the same viewport and functions as its
        // host; throws if the fragment has no parent fragment.
        viewModel = ViewModelProvider(requireParentFragment())[GraphViewModel::class.java]

        binding.tableRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.tableRecycler.adapter = adapter

        // Observe viewport and functions to rebuild table
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewport.collect { rebuildTable() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.functions.collect { rebuildTable() }
        }

        // Rebuild the table when the delta field's editor action fires
        binding.editDeltaTbl.setOnEditorActionListener { _, _, _ ->
            rebuildTable()
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }
    }

    internal fun rebuildTable() {
        val vp   = viewModel.viewport.value
        val fns  = viewModel.functions.value

        if (fns.isEmpty()) {
            adapter.setData(emptyList(), emptyList())
            return
        }

        val rawDelta = binding.editDeltaTbl.text?.toString()?.toDoubleOrNull()
        // A missing, unparsable or below-0.001 step falls back to a thirtieth of the width, e.g.
        // xMin -10 and xMax 10 give 20/30 ≈ 0.667 and about 31 rows.
        val delta = if (rawDelta == null || rawDelta < 0.001) (vp.xMax - vp.xMin) / 30.0 else rawDelta

        // Generate x values from viewport
        val xValues = mutableListOf<Double>()
        var x = vp.xMin.toDouble()
        // The 1e-9 slack keeps the xMax row when summed steps land a hair above it.
        while (x <= vp.xMax + 1e-9) {
            xValues.add(x)
            x += delta
        }

        // Column headers: x, then one (truncated) label per function
        val headers = listOf("x") + fns.map { fn ->
            val label = when (fn.mode) {
                GraphMode.PARAMETRIC -> "y(t)"
                else -> fn.expression
            }
            if (label.length > 10) label.take(10) + "…" else label
        }

        val rows = xValues.map { xv ->
            val row = mutableListOf(String.format("%.4f", xv))
            for (fn in fns) {
                val yv = when (fn.mode) {
                    GraphMode.CARTESIAN -> ExpressionParser.evaluateForX(fn.expression, xv)
                    GraphMode.POLAR -> {
                        val r = ExpressionParser.evaluateForT(fn.expression, xv)
                        // The x value serves as the angle, and the cell shows r times its cosine;
                        // a null r stays null.
                        if (r == null) null else r * cos(xv)
                    }
                    // Only the y expression is evaluated, with x as t, matching the "y(t)" header.
                    GraphMode.PARAMETRIC -> ExpressionParser.evaluateForT(fn.yExpression, xv)
                }
                // Cells hold four decimals, or "undef" when evaluation returns null.
                row.add(if (yv != null) String.format("%.4f", yv) else "undef")
            }
            row
        }

        adapter.setData(headers, rows)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

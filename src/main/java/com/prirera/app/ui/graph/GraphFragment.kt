/*
 * Runs the graphing screen. It turns text input, mode chips, tabs, popup menus and taps on the
 * graph view into calls on GraphViewModel, and it copies the view model's flows back onto the
 * views. onViewCreated first wires the listeners, then starts one collector per flow on the view
 * lifecycle's scope, and only then adds the example functions. The binding exists only between
 * onCreateView and onDestroyView. currentMode is set by the mode chips and decides both how input
 * is read and which input fields are shown.
 */
package com.prirera.app.ui.graph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirera.app.R
import com.prirera.app.databinding.FragmentGraphBinding
import com.prirera.app.engine.GraphMode
import com.prirera.app.util.AdManager
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class GraphFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws if it is
     * read outside that window, for example by a listener that fires after the view is gone.
     */
    private var _binding: FragmentGraphBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment by viewModels(), so the functions, viewport and analysis state
     * outlive a recreated view, while the binding does not.
     */
    private val viewModel: GraphViewModel by viewModels()
    /**
     * Starts as CARTESIAN. Only the mode chip listener changes it, and plotCurrentInput reads it
     * to decide whether a y(t) expression is sent.
     */
    private var currentMode = GraphMode.CARTESIAN
    /**
     * Stops the table child fragment from being replaced on every switch to the table tab. It is
     * set to true after the first commit.
     */
    private var tableFragmentAdded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGraphBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adContainer.addView(
            AdManager.createBanner(requireContext(), "YOUR_AD_UNIT_ID")
        )
        setupModeChips()
        setupFunctionInput()
        setupTabLayout()
        setupControls()
        setupGraphCallbacks()
        observeViewModel()
        loadExampleFunctions()
    }

    private fun setupModeChips() {
        binding.modeChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            currentMode = when {
                checkedIds.contains(R.id.chipPolar)       -> GraphMode.POLAR
                checkedIds.contains(R.id.chipParametric)  -> GraphMode.PARAMETRIC
                else                                       -> GraphMode.CARTESIAN
            }
            updateModeUI()
        }
    }

    /**
     * Only parametric mode shows the second input, which plotCurrentInput then reads as the y
     * expression.
     */
    private fun updateModeUI() {
        when (currentMode) {
            GraphMode.CARTESIAN -> {
                binding.inputLayoutX.hint = "y = f(x)  e.g. sin(x)"
                binding.inputLayoutY.visibility = View.GONE
            }
            GraphMode.POLAR -> {
                binding.inputLayoutX.hint = getString(R.string.hint_r_expr)
                binding.inputLayoutY.visibility = View.GONE
            }
            GraphMode.PARAMETRIC -> {
                binding.inputLayoutX.hint = "x(t) = …"
                binding.inputLayoutY.visibility = View.VISIBLE
            }
        }
    }

    private fun setupFunctionInput() {
        binding.btnAddFunction.setOnClickListener { plotCurrentInput() }

        binding.editFunction.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) { plotCurrentInput(); true } else false
        }
        binding.editYFunction.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) { plotCurrentInput(); true } else false
        }
    }

    private fun plotCurrentInput() {
        // Null or blank text adds nothing and leaves both fields untouched. In parametric mode an
        // empty y field is still passed on as "".
        val expr = binding.editFunction.text?.toString()?.trim() ?: return
        if (expr.isEmpty()) return

        // Outside parametric mode the y expression is always "", even if the hidden y field still
        // holds text.
        val yExpr = if (currentMode == GraphMode.PARAMETRIC)
            binding.editYFunction.text?.toString()?.trim() ?: ""
        else ""

        viewModel.addFunction(expr, currentMode, yExpr)
        // Both fields are cleared after adding, including the y field while it is hidden.
        binding.editFunction.text?.clear()
        binding.editYFunction.text?.clear()
    }

    private fun setupTabLayout() {
        binding.graphTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 is the graph and 1 is the table. A null tab or any other position
                // changes nothing.
                when (tab?.position) {
                    0 -> showGraph()
                    1 -> showTable()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun showGraph() {
        binding.graphView.visibility = View.VISIBLE
        binding.tableContainer.visibility = View.GONE
        // The controls row is hidden together with the graph, so the zoom, trace and analysis
        // buttons can be reached only in the graph tab.
        binding.graphControls.visibility = View.VISIBLE
    }

    private fun showTable() {
        binding.graphView.visibility = View.GONE
        binding.tableContainer.visibility = View.VISIBLE
        binding.graphControls.visibility = View.GONE

        // The first visit creates TableFragment inside tableContainer through the child manager.
        // Later visits only toggle visibility and reuse that fragment.
        if (!tableFragmentAdded) {
            childFragmentManager.beginTransaction()
                .replace(R.id.tableContainer, TableFragment())
                .commit()
            tableFragmentAdded = true
        }
    }

    private fun setupControls() {
        binding.btnWindow.setOnClickListener {
            // The sheet opens on the current viewport. Its onApply result goes through
            // updateViewport, the same path as pans and zooms on the graph view.
            val sheet = WindowSettingsSheet.newInstance(viewModel.viewport.value)
            sheet.onApply = { vp -> viewModel.updateViewport(vp) }
            sheet.show(childFragmentManager, "window_settings")
        }

        binding.btnZoom.setOnClickListener { anchor ->
            val popup = PopupMenu(requireContext(), anchor)
            popup.menuInflater.inflate(R.menu.menu_zoom, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.zoom_in      -> viewModel.zoomIn()
                    R.id.zoom_out     -> viewModel.zoomOut()
                    R.id.zoom_standard -> viewModel.zoomStandard()
                    R.id.zoom_decimal -> viewModel.zoomDecimal()
                    // zoomSquare receives the graph view's current pixel width and height. Both
                    // read as 0 before the view has been laid out.
                    R.id.zoom_square  -> viewModel.zoomSquare(binding.graphView.width, binding.graphView.height)
                    R.id.zoom_fit     -> viewModel.zoomFit()
                }
                // Every menu click is reported as handled, including ids that match no branch.
                true
            }
            popup.show()
        }

        binding.btnTrace.setOnClickListener {
            // The button toggles trace. Entering trace always starts on the first function, and
            // the button does nothing when the list is empty.
            if (viewModel.traceActive.value) {
                viewModel.exitTrace()
            } else {
                val fns = viewModel.functions.value
                if (fns.isNotEmpty()) {
                    viewModel.enterTrace(0)
                }
            }
        }

        binding.btnAnalyze.setOnClickListener { anchor ->
            val popup = PopupMenu(requireContext(), anchor)
            popup.menuInflater.inflate(R.menu.menu_analyze, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                val type = when (item.itemId) {
                    R.id.analyze_zero         -> AnalysisType.ZERO
                    R.id.analyze_min          -> AnalysisType.MIN
                    R.id.analyze_max          -> AnalysisType.MAX
                    R.id.analyze_intersection -> AnalysisType.INTERSECTION
                    else -> return@setOnMenuItemClickListener false
                }
                // An intersection is of the first two functions; the others analyse the first.
                viewModel.startAnalysis(type, if (type == AnalysisType.INTERSECTION) listOf(0, 1) else listOf(0))
                true
            }
            popup.show()
        }

        binding.btnCancelAnalysis.setOnClickListener {
            viewModel.cancelAnalysis()
        }

        binding.btnClearAll.setOnClickListener {
            // Clears the view model and both input fields. currentMode and the checked mode chip
            // are left as they are.
            viewModel.clearAll()
            binding.editFunction.text?.clear()
            binding.editYFunction.text?.clear()
        }
    }

    /**
     * Routes graph view callbacks up to the view model, so pans, zooms, trace drags and taps go
     * upward while the collectors push state back down.
     */
    private fun setupGraphCallbacks() {
        // Viewport changed on the graph view
        binding.graphView.onViewportChanged = { vp -> viewModel.updateViewport(vp) }

        // Trace drag
        binding.graphView.onTraceDrag = { worldX -> viewModel.onTraceDrag(worldX) }

        // Analysis bound tap
        binding.graphView.onGraphTap = { worldX, _ ->
            val state = viewModel.analysisState.value
            if (state == AnalysisState.WAITING_LEFT || state == AnalysisState.WAITING_RIGHT) {
                // A tap sets an analysis bound only while the view model waits for a left or right
                // bound. In any other state the tap's x is ignored, and its y is never used.
                viewModel.onAnalysisBoundSet(worldX)
            }
        }
    }

    /**
     * Each flow gets its own coroutine on viewLifecycleOwner's scope. Collection therefore ends
     * with the view and starts again with the next one. Because collect does not return, the flows
     * cannot share one launch.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.traces.collect { traces ->
                binding.graphView.setTraces(traces)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewport.collect { vp ->
                binding.graphView.setViewport(vp)
            }
        }

        // Functions chip row
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission rebuilds the whole chip row. A chip's position matches the list index,
            // and that index is what enterTrace or onTraceDrag receives.
            viewModel.functions.collect { fns ->
                binding.functionChips.removeAllViews()
                fns.forEachIndexed { index, fn ->
                    val chip = Chip(requireContext()).apply {
                        text = fn.expression
                        isCloseIconVisible = true
                        isCheckable = true
                        setChipStrokeWidth(2f)
                        setChipBackgroundColorResource(android.R.color.white)
                        setOnClickListener {
                            if (viewModel.traceActive.value) {
                                // Switch trace to this function
                                val currentX = viewModel.traceState.value?.worldX
                                    ?: (viewModel.viewport.value.xMin + viewModel.viewport.value.xMax) / 2f
                                // If no trace point exists yet, x falls back to the viewport's
                                // midpoint. For example, an xMin of -10 and an xMax of 10 give 0.
                                viewModel.onTraceDrag(currentX, index)
                            } else {
                                viewModel.enterTrace(index)
                            }
                        }
                        setOnCloseIconClickListener {
                            // Removal is keyed by the expression text, not by the chip's index.
                            viewModel.removeFunction(fn.expression)
                        }
                    }
                    binding.functionChips.addView(chip)
                }
            }
        }

        // Trace mode
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.traceActive.collect { active ->
                binding.graphView.setTraceMode(active)
                binding.traceTooltip.visibility = if (active) View.VISIBLE else View.GONE
                // On exit the graph view's trace point is cleared directly here, alongside
                // whatever traceState emits.
                if (!active) binding.graphView.setTraceState(null)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.traceState.collect { ts ->
                binding.graphView.setTraceState(ts)
                // A null state leaves the last tooltip text in place. The tooltip itself is hidden
                // by the traceActive collector.
                if (ts != null) {
                    // Values are shown with four decimals, so an x of 1.5 reads x = 1.5000. The
                    // dy/dx line appears only when dydx is non-null.
                    val dydxStr = ts.dydx?.let { "\ndy/dx = ${"%.4f".format(it)}" } ?: ""
                    binding.traceInfo.text =
                        "x = ${"%.4f".format(ts.worldX)}\ny = ${"%.4f".format(ts.worldY)}$dydxStr"
                }
            }
        }

        // Analysis
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.analysisState.collect { state ->
                when (state) {
                    AnalysisState.IDLE -> {
                        binding.analysisPrompt.visibility = View.GONE
                    }
                    // Only WAITING_LEFT shows the prompt and hides an earlier result card.
                    // WAITING_RIGHT and COMPUTING only change the prompt text.
                    AnalysisState.WAITING_LEFT -> {
                        binding.analysisPrompt.visibility = View.VISIBLE
                        binding.analysisPromptText.text = getString(R.string.tap_left_bound)
                        binding.analysisResultCard.visibility = View.GONE
                    }
                    AnalysisState.WAITING_RIGHT -> {
                        binding.analysisPromptText.text = getString(R.string.tap_right_bound)
                    }
                    AnalysisState.COMPUTING -> {
                        binding.analysisPromptText.text = "Computing…"
                    }
                    AnalysisState.RESULT -> {
                        binding.analysisPrompt.visibility = View.GONE
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The result card follows analysisResult alone: any non-null result shows its label,
            // and null hides the card.
            viewModel.analysisResult.collect { result ->
                if (result != null) {
                    binding.analysisResultCard.visibility = View.VISIBLE
                    binding.analysisResultText.text = result.label
                } else {
                    binding.analysisResultCard.visibility = View.GONE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.analysisBounds.collect { b ->
                binding.graphView.setAnalysisBounds(b)
            }
        }
    }

    private fun loadExampleFunctions() {
        // Adds three Cartesian examples only when the view model holds no functions, so a
        // recreated view keeps the user's list instead of extending it.
        if (viewModel.functions.value.isNotEmpty()) return
        listOf("sin(x)", "x^2 - 4", "cos(x) * x / 3").forEach {
            viewModel.addFunction(it, GraphMode.CARTESIAN, "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the old view hierarchy be garbage-collected while the
        // fragment itself lives on.
        _binding = null
    }
}

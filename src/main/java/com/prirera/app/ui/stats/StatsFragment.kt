/*
 * Runs a three-tab statistics screen for data entry, one-variable statistics and regression, and
 * shows one section at a time by switching section visibility. Chip choices, spinner picks and
 * button taps are passed to StatsViewModel. Results come back through four flows collected on the
 * view lifecycle, which fill in the status text, the input editor and the formatted result blocks.
 * onViewCreated sets up the listeners first, then starts collection and loads the current list,
 * and seeds L1 and L2 with example data only when the view model has no raw input. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.prirera.app.ui.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirera.app.R
import com.prirera.app.databinding.FragmentStatsBinding
import com.prirera.app.engine.StatsEngine
import com.prirera.app.util.AdManager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import java.text.DecimalFormatSymbols
import kotlin.math.abs
import kotlin.math.floor

/**
 * 1-Var Stats and regression fragment.
 */
class StatsFragment : Fragment() {

    /**
     * The binding is non-null only between onCreateView and onDestroyView, and reading `binding`
     * outside that window throws.
     */
    private var _binding: FragmentStatsBinding? = null
    private val binding get() = _binding!!
    /**
     * viewModels() ties the view model to this fragment, so its state survives when the view is
     * recreated; that is why preloadExampleData checks rawInput before seeding.
     */
    private val viewModel: StatsViewModel by viewModels()

    /**
     * Both spinners index into this list by position, so position 0 is L1, 1 is L2 and 2 is L3.
     */
    private val lists = listOf("L1", "L2", "L3")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = FragmentStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adContainer.addView(AdManager.createBanner(requireContext(), "ca-app-pub-0000000000000000/0000000000"))

        setupTabs()
        setupSpinners()
        setupListChips()
        setupParseButton()
        setupStats1Button()
        setupRegTypeChips()
        setupCalculateRegButton()

        collectState()
        viewModel.loadList(requireContext())

        // Show the data entry section by default
        showSection(0)

        // Preload example data if there is no raw input yet
        preloadExampleData()
    }

    private fun setupTabs() {
        binding.statsTabLayout.addTab(binding.statsTabLayout.newTab().setText(R.string.stats_tab_data))
        binding.statsTabLayout.addTab(binding.statsTabLayout.newTab().setText(R.string.stats_tab_1var))
        binding.statsTabLayout.addTab(binding.statsTabLayout.newTab().setText(R.string.stats_tab_reg))

        binding.statsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) { showSection(tab.position) }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun showSection(index: Int) {
        // Exactly one section is visible for indexes 0 to 2, and any other index hides all three.
        binding.sectionDataEntry.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.section1VarStats.visibility  = if (index == 1) View.VISIBLE else View.GONE
        binding.sectionRegression.visibility = if (index == 2) View.VISIBLE else View.GONE
    }

    private fun setupSpinners() {
        val listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, lists)
        listAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerXList.adapter = listAdapter

        val yAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, lists)
        yAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerYList.adapter = yAdapter
        // The Y spinner starts at position 1 (L2), so X and Y begin on different lists, which
        // matches the preloaded L1/L2 pair.
        binding.spinnerYList.setSelection(1)
    }

    private fun setupListChips() {
        // Any change to the checked chip switches the view model's list and reloads it; if none of
        // the three chips is checked, the list falls back to L1.
        binding.listChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val listName = when {
                checkedIds.contains(binding.chipL1.id) -> "L1"
                checkedIds.contains(binding.chipL2.id) -> "L2"
                checkedIds.contains(binding.chipL3.id) -> "L3"
                else -> "L1"
            }
            viewModel.setList(listName)
            viewModel.loadList(requireContext())
        }
    }

    private fun setupParseButton() {
        binding.btnParseData.setOnClickListener {
            // A null editable is sent as an empty string, so setRawInput always gets a non-null
            // value.
            viewModel.setRawInput(binding.etDataInput.text?.toString() ?: "")
            viewModel.parseAndStore(requireContext())
        }
    }

    private fun setupStats1Button() {
        binding.btnComputeStats.setOnClickListener {
            viewModel.computeStats1()
        }
    }

    private fun setupRegTypeChips() {
        // The type is passed on as a plain string, and formatRegResult compares r.type against
        // "Linear", so these names must stay exact; if no chip is checked, the type falls back to
        // "Linear".
        binding.regTypeChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val type = when {
                checkedIds.contains(binding.chipLinear.id) -> "Linear"
                checkedIds.contains(binding.chipQuad.id)   -> "Quadratic"
                checkedIds.contains(binding.chipExp.id)    -> "Exponential"
                checkedIds.contains(binding.chipPower.id)  -> "Power"
                checkedIds.contains(binding.chipLog.id)    -> "Log"
                else -> "Linear"
            }
            viewModel.setRegType(type)
        }
    }

    private fun setupCalculateRegButton() {
        binding.btnCalculateReg.setOnClickListener {
            // Spinner choices reach the view model only when this button is clicked, so changing a
            // spinner alone does not recompute anything.
            viewModel.setXList(lists[binding.spinnerXList.selectedItemPosition])
            viewModel.setYList(lists[binding.spinnerYList.selectedItemPosition])
            viewModel.computeRegression(requireContext())
        }
    }

    private fun collectState() {
        // Each flow needs its own coroutine because collect suspends for as long as it runs, and
        // the view lifecycle scope cancels all of them when the view is destroyed, before _binding
        // is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.parseStatus.collect { msg -> binding.txtParseStatus.text = msg }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rawInput.collect { text ->
                if (binding.etDataInput.text?.toString() != text) {
                    binding.etDataInput.setText(text)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null result shows the hint string instead of leaving the view stale or empty.
            viewModel.stats1Result.collect { stats ->
                binding.txtStats1Result.text = stats?.let { formatStats1(it) }
                    ?: getString(R.string.stats_result_hint)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.regressionResult.collect { result ->
                binding.txtRegResult.text = result?.let { formatRegResult(it) }
                    ?: getString(R.string.stats_result_hint)
            }
        }
    }

    // ── Formatters ────────────────────────────────────────────────────────────

    private fun formatStats1(s: StatsEngine.Stats1): String {
        val sb = StringBuilder()
        // The left column is padded to 22 characters, so the second column lines up only when the
        // text view uses a monospaced font.
        sb.appendLine(("x̄  = " + fmt(s.mean)).padEnd(22) + "n  = ${s.n}")
        sb.appendLine(("Σx = " + fmt(s.sum)).padEnd(22)  + "Σx² = " + fmt(s.sumSq))
        sb.appendLine(("σx = " + fmt(s.stdDev)).padEnd(22) + "sx = " + fmt(s.sampleStdDev))
        sb.appendLine("SE = " + fmt(s.stdErr))
        sb.appendLine(("min = " + fmt(s.min)).padEnd(22) + "Q1  = " + fmt(s.q1))
        sb.appendLine(("med = " + fmt(s.median)).padEnd(22) + "Q3  = " + fmt(s.q3))
        sb.appendLine(("max = " + fmt(s.max)).padEnd(22) + "IQR = " + fmt(s.iqr))
        sb.appendLine("range = " + fmt(s.range))
        // An empty mode list prints "mode = none", and this last line uses append, so the text has
        // no trailing newline.
        if (s.mode.isNotEmpty()) sb.append("mode = " + s.mode.joinToString(", ") { fmt(it) })
        else sb.append("mode = none")
        return sb.toString()
    }

    private fun formatRegResult(r: StatsEngine.RegressionResult): String {
        val sb = StringBuilder()
        sb.appendLine("${r.type} Regression")
        sb.appendLine("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
        sb.appendLine(r.equation)
        sb.appendLine("r²  = ${fmt(r.rSquared)}")
        // r is printed only when the type string is exactly "Linear".
        if (r.type == "Linear") sb.appendLine("r   = ${fmt(r.r)}")
        sb.appendLine("\nFirst residuals:")
        // At most the first five residuals are listed, numbered from e1, and a shorter list prints
        // all of its entries.
        r.residuals.take(5).forEachIndexed { i, res -> sb.appendLine("  e${i + 1} = ${fmt(res)}") }
        return sb.toString()
    }

    private fun fmt(v: Double): String {
        // abs covers both 0.0 and -0.0, so negative zero prints as "0" rather than "-0".
        if (abs(v) == 0.0) return "0"
        // Magnitudes of 1e8 or more, or below 1e-4, use scientific notation with four decimals,
        // for example 123456789.0 becomes "1.2346e+08" in a locale that uses '.'; infinities also
        // take this branch and print "Infinity".
        if (abs(v) >= 1e8 || (abs(v) < 1e-4 && v != 0.0)) return "%.4e".format(v)
        // Whole values print without a decimal point, so 170.0 shows as "170"; other values keep
        // five significant digits with trailing zeros after the locale's decimal separator and any
        // bare separator removed, so 2.50000 shows as "2.5" and 12340.2 as "12340".
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator
        // Values this large are already handled above, so toLong does not overflow here; -3.0
        // gives "-3" and 0.5 gives "0.50000", which is trimmed to "0.5"; NaN fails the equality
        // test, and its formatted text has no separator, so "NaN" is returned unchanged.
        return if (v == floor(v)) v.toLong().toString()
        else "%.5g".format(v).let { if (separator in it) it.trimEnd('0').trimEnd(separator) else it }
    }

    /**
     * Preloads an example dataset into L1 and L2 if no raw input is present,
     * then reloads L1.
     * L1: {158, 162, 165, 170, 171, 175, 178, 182, 185, 190}
     * L2: {52, 57, 60, 68, 70, 74, 79, 85, 88, 95}
     */
    private fun preloadExampleData() {
        // Any non-blank input stops the seeding, so coming back to the fragment keeps the user's
        // own data.
        if (viewModel.rawInput.value.isNotBlank()) return
        val l1 = "158, 162, 165, 170, 171, 175, 178, 182, 185, 190"
        val l2 = "52, 57, 60, 68, 70, 74, 79, 85, 88, 95"
        // Each list is seeded with the same steps the UI uses: select the list, set the raw text,
        // then parse.
        viewModel.setList("L1"); viewModel.setRawInput(l1); viewModel.parseAndStore(requireContext())
        viewModel.setList("L2"); viewModel.setRawInput(l2); viewModel.parseAndStore(requireContext())
        // The method finishes by switching back to L1 and reloading it, so L1 is the current list
        // afterwards.
        viewModel.setList("L1"); viewModel.loadList(requireContext())
    }

    /**
     * Clearing the binding after the view is destroyed releases the view hierarchy while the
     * fragment instance itself may stay alive.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }
}

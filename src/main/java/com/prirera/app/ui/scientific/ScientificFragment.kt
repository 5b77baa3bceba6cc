/*
 * Runs a scientific calculator screen. It inflates the view binding, copies the view model's
 * display, expression and inverse-mode flows into the UI, and forwards button and chip presses to
 * the view model. Results reported through the view model's onResult callback are saved to
 * history. The binding exists only between onCreateView and onDestroyView, so the flow collectors
 * are tied to the view lifecycle rather than the fragment. Variable and solver bottom sheets are
 * created fresh each time they are opened.
 */
package com.prirera.app.ui.scientific

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirera.app.data.HistoryEntry
import com.prirera.app.data.HistoryRepository
import com.prirera.app.databinding.FragmentScientificBinding
import com.prirera.app.util.AdManager
import kotlinx.coroutines.launch

class ScientificFragment : Fragment() {

    private val viewModel: ScientificViewModel by viewModels()
    private var _binding: FragmentScientificBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScientificBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adContainer.addView(AdManager.createBanner(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"))

        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, before _binding is set to null, and binding is never read after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.display.collect { binding.txtDisplay.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.expression.collect { binding.txtExpression.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the labels change here. The click listeners below still pass the plain names
            // such as "sin" and "log" whether or not inverse mode is on.
            viewModel.isInverse.collect { inv ->
                binding.btnSin.text   = if (inv) "asin"  else "sin"
                binding.btnCos.text   = if (inv) "acos"  else "cos"
                binding.btnTan.text   = if (inv) "atan"  else "tan"
                binding.btnLog.text   = if (inv) "10^"   else "log"
                binding.btnLn.text    = if (inv) "e^"    else "ln"
            }
        }

        // Each expression and its result are stored as a HistoryEntry stamped with
        // System.currentTimeMillis().
        viewModel.onResult = { expr, result ->
            HistoryRepository.add(requireContext(), HistoryEntry(System.currentTimeMillis(), expr, result))
        }

        // Angle mode chip
        binding.angleModeGroup.setOnCheckedStateChangeListener { _, ids ->
            viewModel.setAngleModeRad(ids.contains(binding.chipRad.id))
        }

        // INV toggle chip
        binding.chipInv.setOnCheckedChangeListener { _, checked -> if (checked != viewModel.isInverse.value) viewModel.toggleInverse() }

        // Functions
        binding.btnSin.setOnClickListener    { viewModel.onFunction("sin") }
        binding.btnCos.setOnClickListener    { viewModel.onFunction("cos") }
        binding.btnTan.setOnClickListener    { viewModel.onFunction("tan") }
        binding.btnLog.setOnClickListener    { viewModel.onFunction("log") }
        binding.btnLn.setOnClickListener     { viewModel.onFunction("ln") }
        binding.btnSqrt.setOnClickListener   { viewModel.onFunction("sqrt") }
        // Square and general power both go through onPower, told apart only by the mode string.
        binding.btnSquare.setOnClickListener { viewModel.onPower("square") }
        binding.btnPow.setOnClickListener    { viewModel.onPower("pow") }
        binding.btnFactorial.setOnClickListener { viewModel.onFactorial() }
        binding.btnOpenParen.setOnClickListener  { viewModel.appendToken("(") }
        binding.btnCloseParen.setOnClickListener { viewModel.appendToken(")") }
        binding.btnPi.setOnClickListener     { viewModel.onConstant("π") }
        binding.btnEuler.setOnClickListener  { viewModel.onConstant("e") }

        // Basic numpad
        binding.btnBackspace.setOnClickListener { viewModel.onBackspace() }
        binding.btnClear.setOnClickListener     { viewModel.onClear() }
        // Operators are appended as the display symbols ÷, × and − (a Unicode minus sign, not an
        // ASCII hyphen), so the view model receives these characters.
        binding.btnDivide.setOnClickListener    { viewModel.appendToken("÷") }
        binding.btnMultiply.setOnClickListener  { viewModel.appendToken("×") }
        binding.btnMinus.setOnClickListener     { viewModel.appendToken("−") }
        binding.btnPlus.setOnClickListener      { viewModel.appendToken("+") }
        binding.btnEquals.setOnClickListener    { viewModel.onEquals() }
        binding.btnDecimal.setOnClickListener   { viewModel.onDecimal() }

        // Pairs each digit button with its digit string and wires all ten in one loop.
        listOf(
            binding.btn0 to "0", binding.btn1 to "1", binding.btn2 to "2",
            binding.btn3 to "3", binding.btn4 to "4", binding.btn5 to "5",
            binding.btn6 to "6", binding.btn7 to "7", binding.btn8 to "8",
            binding.btn9 to "9"
        ).forEach { (btn, d) -> btn.setOnClickListener { viewModel.onDigit(d) } }

        // Variables
        binding.btnVars.setOnClickListener {
            // A new sheet is built on each tap and given the view model's lastResult before it is
            // shown.
            VariablesBottomSheet().also { sheet ->
                sheet.setCurrentResult(viewModel.lastResult)
                sheet.setOnVariableStored { _, _ -> }
                sheet.show(parentFragmentManager, "vars_sheet")
            }
        }

        // Solver
        binding.btnSolve.setOnClickListener {
            SolverBottomSheet().show(parentFragmentManager, "solver_sheet")
        }
    }

    /**
     * Dropping the binding releases the view hierarchy while the fragment instance lives on.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }
}

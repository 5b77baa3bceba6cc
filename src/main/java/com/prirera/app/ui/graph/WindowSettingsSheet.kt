/*
 * Shows a bottom sheet where the user edits the six graph window values (X and Y min, max and
 * scale) as text, and hands a checked Viewport back through onApply. newInstance puts the starting
 * Viewport into the fragment arguments. onViewCreated reads them back and fills the fields. The
 * Standard and Decimal buttons only overwrite the fields and do not apply them. Apply parses every
 * field, checks min/max order, calls onApply and dismisses; any failure shows a toast and keeps
 * the sheet open.
 */
package com.prirera.app.ui.graph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.prirera.app.databinding.LayoutWindowSettingsBinding
import com.prirera.app.engine.Viewport
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class WindowSettingsSheet : BottomSheetDialogFragment() {

    private var _binding: LayoutWindowSettingsBinding? = null
    /**
     * Non-null access that is valid only between onCreateView and onDestroyView; reading it
     * outside that span throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The caller sets this after construction; if it is left null, a valid Apply just dismisses
     * the sheet.
     */
    var onApply: ((Viewport) -> Unit)? = null

    companion object {
        /**
         * The values travel in the arguments Bundle, which the fragment framework restores when it
         * recreates the fragment.
         */
        fun newInstance(v: Viewport): WindowSettingsSheet {
            return WindowSettingsSheet().apply {
                arguments = Bundle().apply {
                    putFloat(ARG_XMIN, v.xMin)
                    putFloat(ARG_XMAX, v.xMax)
                    putFloat(ARG_YMIN, v.yMin)
                    putFloat(ARG_YMAX, v.yMax)
                    putFloat(ARG_XSCL, v.xScl)
                    putFloat(ARG_YSCL, v.yScl)
                }
            }
        }

        private const val ARG_XMIN = "xMin"
        private const val ARG_XMAX = "xMax"
        private const val ARG_YMIN = "yMin"
        private const val ARG_YMAX = "yMax"
        private const val ARG_XSCL = "xScl"
        private const val ARG_YSCL = "yScl"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LayoutWindowSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Populate fields from current viewport
        val vp = arguments?.let {
            // Each missing key falls back on its own, to -10/10 for the bounds and 1 for the
            // scales; with no arguments at all, the no-argument Viewport() is used.
            Viewport(
                xMin = it.getFloat(ARG_XMIN, -10f),
                xMax = it.getFloat(ARG_XMAX, 10f),
                yMin = it.getFloat(ARG_YMIN, -10f),
                yMax = it.getFloat(ARG_YMAX, 10f),
                xScl = it.getFloat(ARG_XSCL, 1f),
                yScl = it.getFloat(ARG_YSCL, 1f),
            )
        } ?: Viewport()

        populateFields(vp)

        binding.btnStandard.setOnClickListener {
            populateFields(Viewport())
        }

        binding.btnDecimal.setOnClickListener {
            // Fills the fields through fmt, e.g. 4.7f prints as 4.7000 under %.4f and trims to
            // 4.7.
            val decVp = Viewport(xMin = -4.7f, xMax = 4.7f, yMin = -3.1f, yMax = 3.1f, xScl = 0.5f, yScl = 0.5f)
            populateFields(decVp)
        }

        // The checks run in order and stop at the first failure, so each tap shows at most one
        // toast.
        binding.btnApply.setOnClickListener {
            val newVp = parseFields()
            if (newVp == null) {
                Toast.makeText(requireContext(), "Invalid values — check all fields are numbers", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Equal bounds fail too, e.g. Xmin 5 with Xmax 5.
            if (newVp.xMin >= newVp.xMax) {
                Toast.makeText(requireContext(), "Xmin must be less than Xmax", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (newVp.yMin >= newVp.yMax) {
                Toast.makeText(requireContext(), "Ymin must be less than Ymax", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            onApply?.invoke(newVp)
            dismiss()
        }
    }

    private fun populateFields(v: Viewport) {
        binding.editXmin.setText(v.xMin.fmt())
        binding.editXmax.setText(v.xMax.fmt())
        binding.editXscl.setText(v.xScl.fmt())
        binding.editYmin.setText(v.yMin.fmt())
        binding.editYmax.setText(v.yMax.fmt())
        binding.editYscl.setText(v.yScl.fmt())
    }

    private fun parseFields(): Viewport? {
        // A blank or non-numeric field returns null at once; toFloatOrNull also accepts exponent
        // forms, so 1e2 reads as 100.
        val xMin = binding.editXmin.text?.toString()?.toFloatOrNull() ?: return null
        val xMax = binding.editXmax.text?.toString()?.toFloatOrNull() ?: return null
        val xScl = binding.editXscl.text?.toString()?.toFloatOrNull() ?: return null
        val yMin = binding.editYmin.text?.toString()?.toFloatOrNull() ?: return null
        val yMax = binding.editYmax.text?.toString()?.toFloatOrNull() ?: return null
        val yScl = binding.editYscl.text?.toString()?.toFloatOrNull() ?: return null
        // The arguments are positional, so this order must match the Viewport constructor's
        // parameter order.
        return Viewport(xMin, xMax, yMin, yMax, xScl, yScl)
    }

    /**
     * Whole numbers drop the decimal point, e.g. 10.0 becomes "10". Other values keep at most four
     * places with trailing zeros removed, e.g. 0.5 becomes "0.5". The decimal separator is always
     * a point, which toFloatOrNull reads back whatever the locale.
     */
    private fun Float.fmt(): String =
        if (this == toLong().toFloat()) toLong().toString()
        else "%.4f".format(Locale.ROOT, this).trimEnd('0').trimEnd('.')

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the inflated views be freed while the fragment instance lives
        // on.
        _binding = null
    }
}

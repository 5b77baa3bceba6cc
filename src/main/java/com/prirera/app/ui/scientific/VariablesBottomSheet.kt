/*
 * Takes a value from the host through setCurrentResult and stores it in VariableRepository under
 * the letter picked in the spinner, then calls onVariableStored. After each store or delete,
 * refresh reloads the list from the repository and switches between the empty message and the
 * list. binding may be used only between onCreateView and onDestroyView.
 */
package com.prirera.app.ui.scientific

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirera.app.R
import com.prirera.app.data.VariableRepository
import com.prirera.app.databinding.BottomSheetVariablesBinding
import com.prirera.app.databinding.ItemVariableRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Stores the calculator's last result under a letter A–Z and lists the stored letters, each with
 * a button that deletes it.
 */
class VariablesBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetVariablesBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays null until the host sets it, and while null the Store button shows the no-result
     * message.
     */
    private var currentResult: Double? = null
    private var onVariableStored: ((String, Double) -> Unit)? = null
    private val adapter = VariableAdapter()

    fun setCurrentResult(value: Double?) { currentResult = value }
    fun setOnVariableStored(listener: (String, Double) -> Unit) { onVariableStored = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetVariablesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner holds the 26 letters A to Z as strings, which the String cast on
        // selectedItem relies on.
        binding.spinnerVarLetter.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_item, ('A'..'Z').map { it.toString() }
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        binding.rvVariables.layoutManager = LinearLayoutManager(requireContext())
        binding.rvVariables.adapter = adapter

        binding.btnStoreVar.setOnClickListener {
            val value = currentResult
            if (value == null) {
                binding.txtStoreStatus.text = getString(R.string.vars_no_result)
                return@setOnClickListener
            }
            val letter = binding.spinnerVarLetter.selectedItem as String
            VariableRepository.setVariable(requireContext(), letter, value)
            binding.txtStoreStatus.text = "$letter = ${fmt(value)}"
            // Called after the repository write, so the listener sees the value already stored.
            onVariableStored?.invoke(letter, value)
            refresh()
        }
        refresh()
    }

    private fun refresh() {
        val vars = VariableRepository.getVariables(requireContext()).toList()
        // The whole list is replaced, hence notifyDataSetChanged rather than per-item updates.
        adapter.items = vars
        adapter.notifyDataSetChanged()
        binding.txtNoVars.visibility = if (vars.isEmpty()) View.VISIBLE else View.GONE
        binding.rvVariables.visibility = if (vars.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * For example, 4.0 gives "4" and 2.5 gives "2.5". Fractional values and values from 1e12
     * upward use Double's own toString.
     */
    private fun fmt(v: Double) = if (v == Math.floor(v) && Math.abs(v) < 1e12) v.toLong().toString() else v.toString()

    /**
     * An inner class so that its click handlers can reach the sheet's refresh and requireContext.
     */
    private inner class VariableAdapter : RecyclerView.Adapter<VariableAdapter.VH>() {
        var items: List<Pair<String, Double>> = emptyList()

        inner class VH(val row: ItemVariableRowBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(ItemVariableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: VH, position: Int) {
            val (name, value) = items[position]
            holder.row.txtVarName.text = name
            holder.row.txtVarValue.text = fmt(value)
            // The name is captured at bind time; after deleting it, the list is reloaded from the
            // repository.
            holder.row.btnDeleteVar.setOnClickListener {
                VariableRepository.deleteVariable(requireContext(), name)
                refresh()
            }
        }

        override fun getItemCount() = items.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the destroyed view is no longer referenced.
        _binding = null
    }
}

/*
 * Shows the saved history entries in a list and lets the user delete one entry or clear them all.
 * Each change goes to HistoryRepository first and is followed by loadHistory, which re-reads the
 * whole list and switches between the list and the empty-state view.
 */
package com.prirera.app.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirera.app.data.HistoryRepository
import com.prirera.app.databinding.FragmentHistoryBinding

class HistoryFragment : Fragment() {

    private var _binding: FragmentHistoryBinding? = null
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated before the first loadHistory, so loadHistory must not run earlier.
     */
    private lateinit var adapter: HistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = HistoryAdapter(emptyList()) { entry ->
            HistoryRepository.delete(requireContext(), entry.id)
            loadHistory()
        }

        binding.recyclerHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerHistory.adapter = adapter

        binding.clearAllBtn.setOnClickListener {
            HistoryRepository.clearAll(requireContext())
            loadHistory()
        }

        loadHistory()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, so on first display the list is read twice, once
        // here and once in onViewCreated.
        loadHistory()
    }

    private fun loadHistory() {
        val entries = HistoryRepository.getAll(requireContext())
        adapter.update(entries)
        // Exactly one of the empty-state view and the list is visible.
        binding.emptyState.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerHistory.visibility = if (entries.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

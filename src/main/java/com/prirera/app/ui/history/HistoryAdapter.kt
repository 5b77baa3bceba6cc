/*
 * Binds history entries to RecyclerView rows showing the expression, the result and the formatted
 * time, with a copy button and a long-press delete on each row. Deletes go to the owner through
 * onDelete, and the adapter never edits its own list. The owner must call update with fresh data
 * for a removed row to disappear.
 */
package com.prirera.app.ui.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.prirera.app.R
import com.prirera.app.data.HistoryEntry
import com.prirera.app.databinding.ItemHistoryEntryBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryAdapter(
    private var items: List<HistoryEntry>,
    private val onDelete: (HistoryEntry) -> Unit,
) : RecyclerView.Adapter<HistoryAdapter.VH>() {

    /**
     * The pattern and the locale are fixed when the adapter is built; Date reads the timestamp as
     * epoch milliseconds.
     */
    private val dateFormat = SimpleDateFormat("MMM d, h:mm a", Locale.getDefault())

    inner class VH(val binding: ItemHistoryEntryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemHistoryEntryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val entry = items[position]
        holder.binding.apply {
            txtExpression.text = entry.expression
            txtResult.text = entry.result
            txtTimestamp.text = dateFormat.format(Date(entry.timestamp))
            // Listeners are set again on every bind because holders are recycled, so each closure
            // captures the entry at this position.
            btnCopy.setOnClickListener {
                val cm = root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("result", entry.result))
                Toast.makeText(root.context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
            root.setOnLongClickListener {
                onDelete(entry)
                // Returning true marks the long press as consumed.
                true
            }
        }
    }

    override fun getItemCount() = items.size

    fun update(newItems: List<HistoryEntry>) {
        items = newItems
        // Rebinds every row rather than working out which ones changed.
        notifyDataSetChanged()
    }
}

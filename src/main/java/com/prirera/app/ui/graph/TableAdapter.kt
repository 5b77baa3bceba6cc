/*
 * Position 0 is the header and position i is rows[i − 1], so the item count is the row count plus
 * one, or zero while there are no headers. Each bind clears the row layout and builds its cells
 * again, so a recycled row never keeps cells from an earlier binding.
 */
package com.prirera.app.ui.graph

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirera.app.databinding.ItemTableRowBinding

/**
 * The value table: a header row, then one row per x, each an item_table_row holding one TextView
 * per cell.
 */
class TableAdapter : RecyclerView.Adapter<TableAdapter.VH>() {

    private var headers: List<String> = emptyList()
    private var rows: List<List<String>> = emptyList()

    class VH(val binding: ItemTableRowBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(headers: List<String>, rows: List<List<String>>) {
        this.headers = headers
        this.rows = rows
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemTableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val cells = if (position == 0) headers else rows[position - 1]
        val row = holder.binding.root
        // Recycled holders still hold the cells of their last binding, so those are removed first.
        row.removeAllViews()
        for (cell in cells) {
            // A width of 0 with weight 1 shares the row width evenly among all cells.
            row.addView(TextView(row.context).apply {
                text = cell
                setPadding(8, 8, 8, 8)
                if (position == 0) setTypeface(typeface, Typeface.BOLD)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    override fun getItemCount() = if (headers.isEmpty()) 0 else rows.size + 1
}

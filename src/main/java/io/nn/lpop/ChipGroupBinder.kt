package io.nn.lpop

import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** Fills a chip group with one checkable chip per title and reports the index of a newly checked chip. */
object ChipGroupBinder {
    @JvmStatic
    fun bind(group: ChipGroup, selected: Int, titles: List<String>, onSelect: (Int) -> Unit) {
        group.setOnCheckedStateChangeListener(null)
        group.removeAllViews()
        titles.forEachIndexed { index, title ->
            val chip = Chip(group.context)
            chip.id = View.generateViewId()
            chip.text = title
            chip.isCheckable = true
            group.addView(chip)
            chip.isChecked = index == selected
        }
        group.setOnCheckedStateChangeListener { chips, ids ->
            ids.firstOrNull()?.let { onSelect(chips.indexOfChild(chips.findViewById(it))) }
        }
    }
}

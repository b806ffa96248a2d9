package io.nn.lpop

import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.lansanex.pro.R
import com.lansanex.pro.activities.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow

/** A list screen whose view model filters its list by [QueryViewModel.query] ("" shows it all). */
interface QueryFragment {
    val viewModel: QueryViewModel
}

/** The view model of a [QueryFragment]: the lowercased search text the list is filtered by. */
interface QueryViewModel {
    val query: MutableStateFlow<String>
}

/** A list screen that runs a search itself, with the text as typed. */
interface SearchableFragment {
    fun search(text: String)
}

/** The TV search field: every change of its text filters the current list. */
class SearchTextWatcher(private val activity: MainActivity, kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.submitSearchQuery(s?.toString() ?: "")
    }
}

/** The toolbar's SearchView: the typed text filters the current list. */
class SearchQueryListener(private val owner: Any) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        (owner as MainActivity).submitSearchQuery(query ?: "")
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        (owner as MainActivity).submitSearchQuery(newText ?: "")
        return true
    }
}

/** While the toolbar search is open, the toolbar's other items are hidden. */
class SearchExpandListener(private val menu: Menu) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        setOthersVisible(false)
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        setOthersVisible(true)
        return true
    }

    private fun setOthersVisible(visible: Boolean) {
        for (i in 0 until menu.size()) {
            val other = menu.getItem(i)
            if (other.itemId != R.id.item_search) other.isVisible = visible
        }
    }
}

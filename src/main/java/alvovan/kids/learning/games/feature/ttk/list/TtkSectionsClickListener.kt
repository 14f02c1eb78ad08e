/*
 * Responds to a tap on the TTK list header by stopping the fragment's timer and opening a popup of
 * rows from the current item list. The row whose title matches the header text is preselected.
 * From that popup the user can open a category list, with a back action that restores the rows, or
 * pick a row. Picking a category or row dismisses the popup and restarts the timer. A category
 * then leads to navigation or logout, and a row scrolls the main list to its section. Analytics
 * events are tracked at each step.
 */
package alvovan.kids.learning.games.feature.ttk.list

import android.view.View
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Tinalytics
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentTtkListBinding
import alvovan.kids.learning.games.feature.category.CategoryEvents
import alvovan.kids.learning.games.feature.category.CategoryListAction
import alvovan.kids.learning.games.feature.category.CategorySource
import alvovan.kids.learning.games.feature.core.PopupUtils

internal class TtkSectionsClickListener(
    internal val fragment: TtkListFragment,
    private val binding: FragmentTtkListBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The timer stays stopped while the popup is open and restarts when a category or row is
        // picked, or when the popup closes. If the item list is null, it stays stopped and no
        // popup is shown.
        fragment.vm.stopTimer()
        fragment.vm.itemsList.value?.also { currentList ->
            val rows = currentList.list
                .distinctBy { it.id }
            val adapter = SectionRecyclerPopupAdapter(
                rows,
                selectedItem = binding.titleText.text.toString()
            )
            // The header text both marks the selected row and gives the start position passed to
            // showPopup.
            val pos = adapter.getItemPositionByTitle(binding.titleText.text.toString())
            val popup = PopupUtils.showPopup(binding.dialogContainer, adapter, pos)
            popup.setOnDismissListener(TtkPopupDismissListener(this))
            Tinalytics.track(CategoryEvents.CategoryListPresented(CategorySource.Ttk))
            popup.setTitle(AlvoVanApplication.getStr(R.string.all_sections))
            // The back action only matters after switching to categories. It hides the back button
            // again and puts back the same section adapter, so that adapter's selection and click
            // handler are kept.
            popup.setOnBackListener {
                popup.setBackButtonVisibility(View.GONE)
                Tinalytics.track(CategoryEvents.SubMenuSelected(CategoryListAction.OpenSectionsList))
                popup.list.adapter = adapter
                popup.setTitle(AlvoVanApplication.getStr(R.string.all_sections))
            }
            adapter.setOnClickListener { clickedItem ->
                val mainAdapter = binding.recyclerView.adapter as? LibrarySectionAdapter
                // If the main list has no LibrarySectionAdapter, popup clicks do nothing: the
                // popup stays open and the timer stays stopped.
                if (mainAdapter != null) {
                    when (clickedItem) {
                        is SectionRecyclerPopupAdapter.ItemClick.CategoryClick -> {
                            // Categories fall back to an empty list when the LiveData has no value
                            // yet, and none is marked as selected.
                            val categoryAdapter = CategoryRecyclerPopupAdapter(
                                fragment.vm.categoriesLiveData.value ?: arrayListOf(),
                                selectedItem = ""
                            )
                            // Swapping the adapter on the same popup replaces the rows in place
                            // rather than opening a second popup.
                            popup.list.adapter = categoryAdapter
                            popup.setBackButtonVisibility(View.VISIBLE)
                            popup.setTitle(AlvoVanApplication.getStr(R.string.all_categories))
                            Tinalytics.track(CategoryEvents.SubMenuSelected(CategoryListAction.OpenCategoriesList))

                            categoryAdapter.clickListener = { selectedCategory ->
                                popup.dismiss()
                                Tinalytics.track(
                                    CategoryEvents.CategorySelected(
                                        selectedCategory.id,
                                        selectedCategory.title
                                    )
                                )
                                fragment.vm.startTimer()
                                if(LoginManager.getInstance().currentAccount == null) // no signed-in account: go through the logout flow
                                    fragment.logoutClicked()
                                else
                                    fragment.navigateToCategory(selectedCategory.id)
                            }
                        }
                        is SectionRecyclerPopupAdapter.ItemClick.TtkRowClick -> {
                            popup.dismiss()
                            fragment.vm.startTimer()
                            // Row ids are compared as strings, so row id 12 matches a TtkSection
                            // with id "12". Entries that are not TtkSection never match, and with
                            // no match section is null.
                            val section = mainAdapter.allSections.valueList().firstOrNull {
                                (it as? LibrarySectionAdapter.TtkSection)?.id == clickedItem.ttkRow.id.toString()
                            }
                            val pos = mainAdapter.getPositionInAdapter(section, 0)
                            Tinalytics.track(CategoryEvents.SectionSelected(clickedItem.ttkRow.id, clickedItem.ttkRow.title))
                            (binding.recyclerView.adapter as? LibrarySectionAdapter)?.scrollToItem(pos, false, false)
                        }
                    }

                }
            }
        }
    }
}

/*
 * Defines analytics events for the category list, each built from an event-name string resource
 * and a map keyed by property resource ids. The selection events share CategoryListItemSelected,
 * which records item type, action and title; two subclasses then add an item id.
 */
package alvovan.kids.learning.games.feature.category

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.event.Event
import alvovan.kids.learning.games.R

class CategoryEvents {

    class CategorySelected(id: Int, title: String) :
        CategoryListItemSelected(CategoryItemType.Category, CategoryListAction.OpenCategory, title) {
        /**
         * Runs after the superclass constructor has filled params with type, action and title, so
         * the id is added alongside them.
         */
        init {
            params[R.string.prop_item_id] = id
        }
    }

    class SectionSelected(id: Int, title: String) :
        CategoryListItemSelected(CategoryItemType.Section, CategoryListAction.OpenSection, title) {
        init {
            params[R.string.prop_item_id] = id
        }
    }

    /**
     * The title is always the localized all-categories string, resolved when the event is created.
     */
    class SubMenuSelected(action: CategoryListAction) : CategoryListItemSelected(CategoryItemType.SubMenu, action,
        AlvoVanApplication.getStr(R.string.all_categories)
    )

    open class CategoryListItemSelected(
        type: CategoryItemType,
        action: CategoryListAction,
        title: String
    ) : Event(
        R.string.event_category_list_item_selected, hashMapOf(
            R.string.prop_type to type.eventName(),
            R.string.prop_action_type to action.eventName(),
            R.string.prop_title to title
        )
    )

    class CategoryListPresented(source: CategorySource) :  Event(
        R.string.event_category_list_presented, hashMapOf(
            R.string.prop_source to source.eventName()
        )
    )

}

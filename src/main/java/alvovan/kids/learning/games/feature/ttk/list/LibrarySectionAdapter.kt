/*
 * Builds the sectioned RecyclerView adapter for a library list. setList turns each incoming
 * section into a TtkSection, and TtkSection picks one of three view holders per item by view type:
 * 0 for a plain item, 1 for the current item with metadata, 2 for a curriculum entry. The adapter
 * keeps the RecyclerView it is attached to and uses it to scroll smoothly to items by pk or by
 * position. It also uses it to collect the visible holders, so that newly seen items can be
 * reported through ttkSeenListener. Centering on the current item takes two steps: setList scrolls
 * to it and stores doAfterBindMeta, which runs once when the meta holder reports its left and
 * right edges after layout.
 */
package alvovan.kids.learning.games.feature.ttk.list

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleOwner
import com.alvovan.lib.activities.SeenSuggestion
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.extensions.start
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.server.entities.Course
import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.ItemCurriculumBinding
import alvovan.kids.learning.games.databinding.ItemModelBaseSimpleBinding
import alvovan.kids.learning.games.databinding.ItemModelBaseWithMetaBinding
import alvovan.kids.learning.games.feature.core.BaseLibraryViewHolder
import alvovan.kids.learning.games.feature.core.BaseSectionedViewHolder
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offline.view.getAbsolutePosition
import alvovan.kids.learning.games.views.sectioned_recycler_adapter.SectionParameters
import alvovan.kids.learning.games.views.sectioned_recycler_adapter.SectionedRecyclerViewAdapter
import alvovan.kids.learning.games.views.sectioned_recycler_adapter.StatelessSection

class LibrarySectionAdapter(
    private val adapterVm: LibraryVm,
    private val downloadManagerVm: DownloadManagerVm,
    private val lifecycleOwner: LifecycleOwner,
    private val ttkSeenListener: ((ArrayList<SeenSuggestion>) -> Unit)? = null
) : SectionedRecyclerViewAdapter() {

    /**
     * Set in onAttachedToRecyclerView and null before that, so until then the scroll methods and
     * the visible-holder lookup do nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Replaces every section at once; because sections are rebuilt from params each time, no state
     * from an earlier call survives except doAfterBindMeta when centering is not requested.
     */
    fun setList(params: LibraryListParams) {
        // Stored before the sections are built because each TtkSection copies this value at
        // construction to decide which item gets view type 1.
        currentItemPk = params.selectedGamePk
        removeAllSections()
        // True only when the first item of the first section is an AlbumStore whose
        // curriculumColor is neither null nor 0; it picks the 0.5 or 0.75 width fraction used by
        // the centering offset below.
        var curriculumMode =
            (params.list.getOrNull(0)?.content?.getOrNull(0) as? AlbumStore)?.curriculumColor != null && (params.list.getOrNull(0)?.content?.getOrNull(0) as? AlbumStore)?.curriculumColor != 0

        params.list.forEach { section ->
            val displayableContent = section.content?.filter {
                it is AlbumStore || it is AssignAlbum || it is CurriculumMetadata
            }
            // A section with null or empty displayable content adds nothing, so it also
            // contributes nothing to the itemsBeforeSection count of later sections.
            if (!displayableContent.isNullOrEmpty())
                // itemsBeforeSection sums the item counts of the TtkSections already added, giving
                // a global index offset; with earlier sections of 3 and 4 items, the third section
                // starts at 7. The trailing lambda becomes onLockedItemClicked and scrolls to the
                // last active item.
                addSection(
                    TtkSection.createAdapter(
                        lifecycleOwner = lifecycleOwner,
                        vm = adapterVm,
                        downloadManagerVm = downloadManagerVm,
                        items = displayableContent,
                        title = section.title,
                        id = section.id.toString(),
                        prescrollGamePk = params.prescrollGame,
                        currentItemPk = currentItemPk,
                        audio = section.audio,
                        itemsBeforeSection =
                        getAllSections().valueList().map { if (it is TtkSection) it.items.size else 0 }
                            .sum(),
                        scrollEvent = adapterVm.scrollEvent,
                        ignoreSpaceAfterSection = section.ignoreSpaceAfterSection,
                        itemWithMetaRenderCallback = { left, right ->
                            onItemWithMetaRendered(left, right)
                        })
                    { scrollToItem(getLastActiveItemPosition(), false, false) }
                )
        }

        // One-shot flag, cleared at once so that later setList calls do not recenter unless the
        // flag is set again.
        if (adapterVm.centerOnCurrentItem) {
            adapterVm.centerOnCurrentItem = false
            getAllSections().valueList().forEach {
                for (j in 0 until it.contentItemsTotal) {
                    // Type 1 marks an item whose pk equals currentItemPk; the loops do not stop at
                    // a match, so every match scrolls and overwrites doAfterBindMeta, and the last
                    // match's callback is the one that runs.
                    if (it.getItemViewType(j) == 1) {
                        // The adapter position counts the header and footer rows of all earlier
                        // sections, not just content items.
                        val positionInAdapter = getPositionInAdapter(it, j)

                        (recyclerView?.layoutManager as? GridLayoutManager)?.scrollToPosition(
                            positionInAdapter
                        )
                        // Once the item with meta is laid out, center it in the visible content area
                        doAfterBindMeta = { left, right ->
                            (recyclerView?.layoutManager as? GridLayoutManager)?.apply {
                                // The offset lines up the center of the padded content area with a
                                // point inside the item; for example, padding 0, width 1000, item
                                // left 100 and right 700 outside curriculum mode give 0 + 500 −
                                // (100 + 600 × 0.75) = −50.
                                val paddingLeft = paddingLeft
                                val contentWidth = width - paddingRight
                                val arrowXToCenterDelta =
                                    (contentWidth - paddingLeft).toDouble() * 0.5
                                scrollToPositionWithOffset(
                                    positionInAdapter, (paddingLeft.toDouble() + arrowXToCenterDelta -
                                            (left.toDouble() + (right.toDouble() - left.toDouble()) * (if (curriculumMode) 0.5 else 0.75))).toInt()
                                )
                            }
                        }
                    }
                }
            }
        }
        // A full refresh is needed because the section structure was replaced wholesale.
        notifyDataSetChanged()
    }

    /**
     * Pending one-shot action that waits for the first meta holder layout after setList; it is
     * null when nothing is waiting.
     */
    private var doAfterBindMeta: ((left: Int, right: Int) -> Unit)? = null

    /**
     * Reached through the itemWithMetaRenderCallback of ItemWithMetaTtkListRecyclerViewHolder; the
     * callback is cleared after running, so later layouts do not move the list again.
     */
    fun onItemWithMetaRendered(left: Int, right: Int) {
        doAfterBindMeta?.invoke(left, right)
        doAfterBindMeta = null
    }

    /**
     * Each TtkSection copies this value when created, so changing it after setList does not change
     * view types until setList runs again.
     */
    var currentItemPk: Long = 0L

    /**
     * Walks the sections in order and returns the adapter position of the first type-1 item, or -1
     * when no item matches currentItemPk.
     */
    fun getCurrentItemPosition(): Int {
        getAllSections().valueList().forEach {
            for (j in 0 until it.contentItemsTotal) {
                if (it.getItemViewType(j) == 1) {
                    return getPositionInAdapter(
                        it,
                        j
                    )
                }
            }
        }
        return -1
    }

    /**
     * Scans the sections from last to first and the items from last to first, and returns the
     * first type-0 item that is either not an AlbumStore or an unlocked AlbumStore; rows of type 1
     * and 2 are skipped, and the method returns -1 when nothing qualifies.
     */
    fun getLastActiveItemPosition(): Int {
        getAllSections().valueList().reversed().forEach {
            for (j in it.contentItemsTotal - 1 downTo 0) {
                if (it.getItemViewType(j) == 0 && ((it as? TtkSection)?.getItemAtPosition(j) !is AlbumStore ||
                    ((it as? TtkSection)?.getItemAtPosition(j) as? AlbumStore)?.isLocked == false))
                    return getPositionInAdapter(
                        it,
                        j
                    )
            }
        }
        return -1
    }

    /**
     * The base class is called first, and the view is then kept for scrolling and for finding
     * visible holders.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Finds the first visible meta holder and takes the holder that follows it in the visible
     * list, skipping header and footer rows. After 500 ms it smooth-scrolls there; when the scroll
     * settles, it unlocks that item if it is an AlbumStore and passes the item to onScroll.
     * Nothing happens when there is no meta holder or no holder after it.
     */
    fun getFirstSuggestion(onScroll: (moduleCommon: ModelBase) -> Unit) {
        getVisibleViewHolders()?.also { visibleViewHolders ->
            visibleViewHolders.filterIsInstance<ItemWithMetaTtkListRecyclerViewHolder>()
                .getOrNull(0)?.also { anchorItem ->
                    visibleViewHolders.getOrNull(
                        visibleViewHolders.indexOf(anchorItem) + 1
                    )?.also { nextItem ->
                        Single.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                            // The position is read after the delay, and isCurrentItem is false, so
                            // the scroller keeps its default center factor.
                            scrollToItem(nextItem.adapterPosition, true, false,
                                onComplete = {
                                    (nextItem.item as? AlbumStore)?.isLocked = false
                                    onScroll(nextItem.item)
                                }
                            )
                        }, {})
                    }
                }
        }
    }

    /**
     * Matches by albumPk; a CurriculumMetadata item is searched with isLp set, so only type-2 rows
     * can match it.
     */
    fun scrollToItem(item: ModelBase, centerOnItem: Boolean, onComplete: (()->Unit)? = null) = scrollToItem(item.albumPk, centerOnItem, item is CurriculumMetadata, onComplete)

    /**
     * Scans every item of every TtkSection and starts a scroll for each match, so onComplete can
     * run once per match, or never when nothing matches.
     */
    fun scrollToItem(albumPk: Long, centerOnItem: Boolean, isLp: Boolean = false, onComplete: (()->Unit)? = null) {
        getAllSections().valueList().forEach { section ->
            for (j in 0 until section.getContentItemsTotal()) {

                // Parsed as (isLp && type == 2) || !isLp: with isLp set only curriculum rows
                // match, and without it any view type with the same pk matches.
                if (section is TtkSection && section.getItemPk(j)  == albumPk
                    && (isLp && section.getItemViewType(j) == 2 || !isLp)) {
                    // A match whose pk equals the adapter's currentItemPk is scrolled with the
                    // 0.75 center factor.
                    scrollToItem(getPositionInAdapter(section, j), centerOnItem, section.getItemPk(j) == currentItemPk, onComplete)
                }
            }
        }
    }

    /**
     * The listener is added before the scroll starts so that the idle state at the end of this
     * scroll is caught; it removes itself on the first idle state and then calls onComplete.
     */
    fun scrollToItem(position: Int, centerOnItem: Boolean, isCurrentItem: Boolean, onComplete: (()->Unit)? = null) {
        recyclerView?.also { view ->
            val smoothScroller = FastSmoothScroller(
                AlvoVanApplication.getAppContext(),
                view, position, centerOnItem
            )
            val scrollListener = object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.removeOnScrollListener(this)
                        onComplete?.invoke()
                    }
                }
            }
            view.addOnScrollListener(scrollListener)

            // Only the current item gets the 0.75 center factor; every other item keeps the
            // scroller's default.
            if (isCurrentItem) smoothScroller.centerFactor = 0.75f
            // An IllegalArgumentException from starting the scroll removes the idle listener
            // above and completes the call at once.
            try {
                view.layoutManager?.startSmoothScroll(smoothScroller)
            } catch (e: IllegalArgumentException) {
                Log.w("LibrarySectionAdapter", e.message ?: "")
                view.removeOnScrollListener(scrollListener)
                onComplete?.invoke()
            }
        }
    }

    /**
     * Collects holders from the first to the last visible layout position; rows that are not
     * BaseLibraryViewHolder (headers, footers and the fallback holder) are skipped. Returns null
     * when there is no RecyclerView or its layout manager is not a GridLayoutManager.
     */
    private fun getVisibleViewHolders(): List<BaseLibraryViewHolder>? =
        (recyclerView?.layoutManager as? GridLayoutManager)?.let { lm ->
            arrayListOf<BaseLibraryViewHolder>().also { list ->
                for (i in lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition()) {
                    (recyclerView?.findViewHolderForLayoutPosition(i) as? BaseLibraryViewHolder)?.apply {
                        list.add(this)
                    }

                }
            }
        }

    /**
     * After the base class binds, every bind rescans the visible holders; the isViewed flag on
     * each item keeps an item from being reported twice.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        getVisibleViewHolders()?.also {
            val seenList = ArrayList<SeenSuggestion>()

            it.forEach {
                // Items are flagged as soon as they are collected, so a later bind while they are
                // still visible leaves them out.
                if (!it.item.isViewed) {
                    seenList.add(SeenSuggestion(id = it.item.albumPk.toString()))
                    it.item.isViewed = true
                }
            }

            // Called on every bind with a visible-holder list, even when the list of newly seen
            // items is empty.
            ttkSeenListener?.invoke(seenList)
        }
    }

    /**
     * One section of content items. The header is the empty-space layout only for section id "0",
     * and the footer is empty when ignoreSpaceAfterSection is set. The view type of each item is
     * fixed by the currentItemPk passed at creation.
     */
    class TtkSection private constructor(
        val lifecycleOwner: LifecycleOwner,
        val vm: LibraryVm,
        val downloadManagerVm: DownloadManagerVm,
        val items: List<ModelBase>,
        val title: String,
        val id: String,
        private val prescrollGamePk: Long?,
        private val currentItemPk: Long,
        val audio: String?,
        headerResourceId: Int,
        footerResourceId: Int,
        private val itemsBeforeSection: Int,
        private val scrollEvent: Observable<Any>,
        val itemWithMetaRenderCallback: (left: Int, right: Int)->Unit,
        val onLockedItemClicked: (()->Unit)?
    ) : StatelessSection(
        SectionParameters.builder()
            .headerResourceId(headerResourceId)
            .footerResourceId(footerResourceId)
            .build()
    ) {

        companion object {
            /**
             * Chooses the header and footer layouts from id and ignoreSpaceAfterSection, then
             * passes every other argument through unchanged; currentItemPk defaults to 0L.
             */
            fun createAdapter(
                lifecycleOwner: LifecycleOwner,
                vm: LibraryVm,
                downloadManagerVm: DownloadManagerVm,
                items: List<ModelBase>,
                title: String,
                id: String,
                prescrollGamePk: Long?,
                currentItemPk: Long = 0L,
                audio: String?,
                itemsBeforeSection: Int,
                scrollEvent: Observable<Any>,
                ignoreSpaceAfterSection: Boolean,
                itemWithMetaRenderCallback: (left: Int, right: Int)->Unit,
                onLockedItemClicked: (()->Unit)?
            ) = TtkSection(
                lifecycleOwner = lifecycleOwner,
                vm = vm,
                downloadManagerVm = downloadManagerVm,
                items = items,
                title = title,
                id = id,
                prescrollGamePk = prescrollGamePk,
                currentItemPk = currentItemPk,
                audio = audio,
                headerResourceId = if (id == "0") R.layout.item_ttk_section_space_empty else R.layout.item_ttk_section_space,
                footerResourceId = if (ignoreSpaceAfterSection) R.layout.item_ttk_section_space_empty else R.layout.item_ttk_section_space,
                itemsBeforeSection = itemsBeforeSection,
                scrollEvent = scrollEvent,
                itemWithMetaRenderCallback = itemWithMetaRenderCallback,
                onLockedItemClicked = onLockedItemClicked
            )
        }

        override fun getContentItemsTotal() = items.size

        /**
         * CurriculumMetadata wins over a pk match, so a curriculum entry with the current pk still
         * gets type 2; positions out of range fall back to 0.
         */
        override fun getItemViewType(position: Int) =
            if (position >= 0 && position < items.size) {
                when {
                    items[position] is CurriculumMetadata -> 2
                    getItemPk(position) == currentItemPk -> 1
                    else -> 0
                }
            } else 0

        /**
         * The three view types map to the simple, meta and curriculum holders; any other type gets
         * a bare View holder, which onBindItemViewHolder leaves unbound.
         */
        override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 ->
                    ItemSimpleTtkListRecyclerViewHolder(
                        ItemModelBaseSimpleBinding.inflate(
                            LayoutInflater.from(parent.context)
                        ), lifecycleOwner, id, title
                    )
                1 ->
                    ItemWithMetaTtkListRecyclerViewHolder(
                        ItemModelBaseWithMetaBinding.inflate(LayoutInflater.from(parent.context)),
                        lifecycleOwner = lifecycleOwner,
                        id = id,
                        name = title,
                        scrollEvent = scrollEvent,
                        itemWithMetaRenderCallback = itemWithMetaRenderCallback
                    )
                2 ->
                    CurriculumViewHolder(
                        ItemCurriculumBinding.inflate(LayoutInflater.from(parent.context)),
                        lifecycleOwner, id, title
                    )
                else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            // Breathe animation only for the item whose albumPk equals prescrollGamePk; a null
            // prescrollGamePk never matches.
            val useAnimation = prescrollGamePk == items[position].albumPk
            // Only the simple holder receives onLockedItemClicked; the meta and curriculum holders
            // get null.
            when (holder) {
                is ItemSimpleTtkListRecyclerViewHolder -> {
                    holder.bind(
                        items[position],
                        vm,
                        downloadManagerVm,
                        position,
                        itemsBeforeSection, useAnimation, onLockedItemClicked
                    )
                }
                is ItemWithMetaTtkListRecyclerViewHolder -> {
                    holder.bind(
                        items[position],
                        vm,
                        downloadManagerVm,
                        position, itemsBeforeSection, useAnimation, null
                    )
                }
                is CurriculumViewHolder -> {
                    holder.bind(
                        items[position],
                        vm,
                        downloadManagerVm, position, itemsBeforeSection, useAnimation, null
                    )
                }
            }
        }

        /**
         * Derives the pk that view types and scrollToItem compare against: the album pk for
         * AlbumStore and AssignAlbum, the id for Course and CurriculumMetadata, and 0 for other
         * types or out-of-range positions.
         */
        fun getItemPk(position: Int): Long {
            if (position >= 0 && position < items.size) {
                val item = items[position]
                return when (item) {
                    is AlbumStore -> item.album.fields.pk
                    is AssignAlbum -> item.albumStore.album.fields.pk
                    is Course -> item.id.toLong()
                    is CurriculumMetadata -> item.id
                    else -> 0
                }
            } else return 0
        }

        /**
         * Returns null instead of throwing for a position outside the items list.
         */
        fun getItemAtPosition(position: Int): ModelBase? =
            if (position >= 0 && position < items.size) {
                items[position]
            } else null
    }

    class ItemSimpleTtkListRecyclerViewHolder(
        internal val binding: ItemModelBaseSimpleBinding,
        override val lifecycleOwner: LifecycleOwner,
        val id: String,
        val name: String
    ) : BaseSectionedViewHolder<ModelBase, LibraryVm, ItemModelBaseSimpleBinding>(binding, lifecycleOwner) {

        /**
         * Falls back to a new ModelBase when the binding holds no item, so the visible-holder
         * scans always get a non-null item.
         */
        override val item: ModelBase
            get() = binding.item ?: ModelBase()

        override fun bind(
            item: ModelBase,
            viewModel: LibraryVm,
            downloadManagerVm: DownloadManagerVm,
            position: Int,
            itemsBeforeSection: Int,
            breatheAnimation: Boolean,
            onLockedItemClicked: (() -> Unit)?
        ) {
            binding.item = item
            binding.vm = viewModel
            binding.downloadVm = downloadManagerVm
            binding.setPosition(position.toString())
            // Locked AlbumStore items hide the download control but keep its space (INVISIBLE
            // rather than GONE).
            binding.downloadAnim.visibility = if ((item as? AlbumStore)?.isLocked == true) View.INVISIBLE else View.VISIBLE

            // Holders are recycled, so clearAnimation stops a breathe animation left over from an
            // earlier bind.
            if (breatheAnimation) {
                binding.mainImageConteiner.setBreatheAnimation()
            } else {
                binding.mainImageConteiner.clearAnimation()
            }

            // A locked AlbumStore notifies the view model, shakes the image along translationX
            // through 0, 25, −25, 15, −15 and 0 over 600 ms, then calls onLockedItemClicked. Any
            // other item goes to itemClick with its global position.
            binding.clickListener =
                View.OnClickListener {
                    if ((item as? AlbumStore)?.isLocked == true) {
                        viewModel.lockedGameClicked()
                        val animator = ObjectAnimator.ofFloat(
                                binding.mainImageConteiner,
                                "translationX",
                                0f,
                                25f,
                                -25f,
                                15f,
                                -15f,
                                0f
                        )
                        animator.start(600) { onLockedItemClicked?.invoke() }
                    } else viewModel.itemClick(
                            item, id, position.toString(), itemsBeforeSection + position,
                            name
                    ) }
            // Global index across sections; with 7 items before the section and position 2, this
            // gives 9.
            binding.globalPosition = itemsBeforeSection + position
            binding.sectionId = id
            binding.sectionName = name
            binding.lifecycleOwner = lifecycleOwner

            binding.downloadAnim.setOnClickListener {
                viewModel.downloadClicked(
                        item,
                        binding.downloadAnim.getAbsolutePosition()
                )
            }

            // Called on every bind so a recycled holder loses the grey look when it shows an
            // unlocked item.
            setColorFilter(item)

            // Posted because lineCount is known only after the text is laid out; the author line
            // is hidden but keeps its space when the name wraps onto more than one line.
            binding.gameName.post {
                binding.gameAuthor.visibility = if (binding.gameName.lineCount > 1) View.INVISIBLE else View.VISIBLE
            }
        }

        /**
         * Resets both filter and tint first, since the holder may have shown a locked item before.
         * A locked AlbumStore is desaturated to grey and covered with its curriculumColor at alpha
         * 178, because (255 × 0.7).toInt() = 178.
         */
        private fun setColorFilter(item: ModelBase) {
            binding.mainImage.clearColorFilter()
            binding.tintImage.setImageDrawable(null)
            (item as? AlbumStore)?.also { albumStore ->
                if (!albumStore.isLocked) return@setColorFilter
                val cm = ColorMatrix().apply { setSaturation(0f) }
                val rgb = albumStore.curriculumColor
                val grayscaleFilterColor = Color.argb(
                    (255 * 0.7).toInt(), Color.red(rgb), Color.green(
                        rgb
                    ), Color.blue(rgb)
                )
                val colorDrawable =
                    ColorDrawable(grayscaleFilterColor)
                binding.tintImage.setImageDrawable(
                    colorDrawable
                )
                binding.mainImage.colorFilter = ColorMatrixColorFilter(cm)
            }
        }
    }

    /**
     * Binds a curriculum row and routes clicks to curriculumClick with the section id, the local
     * and global positions, and the section name; the download view model, the animation flag and
     * the locked-click callback are not used.
     */
    class CurriculumViewHolder(
        internal val binding: ItemCurriculumBinding,
        override val lifecycleOwner: LifecycleOwner,
        val sectionId: String,
        val sectionName: String
    ) : BaseSectionedViewHolder<ModelBase, LibraryVm, ItemCurriculumBinding>(
        binding,
        lifecycleOwner
    ) {

        override val item: ModelBase
            get() = binding.item ?: ModelBase()

        override fun bind(
            item: ModelBase,
            viewModel: LibraryVm,
            downloadManagerVm: DownloadManagerVm,
            position: Int,
            itemsBeforeSection: Int,
            breatheAnimation: Boolean,
            onLockedItemClicked: (() -> Unit)?
        ) {
            binding.item = item
            binding.vm = viewModel
            binding.lifecycleOwner = lifecycleOwner

            binding.clickListener =
                View.OnClickListener {
                    viewModel.curriculumClick(
                        item, sectionId, position.toString(),
                        itemsBeforeSection + position, sectionName
                    )
                }
        }
    }

    /**
     * Holder for the current item. It reports its edges once after layout so the adapter can
     * center it, and it fades its text as the list scrolls while it is attached.
     */
    class ItemWithMetaTtkListRecyclerViewHolder(
        val binding: ItemModelBaseWithMetaBinding,
        override val lifecycleOwner: LifecycleOwner,
        val id: String,
        val name: String,
        scrollEvent: Observable<Any>,
        val itemWithMetaRenderCallback: (left: Int, right: Int)->Unit
    ) : BaseSectionedViewHolder<ModelBase, LibraryVm, ItemModelBaseWithMetaBinding>(binding, lifecycleOwner) {

        /**
         * Holds the subscription only while the view is attached; it is null when the view is
         * detached.
         */
        private var scrollDisposable: Disposable? = null

        init {
            OverScrollDecoratorHelper.setUpOverScroll(binding.scrollContainer)
            // Subscribes on each attach, after disposing any earlier subscription, so repeated
            // attaches never stack up subscriptions.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    scrollDisposable?.dispose()
                    // Emissions are throttled to at most one every 50 ms. When the visible rect
                    // starts at x = 0, alpha follows how much of the container is visible: a width
                    // of 400 with rect.right at 200 gives 0.5 × 0.6 + 0.2 = 0.5, within a 0.2–0.8
                    // range; otherwise alpha is 1.
                    scrollDisposable = scrollEvent.throttleFirst(50, TimeUnit.MILLISECONDS).subscribe({
                        val rect = Rect()
                        binding.scrollContainer.getGlobalVisibleRect(rect)

                        renderAlpha(
                            if (rect.left == 0) ((rect.right.toFloat() / binding.scrollContainer.width.toFloat()) * 0.6f + 0.2f) else 1f
                        )
                    }, { throwable -> Log.e("ItemWithMeta", throwable.message ?: "") })
                }

                // Disposing on detach stops scroll events from updating a view that is off screen.
                override fun onViewDetachedFromWindow(v: View) {
                    scrollDisposable?.dispose()
                    scrollDisposable = null
                }
            })
        }

        override val item: ModelBase
            get() = binding.item ?: ModelBase()

        /**
         * Applies alpha by rewriting the text colors (the name in pure white, the rest at 254) and
         * the avatar alpha; alpha 0.67 gives a color alpha of 170.
         */
        private fun renderAlpha(alpha: Float) {
            binding.gameName.setTextColor(Color.argb((255 * alpha).toInt(), 255, 255, 255))
            binding.authorName.setTextColor(Color.argb((255 * alpha).toInt(), 254, 254, 254))
            binding.description.setTextColor(Color.argb((255 * alpha).toInt(), 254, 254, 254))
            binding.additionalInfo.setTextColor(Color.argb((255 * alpha).toInt(), 254, 254, 254))
            binding.categories.setTextColor(Color.argb((255 * alpha).toInt(), 254, 254, 254))
            binding.authorAvatar.alpha = alpha
        }

        override fun bind(
            item: ModelBase,
            viewModel: LibraryVm,
            downloadManagerVm: DownloadManagerVm,
            position: Int,
            itemsBeforeSection: Int,
            breatheAnimation: Boolean,
            onLockedItemClicked: (() -> Unit)?
        ) {
            binding.item = item
            binding.vm = viewModel
            binding.downloadVm = downloadManagerVm
            binding.setPosition(position.toString())
            binding.globalPosition = itemsBeforeSection + position
            binding.sectionId = id
            binding.sectionName = name
            binding.lifecycleOwner = lifecycleOwner

            // Locked AlbumStore items hide the whole download container; other items show it.
            binding.downloadContainer.visibility = if ((item as? AlbumStore)?.isLocked == true) View.INVISIBLE else View.VISIBLE
            (item as? AlbumStore)?.also {
                // An AlbumStore with a non-zero curriculumColor hides the scroll container and
                // breathes; any other AlbumStore shows the container and stops the animation.
                // Items that are not AlbumStore leave both settings as the previous bind set them.
                binding.scrollContainer.visibility = if (it.curriculumColor != 0) View.GONE else View.VISIBLE
                if (it.curriculumColor != 0)
                    binding.container.setBreatheAnimation()
                else binding.container.clearAnimation()

            }

            binding.downloadAnim.setOnClickListener {
                viewModel.downloadClicked(
                    item,
                    binding.downloadAnim.getAbsolutePosition()
                )
            }

            // Initial dimmed state, kept until the first scroll event recomputes it.
            renderAlpha(0.67f)

            // Every bind adds a new global layout listener; it waits until the root has a non-zero
            // measured size, removes itself, and reports left and right to the adapter, where they
            // reach doAfterBindMeta.
            binding.root.also { root ->
                root.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (root.measuredWidth > 0 && root.measuredHeight > 0) {
                            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            itemWithMetaRenderCallback(root.left, root.right)
                        }
                    }
                })
            }
        }
    }
}

/*
 * Data binding adapters that let layout attributes drive view setup: Glide image loading with
 * skeleton fallbacks, a metadata line and a bold-labelled category list for album items,
 * horizontal recycler setup and scroll tracking into view models, search visibility, and a
 * download-state UI driven by one progress integer. The single object holds a lazily injected
 * configuration use case and a weak map from views to in-flight Rx subscriptions. Adapters that
 * start asynchronous work first dispose any subscription stored for the same view, so a rebind
 * replaces the earlier request instead of letting its late result overwrite the view. The download
 * helpers are picked by the progress value and use the progress bar's visibility to tell a fresh
 * state from a continuing one.
 */
package alvovan.kids.learning.games.util

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.alvovan.lib.extensions.setCompatBackgroundTint
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.views.SearchEditText

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.WeakHashMap

import kotlin.jvm.JvmStatic

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.ocpsoft.prettytime.PrettyTime

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.curriculum.CurriculumVm
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen.OnboardingProfileView
import alvovan.kids.learning.games.feature.ttk.list.TtkListVm

@Suppress("UNCHECKED_CAST")
object DataBindingAdapter : KoinComponent {
    private val getConfigurations: GetConfigurationsUseCase by inject()
    /**
     * Keyed weakly by view, so entries drop once a view is collected; each view holds at most one
     * pending subscription, and callers remove and dispose the old one before storing a new one.
     */
    private val pending = WeakHashMap<View, Disposable>()

    /**
     * requireAll = false lets a layout set any subset of the three attributes; the ones not set
     * arrive as null.
     */
    @BindingAdapter(value = ["image", "placeholderRes", "errorRes"], requireAll = false)
    @JvmStatic
    fun setImage(
        imageView: ImageView, url: String?, placeholderRes: Drawable? = null, errorRes: Drawable? = null
    ) {
        if (url != null) {
            // Memory cache is skipped while the disk cache keeps the fetched source data, so every
            // bind decodes again from disk or network.
            Glide.with(imageView.context).load(url).apply(
                RequestOptions().skipMemoryCache(true).diskCacheStrategy(
                    DiskCacheStrategy.DATA
                )
            ).let {
                // Drawables given by the layout win; otherwise the skeleton thumbnail is both
                // placeholder and error image.
                if (placeholderRes != null) it.placeholder(placeholderRes) else it.placeholder(
                    R.drawable.thumb_skeleton
                )
            }.let {
                if (errorRes != null) it.error(errorRes) else it.error(
                        R.drawable.thumb_skeleton
                )
            }.into(imageView)
        } else {
            // With a null url the view keeps whatever image it already had unless an error
            // drawable was supplied.
            if (errorRes != null) {
                imageView.setImageDrawable(errorRes)
            }
            Log.e("DataBindingAdapter", "image url is null")
        }
    }

    /**
     * Overload picked when the bound value is an AlbumStore; it reads the cover url and always
     * uses the skeleton for placeholder and error.
     */
    @JvmStatic
    @BindingAdapter("image")
    fun setImage(imageView: ImageView, item: AlbumStore) {
        val imageUrl = item.album.fields.coverImage
        if (imageUrl != null) {
            Glide.with(imageView.context).load(imageUrl).apply(
                RequestOptions().skipMemoryCache(true).diskCacheStrategy(
                    DiskCacheStrategy.DATA
                )
            ).placeholder(
                R.drawable.thumb_skeleton
            ).error(R.drawable.thumb_skeleton).into(imageView)
        } else {
            Log.e("DataBindingAdapter", "image url is null")
        }
    }

    /**
     * Fills the text for an AlbumStore or for the AlbumStore wrapped in an AssignAlbum; any other
     * ModelBase leaves the text untouched.
     */
    @JvmStatic
    @BindingAdapter("additional_info")
    fun setAdditionalInfo(textView: TextView, modelBase: ModelBase) {
        var parcelItem: AlbumStore? = null

        when (modelBase) {
            is AlbumStore -> {
                parcelItem = modelBase
            }
            is AssignAlbum -> {
                parcelItem = modelBase.albumStore
            }
        }

        if (parcelItem != null) {

            var date: Date? = null
            // A missing pubDate is parsed as an empty string, which throws; the exception is
            // printed and date stays null.
            try {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                date = format.parse(parcelItem.album.fields.pubDate ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }


            val market = parcelItem.album.fields.languageAbbrivation
            // Always non-empty because of its fixed prefix, even if the age text is null.
            val age = String.format("Ages: %s", parcelItem.album.fields.ageGroupText)
            val pubDate = PrettyTime().format(date) ?: ""
            // Play count uses US grouping, so 1234 becomes "1,234 Plays".
            val plays = String.format(
                "%s Plays", NumberFormat.getInstance(Locale.US)
                    .format(parcelItem.playCount)
            )

            val data = listOf(market, age, pubDate, plays)
            // Drops null and empty parts so separators never double up; e.g. a null language and
            // empty relative time give "Ages: 3-5 | 1,234 Plays".
            val filteredData = data.filter { el -> el != null && el != "" }
            textView.text = filteredData.joinToString(separator = " | ")
        }

    }

    /**
     * Resolves the album's category ids to titles from configuration data asynchronously and shows
     * them after a bold label.
     */
    @JvmStatic
    @BindingAdapter("categories")
    fun setCategories(textView: TextView, modelBase: ModelBase) {
        // Cancel this view's earlier lookup first, so a recycled view never receives titles for
        // the item it showed before.
        pending.remove(textView)?.dispose()
        var parcelItem: AlbumStore? = null

        when (modelBase) {
            is AlbumStore -> {
                parcelItem = modelBase
            }
            is AssignAlbum -> {
                parcelItem = modelBase.albumStore
            }
        }

        if (parcelItem != null) {
            if (parcelItem.album?.fields != null) {
                parcelItem.album.fields.categories?.let { categoryIds ->
                    pending[textView] = getConfigurations.execute().subscribe({ response ->
                        response.data?.let { data ->
                            val categoryTitles: MutableList<String> = mutableListOf()
                            // Each id is converted with toInt and matched against the flattened
                            // category list; ids with no match are skipped silently.
                            categoryIds.forEach { categoryId ->
                                val title =
                                    data.categoriesFlattened.firstOrNull { it.id == categoryId.toInt() }?.title
                                title?.let { categoryTitles.add(it) }
                            }
                            // When no id matched, the view keeps its previous text.
                            if (categoryTitles.count() != 0) {
                                // Bold label followed by the comma separated titles
                                if (categoryTitles.count() == 1) {
                                    val builder = SpannableStringBuilder()
                                    val start = builder.length
                                    builder.append("Category: ")
                                    // The span covers only the label; with an exclusive end, the
                                    // titles appended next stay regular weight.
                                    builder.setSpan(
                                        StyleSpan(Typeface.BOLD), start, builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    // With a single title the default separator never appears, so
                                    // the output is "Category: " plus that title.
                                    textView.text = builder.append(categoryTitles.joinToString())
                                } else {
                                    val builder = SpannableStringBuilder()
                                    val start = builder.length
                                    builder.append("Categories: ")
                                    builder.setSpan(
                                        StyleSpan(Typeface.BOLD), start, builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    textView.text = builder.append(categoryTitles.joinToString(", "))
                                }
                            }
                        }
                    }, {})
                }
            }
        }
    }

    /**
     * Replaces the adapter and layout manager with a one-row horizontal grid and adds horizontal
     * overscroll bounce; the scroll listeners below rely on this GridLayoutManager when they cast.
     */
    @JvmStatic
    @BindingAdapter("adapter")
    fun setRecyclerAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context, 1, RecyclerView.HORIZONTAL, false
        )
        OverScrollDecoratorHelper.setUpOverScroll(
            recyclerView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL
        )
    }

    @JvmStatic
    @BindingAdapter("onScroll")
    fun setOnScrollListener(recyclerView: RecyclerView, vm: TtkListVm) {
        // addOnScrollListener appends, so each bind of the same view adds a further listener.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dx != 0) {

                    // Scrolling right reports first visible plus 2, left reports last visible
                    // minus 2; e.g. items 4–9 visible gives 6 going right and 7 going left. Moves
                    // with dx 0 report nothing.
                    val visibleItemPosition: Int = if (dx > 0) {
                        (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() + 2
                    } else {
                        (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition() - 2
                    }
                    vm.updateVisibleItemPosition(visibleItemPosition)
                }
            }
        })
    }

    /**
     * Same position logic as the TtkListVm overload; the bound view model's type selects which one
     * runs.
     */
    @JvmStatic
    @BindingAdapter("onScroll")
    fun setOnScrollListener(recyclerView: RecyclerView, vm: CurriculumVm) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dx != 0) {

                    val visibleItemPosition: Int = if (dx > 0) {
                        (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() + 2
                    } else {
                        (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition() - 2
                    }
                    vm.updateVisibleItemPosition(visibleItemPosition)
                }
            }
        })
    }

    @JvmStatic
    @BindingAdapter("compatBackgroundTint")
    fun setCompatBackgroundTint(imageView: ImageView, backgroundResId: Int) {
        imageView.setCompatBackgroundTint(backgroundResId)
    }

    /**
     * Only the three visibility constants are applied; any other int is ignored. Showing the field
     * also focuses it and asks for the soft keyboard.
     */
    @JvmStatic
    @BindingAdapter("searchVisibility")
    fun setOnSearchEditVisibility(edit: SearchEditText, visibility: Int) {
        when (visibility) {
            View.VISIBLE, View.INVISIBLE, View.GONE -> {
                edit.visibility = visibility
                if (visibility == View.VISIBLE) {
                    edit.requestFocus()
                    val imm =
                        edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(edit, 0)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("profilePicture")
    fun setProfilePicture(picture: OnboardingProfileView, picturePath: String?) {
        picture.fill(picturePath)
    }

    @JvmStatic
    @BindingAdapter("changeEditVisibility")
    fun setEditModeVisibility(imageView: ImageView, editMode: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's layout space, so surrounding views do not
        // shift when edit mode toggles.
        imageView.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
    }

    /**
     * -1 selects the idle state, 100 the finished state, and any other value the in-progress state
     * with that value on the bar.
     */
    @JvmStatic
    @BindingAdapter("downloadProgress")
    fun setDownloadProgress(layout: ConstraintLayout, progress: Int) {
        val itemProgressBar = layout.findViewById<ProgressBar>(R.id.item_progress_bar)
        // Cancels a hide timer left by an earlier completion so it cannot hide the bar of a new
        // download in a recycled item.
        pending.remove(itemProgressBar)?.dispose()
        val mainImageConteiner = layout.findViewById<android.view.View>(R.id.main_image_conteiner)
        val mainImage = layout.findViewById<ImageView>(R.id.main_image)
        val downloadAnim = layout.findViewById<LottieAnimationView>(R.id.download_anim)

        // -1 means not downloaded, 100 means the download has finished
        when (progress) {
            -1 -> {
                startIdleNotDownloaded(itemProgressBar, mainImageConteiner, mainImage, downloadAnim)
            }
            100 -> {
                completeDownload(itemProgressBar, mainImageConteiner, mainImage, downloadAnim)
            }
            else -> {
                startDownload(itemProgressBar, mainImageConteiner, mainImage, downloadAnim, progress)
            }
        }
    }

    /**
     * Resets to not-downloaded: bar hidden, taps allowed, cycle animation loaded, stopped and
     * parked at its halfway point.
     */
    private fun startIdleNotDownloaded(itemProgressBar: ProgressBar, mainImageConteiner: android.view.View, mainImage: ImageView, downloadAnim: LottieAnimationView) {
        itemProgressBar.visibility = android.view.View.INVISIBLE
        mainImageConteiner.isClickable = true
        mainImage.alpha = 1f
        downloadAnim.isClickable = true
        downloadAnim.setPadding(0, 0, 0, 0)
        downloadAnim.setAnimation("download_cycle.json")
        downloadAnim.cancelAnimation()
        downloadAnim.progress =0.5f
    }

    private fun startDownload(itemProgressBar: ProgressBar, mainImageConteiner: android.view.View, mainImage: ImageView, downloadAnim: LottieAnimationView, progress: Int) {
        itemProgressBar.progress = progress
        // Only the first in-progress update sets up the view; later ticks just move the bar and
        // return, so the looping animation is not restarted each time.
        if (itemProgressBar.visibility == android.view.View.VISIBLE) {
            return
        }
        itemProgressBar.visibility = android.view.View.VISIBLE
        mainImageConteiner.isClickable = false
        mainImage.alpha = 0.5f
        downloadAnim.setPadding(0, 5, 0, 5)
        downloadAnim.isClickable = false
        downloadAnim.setAnimation("download_cycle.json")
        downloadAnim.repeatCount = LottieDrawable.INFINITE
        downloadAnim.playAnimation()
    }

    private fun completeDownload(itemProgressBar: ProgressBar, mainImageConteiner: android.view.View, mainImage: ImageView, downloadAnim: LottieAnimationView) {
        mainImageConteiner.isClickable = true
        mainImage.alpha = 1f
        downloadAnim.isClickable = false
        downloadAnim.cancelAnimation()
        downloadAnim.setFrame(0);
        downloadAnim.setPadding(0, 0, 0, 0)
        downloadAnim.setAnimation("download_v.json")
        // A visible bar means the download was watched in progress: the check animation plays once
        // from halfway and the bar hides after 500 ms. Otherwise the item was already downloaded,
        // so it jumps near the end frame without animating.
        if (itemProgressBar.visibility == android.view.View.VISIBLE) {
            downloadAnim.repeatCount = 0
            downloadAnim.setMinProgress(0.5f)
            downloadAnim.playAnimation()
            itemProgressBar.progress = 100
            AlphaAnimation(1.0f, 0.0f).setDuration(500)
            // Stored so the next setDownloadProgress call for this bar can dispose the timer
            // before it fires.
            pending[itemProgressBar] = Single.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ itemProgressBar.visibility = android.view.View.INVISIBLE }, {})
        } else {
            downloadAnim.progress =0.99f
            itemProgressBar.visibility = android.view.View.INVISIBLE
        }
    }

    /**
     * Same attribute as the search field but for a TextView, so the view type picks this overload;
     * the title is shown whenever search is hidden and hidden when search shows.
     */
    @JvmStatic
    @BindingAdapter("searchVisibility")
    fun setOnInverceTitleTextVisibility(title: TextView, visibility: Int) {
        when (visibility) {
            View.GONE, View.INVISIBLE -> {
                title.visibility = View.VISIBLE
            }
            View.VISIBLE -> {
                title.visibility = View.GONE
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["htmlText"])
    fun setHtmlText(button: RadioButton, text: String) {
        // Parses the bound string as HTML in legacy mode, which separates block elements with
        // blank lines.
        button.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}

/*
 * Inflates a plan card whose price label reports its size changes; setupView fills the price,
 * savings and total labels and sets the selection stroke. The host must call
 * setGetAllSyncedTextViews with the price labels of every plan on the page, else syncTextSizes
 * returns early and no sizes are matched. serverOffer is only stored here.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import com.alvovan.lib.data.entity.ServerOffer
import alvovan.kids.learning.games.databinding.OfferPlanSelectorViewBinding
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVm

/**
 * One selectable plan on an offer page with several plans. The price labels of all plans on the
 * page share the smallest auto-sized text size, so the plans look alike.
 */
class OfferPlanSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = OfferPlanSelectorViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read on every size change, so it always sees the current set of labels.
     */
    private var getAllSyncedTextViews: (() -> List<AutoResizedTextView>)? = null
    private var serverOffer: ServerOffer? = null

    val priceTextLabel: AutoResizedTextView
        get() = binding.pricePerMonth

    init {
        // Fires from onLayout whenever auto-sizing gives this label a new size.
        priceTextLabel.onTextSizeChanged = { syncTextSizes() }
    }

    fun setGetAllSyncedTextViews(provider: () -> List<AutoResizedTextView>) {
        getAllSyncedTextViews = provider
    }

    fun setupView(showTotal: Boolean, params: OfferVm.OfferParams, isPreselected: Boolean) {
        priceTextLabel.text = params.formattedTitle
        // Auto-size goes from 2 sp up to params.textSize in 2 sp steps; a textSize of 18 allows 2,
        // 4, …, 18 sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            priceTextLabel, 2, params.textSize.toInt(), 2, TypedValue.COMPLEX_UNIT_SP
        )
        // -1 marks the plan that the others are compared with, which saves nothing.
        val savings = params.savingsFromBaseInterval
        // A savings of 25 shows "-25%"; null, 0 or negative values hide the label.
        if (savings != null && savings > 0) {
            binding.savingsLabel.text = "-$savings%"
            binding.savingsLabel.visibility = View.VISIBLE
        } else {
            binding.savingsLabel.visibility = View.GONE
        }
        val total = params.totalPriceForInterval
        // The total and its caption appear together, only when the offer asks for totals and a
        // total exists.
        if (showTotal && total != null) {
            binding.summedPriceLabel.text = total
            binding.summedPriceLabel.visibility = View.VISIBLE
            binding.totalLabel.visibility = View.VISIBLE
        } else {
            binding.summedPriceLabel.visibility = View.GONE
            binding.totalLabel.visibility = View.GONE
        }
        if (isPreselected) setSelected() else setNotSelected()
    }

    fun setServerOffer(offer: ServerOffer) {
        serverOffer = offer
    }

    fun setSelected() {
        isSelected = true
        binding.strokeView.visibility = View.VISIBLE
    }

    fun setNotSelected() {
        isSelected = false
        binding.strokeView.visibility = View.INVISIBLE
    }

    /**
     * Every synced label takes the smallest size any of them auto-sized to.
     */
    private fun syncTextSizes() {
        val labels = getAllSyncedTextViews?.invoke() ?: return
        // An empty list gives no minimum, so nothing is changed.
        val smallest = labels.minOfOrNull { it.textSize } ?: return
        // Labels already at the smallest size are left alone. For the others, auto-size is turned
        // off first, since setTextSize is ignored while auto-size is on; for sizes 30, 24 and 28
        // px, the 30 and 28 px labels become 24 px. The layout this triggers calls back here, but
        // every label then equals the smallest, so it stops.
        labels.filter { it.textSize > smallest }.forEach {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallest)
        }
    }
}

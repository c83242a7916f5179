/*
 * Renders a pagination bar with a "start - end" range label, left and right chevrons, and a
 * dropdown of page numbers. A caller first calls setResultsAndPageSize, which derives maxPages and
 * decides which controls are shown, and registers a page callback through setFunction. Every
 * navigation path (chevron taps or a dropdown pick) updates currentPage, invokes the callback and
 * then refreshes the range label, which in turn recolours the chevrons. The dropdown's outline and
 * arrow rotation follow whether its popup is open.
 */
package cl.wom.transformacion.appwommobile.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui2.StringArrayAdapter
import appresources.R
import com.google.android.material.textfield.TextInputLayout

class PagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * All counters start at 1, so the label arithmetic and chevron checks have a page to work with
     * before setResultsAndPageSize runs; currentPage is 1-based.
     */
    private var totalResults: Int = 1
    private var resultsPerPage: Int = 1
    private var currentPage: Int = 1
    private var maxPages: Int = 1

    /**
     * These hold colour resource ids that styleInputLayout resolves; the active id also decides
     * whether ivChevron is rotated.
     */
    private var normalStrokeColor = R.color.colorNormalStroke
    private var activeStrokeColor = R.color.colorActiveStroke

    /**
     * Unlike the stroke fields, these are resolved colour values, applied directly as tint filters
     * on the chevron images.
     */
    private var disabledChevronColor = context.resources.getColor(R.color.colorDisabledChevron)
    private var enabledChevronColor = context.resources.getColor(R.color.colorActiveStroke)

    private lateinit var tvCurrentResult: TextView
    private lateinit var tvCurrentLimit: TextView
    private lateinit var ivLeftChevron: ImageView
    private lateinit var ivRightChevron: ImageView
    private lateinit var flLeftChevron: FrameLayout
    private lateinit var flRightChevron: FrameLayout
    private lateinit var actvPages: AutoCompleteTextView
    private lateinit var tilPages: TextInputLayout
    private lateinit var ivChevron: ImageView

    /**
     * Page-change callback that every navigation handler invokes unconditionally, so setFunction
     * must be called before the user can page.
     */
    private lateinit var function: ((page: Int) -> Unit)

    init {
        // Inflating with this view as root attaches the layout's children to it, so the lookups
        // below search inside this view.
        val infilesView = View.inflate(context, R.layout.view_pager, this)
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.PagerView, 0, 0
        )

        try {
            tvCurrentResult = infilesView.findViewById(R.id.current_result)
            tvCurrentLimit = infilesView.findViewById(R.id.current_limit)
            ivLeftChevron = infilesView.findViewById(R.id.iv_left_chevron)
            ivRightChevron = infilesView.findViewById(R.id.iv_right_chevron)
            flLeftChevron = infilesView.findViewById(R.id.fl_left_chevron)
            flRightChevron = infilesView.findViewById(R.id.fl_right_chevron)
            actvPages = infilesView.findViewById(R.id.actv_pages)
            tilPages = infilesView.findViewById(R.id.til_pages)
            ivChevron = infilesView.findViewById(R.id.iv_chevron)

            actvPages.setOnItemClickListener { parent, view, position, l ->
                onPageItemSelected(parent, view, position, l)
            }

            flLeftChevron.setOnClickListener {
                onLeftChevronClick(it)
            }

            flRightChevron.setOnClickListener {
                onRightChevronClick(it)
            }

            ivChevron.setOnClickListener {
                onChevronClick(it)
            }

            actvPages.setOnClickListener {
                onPagesFieldClick(it)
            }

            // Runs whenever the popup closes, whether by a selection or by tapping outside, and
            // returns the field to its idle style.
            actvPages.setOnDismissListener {
                onDropdownDismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPageItemSelected(
        adapterView: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Adapter positions are 0-based while pages are 1-based; the list built in setMaxPages
        // holds "1".."maxPages" in order, so position 0 maps to page 1.
        currentPage = position + 1
        function(currentPage)
        updateResultText(currentPage)
    }

    private fun onLeftChevronClick(view: View) {
        // Stepping back from page 1 is refused, but the chevron colours are refreshed either way.
        if (currentPage - 1 > 0) {
            currentPage -= 1
            function(currentPage)
            // Passing false keeps the AutoCompleteTextView from filtering and reopening its list
            // for the new text.
            actvPages.setText(currentPage.toString(), false)
            updateResultText(currentPage)
        }
        updateChevronColors()
    }

    private fun onRightChevronClick(view: View) {
        // Capped at maxPages: with 3 pages, a tap while on page 3 changes nothing.
        if (currentPage + 1 <= maxPages) {
            currentPage += 1
            function(currentPage)
            actvPages.setText(currentPage.toString(), false)
            updateResultText(currentPage)
        }
        updateChevronColors()
    }

    private fun onChevronClick(view: View) {
        actvPages.showDropDown()
        // Active style uses stroke width 8 and rotates the arrow 180 degrees; the idle style uses
        // width 4 and no rotation.
        styleInputLayout(tilPages, activeStrokeColor, 8)
    }

    private fun onPagesFieldClick(view: View) {
        // Picks the style from whether the popup is showing at the moment of the tap.
        if (actvPages.isPopupShowing) {
            styleInputLayout(tilPages, activeStrokeColor, 8)
        } else {
            styleInputLayout(tilPages, normalStrokeColor, 4)
        }
    }

    private fun onDropdownDismiss() {
        styleInputLayout(tilPages, normalStrokeColor, 4)
    }

    private fun updateChevronColors() {
        // The two checks are independent, so when maxPages is 1 both chevrons take the disabled
        // colour.
        if (currentPage == 1) {
            ivLeftChevron.setColorFilter(disabledChevronColor, PorterDuff.Mode.SRC_IN)
        } else {
            ivLeftChevron.setColorFilter(enabledChevronColor, PorterDuff.Mode.SRC_IN)
        }
        if (currentPage == maxPages) {
            ivRightChevron.setColorFilter(disabledChevronColor, PorterDuff.Mode.SRC_IN)
        } else {
            ivRightChevron.setColorFilter(enabledChevronColor, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun styleInputLayout(content: TextInputLayout, color: Int, strokeWidth: Int) {
        val colorStates = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ContextCompat.getColor(context!!, color))
        )
        content.setBoxStrokeColorStateList(colorStates)
        content.boxStrokeWidth = strokeWidth
        content.setDefaultHintTextColor(colorStates)
        // Rotation is chosen by comparing the colour id with activeStrokeColor, so any other id
        // resets the arrow.
        if (color == activeStrokeColor) {
            ivChevron.rotation = 180f
        } else {
            ivChevron.rotation = 0f
        }
    }

    private fun setMaxPages(value: Int) {
        maxPages = value
        // One page hides every control. Two pages keep the chevrons but make the dropdown
        // INVISIBLE, so it still holds its layout space. Larger counts show the dropdown and
        // rebuild its adapter with "1".."value". Only that last branch replaces the adapter.
        when (value) {
            1 -> {
                tilPages.visibility = View.GONE
                ivLeftChevron.visibility = View.GONE
                ivRightChevron.visibility = View.GONE
                ivChevron.visibility = View.GONE
            }
            2 -> {
                tilPages.visibility = View.INVISIBLE
                ivLeftChevron.visibility = View.VISIBLE
                ivRightChevron.visibility = View.VISIBLE
                ivChevron.visibility = View.GONE
            }
            else -> {
                tilPages.visibility = View.VISIBLE
                ivLeftChevron.visibility = View.VISIBLE
                ivRightChevron.visibility = View.VISIBLE
                ivChevron.visibility = View.VISIBLE
                val pages = ArrayList<String>()
                (1..value).forEach {
                    pages.add(it.toString())
                }
                val adapterItems = StringArrayAdapter(context, pages)
                actvPages.setAdapter(adapterItems)
            }
        }
    }

    fun setResultsAndPageSize(total: Int, pageSize: Int) {
        totalResults = total
        resultsPerPage = pageSize
        // Ceiling division. A total of 45 with 10 per page gives quotient 4, and 4*10 < 45, so
        // there are 5 pages. A total of 40 gives exactly 4. Neither currentPage nor the label
        // changes here.
        val quotient = totalResults / resultsPerPage
        val modular = quotient * resultsPerPage < total
        setMaxPages(if (modular) quotient + 1 else quotient)
    }

    fun updateResultText(it: Int) {
        // Range for a 1-based page: page 3 at 10 per page gives 21 - 30, and with a total of 25
        // the end clamps to 25. The label uses the argument, but updateChevronColors reads
        // currentPage, which this method does not set.
        val pageStart = ((it - 1) * resultsPerPage) + 1
        var pageEnd = pageStart + resultsPerPage - 1
        if (pageEnd > totalResults) {
            pageEnd = totalResults
        }
        tvCurrentResult.text = "$pageStart - $pageEnd"
        tvCurrentLimit.text = " de $totalResults resultados"
        updateChevronColors()
    }

    /**
     * Replaces any earlier callback, since only one is held.
     */
    fun setFunction(function: (it: Int) -> Unit) {
        this.function = function
    }
}

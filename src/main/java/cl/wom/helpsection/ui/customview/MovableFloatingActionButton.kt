/*
 * Makes a floating action button draggable inside its parent and moves three companion menus along
 * with it. onTouch records the finger offset on press, and on each move it places the button and
 * menus at the clamped finger position. On release, movement under 10 px counts as a click;
 * otherwise the button and menus snap to the nearer side edge, one upper menu is shown if a stored
 * preference allows it, and the side is saved to preferences. setMenuLayouts must be called before
 * the first touch because the menus and context are lateinit.
 */
package cl.wom.helpsection.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.utils.ViewUtils
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class MovableFloatingActionButton : FloatingActionButton, View.OnTouchListener {
    private var screenHeight = 0
    private var screenWidth = 0

    private lateinit var upLeftMenu: LinearLayout
    private lateinit var upRightMenu: LinearLayout
    private lateinit var downMenu: LinearLayout

    private var touchStartX = 0f
    private var touchStartY = 0f
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    private lateinit var context: Context

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        // Registers this object as its own OnTouchListener, so every touch on the button reaches
        // onTouch.
        initTouchListener()
    }

    private fun initTouchListener() {
        setOnTouchListener(this)
    }

    /**
     * Must run before the first touch, since onTouch reads all these fields; screenWidth decides
     * the snap side on release.
     */
    fun setMenuLayouts(
        upLinearLayoutLeft: LinearLayout,
        upLinearLayoutRight: LinearLayout,
        downLinearLayout: LinearLayout,
        screenHeight: Int,
        screenWidth: Int,
        context: Context
    ) {
        upLeftMenu = upLinearLayoutLeft
        upRightMenu = upLinearLayoutRight
        downMenu = downLinearLayout
        this.screenHeight = screenHeight
        this.screenWidth = screenWidth
        this.context = context
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {


        // Margins from the layout params feed the drag limits; the cast throws ClassCastException
        // if the parent's params are not MarginLayoutParams.
        val lp = v.layoutParams as ViewGroup.MarginLayoutParams
        val offSet = 32 //Margen del boton menu al borde de la pantalla
        val offDown = 80 //Altura  del boton menu al fondo de la pantalla
        val offUp = 32 //Separación de los menús superiores sobre el boton
        val action = event.action
        var x = 0f
        var y = 0f

        // Drag limits use the parent's size, while the snap side on release compares raw screen x
        // with screenWidth.
        val containerWidth = (v.parent as View).width
        val containerHeight = (v.parent as View).height

        // A new PreferencesManager is built on every touch event from the context passed to
        // setMenuLayouts.
        val preferencesManager = PreferencesManager(this.context)

        when (action) {

            MotionEvent.ACTION_DOWN -> {

                touchStartX = event.rawX
                touchStartY = event.rawY

                // Offset between the view's position and the finger, so the button keeps its grab
                // point instead of jumping under the finger.
                dragOffsetX = v.x - touchStartX
                dragOffsetY = v.y - touchStartY
            }

            MotionEvent.ACTION_MOVE -> {
                x = event.rawX + dragOffsetX
                y = event.rawY + dragOffsetY

                // Clamps x between leftMargin + 32 and containerWidth - width - 32, e.g. a 1080 px
                // parent and a 150 px button give an upper bound of 898.
                x = min(
                    containerWidth - v.width - offSet.toFloat(),
                    max(lp.leftMargin + offSet.toFloat(), x)
                )

                // Keeps the button bottomMargin + 80 above the parent's bottom and topMargin + 32
                // below its top.
                y = min(
                    (containerHeight - v.height - lp.bottomMargin).toFloat() - offDown,
                    max(lp.topMargin + offSet.toFloat(), y)
                )

                // Duration 0 moves instantly. The upper-left menu is right-aligned with the button
                // and the upper-right menu left-aligned, both ending 64 px above it; the lower
                // menu sits 8 px below.
                v.animate().x(x).y(y).setDuration(0).start()
                upLeftMenu.animate().x(x - (upLeftMenu.width - v.width))
                    .y(y - (upLeftMenu.height + 2 * offUp)).setDuration(0).start()
                upRightMenu.animate().x(x)
                    .y(y - (upRightMenu.height + 2 * offUp)).setDuration(0).start()
                downMenu.animate().x(x).y(y + (v.height + 8))
                    .setDuration(0).start()

            }

            MotionEvent.ACTION_UP -> {
                x = event.rawX
                y = event.rawY

                // Distance from the press point in raw screen pixels; under 10 on both axes counts
                // as a tap, e.g. dx 6 and dy -4 call performClick.
                val dx = x - touchStartX
                val dy = y - touchStartY


                val moveThreshold =
                    10f // Adjust this threshold based on your tolerance for unintentional drags

                if (abs(dx) < moveThreshold && abs(dy) < moveThreshold) {

                    return performClick()
                } else {

                    // A release in the right half snaps the button, upper-left menu and lower menu
                    // to the right edge and stores false under the side key; the left half does
                    // the mirror and stores true. Menus are shown or hidden only when
                    // SHOW_FLOTAING_BUTTON_MENU is true.
                    if (x > this.screenWidth / 2) {


                        if (preferencesManager.getBooleanPreference(
                                "SHOW_FLOTAING_BUTTON_MENU",
                                false
                            )
                        ) {

                            ViewUtils.show(upLeftMenu)
                            ViewUtils.hide(upRightMenu)
                        }

                        preferencesManager.setPreference(
                            "FLOTAING_BUTTON_MENU_IS_RIGHT",
                            false
                        )

                        // Only x changes; y stays where the drag left it.
                        v.animate().x((containerWidth - v.width - offSet).toFloat()).setDuration(0)
                            .start()
                        upLeftMenu.animate()
                            .x((containerWidth - upLeftMenu.width - offSet).toFloat())
                            .setDuration(0).start()
                        downMenu.animate()
                            .x((containerWidth - downMenu.width - offSet).toFloat()).setDuration(0)
                            .start()

                    } else {

                        if (preferencesManager.getBooleanPreference(
                                "SHOW_FLOTAING_BUTTON_MENU",
                                false
                            )
                        ) {

                            ViewUtils.show(upRightMenu)
                            ViewUtils.hide(upLeftMenu)
                        }


                        preferencesManager.setPreference(
                            "FLOTAING_BUTTON_MENU_IS_RIGHT",
                            true
                        )

                        v.animate().x(offSet.toFloat()).setDuration(0).start()
                        upRightMenu.animate().x(offSet.toFloat()).setDuration(0).start()
                        downMenu.animate().x(offSet.toFloat()).setDuration(0).start()
                    }
                }
            }

            else -> return super.onTouchEvent(event)
        }
        // Down, move and non-tap up events are consumed; other actions such as cancel go to the
        // button's own onTouchEvent.
        return true
    }

    companion object


}

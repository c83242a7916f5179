/*
 * Holds four child views, each bound as a nested CardItemBinding9, plus a LinearLayout container,
 * all found under one root. bind looks up the four children in order and passes each found child
 * straight to CardItemBinding9.bind before the next lookup, then finds the container. It builds
 * the holder only when every lookup succeeds and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;

public final class FourItemBinding {
    /**
     * Typed as plain View and stored without a cast, so bind accepts a root of any view type.
     */
    private final View rootView;
    public final CardItemBinding9 itemFirst;
    public final CardItemBinding9 itemSecond;
    public final CardItemBinding9 itemThird;
    public final CardItemBinding9 itemFourth;
    public final LinearLayout container;

    private FourItemBinding(View rootView, CardItemBinding9 itemFirst,
            CardItemBinding9 itemSecond, CardItemBinding9 itemThird, CardItemBinding9 itemFourth,
            LinearLayout container) {
        this.rootView = rootView;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.container = container;
    }

    public static FourItemBinding bind(View view) {
        int id = AppIds.fourItemFirst;
        View firstView = ViewBindings.findChildViewById(view, id);
        if (firstView != null) {
            // The nested bind runs as soon as the child is found, so its work on this child
            // happens even if a later lookup in this method fails.
            CardItemBinding9 firstBinding = CardItemBinding9.bind(firstView);
            id = AppIds.fourItemSecond;
            View secondView = ViewBindings.findChildViewById(view, id);
            if (secondView != null) {
                CardItemBinding9 secondBinding = CardItemBinding9.bind(secondView);
                id = AppIds.fourItemThird;
                View thirdView = ViewBindings.findChildViewById(view, id);
                if (thirdView != null) {
                    CardItemBinding9 thirdBinding = CardItemBinding9.bind(thirdView);
                    id = AppIds.fourItemFourth;
                    View fourthView = ViewBindings.findChildViewById(view, id);
                    if (fourthView != null) {
                        CardItemBinding9 fourthBinding = CardItemBinding9.bind(fourthView);
                        id = AppIds.fourItemContainer;
                        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (container != null) {
                            return new FourItemBinding(view, firstBinding, secondBinding, thirdBinding, fourthBinding, container);
                        }
                    }
                }
            }
        }
        // id still holds the id of the lookup that returned null. For example, it is
        // AppIds.fourItemContainer if all four items were found but the container was not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

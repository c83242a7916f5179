/*
 * Gives typed access to a list-item layout rooted in a LinearLayout that holds a material card, a
 * frame, an image and two text views. inflate creates the layout and passes it to bind, which
 * resolves the five children in order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding5 {
    private final LinearLayout rootView;

    public final MaterialCardView card;

    public final FrameLayout frame;

    public final ImageView image;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Title comes before subtitle, matching the lookup order in bind. Both are TextView, so
     * swapping them compiles but crosses the two fields.
     */
    private ItemCardBinding5(LinearLayout linearLayout, MaterialCardView materialCardView, FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.card = materialCardView;
        this.frame = frameLayout;
        this.image = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    /**
     * Lookups run card, frame, image, title, subtitle. If, say, the frame and the title are both
     * absent, the exception names itemFrame because it is checked first. The root must be a
     * LinearLayout, and that cast is reached only after all five children are found.
     */
    public static ItemCardBinding5 bind(View view) {
        int i;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, AppIds.itemCard);
        if (materialCardView != null) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, AppIds.itemFrame);
            if (frameLayout != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, AppIds.itemImage);
                if (imageView != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, AppIds.itemTitle);
                    if (textView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, AppIds.itemSubtitle);
                        if (textView2 != null) {
                            return new ItemCardBinding5((LinearLayout) view, materialCardView, frameLayout, imageView, textView, textView2);
                        }
                        i = AppIds.itemSubtitle;
                    } else {
                        i = AppIds.itemTitle;
                    }
                } else {
                    i = AppIds.itemImage;
                }
            } else {
                i = AppIds.itemFrame;
            }
        } else {
            i = AppIds.itemCard;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCardBinding5 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, so the parent only provides layout params. Adding the view
        // to viewGroup happens separately and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(AppLayouts.itemCard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}

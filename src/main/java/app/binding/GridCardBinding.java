/*
 * Wraps a LinearLayout-rooted card layout and exposes its eight required children as public final
 * fields: a button, a CardView, an ImageView, a GridView, two LinearLayouts and two text views.
 * Both inflate overloads end in bind. bind resolves the children in declaration order and throws a
 * NullPointerException naming the first absent id. Otherwise it passes all eight to the private
 * constructor, so an instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import me.grantland.widget.AutofitTextView;

public final class GridCardBinding {
    private final LinearLayout rootView;

    public final Button actionButton;

    public final CardView cardView;

    public final ImageView imageView;

    public final GridView gridView;

    /**
     * titulo is looked up by ResourceIds.gridCardLeft and llBtnPaises by
     * ResourceIds.gridCardRight. Field names and id names differ, so trace these fields to the
     * layout by id.
     */
    public final LinearLayout titulo;

    public final LinearLayout llBtnPaises;

    /**
     * nameText needs an AutofitTextView in the layout, while detailText accepts any TextView. A
     * view of the wrong class fails the cast in bind with ClassCastException.
     */
    public final AutofitTextView nameText;

    public final TextView detailText;

    private GridCardBinding(LinearLayout rootView, Button actionButton, CardView cardView,
            ImageView imageView, GridView gridView, LinearLayout titulo,
            LinearLayout llBtnPaises, AutofitTextView nameText, TextView detailText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.imageView = imageView;
        this.gridView = gridView;
        this.titulo = titulo;
        this.llBtnPaises = llBtnPaises;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For example, if the layout lacks both the image and the name view, the third lookup breaks
     * with id equal to gridCardImage. The name view is then never searched for, and the message
     * names only the image.
     */
    public static GridCardBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = ResourceIds.gridCardAction;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.gridCardCard;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.gridCardImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.gridCardGrid;
            GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = ResourceIds.gridCardLeft;
            LinearLayout titulo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titulo == null) {
                break missingId;
            }

            id = ResourceIds.gridCardRight;
            LinearLayout llBtnPaises = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBtnPaises == null) {
                break missingId;
            }

            id = ResourceIds.gridCardName;
            AutofitTextView nameText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.gridCardDetail;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout happens only after all eight children are
            // found, so a root of another type surfaces as ClassCastException.
            return new GridCardBinding((LinearLayout) rootView, actionButton, cardView, imageView,
                    gridView, titulo, llBtnPaises, nameText, detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This overload inflates with a null parent and no attaching. With no parent to generate them,
     * the root's layout params from the layout file are not applied.
     */
    public static GridCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GridCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params, and inflate returns the card root itself. With
        // attachToParent true, parent must be non-null, and the card is added before bind checks
        // the children.
        View root = inflater.inflate(ViewIds.gridCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

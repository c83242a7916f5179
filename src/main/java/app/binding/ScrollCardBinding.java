/*
 * Resolves the children of an existing ScrollView tree into typed fields: a button, a card, four
 * images, an inner constraint layout and three text views. Only bind is provided, so the caller
 * inflates the layout and passes in its root. bind checks the ids in a fixed order and throws a
 * NullPointerException naming the first id with no view. It stores the root twice, as rootView and
 * as scrollView.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollCardBinding {
    /**
     * Private with no accessor; the root is reachable publicly through scrollView, which holds the
     * same object.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final ImageView imageFourth;

    /**
     * Not a child: bind fills this field with the root itself, cast to ScrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Takes twelve arguments in field order; the first and the eighth are the same ScrollView.
     */
    private ScrollCardBinding(@NonNull ScrollView rootView, @NonNull Button actionButton, @NonNull CardView cardView, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull ImageView imageFourth, @NonNull ScrollView scrollView, @NonNull ConstraintLayout contentLayout, @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @NonNull
    public static ScrollCardBinding bind(@NonNull View root) {
        // Lookups run in field order. If both imageSecond and textFirst were missing, the error
        // would name imageSecond's resource, because it is checked first.
        int id = ResourceIds.resourceIdActionButton;
        final Button actionButton = (Button) ViewBindings.findChildViewById(root, id);
        if (actionButton == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdCardView;
        final CardView cardView = (CardView) ViewBindings.findChildViewById(root, id);
        if (cardView == null) {
            return throwOnMissingView(root, id);
        }

        // The four images use four distinct ids, so each one must be present under root on its
        // own.
        id = ResourceIds.resourceIdImageFirst;
        final ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageFirst == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdImageSecond;
        final ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageSecond == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdImageThird;
        final ImageView imageThird = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageThird == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdImageFourth;
        final ImageView imageFourth = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageFourth == null) {
            return throwOnMissingView(root, id);
        }

        // The root is cast between the image lookups and the layout lookup, so a root that is not
        // a ScrollView throws ClassCastException here, before contentLayout or any text view is
        // checked.
        final ScrollView scrollView = (ScrollView) root;

        id = ResourceIds.resourceIdContentLayout;
        // The lookup searches beneath root, so the ScrollView's inner layout is found by id like
        // any other child.
        final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (contentLayout == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdTextFirst;
        final TextView textFirst = (TextView) ViewBindings.findChildViewById(root, id);
        if (textFirst == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdTextSecond;
        final TextView textSecond = (TextView) ViewBindings.findChildViewById(root, id);
        if (textSecond == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdTextThird;
        final TextView textThird = (TextView) ViewBindings.findChildViewById(root, id);
        if (textThird == null) {
            return throwOnMissingView(root, id);
        }

        // root is cast again for the rootView argument, which gives the same reference as
        // scrollView.
        return new ScrollCardBinding((ScrollView) root, actionButton, cardView, imageFirst, imageSecond, imageThird, imageFourth, scrollView, contentLayout, textFirst, textSecond, textThird);
    }

    // Always throws; the return type only lets callers write "return throwOnMissingView(...)".
    @NonNull
    private static ScrollCardBinding throwOnMissingView(@NonNull View root, int id) {
        // The int id is turned into its readable resource name through root's Resources for use in
        // the message.
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

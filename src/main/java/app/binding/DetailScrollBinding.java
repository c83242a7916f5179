/*
 * Binds a screen whose top view is a ScrollView holding a title, a button, two cards, five images,
 * a ConstraintLayout container and four text views. bind(View) runs fourteen id lookups in the
 * listed order, each guarded by a null check that throws via nullView. It casts the root once,
 * between the lookups. The same ScrollView fills both root and scrollView, and all children are
 * kept as public final fields.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class DetailScrollBinding {

    /**
     * Holds the same ScrollView as the public scrollView field.
     */
    private final ScrollView root;

    public final TextView title;
    public final Button button;
    public final CardView firstCard;
    public final CardView secondCard;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ScrollView scrollView;
    public final ConstraintLayout container;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;

    private DetailScrollBinding(
            ScrollView root,
            TextView title,
            Button button,
            CardView firstCard,
            CardView secondCard,
            ImageView image1,
            ImageView image2,
            ImageView image3,
            ImageView image4,
            ImageView image5,
            ScrollView scrollView,
            ConstraintLayout container,
            TextView text1,
            TextView text2,
            TextView text3,
            TextView text4) {

        this.root = root;
        this.title = title;
        this.button = button;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.scrollView = scrollView;
        this.container = container;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    /**
     * Precondition: view is the screen's ScrollView after inflation. Each lookup reuses the local
     * id, so the value handed to nullView is always the one that just failed.
     */
    public static DetailScrollBinding bind(View view) {
        int id = ResourceIds.detailScrollTitle;
        TextView title = ViewBindings.findChildViewById(view, id);

        if (title == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollButton;
        Button button = ViewBindings.findChildViewById(view, id);

        if (button == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollFirstCard;
        CardView firstCard = ViewBindings.findChildViewById(view, id);

        if (firstCard == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollSecondCard;
        CardView secondCard = ViewBindings.findChildViewById(view, id);

        if (secondCard == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollFirstImage;
        ImageView image1 = ViewBindings.findChildViewById(view, id);

        if (image1 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollSecondImage;
        ImageView image2 = ViewBindings.findChildViewById(view, id);

        if (image2 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollThirdImage;
        ImageView image3 = ViewBindings.findChildViewById(view, id);

        if (image3 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollFourthImage;
        ImageView image4 = ViewBindings.findChildViewById(view, id);

        if (image4 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollFifthImage;
        ImageView image5 = ViewBindings.findChildViewById(view, id);

        if (image5 == null) {
            throw nullView(view.getResources(), id);
        }

        // Cast after nine lookups and before the last five. A non-ScrollView root that still
        // contains everything from the title through the fifth image fails here with
        // ClassCastException. In that case the container is never looked up.
        ScrollView scrollView = (ScrollView) view;

        id = ResourceIds.detailScrollContainer;
        ConstraintLayout container = ViewBindings.findChildViewById(view, id);

        if (container == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollFirstText;
        TextView text1 = ViewBindings.findChildViewById(view, id);

        if (text1 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollSecondText;
        TextView text2 = ViewBindings.findChildViewById(view, id);

        if (text2 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollThirdText;
        TextView text3 = ViewBindings.findChildViewById(view, id);

        if (text3 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.detailScrollFourthText;
        TextView text4 = ViewBindings.findChildViewById(view, id);

        if (text4 == null) {
            throw nullView(view.getResources(), id);
        }

        // scrollView appears twice, first as root and then as the public scrollView field.
        return new DetailScrollBinding(
                scrollView,
                title,
                button,
                firstCard,
                secondCard,
                image1,
                image2,
                image3,
                image4,
                image5,
                scrollView,
                container,
                text1,
                text2,
                text3,
                text4);
    }

    /**
     * For example, a missing fourth text view yields "Missing required view with ID: " followed by
     * its package:type/entry name from getResourceName.
     */
    private static NullPointerException nullView(Resources resources, int id) {
        String name = resources.getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

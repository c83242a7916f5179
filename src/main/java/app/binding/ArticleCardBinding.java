/*
 * Holds typed references to the thirteen text views inside an article card whose root is a
 * MaterialCardView. Callers get a binding in one of two ways: inflate builds the card layout and
 * optionally attaches it, or bind works on a card view that already exists. Both paths end in
 * bind, which looks up each child by id and either returns a filled binding or throws when any
 * lookup comes back null. The fields are final and set once by the private constructor, so a
 * binding reflects the views present when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import cl.wom.transformacion.appwommobile.R;

public final class ArticleCardBinding {
    public final AppCompatTextView authorText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView locationText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView tagText;
    public final AppCompatTextView timeText;
    /**
     * The card's root view, reached only through getRoot; every public field holds a view found by
     * searching beneath it.
     */
    private final MaterialCardView rootView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView tvPriceTitle;
    public final AppCompatTextView tvStatusOk;
    public final AppCompatTextView tvStatusFail;

    /**
     * Only bind calls this constructor, and only after every argument was checked to be non-null,
     * so no field of a returned binding is null.
     */
    private ArticleCardBinding(MaterialCardView rootView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView locationText, AppCompatTextView priceText, AppCompatTextView ratingText, AppCompatTextView descriptionText, AppCompatTextView authorText, AppCompatTextView tagText, AppCompatTextView tvPriceTitle, AppCompatTextView tvStatusOk, AppCompatTextView tvStatusFail) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.descriptionText = descriptionText;
        this.authorText = authorText;
        this.tagText = tagText;
        this.tvPriceTitle = tvPriceTitle;
        this.tvStatusOk = tvStatusOk;
        this.tvStatusFail = tvStatusFail;
    }

    /**
     * Returns the same view bind received; after inflate with attachToParent false, this is how
     * the caller gets the card in order to add it somewhere itself.
     */
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * The inflater is always told not to attach, and addView is called here instead, so parent
     * only supplies layout parameters unless attaching was requested. With attachToParent true,
     * parent must be non-null or addView throws NullPointerException. The inflated view goes
     * straight to bind, so a layout that lacks a required view fails inside this call.
     */
    public static ArticleCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ViewIds.articleCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up the children in a fixed order and stops at the first null result. The local i is
     * reassigned before each lookup, so when the nesting falls through, i holds the id that was
     * being searched and the exception message names it through getResourceName. The root is cast
     * to MaterialCardView only at the end, so a root of another type throws ClassCastException
     * once all children were found.
     */
    public static ArticleCardBinding bind(View view) {
        int i = ResourceIds.articleTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = ResourceIds.articleSubtitle;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (subtitleText != null) {
                i = ResourceIds.articleDate;
                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (dateText != null) {
                    i = ResourceIds.articleTime;
                    AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (timeText != null) {
                        i = ResourceIds.articleLocation;
                        AppCompatTextView locationText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (locationText != null) {
                            i = ResourceIds.articlePrice;
                            AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (priceText != null) {
                                i = ResourceIds.articleRating;
                                AppCompatTextView ratingText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (ratingText != null) {
                                    i = ResourceIds.articleDescription;
                                    AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (descriptionText != null) {
                                        i = ResourceIds.articleAuthor;
                                        AppCompatTextView authorText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (authorText != null) {
                                            i = ResourceIds.articleTag;
                                            AppCompatTextView tagText = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (tagText != null) {
                                                // These three lookups run one after another before a
                                                // single combined check, so i always ends as
                                                // articleStatusFail here; if any of the three is
                                                // null, the message names articleStatusFail
                                                // whichever one was absent.
                                                i = R.id.articlePriceTitle;
                                                AppCompatTextView tvPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                i = R.id.articleStatusOk;
                                                AppCompatTextView tvStatusOk = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                i = R.id.articleStatusFail;
                                                AppCompatTextView tvStatusFail = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (tvPriceTitle != null && tvStatusOk != null && tvStatusFail != null) {
                                                    return new ArticleCardBinding((MaterialCardView) view, titleText, subtitleText, dateText, timeText, locationText, priceText, ratingText, descriptionText, authorText, tagText, tvPriceTitle, tvStatusOk, tvStatusFail);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check ends up here; the exception is unchecked, so callers need no
        // throws clause and a layout with a missing view fails at bind time unless the caller
        // catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Binds a detail screen rooted at a ScrollView to 28 typed references: titles, labels, image
 * views, containers, cards, lists, recyclers, dividers and a nested header binding. bind checks
 * each required child in a fixed order, builds the header's own binding from the header view it
 * finds, and throws a NullPointerException naming the first absent ID. The inflate overloads
 * inflate the layout, optionally add it to a parent, and then hand it to bind, so every binding
 * they return has all of its views present. getRoot returns the ScrollView the binding was made
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.AppIds;
import res.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding5 {

    /**
     * The view bind was called with, cast to ScrollView; it is exposed only through getRoot rather
     * than as a public field.
     */
    private final ScrollView rootView;
    public final LinearLayout firstList;
    public final TextView firstLabel;
    public final RecyclerView firstRecycler;
    /**
     * Dividers are held as plain View, so bind applies no cast to them and accepts any view type
     * with the matching ID.
     */
    public final View firstDivider;
    /**
     * CardView comes from the androidx cardview library, so the layout must use that class for the
     * cast in bind to succeed.
     */
    public final CardView firstCard;
    public final ImageView firstImage;
    public final ConstraintLayout firstContainer;
    public final ImageView secondImage;
    public final LinearLayout secondList;
    public final TextView secondLabel;
    public final RecyclerView secondRecycler;
    public final View secondDivider;
    public final CardView secondCard;
    public final ConstraintLayout secondContainer;
    public final TextView thirdLabel;
    public final ImageView thirdImage;
    public final ConstraintLayout thirdContainer;
    public final View thirdDivider;
    public final ConstraintLayout fourthContainer;
    public final TextView fourthLabel;
    public final ImageView fourthImage;
    public final ConstraintLayout fifthContainer;
    public final TextView fifthLabel;
    /**
     * Not a view but a nested binding that GifPlaceholderBinding2.bind builds over the header
     * view; the header's own references are reached through it.
     */
    public final GifPlaceholderBinding2 headerBinding;
    public final TextView seventhLabel;
    public final TextView subtitleView;
    public final TextView sixthLabel;
    /**
     * titleView and subtitleView hold the first two views bind looks up, although they are
     * declared last.
     */
    public final TextView titleView;

    /**
     * Parameters follow the field order, not the order in which bind finds the views. Many share a
     * type, so a swapped argument in the call from bind would still compile and silently wire the
     * wrong view to a field.
     */
    private DetailBinding5(ScrollView rootView, LinearLayout firstList, TextView firstLabel,
                           RecyclerView firstRecycler, View firstDivider, CardView firstCard,
                           ImageView firstImage, ConstraintLayout firstContainer, ImageView secondImage,
                           LinearLayout secondList, TextView secondLabel, RecyclerView secondRecycler,
                           View secondDivider, CardView secondCard, ConstraintLayout secondContainer,
                           TextView thirdLabel, ImageView thirdImage, ConstraintLayout thirdContainer,
                           View thirdDivider, ConstraintLayout fourthContainer, TextView fourthLabel,
                           ImageView fourthImage, ConstraintLayout fifthContainer, TextView fifthLabel,
                           GifPlaceholderBinding2 headerBinding, TextView seventhLabel, TextView subtitleView,
                           TextView sixthLabel, TextView titleView) {
        // Each field is assigned once from its matching parameter; all are final, so a binding
        // never changes which views it points at.
        this.rootView = rootView;
        this.firstList = firstList;
        this.firstLabel = firstLabel;
        this.firstRecycler = firstRecycler;
        this.firstDivider = firstDivider;
        this.firstCard = firstCard;
        this.firstImage = firstImage;
        this.firstContainer = firstContainer;
        this.secondImage = secondImage;
        this.secondList = secondList;
        this.secondLabel = secondLabel;
        this.secondRecycler = secondRecycler;
        this.secondDivider = secondDivider;
        this.secondCard = secondCard;
        this.secondContainer = secondContainer;
        this.thirdLabel = thirdLabel;
        this.thirdImage = thirdImage;
        this.thirdContainer = thirdContainer;
        this.thirdDivider = thirdDivider;
        this.fourthContainer = fourthContainer;
        this.fourthLabel = fourthLabel;
        this.fourthImage = fourthImage;
        this.fifthContainer = fifthContainer;
        this.fifthLabel = fifthLabel;
        this.headerBinding = headerBinding;
        this.seventhLabel = seventhLabel;
        this.subtitleView = subtitleView;
        this.sixthLabel = sixthLabel;
        this.titleView = titleView;
    }

    /**
     * Each lookup runs only when every earlier one succeeded, so the nesting fixes a strict order
     * from the title through the third divider. Casts happen at each lookup, so a view with the
     * right ID but a different type throws ClassCastException at that step rather than the
     * missing-view error.
     */
    @NonNull
    public static DetailBinding5 bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. It is overwritten just before each
        // search, so the shared failure path at the end can report the one that returned null. For
        // example, if the title and subtitle exist but the first container does not, id equals
        // detailFirstContainerId when control falls out of the nesting.
        int id = AppIds.detailTitleId;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = AppIds.detailSubtitleId;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                // The five containers are not fetched together: first, second and third come here,
                // and fourth and fifth come after the four images.
                id = AppIds.detailFirstContainerId;
                ConstraintLayout firstContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (firstContainer != null) {
                    id = AppIds.detailSecondContainerId;
                    ConstraintLayout secondContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (secondContainer != null) {
                        id = AppIds.detailThirdContainerId;
                        ConstraintLayout thirdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (thirdContainer != null) {
                            // The two cards are checked after the title, the subtitle and the
                            // three leading containers, so a missing card is reported only when
                            // those five earlier views were found.
                            id = AppIds.firstCardId;
                            CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (firstCard != null) {
                                id = AppIds.secondCardId;
                                CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (secondCard != null) {
                                    // The header is fetched untyped because it is wrapped in its
                                    // own binding class instead of being stored directly.
                                    id = AppIds.detailHeaderId;
                                    View headerView = ViewBindings.findChildViewById(rootView, id);
                                    if (headerView != null) {
                                        // GifPlaceholderBinding2.bind runs before the remaining
                                        // lookups; any exception it throws for the header's own
                                        // children propagates out of this method and skips both
                                        // the remaining checks and the missing-ID message below.
                                        GifPlaceholderBinding2 headerBinding = GifPlaceholderBinding2.bind(headerView);
                                        // The four images are found in order, first through
                                        // fourth; a missing one stops the chain before the fourth
                                        // and fifth containers are searched.
                                        id = AppIds.firstImageId;
                                        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (firstImage != null) {
                                            id = AppIds.detailSecondImageId;
                                            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (secondImage != null) {
                                                id = AppIds.thirdImageId;
                                                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (thirdImage != null) {
                                                    id = AppIds.fourthImageId;
                                                    ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthImage != null) {
                                                        // The fourth and fifth containers are searched only
                                                        // after the 12 lookups above have succeeded, so
                                                        // their absence is reported late in the chain.
                                                        id = AppIds.detailFourthContainerId;
                                                        ConstraintLayout fourthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (fourthContainer != null) {
                                                            id = AppIds.fifthContainerId;
                                                            ConstraintLayout fifthContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (fifthContainer != null) {
                                                                // Lists and recyclers are checked in pairs, first
                                                                // then second, before any of the seven labels.
                                                                id = AppIds.detailFirstListId;
                                                                LinearLayout firstList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (firstList != null) {
                                                                    id = AppIds.detailSecondListId;
                                                                    LinearLayout secondList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondList != null) {
                                                                        // RecyclerView fields are only located here; bind
                                                                        // sets no adapter or layout manager, so callers
                                                                        // configure them after binding.
                                                                        id = AppIds.detailFirstRecyclerId;
                                                                        RecyclerView firstRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (firstRecycler != null) {
                                                                            id = AppIds.detailSecondRecyclerId;
                                                                            RecyclerView secondRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (secondRecycler != null) {
                                                                                // The labels are checked first through seventh; the
                                                                                // title and subtitle, which are also TextViews, were
                                                                                // already found at the very start.
                                                                                id = AppIds.detailFirstLabelId;
                                                                                TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (firstLabel != null) {
                                                                                    id = AppIds.detailSecondLabelId;
                                                                                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (secondLabel != null) {
                                                                                        id = AppIds.thirdLabelId;
                                                                                        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (thirdLabel != null) {
                                                                                            id = AppIds.fourthLabelId;
                                                                                            TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (fourthLabel != null) {
                                                                                                id = AppIds.fifthLabelId;
                                                                                                TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (fifthLabel != null) {
                                                                                                    id = AppIds.detailSixthLabelId;
                                                                                                    TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (sixthLabel != null) {
                                                                                                        id = AppIds.detailSeventhLabelId;
                                                                                                        TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (seventhLabel != null) {
                                                                                                            // The three dividers come last, so a layout missing
                                                                                                            // only a divider still performs all 25 earlier
                                                                                                            // lookups before failing.
                                                                                                            id = AppIds.detailFirstDividerId;
                                                                                                            View firstDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (firstDivider != null) {
                                                                                                                id = AppIds.detailSecondDividerId;
                                                                                                                View secondDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (secondDivider != null) {
                                                                                                                    id = AppIds.thirdDividerId;
                                                                                                                    View thirdDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (thirdDivider != null) {
                                                                                                                        // Only here, after all 28 lookups succeed, is the
                                                                                                                        // root cast to ScrollView; a root of another type
                                                                                                                        // throws ClassCastException even when every child
                                                                                                                        // exists.
                                                                                                                        return new DetailBinding5((ScrollView) rootView, firstList,
                                                                                                                                firstLabel, firstRecycler, firstDivider,
                                                                                                                                firstCard, firstImage, firstContainer,
                                                                                                                                secondImage, secondList, secondLabel,
                                                                                                                                secondRecycler, secondDivider, secondCard,
                                                                                                                                secondContainer, thirdLabel, thirdImage,
                                                                                                                                thirdContainer, thirdDivider, fourthContainer,
                                                                                                                                fourthLabel, fourthImage, fifthContainer,
                                                                                                                                fifthLabel, headerBinding, seventhLabel,
                                                                                                                                subtitle, sixthLabel, title);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the numeric id into the resource's
        // package:type/entry name for the message, and the exception is a NullPointerException
        // whichever view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form with no parent and no attach, so the returned view is detached and the
     * inflater has no parent from which to derive the root's layout parameters.
     */
    @NonNull
    public static DetailBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static DetailBinding5 inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // false is always passed to the inflater so that it returns the inflated root itself
        // rather than the parent; a non-null parent still supplies layout parameters for that
        // root.
        View view = inflater.inflate(AppLayouts.detailLayout, parent, false);
        // Attaching is done by hand after inflation, which keeps the returned view the layout root
        // in both cases.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, so a missing required view throws only after the view has
        // already been added to the parent.
        return bind(view);
    }

    /**
     * Returns the root the binding was created from, the same ScrollView whether bind was called
     * directly or through inflate.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}

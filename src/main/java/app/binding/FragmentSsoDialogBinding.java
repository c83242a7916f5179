/*
 * Gives screen code typed access to the children of the dashboard layout. inflate creates the
 * layout root without attaching it, adds it to the given parent when asked, and hands it to bind.
 * bind looks up 31 children by id in one fixed order through a chain of nested null checks. The
 * first lookup that returns null ends the chain, and its id is turned into a resource name for the
 * thrown NullPointerException. Only when every lookup succeeds is the root cast and passed, with
 * all children, to the private constructor, which stores them in the final fields that getRoot and
 * the public fields expose.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the dashboard layout: a title, four cards, four sections, thirteen icons,
 * two overlays and seven labels, 31 child views in all, plus the ConstraintLayout root. Every
 * field is non-null once bind returns, because bind throws on the first view it cannot find.
 */
public final class FragmentSsoDialogBinding {
    /**
     * The four CardView fields are declared in a different order from the lookups. The constructor
     * fills btnWomBam from the dashboardCardOne lookup, btnWomFibra from cardTwo, btnWomStore from
     * cardThree and btnWomTv from cardFour. To change which id feeds which field, edit that
     * mapping, not this list.
     */
    public final CardView btnWomTv;
    public final CardView btnWomBam;
    public final CardView btnWomStore;
    public final CardView btnWomFibra;
    /**
     * Section fields are declared four, one, three, two, but each is filled from the lookup with
     * the same name, so declaration order has no effect on binding.
     */
    public final ConstraintLayout sectionFour;
    public final ConstraintLayout sectionOne;
    public final ConstraintLayout sectionThree;
    public final ConstraintLayout sectionTwo;
    /**
     * The thirteen icon fields are declared in alphabetical order of their names rather than
     * numeric order. Each is still assigned from the lookup sharing its name, so iconEight holds
     * the view found with dashboardIconEight.
     */
    public final ImageView iconEight;
    public final ImageView iconEleven;
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconNine;
    public final ImageView iconOne;
    public final ImageView iconSeven;
    public final ImageView iconSix;
    public final ImageView iconTen;
    public final ImageView iconThirteen;
    public final ImageView iconThree;
    public final ImageView iconTwelve;
    public final ImageView iconTwo;
    /**
     * Six of the seven labels are declared here, and labelSix comes after rootLayout. All seven
     * are filled from the last seven lookups in bind, which run after both overlays.
     */
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelSeven;
    public final TextView labelThree;
    public final TextView labelTwo;
    /**
     * overlayOne and overlayTwo are typed as plain View, so callers must cast them before using
     * any widget-specific method.
     */
    public final View overlayOne;
    public final View overlayTwo;
    public final TextView titleText;
    /**
     * Private, so the root is reached only through getRoot. It holds the rootView given to bind
     * after the cast to ConstraintLayout, not a child found by id.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Declared apart from the other labels, but its position has no effect. It is assigned from
     * the dashboardLabelSix lookup, the second-to-last in bind.
     */
    public final TextView labelSix;

    /**
     * Arguments come in bind's lookup order, which differs from the field declaration order. Many
     * neighbours share a type, so swapping two CardViews or two ImageViews would still compile and
     * bind the wrong views. Keep this list and the call in bind in step.
     */
    private FragmentSsoDialogBinding(ConstraintLayout rootLayout, TextView titleText, CardView cardOne, CardView cardTwo, CardView cardThree, CardView cardFour, ConstraintLayout sectionOne, ConstraintLayout sectionTwo, ConstraintLayout sectionThree, ConstraintLayout sectionFour, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine, ImageView iconTen, ImageView iconEleven, ImageView iconTwelve, ImageView iconThirteen, View overlayOne, View overlayTwo, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven) {
        // Only the four card parameters are stored under field names that differ from their own.
        // Every other parameter goes to the field with the same name.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        // Worked case of the card mapping: the view bind found with dashboardCardOne arrives as
        // cardOne and ends up in btnWomBam, and the dashboardCardFour view ends up in btnWomTv.
        this.btnWomBam = cardOne;
        this.btnWomFibra = cardTwo;
        this.btnWomStore = cardThree;
        this.btnWomTv = cardFour;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.iconEleven = iconEleven;
        this.iconTwelve = iconTwelve;
        this.iconThirteen = iconThirteen;
        // The overlays are stored exactly as bind found them, with no cast applied anywhere on the
        // way, so they keep the plain View type.
        this.overlayOne = overlayOne;
        this.overlayTwo = overlayTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }

    /**
     * viewGroup is passed to inflate only for layout params; the view is attached afterwards with
     * addView. That way inflate returns the layout root, which bind casts to ConstraintLayout.
     * Passing attachToRoot straight to inflate would make it return viewGroup instead, and that
     * cast could fail.
     */
    public static FragmentSsoDialogBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // A null viewGroup is accepted at this step. The inflated root then gets no layout params
        // from a parent, because attachment is handled separately below.
        View root = inflater.inflate(ViewIds.dashboard, viewGroup, false);
        if (attachToRoot) {
            // With attachToRoot true, viewGroup must be non-null or this throws
            // NullPointerException.
            viewGroup.addView(root);
        }
        // bind runs after the view is attached. If bind throws while attachToRoot is true, the
        // inflated view has already been added to viewGroup and stays there.
        return bind(root);
    }

    /**
     * Looks up all 31 children in a fixed order and stops at the first one missing; a null from
     * ViewLookup counts as missing. Each found view is cast to its declared class, so a view with
     * the right id but the wrong class throws ClassCastException rather than the missing-view
     * error. A partly filled binding is never returned.
     */
    public static FragmentSsoDialogBinding bind(View rootView) {
        // Left unassigned here. Each else branch of the chain assigns it exactly once, and Java's
        // definite-assignment rule guarantees it is set on every path that reaches the throw at
        // the end.
        int nameId;
        // The title is checked first, so when several views are absent and the title is among
        // them, the error names the title.
        int id = ResourceIds.dashboardTitleText;
        // findChildViewById returns null when no view with the id is found, and casting null
        // succeeds. So the null check below, not the cast, is what detects a missing view.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        // On null, control skips the whole nested chain to the outermost else, which sets nameId
        // to this id.
        if (titleText != null) {
            // The four cards are checked in numeric order before any section. A missing cardTwo is
            // reported even if later views are also gone.
            int id2 = ResourceIds.dashboardCardOne;
            // Each lookup keeps its id in its own local, id2 through id31. That way the else
            // branch at the same nesting depth can still name it after the inner blocks have
            // ended.
            CardView cardOne = (CardView) ViewBindings.findChildViewById(rootView, id2);
            if (cardOne != null) {
                // cardTwo is the third lookup overall. A null here sets nameId to id3, and the
                // remaining 28 lookups never run.
                int id3 = ResourceIds.dashboardCardTwo;
                CardView cardTwo = (CardView) ViewBindings.findChildViewById(rootView, id3);
                if (cardTwo != null) {
                    int id4 = ResourceIds.dashboardCardThree;
                    // Worked case: if only cardThree is absent, cardOne and cardTwo are found and
                    // this lookup returns null. The else branch paired with this check sets nameId
                    // to id4, and bind throws without looking up any section, icon, overlay or
                    // label.
                    CardView cardThree = (CardView) ViewBindings.findChildViewById(rootView, id4);
                    if (cardThree != null) {
                        int id5 = ResourceIds.dashboardCardFour;
                        CardView cardFour = (CardView) ViewBindings.findChildViewById(rootView, id5);
                        if (cardFour != null) {
                            // Sections come after the cards and before the icons, again in numeric
                            // order.
                            int id6 = ResourceIds.dashboardSectionOne;
                            // Sections are cast to ConstraintLayout, the same class as the root. A
                            // section id placed on some other layout type therefore throws
                            // ClassCastException here instead of reaching the missing-view error.
                            ConstraintLayout sectionOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id6);
                            if (sectionOne != null) {
                                int id7 = ResourceIds.dashboardSectionTwo;
                                ConstraintLayout sectionTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id7);
                                if (sectionTwo != null) {
                                    int id8 = ResourceIds.dashboardSectionThree;
                                    ConstraintLayout sectionThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id8);
                                    if (sectionThree != null) {
                                        // sectionFour is the ninth lookup and the last before the
                                        // icons. If it is null, nameId becomes id9.
                                        int id9 = ResourceIds.dashboardSectionFour;
                                        ConstraintLayout sectionFour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id9);
                                        if (sectionFour != null) {
                                            // The thirteen icons are all plain ImageView. The
                                            // order here, one through thirteen, decides which id
                                            // the error names when more than one icon is absent.
                                            int id10 = ResourceIds.dashboardIconOne;
                                            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id10);
                                            if (iconOne != null) {
                                                int id11 = ResourceIds.dashboardIconTwo;
                                                ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id11);
                                                if (iconTwo != null) {
                                                    int id12 = ResourceIds.dashboardIconThree;
                                                    ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id12);
                                                    if (iconThree != null) {
                                                        int id13 = ResourceIds.dashboardIconFour;
                                                        ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id13);
                                                        if (iconFour != null) {
                                                            int id14 = ResourceIds.dashboardIconFive;
                                                            // iconFive is the fourteenth lookup. If it is null,
                                                            // nameId becomes id14 and none of the remaining
                                                            // seventeen lookups run, so the presence of later
                                                            // views is never checked.
                                                            ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id14);
                                                            if (iconFive != null) {
                                                                int id15 = ResourceIds.dashboardIconSix;
                                                                ImageView iconSix = (ImageView) ViewBindings.findChildViewById(rootView, id15);
                                                                if (iconSix != null) {
                                                                    int id16 = ResourceIds.dashboardIconSeven;
                                                                    ImageView iconSeven = (ImageView) ViewBindings.findChildViewById(rootView, id16);
                                                                    if (iconSeven != null) {
                                                                        int id17 = ResourceIds.dashboardIconEight;
                                                                        ImageView iconEight = (ImageView) ViewBindings.findChildViewById(rootView, id17);
                                                                        if (iconEight != null) {
                                                                            int id18 = ResourceIds.dashboardIconNine;
                                                                            ImageView iconNine = (ImageView) ViewBindings.findChildViewById(rootView, id18);
                                                                            if (iconNine != null) {
                                                                                int id19 = ResourceIds.dashboardIconTen;
                                                                                ImageView iconTen = (ImageView) ViewBindings.findChildViewById(rootView, id19);
                                                                                if (iconTen != null) {
                                                                                    int id20 = ResourceIds.dashboardIconEleven;
                                                                                    ImageView iconEleven = (ImageView) ViewBindings.findChildViewById(rootView, id20);
                                                                                    if (iconEleven != null) {
                                                                                        int id21 = ResourceIds.dashboardIconTwelve;
                                                                                        ImageView iconTwelve = (ImageView) ViewBindings.findChildViewById(rootView, id21);
                                                                                        if (iconTwelve != null) {
                                                                                            int id22 = ResourceIds.dashboardIconThirteen;
                                                                                            ImageView iconThirteen = (ImageView) ViewBindings.findChildViewById(rootView, id22);
                                                                                            if (iconThirteen != null) {
                                                                                                int id23 = ResourceIds.dashboardOverlayOne;
                                                                                                // The overlays have no cast, so any widget carrying
                                                                                                // these ids passes the check; only their absence
                                                                                                // fails.
                                                                                                View overlayOne = ViewBindings.findChildViewById(rootView, id23);
                                                                                                if (overlayOne != null) {
                                                                                                    int id24 = ResourceIds.dashboardOverlayTwo;
                                                                                                    // overlayTwo is lookup 24 and is reached only after
                                                                                                    // all thirteen icons are found. An absent icon
                                                                                                    // therefore hides whether this overlay is present.
                                                                                                    View overlayTwo = ViewBindings.findChildViewById(rootView, id24);
                                                                                                    if (overlayTwo != null) {
                                                                                                        // The seven labels close the chain. labelSeven is
                                                                                                        // the last lookup, so its id is reported only when
                                                                                                        // every other view was found.
                                                                                                        int id25 = ResourceIds.dashboardLabelOne;
                                                                                                        // The labels are lookups 25 through 31, each cast to
                                                                                                        // TextView like the title.
                                                                                                        TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id25);
                                                                                                        if (labelOne != null) {
                                                                                                            int id26 = ResourceIds.dashboardLabelTwo;
                                                                                                            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id26);
                                                                                                            if (labelTwo != null) {
                                                                                                                int id27 = ResourceIds.dashboardLabelThree;
                                                                                                                TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id27);
                                                                                                                if (labelThree != null) {
                                                                                                                    int id28 = ResourceIds.dashboardLabelFour;
                                                                                                                    TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id28);
                                                                                                                    if (labelFour != null) {
                                                                                                                        int id29 = ResourceIds.dashboardLabelFive;
                                                                                                                        TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id29);
                                                                                                                        if (labelFive != null) {
                                                                                                                            int id30 = ResourceIds.dashboardLabelSix;
                                                                                                                            TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id30);
                                                                                                                            if (labelSix != null) {
                                                                                                                                int id31 = ResourceIds.dashboardLabelSeven;
                                                                                                                                TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id31);
                                                                                                                                // Reaching this point means all 31 lookups returned
                                                                                                                                // non-null, so the constructor never receives a null
                                                                                                                                // child.
                                                                                                                                if (labelSeven != null) {
                                                                                                                                    // The root is cast to ConstraintLayout only here,
                                                                                                                                    // after every child lookup has succeeded. A root of
                                                                                                                                    // another type throws ClassCastException, not the
                                                                                                                                    // missing-view error.
                                                                                                                                    return new FragmentSsoDialogBinding((ConstraintLayout) rootView, titleText, cardOne, cardTwo, cardThree, cardFour, sectionOne, sectionTwo, sectionThree, sectionFour, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven, iconEight, iconNine, iconTen, iconEleven, iconTwelve, iconThirteen, overlayOne, overlayTwo, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven);
                                                                                                                                }
                                                                                                                                // Each else branch below records the id of the
                                                                                                                                // lookup that failed at its own depth, so nameId
                                                                                                                                // holds exactly one id: that of the first null in
                                                                                                                                // lookup order. For example, if iconFive and
                                                                                                                                // labelTwo are both missing, nameId ends up as the
                                                                                                                                // iconFive id, and labelTwo is never looked up.
                                                                                                                                nameId = id31;
                                                                                                                            } else {
                                                                                                                                // Reached when labelSix is null. Only the labelSeven
                                                                                                                                // lookup was skipped.
                                                                                                                                nameId = id30;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            nameId = id29;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        nameId = id28;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    nameId = id27;
                                                                                                                }
                                                                                                            } else {
                                                                                                                nameId = id26;
                                                                                                            }
                                                                                                        } else {
                                                                                                            nameId = id25;
                                                                                                        }
                                                                                                    } else {
                                                                                                        nameId = id24;
                                                                                                    }
                                                                                                } else {
                                                                                                    nameId = id23;
                                                                                                }
                                                                                            } else {
                                                                                                // Reached when iconThirteen is null. nameId takes
                                                                                                // id22, the last icon id, after the title, cards,
                                                                                                // sections and twelve icons were all found.
                                                                                                nameId = id22;
                                                                                            }
                                                                                        } else {
                                                                                            nameId = id21;
                                                                                        }
                                                                                    } else {
                                                                                        nameId = id20;
                                                                                    }
                                                                                } else {
                                                                                    nameId = id19;
                                                                                }
                                                                            } else {
                                                                                nameId = id18;
                                                                            }
                                                                        } else {
                                                                            nameId = id17;
                                                                        }
                                                                    } else {
                                                                        nameId = id16;
                                                                    }
                                                                } else {
                                                                    nameId = id15;
                                                                }
                                                            } else {
                                                                nameId = id14;
                                                            }
                                                        } else {
                                                            nameId = id13;
                                                        }
                                                    } else {
                                                        nameId = id12;
                                                    }
                                                } else {
                                                    nameId = id11;
                                                }
                                            } else {
                                                // Reached when iconOne is null, after the title, all
                                                // four cards and all four sections were found.
                                                nameId = id10;
                                            }
                                        } else {
                                            nameId = id9;
                                        }
                                    } else {
                                        nameId = id8;
                                    }
                                } else {
                                    nameId = id7;
                                }
                            } else {
                                nameId = id6;
                            }
                        } else {
                            nameId = id5;
                        }
                    } else {
                        nameId = id4;
                    }
                } else {
                    nameId = id3;
                }
            } else {
                // Reached when cardOne is null. Only the title lookup has run before it.
                nameId = id2;
            }
        } else {
            // Outermost else: the title itself is missing, so no other lookup ran and the error
            // names the dashboardTitleText id.
            nameId = id;
        }
        // The message carries the full resource name of that id rather than the raw number. If
        // nameId is unknown to these resources, getResourceName throws
        // Resources.NotFoundException, which replaces the NullPointerException below.
        String missingId2 = rootView.getResources().getResourceName(nameId);
        // The message joins a fixed prefix with the resource name. On this path bind never returns
        // normally, so callers see either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * Returns the same ConstraintLayout that bind received as rootView.
     */
    public ConstraintLayout getRoot() {
        // Returns the field the constructor set from rootView after its cast. Because a binding
        // exists only when bind succeeded, the result is never null.
        return this.rootLayout;
    }
}

/*
 * Binds a ConstraintLayout screen to 48 required child views: two buttons, an inner
 * ConstraintLayout, a card, eleven icons, eight rows, a StepperView, a ScrollView, twenty-one
 * labels and two dividers. bind looks them up one by one in a fixed nested order and returns a
 * binding only when all 48 are present; the first absent id ends the search with a
 * NullPointerException naming it. inflate builds the layout without attaching it, optionally adds
 * it to the parent, then calls bind, and getRoot exposes the root. The private constructor takes
 * every view by position, so bind is the only source of instances.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Enlace para la pantalla que contiene el indicador de pasos.
 */
public final class StepperScreenBinding {

    /**
     * Root of the screen, taken by casting the view passed to bind only after all 48 lookups pass;
     * getRoot returns it.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * First lookup in bind; a layout without it fails at once with stepperPrimaryButton in the
     * message, before any other child is checked.
     */
    @NonNull public final AppCompatButton primaryButton;

    /**
     * Second lookup. The declared type is AppCompatButton, so a view of another class under this
     * id fails with ClassCastException at assignment rather than with the missing-view exception.
     */
    @NonNull public final AppCompatButton secondaryButton;

    /**
     * Third lookup: an inner ConstraintLayout separate from rootView, found by stepperContainer
     * among the root's descendants.
     */
    @NonNull public final ConstraintLayout container;

    /**
     * Declared here but looked up 24th, after all eight rows; the constructor also takes it after
     * row8, so field order and argument order differ.
     */
    @NonNull
    public final StepperView stepper;

    /**
     * Lookup 25, straight after stepper, and the last argument before the labels in the
     * constructor.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Fourth lookup and the last before the icons; the constructor receives it right after
     * container.
     */
    @NonNull public final CardView card;

    /**
     * Lookups 5 to 15 fetch icon1 through icon11 in numeric order, each from the stepperIcon id
     * with the same number.
     */
    @NonNull public final ImageView icon1;
    @NonNull public final ImageView icon2;
    @NonNull public final ImageView icon3;
    @NonNull public final ImageView icon4;
    @NonNull public final ImageView icon5;
    /**
     * icon6 is lookup 10. If it is missing, id is left at stepperIcon6 when the chain falls
     * through, and icons 7 to 11 are never searched.
     */
    @NonNull public final ImageView icon6;
    @NonNull public final ImageView icon7;
    @NonNull public final ImageView icon8;
    @NonNull public final ImageView icon9;
    @NonNull public final ImageView icon10;
    /**
     * Closes the icon block as lookup 15; the row lookups begin right after it.
     */
    @NonNull public final ImageView icon11;

    /**
     * row1 to row8 are lookups 16 to 23. Each row is declared next to the label with the same
     * number, but bind fetches every row before any label and the binding records no link between
     * them.
     */
    @NonNull public final LinearLayout row1;

    /**
     * Lookup 26, reached only after every row, the stepper and the scroll view have been found.
     */
    @NonNull public final TextView label1;

    /**
     * Lookup 17; a failure here means only row1 and the 15 views before it were found.
     */
    @NonNull public final LinearLayout row2;

    @NonNull public final TextView label2;

    @NonNull public final LinearLayout row3;

    /**
     * Lookup 28, two after label1; labels are searched in numeric order with no gaps.
     */
    @NonNull public final TextView label3;

    @NonNull public final LinearLayout row4;

    @NonNull public final TextView label4;

    /**
     * Lookup 20, the middle of the row block.
     */
    @NonNull public final LinearLayout row5;

    /**
     * Lookup 30 and the only label not read through a stepperLabel id; bind fetches it with
     * ResourceIds.subtitleText.
     */
    @NonNull public final TextView label5;

    @NonNull public final LinearLayout row6;

    @NonNull public final TextView label6;

    /**
     * Lookup 22, one before the last row.
     */
    @NonNull public final LinearLayout row7;

    @NonNull public final TextView label7;

    @NonNull public final LinearLayout row8;

    /**
     * Lookup 33 and the last label declared beside a row; labels 9 to 21 follow with no row.
     */
    @NonNull public final TextView label8;

    /**
     * Labels 9 to 21 are lookups 34 to 46 and map to stepperLabel9 through stepperLabel21 in
     * order.
     */
    @NonNull
    public final TextView label9;
    @NonNull
    public final TextView label10;
    @NonNull
    public final TextView label11;
    @NonNull
    public final TextView label12;
    @NonNull
    public final TextView label13;
    @NonNull
    public final TextView label14;
    /**
     * Lookup 40; its check sits inside the checks for every earlier view.
     */
    @NonNull
    public final TextView label15;
    @NonNull
    public final TextView label16;
    @NonNull
    public final TextView label17;
    @NonNull
    public final TextView label18;
    @NonNull
    public final TextView label19;
    @NonNull
    public final TextView label20;
    /**
     * Lookup 46, the last label before the two dividers.
     */
    @NonNull
    public final TextView label21;

    /**
     * Lookup 47. Typed as plain View, so any view class under this id satisfies the assignment.
     */
    @NonNull public final View divider1;

    /**
     * The 48th and final lookup; once it is found, bind constructs the binding.
     */
    @NonNull public final View divider2;

    /**
     * Takes the root plus all 48 views by position, with stepper and scrollView after the rows
     * rather than where they are declared. Many parameters share a type, so swapping two icons,
     * rows or labels in the call still compiles and binds them to the wrong fields; argument order
     * must match this list exactly.
     */
    private StepperScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton,
            @NonNull ConstraintLayout container,
            @NonNull CardView card,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull ImageView icon3,
            @NonNull ImageView icon4,
            @NonNull ImageView icon5,
            @NonNull ImageView icon6,
            @NonNull ImageView icon7,
            @NonNull ImageView icon8,
            @NonNull ImageView icon9,
            @NonNull ImageView icon10,
            @NonNull ImageView icon11,
            @NonNull LinearLayout row1,
            @NonNull LinearLayout row2,
            @NonNull LinearLayout row3,
            @NonNull LinearLayout row4,
            @NonNull LinearLayout row5,
            @NonNull LinearLayout row6,
            @NonNull LinearLayout row7,
            @NonNull LinearLayout row8,
            @NonNull StepperView stepper,
            @NonNull ScrollView scrollView,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull TextView label3,
            @NonNull TextView label4,
            @NonNull TextView label5,
            @NonNull TextView label6,
            @NonNull TextView label7,
            @NonNull TextView label8,
            @NonNull TextView label9,
            @NonNull TextView label10,
            @NonNull TextView label11,
            @NonNull TextView label12,
            @NonNull TextView label13,
            @NonNull TextView label14,
            @NonNull TextView label15,
            @NonNull TextView label16,
            @NonNull TextView label17,
            @NonNull TextView label18,
            @NonNull TextView label19,
            @NonNull TextView label20,
            @NonNull TextView label21,
            @NonNull View divider1,
            @NonNull View divider2) {
        // Each argument is stored as given; the constructor does no lookups or checks and relies
        // on bind having verified that every view is non-null.
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.card = card;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.stepper = stepper;
        this.scrollView = scrollView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        this.label20 = label20;
        this.label21 = label21;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    /**
     * Walks a 48-level chain of null checks, one per required view, in constructor-argument order.
     * Each step sets id before searching, so when any check fails control drops out of every
     * enclosing if and reaches the throw with id naming that view. Only the first missing view is
     * reported; views after it are never searched.
     */
    @NonNull
    public static StepperScreenBinding bind(@NonNull View view) {
        // Declared outside the chain so its last value is still in scope at the throw after the
        // nested ifs close.
        int id;
        // Starting id; if the primary button is absent, the message names stepperPrimaryButton and
        // nothing else is looked up.
        id = ResourceIds.stepperPrimaryButton;
        // findChildViewById searches the descendants of view for the id and returns null when none
        // matches, which is what the next check tests.
        AppCompatButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            // Reached only when the primary button was found; the same pattern of assigning id,
            // searching and checking repeats for every later view.
            id = ResourceIds.stepperSecondaryButton;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = ResourceIds.stepperContainer;
                ConstraintLayout container = ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    // The card is lookup 4; the constructor wants it right after container,
                    // matching this order.
                    id = ResourceIds.stepperCard;
                    CardView card = ViewBindings.findChildViewById(view, id);
                    if (card != null) {
                        // The eleven icon lookups start here and run from icon1 to icon11 without
                        // gaps.
                        id = ResourceIds.stepperIcon1;
                        ImageView icon1 = ViewBindings.findChildViewById(view, id);
                        if (icon1 != null) {
                            id = ResourceIds.stepperIcon2;
                            ImageView icon2 = ViewBindings.findChildViewById(view, id);
                            if (icon2 != null) {
                                id = ResourceIds.stepperIcon3;
                                ImageView icon3 = ViewBindings.findChildViewById(view, id);
                                if (icon3 != null) {
                                    id = ResourceIds.stepperIcon4;
                                    ImageView icon4 = ViewBindings.findChildViewById(view, id);
                                    if (icon4 != null) {
                                        id = ResourceIds.stepperIcon5;
                                        ImageView icon5 = ViewBindings.findChildViewById(view, id);
                                        // Example: with icons 1 to 4 present and icon5 missing,
                                        // this check fails, id stays stepperIcon5 and the message
                                        // names that id.
                                        if (icon5 != null) {
                                            id = ResourceIds.stepperIcon6;
                                            ImageView icon6 = ViewBindings.findChildViewById(view, id);
                                            if (icon6 != null) {
                                                id = ResourceIds.stepperIcon7;
                                                ImageView icon7 = ViewBindings.findChildViewById(view, id);
                                                if (icon7 != null) {
                                                    id = ResourceIds.stepperIcon8;
                                                    ImageView icon8 = ViewBindings.findChildViewById(view, id);
                                                    if (icon8 != null) {
                                                        id = ResourceIds.stepperIcon9;
                                                        ImageView icon9 = ViewBindings.findChildViewById(view, id);
                                                        if (icon9 != null) {
                                                            id = ResourceIds.stepperIcon10;
                                                            ImageView icon10 = ViewBindings.findChildViewById(view, id);
                                                            if (icon10 != null) {
                                                                id = ResourceIds.stepperIcon11;
                                                                ImageView icon11 = ViewBindings.findChildViewById(view, id);
                                                                if (icon11 != null) {
                                                                    // The row block begins here: lookups 16 to 23, all
                                                                    // before the stepper.
                                                                    id = ResourceIds.stepperRow1;
                                                                    LinearLayout row1 = ViewBindings.findChildViewById(view, id);
                                                                    if (row1 != null) {
                                                                        id = ResourceIds.stepperRow2;
                                                                        LinearLayout row2 = ViewBindings.findChildViewById(view, id);
                                                                        if (row2 != null) {
                                                                            id = ResourceIds.stepperRow3;
                                                                            LinearLayout row3 = ViewBindings.findChildViewById(view, id);
                                                                            if (row3 != null) {
                                                                                id = ResourceIds.stepperRow4;
                                                                                LinearLayout row4 = ViewBindings.findChildViewById(view, id);
                                                                                if (row4 != null) {
                                                                                    id = ResourceIds.stepperRow5;
                                                                                    LinearLayout row5 = ViewBindings.findChildViewById(view, id);
                                                                                    if (row5 != null) {
                                                                                        id = ResourceIds.stepperRow6;
                                                                                        LinearLayout row6 = ViewBindings.findChildViewById(view, id);
                                                                                        if (row6 != null) {
                                                                                            id = ResourceIds.stepperRow7;
                                                                                            LinearLayout row7 = ViewBindings.findChildViewById(view, id);
                                                                                            if (row7 != null) {
                                                                                                id = ResourceIds.stepperRow8;
                                                                                                LinearLayout row8 = ViewBindings.findChildViewById(view, id);
                                                                                                if (row8 != null) {
                                                                                                    // The StepperView is searched like any other id and
                                                                                                    // must be found before the scroll view and the
                                                                                                    // labels are tried.
                                                                                                    id = ResourceIds.stepperView;
                                                                                                    StepperView stepper = ViewBindings.findChildViewById(view, id);
                                                                                                    if (stepper != null) {
                                                                                                        // scrollView is lookup 25, the last before the
                                                                                                        // labels.
                                                                                                        id = ResourceIds.stepperScroll;
                                                                                                        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                                                                        if (scrollView != null) {
                                                                                                            // Twenty-one label lookups follow, from
                                                                                                            // stepperLabel1 to stepperLabel21, except label5.
                                                                                                            id = ResourceIds.stepperLabel1;
                                                                                                            TextView label1 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (label1 != null) {
                                                                                                                id = ResourceIds.stepperLabel2;
                                                                                                                TextView label2 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (label2 != null) {
                                                                                                                    id = ResourceIds.stepperLabel3;
                                                                                                                    TextView label3 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (label3 != null) {
                                                                                                                        id = ResourceIds.stepperLabel4;
                                                                                                                        TextView label4 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (label4 != null) {
                                                                                                                            // label5 uses the subtitleText id, which
                                                                                                                            // ItemCardBinding4 also reads, so a missing label5
                                                                                                                            // is reported under that id's name rather than a
                                                                                                                            // stepperLabel name.
                                                                                                                            id = ResourceIds.subtitleText;
                                                                                                                            TextView label5 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (label5 != null) {
                                                                                                                                id = ResourceIds.stepperLabel6;
                                                                                                                                TextView label6 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (label6 != null) {
                                                                                                                                    id = ResourceIds.stepperLabel7;
                                                                                                                                    TextView label7 = ViewBindings
                                                                                                                                            .findChildViewById(view, id);
                                                                                                                                    if (label7 != null) {
                                                                                                                                        id = ResourceIds.stepperLabel8;
                                                                                                                                        TextView label8 = ViewBindings
                                                                                                                                                .findChildViewById(view, id);
                                                                                                                                        if (label8 != null) {
                                                                                                                                            // label9 starts the labels that are declared without
                                                                                                                                            // a paired row.
                                                                                                                                            id = ResourceIds.stepperLabel9;
                                                                                                                                            TextView label9 = ViewBindings
                                                                                                                                                    .findChildViewById(view, id);
                                                                                                                                            if (label9 != null) {
                                                                                                                                                id = ResourceIds.stepperLabel10;
                                                                                                                                                TextView label10 = ViewBindings
                                                                                                                                                        .findChildViewById(view, id);
                                                                                                                                                if (label10 != null) {
                                                                                                                                                    id = ResourceIds.stepperLabel11;
                                                                                                                                                    TextView label11 = ViewBindings
                                                                                                                                                            .findChildViewById(view, id);
                                                                                                                                                    if (label11 
                                                                                                                                                            != null) {
                                                                                                                                                        // Lookup 37; by this point the two buttons, the
                                                                                                                                                        // container, the card, all icons, rows, the stepper,
                                                                                                                                                        // the scroll view and eleven labels are known to
                                                                                                                                                        // exist.
                                                                                                                                                        id = ResourceIds.stepperLabel12;
                                                                                                                                                        TextView label12 = ViewBindings
                                                                                                                                                                .findChildViewById(view, id);
                                                                                                                                                        if (label12 != null) {
                                                                                                                                                            id = ResourceIds.stepperLabel13;
                                                                                                                                                            TextView label13 = ViewBindings
                                                                                                                                                                    .findChildViewById(view, id);
                                                                                                                                                            if (label13 != null) {
                                                                                                                                                                id = ResourceIds.stepperLabel14;
                                                                                                                                                                TextView label14 = ViewBindings
                                                                                                                                                                        .findChildViewById(view, id);
                                                                                                                                                                if (label14 != null) {
                                                                                                                                                                    id = ResourceIds.stepperLabel15;
                                                                                                                                                                    TextView label15 = ViewBindings
                                                                                                                                                                            .findChildViewById(view, id);
                                                                                                                                                                    if (label15 != null) {
                                                                                                                                                                        id = ResourceIds.stepperLabel16;
                                                                                                                                                                        TextView label16 = ViewBindings
                                                                                                                                                                                .findChildViewById(view, id);
                                                                                                                                                                        if (label16 != null) {
                                                                                                                                                                            id = ResourceIds.stepperLabel17;
                                                                                                                                                                            TextView label17 = ViewBindings
                                                                                                                                                                                    .findChildViewById(view, id);
                                                                                                                                                                            if (label17 != null) {
                                                                                                                                                                                id = ResourceIds.stepperLabel18;
                                                                                                                                                                                TextView label18 = ViewBindings
                                                                                                                                                                                        .findChildViewById(view, id);
                                                                                                                                                                                if (label18 != null) {
                                                                                                                                                                                    id = ResourceIds.stepperLabel19;
                                                                                                                                                                                    TextView label19 = ViewBindings
                                                                                                                                                                                            .findChildViewById(view, id);
                                                                                                                                                                                    if (label19 != null) {
                                                                                                                                                                                        id = ResourceIds.stepperLabel20;
                                                                                                                                                                                        TextView label20 = ViewBindings
                                                                                                                                                                                                .findChildViewById(view, id);
                                                                                                                                                                                        if (label20 != null) {
                                                                                                                                                                                            id = ResourceIds.stepperLabel21;
                                                                                                                                                                                            TextView label21 = ViewBindings
                                                                                                                                                                                                    .findChildViewById(view, id);
                                                                                                                                                                                            if (label21 != null) {
                                                                                                                                                                                                // The two divider lookups come last, after all
                                                                                                                                                                                                // labels.
                                                                                                                                                                                                id = ResourceIds.stepperDivider1;
                                                                                                                                                                                                View divider1 = ViewBindings
                                                                                                                                                                                                        .findChildViewById(view, id);
                                                                                                                                                                                                if (divider1 != null) {
                                                                                                                                                                                                    id = ResourceIds.stepperDivider2;
                                                                                                                                                                                                    View divider2 = ViewBindings
                                                                                                                                                                                                            .findChildViewById(view, id);
                                                                                                                                                                                                    // Final check; only when divider2 is found does any
                                                                                                                                                                                                    // binding get built.
                                                                                                                                                                                                    if (divider2 
                                                                                                                                                                                                            != null) {
                                                                                                                                                                                                        // The root is cast here, after all lookups, so a
                                                                                                                                                                                                        // root that is not a ConstraintLayout surfaces as
                                                                                                                                                                                                        // ClassCastException only when every child is
                                                                                                                                                                                                        // present.
                                                                                                                                                                                                        return new StepperScreenBinding(
                                                                                                                                                                                                                (ConstraintLayout) view,
                                                                                                                                                                                                                primaryButton,
                                                                                                                                                                                                                secondaryButton,
                                                                                                                                                                                                                container,
                                                                                                                                                                                                                card,
                                                                                                                                                                                                                icon1, icon2,
                                                                                                                                                                                                                icon3, icon4, icon5,
                                                                                                                                                                                                                icon6, icon7, icon8,
                                                                                                                                                                                                                icon9, icon10,
                                                                                                                                                                                                                icon11, row1, row2,
                                                                                                                                                                                                                row3, row4, row5,
                                                                                                                                                                                                                row6, row7, row8,
                                                                                                                                                                                                                stepper,
                                                                                                                                                                                                                scrollView,
                                                                                                                                                                                                                label1, label2,
                                                                                                                                                                                                                label3, label4,
                                                                                                                                                                                                                label5, label6,
                                                                                                                                                                                                                label7, label8,
                                                                                                                                                                                                                label9, label10,
                                                                                                                                                                                                                label11, label12,
                                                                                                                                                                                                                label13, label14,
                                                                                                                                                                                                                label15, label16,
                                                                                                                                                                                                                label17, label18, label19,
                                                                                                                                                                                                                label20, label21,
                                                                                                                                                                                                                divider1,
                                                                                                                                                                                                                divider2);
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
        // Reached whenever any of the 48 checks fails; getResourceName expands id into the
        // resource's full name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates the screen layout from ViewIds.stepperScreen and binds it; parent supplies layout
     * params and, when attachToParent is true, hosts the root.
     */
    @NonNull
    public static StepperScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind needs; any
        // attaching is done separately below.
        View root = inflater.inflate(ViewIds.stepperScreen, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Same view that inflate created and bind cast.
        return rootView;
    }
}

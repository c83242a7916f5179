/*
 * Resolves a form screen's views into one immutable holder of typed references. Both inflate
 * overloads create the layout detached, optionally add it to parent, and hand the root to bind.
 * bind walks a deep chain of nested ifs: each step assigns id, searches under rootView and
 * descends only when the view is found, while two included containers are wrapped at once by
 * ThumbnailBinding.bind and AutofitCardBinding.bind. The innermost step calls the private
 * constructor, which only copies references; any miss falls out of the nesting to a single throw
 * that reports the id assigned last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * Binds the form layout: thirty-five required children under a ConstraintLayout root, two of them
 * wrapped in nested bindings. They are resolved once so callers hold typed, non-null references.
 */
public final class ActivityOfferDetailCsBinding {

    /**
     * Private root, reachable only through getRoot. bind casts the given view to ConstraintLayout,
     * so the layout root must be one.
     */
    private final ConstraintLayout rootLayout;

    /**
     * headerLayout and the other ConstraintLayout fields are children found by id, separate from
     * the root.
     */
    public final ConstraintLayout headerLayout;
    /**
     * Looked up second, right after headerLayout; its absence is reported before either nested
     * binding is built.
     */
    public final ConstraintLayout bodyLayout;
    /**
     * toolbarPanel and dropdownPanel are nested bindings built from included views. Their children
     * are reached through these objects, not through fields here.
     */
    public final ThumbnailBinding toolbarPanel;
    /**
     * Bound under ResourceIds.formInputLayout and cast to ConstraintLayout; it is looked up after
     * toolbarPanel is built, so an exception from ThumbnailBinding.bind surfaces before this view
     * is checked.
     */
    public final ConstraintLayout claInfoRadioG2;
    /**
     * Built by AutofitCardBinding.bind from the view under ResourceIds.formDropdownPanel. It comes
     * after toolbarPanel and claInfoRadioG2 in bind, so it is never created when an earlier lookup
     * fails.
     */
    public final AutofitCardBinding dropdownPanel;
    /**
     * edtPhone and edtPhoneValue come from separate lookups, so both ids must exist in the
     * layout. The edit text is not taken from inside the input layout.
     */
    public final TextInputLayout edtPhone;
    /**
     * Cast to TextInputEditText; any other widget class under ResourceIds.formInputEditText throws
     * ClassCastException in bind.
     */
    public final TextInputEditText edtPhoneValue;
    /**
     * Looked up right after edtPhoneValue under ResourceIds.formFrameContainer; the cast requires
     * a FrameLayout or a subclass.
     */
    public final FrameLayout frameContainer;
    /**
     * The seven icon fields from closeIcon to moreIcon are resolved one after another in
     * declaration order, so when several are missing only the first in that order appears in the
     * error.
     */
    public final ImageView closeIcon;
    public final ImageView searchIcon;
    public final ImageView menuIcon;
    public final ImageView backIcon;
    public final ImageView shareIcon;
    public final ImageView helpIcon;
    public final ImageView moreIcon;
    /**
     * Bound under ResourceIds.formActionRow and cast to LinearLayout; it is the first lookup after
     * the icon run.
     */
    public final LinearLayout llaContainerMsmRadio1;
    /**
     * Found under ResourceIds.formFooterLayout; a separate child from headerLayout and bodyLayout
     * even though all three share the ConstraintLayout type.
     */
    public final ConstraintLayout footerLayout;
    /**
     * leftColumn, centerColumn, rightColumn and extraColumn are looked up in that order and each
     * must be a LinearLayout or a subclass.
     */
    public final LinearLayout leftColumn;
    public final LinearLayout centerColumn;
    public final LinearLayout rightColumn;
    public final LinearLayout extraColumn;
    /**
     * Typed and cast as ConstraintLayout, so the view under ResourceIds.formBottomLayout must be a
     * ConstraintLayout or a subclass.
     */
    public final ConstraintLayout linearLayout18;
    /**
     * The eleven TextView fields from titleText to linkText are resolved consecutively in
     * declaration order. Example: a layout lacking both hintText and linkText fails with the name
     * of ResourceIds.formHintText, since hintText is looked up earlier.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView counterText;
    public final TextView prefixText;
    public final TextView suffixText;
    public final TextView helperText;
    public final TextView placeholderText;
    public final TextView linkText;
    /**
     * Typed as plain View, so any widget class under these ids is accepted. Only absence fails.
     */
    public final View dividerOne;
    /**
     * Looked up last of all; a layout with every other child present but nothing under
     * ResourceIds.formDividerTwo still fails with NullPointerException.
     */
    public final View dividerTwo;

    /**
     * Private, so instances come only from bind, which passes every argument non-null. With
     * thirty-six parameters, many of the same type, swapping two still compiles. Keep the call in
     * bind aligned with this list.
     */
    private ActivityOfferDetailCsBinding(ConstraintLayout rootLayout,
                         ConstraintLayout headerLayout,
                         ConstraintLayout bodyLayout,
                         ThumbnailBinding toolbarPanel,
                         ConstraintLayout claInfoRadioG2,
                         AutofitCardBinding dropdownPanel,
                         TextInputLayout edtPhone,
                         TextInputEditText edtPhoneValue,
                         FrameLayout frameContainer,
                         ImageView closeIcon,
                         ImageView searchIcon,
                         ImageView menuIcon,
                         ImageView backIcon,
                         ImageView shareIcon,
                         ImageView helpIcon,
                         ImageView moreIcon,
                         LinearLayout llaContainerMsmRadio1,
                         ConstraintLayout footerLayout,
                         LinearLayout leftColumn,
                         LinearLayout centerColumn,
                         LinearLayout rightColumn,
                         LinearLayout extraColumn,
                         ConstraintLayout linearLayout18,
                         TextView titleText,
                         TextView subtitleText,
                         TextView captionText,
                         TextView hintText,
                         TextView errorText,
                         TextView counterText,
                         TextView prefixText,
                         TextView suffixText,
                         TextView helperText,
                         TextView placeholderText,
                         TextView linkText,
                         View dividerOne,
                         View dividerTwo) {
        // Assignments only copy references; no lookups, checks or view changes happen here, so all
        // validation lives in bind.
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        // Only the binding object is kept; the View found under ResourceIds.formToolbarPanel is
        // not stored as a field of this class.
        this.toolbarPanel = toolbarPanel;
        this.claInfoRadioG2 = claInfoRadioG2;
        this.dropdownPanel = dropdownPanel;
        this.edtPhone = edtPhone;
        this.edtPhoneValue = edtPhoneValue;
        this.frameContainer = frameContainer;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.helpIcon = helpIcon;
        this.moreIcon = moreIcon;
        this.llaContainerMsmRadio1 = llaContainerMsmRadio1;
        this.footerLayout = footerLayout;
        this.leftColumn = leftColumn;
        this.centerColumn = centerColumn;
        this.rightColumn = rightColumn;
        this.extraColumn = extraColumn;
        this.linearLayout18 = linearLayout18;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.counterText = counterText;
        this.prefixText = prefixText;
        this.suffixText = suffixText;
        this.helperText = helperText;
        this.placeholderText = placeholderText;
        this.linkText = linkText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    /**
     * Returns the view that bind received, attached or not.
     */
    public ConstraintLayout getRoot() {
        // Returns the same object on every call; after the one-argument inflate, or with
        // attachToParent false, this view has no parent until the caller adds it.
        return rootLayout;
    }

    /**
     * No-parent overload. The inflated root gets no LayoutParams from its layout attributes, and
     * the caller must attach it.
     */
    public static ActivityOfferDetailCsBinding inflate(LayoutInflater inflater) {
        // Delegates to the three-argument overload so inflating, optional attaching and binding
        // share one path; here the attach branch is never taken.
        return inflate(inflater, null, false);
    }

    /**
     * Each call inflates a new view tree and builds a new binding; nothing is cached between
     * calls.
     */
    public static ActivityOfferDetailCsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached. Passing true would make inflate return parent instead of the
        // new root, which bind cannot use. parent is still passed so the root's LayoutParams are
        // generated.
        View view = inflater.inflate(ViewIds.formLayout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            // addView(View) places the root after parent's existing children.
            parent.addView(view);
        }
        // Binding runs after attaching. If a view is missing, the exception is thrown with the
        // view already added to parent.
        return bind(view);
    }

    /**
     * Looks up each required child in a fixed order and throws on the first one absent, so a
     * partially bound form is never returned. The search covers only rootView's descendants.
     */
    public static ActivityOfferDetailCsBinding bind(View rootView) {
        // id is overwritten before every lookup, so when the nesting falls through it holds
        // exactly the id not found. Reordering steps changes which view is reported when several
        // are missing.
        int id = ResourceIds.formHeaderLayout;
        // A view of another class under this id throws ClassCastException here rather than the
        // missing-view error. The same holds for every cast below.
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        // Every if has the same shape: on null it falls out of all enclosing blocks without
        // running the remaining lookups. Example: if headerLayout is found but bodyLayout is not,
        // control reaches the throw with id equal to ResourceIds.formBodyLayout, and the message
        // names that resource.
        if (headerLayout != null) {
            id = ResourceIds.formBodyLayout;
            ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout != null) {
                // If no view exists under this id, ThumbnailBinding.bind is never called and the
                // error reports ResourceIds.formToolbarPanel.
                id = ResourceIds.formToolbarPanel;
                // Kept as a plain View because it is handed to the nested binding rather than
                // stored.
                View toolbarView = ViewBindings.findChildViewById(rootView, id);
                if (toolbarView != null) {
                    // The nested binding is built at once, before the remaining lookups. Any
                    // exception it raises comes before later missing views here are checked.
                    ThumbnailBinding toolbarPanel = ThumbnailBinding.bind(toolbarView);
                    // Reached only when ThumbnailBinding.bind returned; nothing here catches its
                    // exceptions, so they leave bind without the missing-view message.
                    id = ResourceIds.formInputLayout;
                    ConstraintLayout claInfoRadioG2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (claInfoRadioG2 != null) {
                        // Assigned only after claInfoRadioG2 was found, so a missing view under
                        // ResourceIds.formInputLayout keeps AutofitCardBinding.bind from running.
                        id = ResourceIds.formDropdownPanel;
                        // Same pattern as toolbarPanel: found as a View, then wrapped by its own
                        // binding before the lookups continue.
                        View dropdownView = ViewBindings.findChildViewById(rootView, id);
                        if (dropdownView != null) {
                            // dropdownView is known non-null at this point, so
                            // AutofitCardBinding.bind always receives a view that was found.
                            AutofitCardBinding dropdownPanel = AutofitCardBinding.bind(dropdownView);
                            id = ResourceIds.formInputField;
                            // The cast requires TextInputLayout from the Material components
                            // library or a subclass of it.
                            TextInputLayout edtPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (edtPhone != null) {
                                // A layout that has the view under ResourceIds.formInputField but
                                // none under ResourceIds.formInputEditText fails here, and the
                                // message names formInputEditText.
                                id = ResourceIds.formInputEditText;
                                // Searched from rootView like every other id, not from edtPhone,
                                // so where it sits below the root is not checked.
                                TextInputEditText edtPhoneValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                if (edtPhoneValue != null) {
                                    // Lookups from here to the end follow the same
                                    // check-then-descend pattern with no further nested bindings.
                                    id = ResourceIds.formFrameContainer;
                                    FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (frameContainer != null) {
                                        id = ResourceIds.formCloseIcon;
                                        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (closeIcon != null) {
                                            id = ResourceIds.formSearchIcon;
                                            ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (searchIcon != null) {
                                                // Example: with closeIcon and searchIcon present but
                                                // menuIcon and backIcon absent, id is set to
                                                // ResourceIds.formMenuIcon, this check fails, and
                                                // the throw reports that name;
                                                // ResourceIds.formBackIcon is never assigned to id.
                                                id = ResourceIds.formMenuIcon;
                                                ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (menuIcon != null) {
                                                    id = ResourceIds.formBackIcon;
                                                    ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (backIcon != null) {
                                                        id = ResourceIds.formShareIcon;
                                                        ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (shareIcon != null) {
                                                            id = ResourceIds.formHelpIcon;
                                                            ImageView helpIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (helpIcon != null) {
                                                                // moreIcon closes the icon run; its absence is
                                                                // detected only after the six icons before it were
                                                                // found.
                                                                id = ResourceIds.formMoreIcon;
                                                                ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (moreIcon != null) {
                                                                    // Cast to LinearLayout; a view of another class
                                                                    // under ResourceIds.formActionRow throws
                                                                    // ClassCastException rather than reaching the throw
                                                                    // at the end.
                                                                    id = ResourceIds.formActionRow;
                                                                    LinearLayout llaContainerMsmRadio1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (llaContainerMsmRadio1 != null) {
                                                                        // footerLayout is checked before the four columns,
                                                                        // so a missing footer hides any missing column.
                                                                        id = ResourceIds.formFooterLayout;
                                                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (footerLayout != null) {
                                                                            // The column lookups all search from rootView, so
                                                                            // they need not be children of footerLayout or of
                                                                            // each other; only their presence somewhere below
                                                                            // the root is required.
                                                                            id = ResourceIds.formLeftColumn;
                                                                            LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (leftColumn != null) {
                                                                                id = ResourceIds.formCenterColumn;
                                                                                LinearLayout centerColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (centerColumn != null) {
                                                                                    id = ResourceIds.formRightColumn;
                                                                                    LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rightColumn != null) {
                                                                                        // extraColumn is the fourth and last column; after
                                                                                        // it the order moves to the formBottomLayout lookup.
                                                                                        id = ResourceIds.formExtraColumn;
                                                                                        LinearLayout extraColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (extraColumn != null) {
                                                                                            // This ConstraintLayout lookup separates the column
                                                                                            // run from the text run.
                                                                                            id = ResourceIds.formBottomLayout;
                                                                                            ConstraintLayout linearLayout18 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (linearLayout18 != null) {
                                                                                                // Start of the eleven TextView lookups. Button and
                                                                                                // EditText are subclasses of TextView, so views of
                                                                                                // those classes also pass these casts.
                                                                                                id = ResourceIds.formTitleText;
                                                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (titleText != null) {
                                                                                                    id = ResourceIds.formSubtitleText;
                                                                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (subtitleText != null) {
                                                                                                        id = ResourceIds.formCaptionText;
                                                                                                        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (captionText != null) {
                                                                                                            id = ResourceIds.formHintText;
                                                                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (hintText != null) {
                                                                                                                id = ResourceIds.formErrorText;
                                                                                                                TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (errorText != null) {
                                                                                                                    id = ResourceIds.formCounterText;
                                                                                                                    TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (counterText != null) {
                                                                                                                        id = ResourceIds.formPrefixText;
                                                                                                                        TextView prefixText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (prefixText != null) {
                                                                                                                            id = ResourceIds.formSuffixText;
                                                                                                                            TextView suffixText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (suffixText != null) {
                                                                                                                                id = ResourceIds.formHelperText;
                                                                                                                                TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (helperText != null) {
                                                                                                                                    id = ResourceIds.formPlaceholderText;
                                                                                                                                    TextView placeholderText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (placeholderText != null) {
                                                                                                                                        // linkText is the last TextView; once it is found,
                                                                                                                                        // only the two plain View dividers remain.
                                                                                                                                        id = ResourceIds.formLinkText;
                                                                                                                                        TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (linkText != null) {
                                                                                                                                            // If nothing exists under this id, the throw reports
                                                                                                                                            // ResourceIds.formDividerOne and dividerTwo is never
                                                                                                                                            // looked up.
                                                                                                                                            id = ResourceIds.formDividerOne;
                                                                                                                                            // No cast here, so any View under this id is
                                                                                                                                            // accepted.
                                                                                                                                            View dividerOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            // Reaching here means thirty-four of the thirty-five
                                                                                                                                            // children were found and both nested bindings were
                                                                                                                                            // built.
                                                                                                                                            if (dividerOne != null) {
                                                                                                                                                // This is the last lookup. Adding a required view
                                                                                                                                                // means another nesting level, a constructor
                                                                                                                                                // parameter and a field, all kept in the same order.
                                                                                                                                                id = ResourceIds.formDividerTwo;
                                                                                                                                                View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                // Only this branch creates an instance; every other
                                                                                                                                                // path ends at the throw after the nesting.
                                                                                                                                                if (dividerTwo != null) {
                                                                                                                                                    // The root is cast last, so a root of the wrong type
                                                                                                                                                    // throws ClassCastException only after every child
                                                                                                                                                    // was found.
                                                                                                                                                    return new ActivityOfferDetailCsBinding(
                                                                                                                                                            (ConstraintLayout) rootView,
                                                                                                                                                            headerLayout,
                                                                                                                                                            bodyLayout,
                                                                                                                                                            toolbarPanel,
                                                                                                                                                            claInfoRadioG2,
                                                                                                                                                            dropdownPanel,
                                                                                                                                                            edtPhone,
                                                                                                                                                            edtPhoneValue,
                                                                                                                                                            frameContainer,
                                                                                                                                                            closeIcon,
                                                                                                                                                            searchIcon,
                                                                                                                                                            menuIcon,
                                                                                                                                                            backIcon,
                                                                                                                                                            shareIcon,
                                                                                                                                                            helpIcon,
                                                                                                                                                            moreIcon,
                                                                                                                                                            llaContainerMsmRadio1,
                                                                                                                                                            footerLayout,
                                                                                                                                                            leftColumn,
                                                                                                                                                            centerColumn,
                                                                                                                                                            rightColumn,
                                                                                                                                                            extraColumn,
                                                                                                                                                            linearLayout18,
                                                                                                                                                            titleText,
                                                                                                                                                            subtitleText,
                                                                                                                                                            captionText,
                                                                                                                                                            hintText,
                                                                                                                                                            errorText,
                                                                                                                                                            counterText,
                                                                                                                                                            prefixText,
                                                                                                                                                            suffixText,
                                                                                                                                                            helperText,
                                                                                                                                                            placeholderText,
                                                                                                                                                            linkText,
                                                                                                                                                            dividerOne,
                                                                                                                                                            dividerTwo);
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

        // getResourceName maps the numeric id to its package:type/entry name for the message. An
        // id not defined in resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException carrying that name, matching the other bindings, so any
        // missing view gives one failure type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the children of an already inflated header layout to typed final fields, so callers reach
 * each child without doing their own lookups. inflate creates the layout, attaches it to the
 * parent if asked, and hands the root to bind. bind finds every child by id under the root in a
 * fixed order and passes them all to the private constructor. An absent child stops binding with a
 * NullPointerException naming the resource. A root or child of the wrong class fails with a
 * ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import me.grantland.widget.AutofitTextView;

/**
 * Instances come only from bind, which checks each child for null first, so no public field of a
 * returned binding is null.
 */
public final class HeaderBinding5 {
    public final LinearLayout contentContainer;

    public final AppCompatButton negativeButton;

    public final AppCompatButton positiveButton;

    public final ImageView primaryIcon;

    public final TextView captionText;

    public final View divider;

    public final ImageView secondaryIcon;

    public final TextView subtitleText;

    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootLayout;

    public final AutofitTextView titleText;

  /**
   * The fields from here to dividerView are filled by the labeled lookup block in bind, which uses
   * R.id constants rather than ResourceIds.
   */
  public final AppCompatButton actionButton;

  public final LinearLayout linearContainer;

  public final ConstraintLayout contentPanel;

  public final ImageView imageView;

  public final ConstraintLayout footerPanel;

  public final AppCompatTextView headerTitleText;

  public final AppCompatTextView headerSubtitleText;

  public final View dividerView;

    /**
     * Parameters are positional and several share a type, so the argument order in bind must match
     * this list exactly. Swapping two AppCompatButton or ImageView arguments still compiles but
     * binds each field to the wrong view.
     */
    private HeaderBinding5(
            RelativeLayout root,
            AppCompatButton positiveBtn,
            AppCompatButton negativeBtn,
            ImageView primaryIconView,
            ImageView secondaryIconView,
            LinearLayout contentLayout,
            View dividerView,
            AutofitTextView titleTextView,
            TextView subtitleTextView,
            TextView captionTextView,
      @NonNull AppCompatButton actionButton,
      @NonNull LinearLayout linearContainer, @NonNull ConstraintLayout contentPanel,
      @NonNull ImageView imageView, @NonNull ConstraintLayout footerPanel,
      @NonNull AppCompatTextView headerTitleText, @NonNull AppCompatTextView headerSubtitleText,
      @NonNull View panelDividerView
    ) {
        this.rootLayout = root;
        this.positiveButton = positiveBtn;
        this.negativeButton = negativeBtn;
        this.primaryIcon = primaryIconView;
        this.secondaryIcon = secondaryIconView;
        this.contentContainer = contentLayout;
        // The parameter named dividerView goes into the divider field, not the dividerView field;
        // that field is filled from panelDividerView below.
        this.divider = dividerView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.captionText = captionTextView;
    this.actionButton = actionButton;
    this.linearContainer = linearContainer;
    this.contentPanel = contentPanel;
    this.imageView = imageView;
    this.footerPanel = footerPanel;
    this.headerTitleText = headerTitleText;
    this.headerSubtitleText = headerSubtitleText;
    this.dividerView = panelDividerView;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Children are searched by id under rootView. The root must be a RelativeLayout holding all
     * seventeen children, nine fetched first and eight in the block, or bind throws.
     */
    public static HeaderBinding5 bind(View rootView) {
        // Lookups run in source order. When several views are absent, the exception names the
        // first missing one of these nine, before the block below is reached.
        AppCompatButton positiveButton = requireViewT(rootView, ResourceIds.positiveButton, AppCompatButton.class);
        AppCompatButton negativeButton = requireViewT(rootView, ResourceIds.negativeButton, AppCompatButton.class);

        ImageView primaryIcon = requireViewT(rootView, ResourceIds.primaryIcon, ImageView.class);
        ImageView secondaryIcon = requireViewT(rootView, ResourceIds.secondaryIcon, ImageView.class);
        LinearLayout contentContainer = requireViewT(rootView, ResourceIds.contentContainer, LinearLayout.class);

        View divider = requireViewT(rootView, ResourceIds.divider, View.class);

        AutofitTextView titleText = requireViewT(rootView, ResourceIds.titleText, AutofitTextView.class);
        TextView subtitleText = requireViewT(rootView, ResourceIds.subtitleText, TextView.class);

        TextView captionText = requireViewT(rootView, ResourceIds.captionText, TextView.class);

    // The panel's views: each required child is looked up in turn; the first missing one leaves
    // the block and is reported by its resource name.
    int id;
    // Each break jumps past the block to the throw below, with id still holding the id just tried.
    // The return inside the block is the only way out on success.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // contentPanel is the ConstraintLayout that holds the panel's views inside the root.
      id = R.id.contentPanel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The resource id differs from the field name: footerPanel comes from headerFooterPanel.
      // Error messages show the resource name.
      id = R.id.headerFooterPanel;
      ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.headerTitleText;
      AppCompatTextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.headerSubtitleText;
      AppCompatTextView headerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitleText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

        // Reached only when all eight block lookups succeeded. rootView is cast here, so a root
        // that is not a RelativeLayout fails with ClassCastException only after every child was
        // found.
        return new HeaderBinding5(
                (RelativeLayout) rootView,
                positiveButton,
                negativeButton,
                primaryIcon,
                secondaryIcon,
                contentContainer,
                divider,
                titleText,
                subtitleText,
                captionText,
                actionButton, linearContainer,
          contentPanel, imageView, footerPanel, headerTitleText, headerSubtitleText, dividerView
        );
    }
    // A String variable may share the label's name because labels live in their own namespace. The
    // message matches the one built by missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating with the parent but without attaching lets the root's layout parameters be built
     * for the parent's type. The root is then added with addView only when attachToParent is true,
     * and bound either way.
     */
    public static HeaderBinding5 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(ViewIds.header5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the child with the given id as type T. A missing child throws through missing, and a
     * child of another class throws ClassCastException from type.cast.
     */
    private static <T extends View> T requireViewT(View rootView, int id, Class<T> type) {
        View v = ViewBindings.findChildViewById(rootView, id);
        // missing never returns normally, so the cast below is never reached with null.
        if (v == null) missing(rootView, id);
        return type.cast(v);
    }

    /**
     * Always throws. getResourceName turns the numeric id into its package:type/entry form, so the
     * message names the view readably.
     */
    private static void missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

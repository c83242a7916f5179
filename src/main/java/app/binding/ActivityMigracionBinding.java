/*
 * Collects typed references to the views of one layout whose root is a ConstraintLayout. inflate
 * builds the tree from ViewIds.activityMigracion, attaches it to the parent if asked, and hands it
 * to bind. bind resolves each required child by id in a fixed order. It passes the two included
 * views to the bind methods of GifPlaceholderBinding2 and AnimatedItemBinding. It creates the
 * instance only once every lookup has succeeded. The first id that cannot be found leaves the
 * labelled block and becomes a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ActivityMigracionBinding {
    private final ConstraintLayout rootView;
    /**
     * Looked up under ResourceIds.profileBadgeA.
     */
    public final ImageView close;
    /**
     * Looked up under ResourceIds.profileBadgeB.
     */
    public final ImageView ivBackground;
    /**
     * Looked up under ResourceIds.profileDivider and typed as a plain View, so bind applies no
     * cast to it.
     */
    public final View vSpace;
    public final FrameLayout frameA;
    public final FrameLayout frameB;
    /**
     * Holds a binding object built from the included view, not the view itself.
     */
    public final AnimatedItemBinding footerInclude;
    public final GifPlaceholderBinding2 headerInclude;
    /**
     * Looked up under ResourceIds.profileStatusBar.
     */
    public final ConstraintLayout lytCabeceraActivity;
    public final TextView nameText;
    public final TextView detailText;
    public final ImageView avatar;

    /**
     * The parameters come in a different order from the field declarations, and each argument is
     * matched by position. When a view is added, the call in bind must follow this parameter list.
     */
    private ActivityMigracionBinding(ConstraintLayout rootView, FrameLayout frameA,
         FrameLayout frameB, ImageView avatar, GifPlaceholderBinding2 headerInclude,
         AnimatedItemBinding footerInclude, ImageView close, ImageView ivBackground,
         ConstraintLayout lytCabeceraActivity, TextView nameText, TextView detailText, View vSpace) {
      this.rootView = rootView;
      this.frameA = frameA;
      this.frameB = frameB;
      this.avatar = avatar;
      this.headerInclude = headerInclude;
      this.footerInclude = footerInclude;
      this.close = close;
      this.ivBackground = ivBackground;
      this.lytCabeceraActivity = lytCabeceraActivity;
      this.nameText = nameText;
      this.detailText = detailText;
      this.vSpace = vSpace;
    }

    public ConstraintLayout getRoot() {
      return rootView;
    }

    public static ActivityMigracionBinding bind(View rootView) {
      int id;
      // Each failed lookup leaves the block with id naming the missing view.
      missingId: {
        id = ResourceIds.profileFrameA;
        FrameLayout frameA = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameA == null) {
          break missingId;
        }

        id = ResourceIds.profileFrameB;
        FrameLayout frameB = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameB == null) {
          break missingId;
        }

        id = ResourceIds.profileAvatar;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
          break missingId;
        }

        id = ResourceIds.profileHeaderInclude;
        // Kept as a plain View because it is wrapped by GifPlaceholderBinding2.bind right away,
        // before profileFooterInclude is searched.
        View headerInclude = ViewBindings.findChildViewById(rootView, id);
        if (headerInclude == null) {
          break missingId;
        }
        GifPlaceholderBinding2 binding_headerInclude = GifPlaceholderBinding2.bind(headerInclude);

        id = ResourceIds.profileFooterInclude;
        View footerInclude = ViewBindings.findChildViewById(rootView, id);
        if (footerInclude == null) {
          break missingId;
        }
        AnimatedItemBinding binding_footerInclude = AnimatedItemBinding.bind(footerInclude);

        id = ResourceIds.profileBadgeA;
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
          break missingId;
        }

        id = ResourceIds.profileBadgeB;
        ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBackground == null) {
          break missingId;
        }

        id = ResourceIds.profileStatusBar;
        ConstraintLayout lytCabeceraActivity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (lytCabeceraActivity == null) {
          break missingId;
        }

        id = ResourceIds.profileNameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
          break missingId;
        }

        id = ResourceIds.profileDetailText;
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
          break missingId;
        }

        id = ResourceIds.profileDivider;
        View vSpace = ViewBindings.findChildViewById(rootView, id);
        if (vSpace == null) {
          break missingId;
        }

        // Reached only when all eleven lookups returned non-null. The root is cast to
        // ConstraintLayout only here, so a root of the wrong type throws ClassCastException only
        // after every child was found.
        return new ActivityMigracionBinding((ConstraintLayout) rootView, frameA, frameB, avatar,
            binding_headerInclude, binding_footerInclude, close, ivBackground, lytCabeceraActivity, nameText,
            detailText, vSpace);
      }
      // id still holds the value set just before the failed lookup. For example, if frameA is
      // found but frameB is absent, the message names profileFrameB.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMigracionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMigracionBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
      // Always inflates with attach set to false, so the parent only supplies layout parameters.
      // parent must be non-null when attachToParent is true, or addView throws.
      View root = inflater.inflate(ViewIds.activityMigracion, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }

      // bind runs after addView, so if a child is missing the exception is thrown with the root
      // already added to the parent.
      return bind(root);
    }

}

/*
 * Holds typed references to the views of one inflated layout whose root is a NestedScrollView, so
 * callers reach each child through a field instead of a lookup. inflate builds the view tree and
 * hands it to bind. bind resolves each required child by id under that root, wraps four included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. A
 * binding is produced only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first missing id. All fields are final and set once, so an
 * instance never changes which views it points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ContentCardBinding {
   /**
    * This is the same object as scrollView; it is kept private and reached through getRoot, which
    * returns it with its NestedScrollView type.
    */
   @androidx.annotation.NonNull
   private final NestedScrollView rootView;

   @androidx.annotation.NonNull
   public final AppCompatButton actionButton;

   @androidx.annotation.NonNull
   public final MaterialCardView topCard;

   @androidx.annotation.NonNull
   public final MaterialCardView bottomCard;

   @androidx.annotation.NonNull
   public final LinearLayout contentLayout;

   @androidx.annotation.NonNull
   public final Guideline guideline;

   /**
    * This holds a child binding built from the found container view, not the view itself; the
    * sub-layout's own views are reached through that binding. footerRow, leftPanel and rightPanel
    * work the same way.
    */
   @androidx.annotation.NonNull
   public final TextPairBinding headerRow;

   @androidx.annotation.NonNull
   public final TextPairBinding footerRow;

   @androidx.annotation.NonNull
   public final LinearTwoTextBinding leftPanel;

   @androidx.annotation.NonNull
   public final LinearTwoTextBinding rightPanel;

   @androidx.annotation.NonNull
   public final View panelDivider;

   @androidx.annotation.NonNull
   public final MaterialCardView summaryCard;

   /**
    * This is not looked up by id: bind takes it from a cast of the root, so it always refers to
    * the view getRoot returns.
    */
   @androidx.annotation.NonNull
   public final NestedScrollView scrollView;

   @androidx.annotation.NonNull
   public final TextView titleText;

   @androidx.annotation.NonNull
   public final TextView subtitleText;

   @androidx.annotation.NonNull
   public final TextView counterText;

   @androidx.annotation.NonNull
   public final TextView dateText;

   @androidx.annotation.NonNull
   public final TextView statusText;

   @androidx.annotation.NonNull
   public final TextView amountText;

   @androidx.annotation.NonNull
   public final TextView noteText;

   @androidx.annotation.NonNull
   public final TextView detailText;

   @androidx.annotation.NonNull
   public final TextView countText;

   @androidx.annotation.NonNull
   public final TextView nameText;

   @androidx.annotation.NonNull
   public final TextView typeText;

   @androidx.annotation.NonNull
   public final TextView codeText;

   @androidx.annotation.NonNull
   public final TextView infoText;

   @androidx.annotation.NonNull
   public final TextView extraText1;

   @androidx.annotation.NonNull
   public final TextView extraText2;

   @androidx.annotation.NonNull
   public final TextView extraText3;

   /**
    * The constructor is private, so instances come only from bind. Arguments are positional and
    * many share a type: the long TextView run, the three MaterialCardView cards, and the paired
    * TextPairBinding and LinearTwoTextBinding rows. Reordering parameters here without matching
    * the call in bind would still compile and would silently swap views.
    */
   private ContentCardBinding(@androidx.annotation.NonNull NestedScrollView rootView,
       @androidx.annotation.NonNull AppCompatButton actionButton,
       @androidx.annotation.NonNull MaterialCardView topCard,
       @androidx.annotation.NonNull MaterialCardView bottomCard,
       @androidx.annotation.NonNull LinearLayout contentLayout,
       @androidx.annotation.NonNull Guideline guideline,
       @androidx.annotation.NonNull TextPairBinding headerRow,
       @androidx.annotation.NonNull TextPairBinding footerRow,
       @androidx.annotation.NonNull LinearTwoTextBinding leftPanel,
       @androidx.annotation.NonNull LinearTwoTextBinding rightPanel,
       @androidx.annotation.NonNull View panelDivider,
       @androidx.annotation.NonNull MaterialCardView summaryCard,
       @androidx.annotation.NonNull NestedScrollView scrollView,
       @androidx.annotation.NonNull TextView titleText,
       @androidx.annotation.NonNull TextView subtitleText,
       @androidx.annotation.NonNull TextView counterText,
       @androidx.annotation.NonNull TextView dateText,
       @androidx.annotation.NonNull TextView statusText,
       @androidx.annotation.NonNull TextView amountText,
       @androidx.annotation.NonNull TextView noteText,
       @androidx.annotation.NonNull TextView detailText,
       @androidx.annotation.NonNull TextView countText,
       @androidx.annotation.NonNull TextView nameText,
       @androidx.annotation.NonNull TextView typeText,
       @androidx.annotation.NonNull TextView codeText,
       @androidx.annotation.NonNull TextView infoText,
       @androidx.annotation.NonNull TextView extraText1,
       @androidx.annotation.NonNull TextView extraText2,
       @androidx.annotation.NonNull TextView extraText3) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.headerRow = headerRow;
    this.footerRow = footerRow;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.panelDivider = panelDivider;
    this.summaryCard = summaryCard;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.detailText = detailText;
    this.countText = countText;
    this.nameText = nameText;
    this.typeText = typeText;
    this.codeText = codeText;
    this.infoText = infoText;
    this.extraText1 = extraText1;
    this.extraText2 = extraText2;
    this.extraText3 = extraText3;
  }

  /**
   * Returns the outermost view of the inflated tree, the same instance as scrollView.
   */
  @androidx.annotation.NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   * The new tree always goes through bind, so a layout missing any required child fails here too.
   */
  @androidx.annotation.NonNull
  public static ContentCardBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself rather than the parent, and
    // a non-null parent only supplies layout parameters; bind needs that root for its
    // NestedScrollView cast.
    View root = inflater.inflate(ViewIds.contentCard, parent, false);
    // Attaching is done by hand after inflation so that the root variable stays the inflated view
    // while still ending up inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ContentCardBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // In this labeled block, a break jumps past the return to the throw below, carrying only id
    // out, since the found views are locals of the block. The block's last statement returns, so
    // the throw is reached only through a break.
    missingId: {
      id = ResourceIds.actionButton;
      // The cast assumes the view under this id is an AppCompatButton; a view of another class
      // throws ClassCastException here instead of the missing-view error.
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.topCard;
      MaterialCardView topCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = ResourceIds.bottomCard;
      MaterialCardView bottomCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.headerRow;
      View headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }
      // The child binding is built only after the null check, so TextPairBinding.bind always
      // receives a found view; whatever it throws propagates straight out of this method.
      TextPairBinding binding_headerRow = TextPairBinding.bind(headerRow);

      id = ResourceIds.footerRow;
      View footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }
      TextPairBinding binding_footerRow = TextPairBinding.bind(footerRow);

      id = ResourceIds.leftPanel;
      View leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }
      LinearTwoTextBinding binding_leftPanel = LinearTwoTextBinding.bind(leftPanel);

      id = ResourceIds.rightPanel;
      View rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }
      LinearTwoTextBinding binding_rightPanel = LinearTwoTextBinding.bind(rightPanel);

      id = ResourceIds.panelDivider;
      View panelDivider = ViewBindings.findChildViewById(rootView, id);
      if (panelDivider == null) {
        break missingId;
      }

      id = ResourceIds.summaryCard;
      MaterialCardView summaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      // The root doubles as scrollView without a lookup. This cast runs after the card and panel
      // lookups and before the text lookups. For example, with topCard missing, the topCard
      // NullPointerException wins; with every card present but a root of another type, the cast
      // throws ClassCastException even if titleText is also missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ResourceIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.counterText;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ResourceIds.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.amountText;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.noteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.typeText;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = ResourceIds.codeText;
      TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = ResourceIds.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.extraText1;
      TextView extraText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText1 == null) {
        break missingId;
      }

      id = ResourceIds.extraText2;
      TextView extraText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText2 == null) {
        break missingId;
      }

      id = ResourceIds.extraText3;
      TextView extraText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText3 == null) {
        break missingId;
      }

      // scrollView is passed twice, once as the private root and once as the public field, so
      // getRoot() and scrollView are the same object.
      return new ContentCardBinding(scrollView, actionButton, topCard,
          bottomCard, contentLayout, guideline, binding_headerRow,
          binding_footerRow, binding_leftPanel, binding_rightPanel, panelDivider,
          summaryCard, scrollView, titleText, subtitleText, counterText, dateText,
          statusText, amountText, noteText, detailText, countText, nameText,
          typeText, codeText, infoText, extraText1, extraText2, extraText3);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact id
    // that was first absent. A layout lacking both topCard and titleText reports only topCard,
    // because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

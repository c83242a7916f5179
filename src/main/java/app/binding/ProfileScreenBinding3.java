/*
 * Binds the profile screen layout, whose root is a NestedScrollView, to one final field per
 * required child view. inflate builds the layout and passes its root to bind, which runs a labeled
 * block of lookups in declaration order. The first null result breaks out, and the last id
 * assigned is reported in a NullPointerException message. Three ids point at included sublayouts:
 * these are found as plain Views and handed to their own binding classes' bind methods, and the
 * resulting objects are kept instead of the raw views. Callers therefore reach those sections'
 * children through headerSection, toolbarSection and placeholderSection.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileScreenBinding3 {
  /**
   * Returned by getRoot. bind passes the same rootView for both this field and contentScroll, so
   * the two always refer to one object.
   */
  private final NestedScrollView rootScroll;

  public final AppCompatButton submitButton;

  public final MaterialCardView card;

  public final TextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  /**
   * The three fields typed as other binding classes hold child bindings for included sublayouts,
   * not views. Their inner views are reached through these objects.
   */
  public final ActionRowBinding2 headerSection;

  public final ButtonImageThreeTextBinding toolbarSection;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final LinearLayout row4;

  public final LinearLayout row5;

  public final LinearLayout row6;

  public final LinearLayout row7;

  public final LinearLayout row8;

  public final NestedScrollView contentScroll;

  public final IconRowBinding placeholderSection;

  public final RecyclerView listA;

  public final RecyclerView listB;

  public final RecyclerView listC;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  /**
   * Private: bind is the only caller, and it passes only views that passed their null checks.
   */
  private ProfileScreenBinding3(NestedScrollView rootScroll, AppCompatButton submitButton,
      MaterialCardView card, TextInputEditText nameInput, TextInputLayout nameLayout,
      ActionRowBinding2 headerSection, ButtonImageThreeTextBinding toolbarSection, LinearLayout row1,
      LinearLayout row2, LinearLayout row3, LinearLayout row4, LinearLayout row5, LinearLayout row6,
      LinearLayout row7, LinearLayout row8, NestedScrollView contentScroll,
      IconRowBinding placeholderSection, RecyclerView listA, RecyclerView listB,
      RecyclerView listC, ShimmerFrameLayout shimmerLayout, TextView label1, TextView label2,
      TextView label3) {
    this.rootScroll = rootScroll;
    this.submitButton = submitButton;
    this.card = card;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.headerSection = headerSection;
    this.toolbarSection = toolbarSection;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.contentScroll = contentScroll;
    this.placeholderSection = placeholderSection;
    this.listA = listA;
    this.listB = listB;
    this.listC = listC;
    this.shimmerLayout = shimmerLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  public NestedScrollView getRoot() {
    return rootScroll;
  }

  /**
   * Inflating with attachToParent false makes the inflater return the screen's own root, which
   * bind requires. The view is attached manually afterwards, so parent must be non-null when
   * attachToParent is true.
   */
  public static ProfileScreenBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileScreenBinding3 bind(View rootView) {
    int id;
    // Every lookup assigns id first. A break therefore leaves id holding the first missing view's
    // id, and the exit path reads it to build the error message. If row1 to row4 exist but row5 is
    // missing, the message names profile_row5.
    missingId: {
      id = AppIds.profile_submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = AppIds.profile_card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = AppIds.profile_name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = AppIds.profile_name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = AppIds.profile_header_section;
      // Looked up as a plain View because only the include's root is needed here;
      // ActionRowBinding2.bind then resolves the sublayout's own children. The null check comes
      // first, so a missing include is reported under profile_header_section's name rather than
      // failing inside the child bind.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      ActionRowBinding2 bindingHeaderSection = ActionRowBinding2.bind(headerSection);

      id = AppIds.profile_toolbar_section;
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      // Runs before row1 and the later ids are checked, so the child binding is built even if a
      // later lookup then breaks and this method throws.
      ButtonImageThreeTextBinding bindingToolbarSection = ButtonImageThreeTextBinding.bind(toolbarSection);

      id = AppIds.profile_row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = AppIds.profile_row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = AppIds.profile_row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = AppIds.profile_row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = AppIds.profile_row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = AppIds.profile_row6;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = AppIds.profile_row7;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = AppIds.profile_row8;
      LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }

      // No lookup: the root is cast directly. A root that is not a NestedScrollView throws
      // ClassCastException here, after the header, toolbar and row lookups have succeeded.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      id = AppIds.profile_placeholder_section;
      View placeholderSection = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSection == null) {
        break missingId;
      }
      // Same pattern as the header and toolbar: the null check on the include comes first, then
      // IconRowBinding.bind works on the included root.
      IconRowBinding bindingPlaceholderSection = IconRowBinding.bind(placeholderSection);

      id = AppIds.profile_list_a;
      RecyclerView listA = ViewBindings.findChildViewById(rootView, id);
      if (listA == null) {
        break missingId;
      }

      id = AppIds.profile_list_b;
      RecyclerView listB = ViewBindings.findChildViewById(rootView, id);
      if (listB == null) {
        break missingId;
      }

      id = AppIds.profile_list_c;
      RecyclerView listC = ViewBindings.findChildViewById(rootView, id);
      if (listC == null) {
        break missingId;
      }

      id = AppIds.profile_shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = AppIds.profile_label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = AppIds.profile_label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = AppIds.profile_label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and also passed as contentScroll, so getRoot
      // and contentScroll return the same view.
      return new ProfileScreenBinding3((NestedScrollView) rootView, submitButton, card, nameInput,
          nameLayout, bindingHeaderSection, bindingToolbarSection, row1, row2, row3, row4, row5,
          row6, row7, row8, contentScroll, bindingPlaceholderSection, listA, listB, listC,
          shimmerLayout, label1, label2, label3);
    }
    // Reached only through a break. The id is converted to its full resource name, so the
    // exception names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

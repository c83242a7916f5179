/*
 * Binds the layout inflated from search_screen, whose root is a ConstraintLayout, to final fields
 * for sixteen required child views and one nested binding. inflate creates the layout and passes
 * its root to bind. bind checks each child id in declaration order and breaks out on the first
 * missing one, turning that id into a resource name for a NullPointerException. The footer section
 * include is found as a plain View and passed to ButtonRowBinding2.bind. Callers reach its
 * children through footerSection.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

import cl.wom.components.footers.generic.GenericFooter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SelectAddressDialogBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is not looked up by id: bind casts the root
   * view it was given.
   */
  private final ConstraintLayout rootView;

  public final AutoCompleteTextView firstDropdown;

  public final AutoCompleteTextView secondDropdown;

  public final GenericFooter footer;

  /**
   * A child binding for the included footer section, not a view. Its children are reached through
   * this object.
   */
  public final ButtonRowBinding2 footerSection;

  public final FrameLayout frameContainer;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * A child found by id, not the root: here the root is the ConstraintLayout, so no field points
   * at the root a second time.
   */
  public final NestedScrollView scrollView;

  public final TextInputEditText inputText1;

  public final TextInputEditText inputText2;

  public final TextInputEditText inputText3;

  public final TextInputLayout inputLayout1;

  public final TextInputLayout inputLayout2;

  public final TextInputLayout inputLayout3;

  public final TextInputLayout inputLayout4;

  public final TextInputLayout inputLayout5;

  /**
   * Private: bind is the only caller and passes only non-null views.
   */
  private SelectAddressDialogBinding(ConstraintLayout rootView, AutoCompleteTextView firstDropdown,
      AutoCompleteTextView secondDropdown, GenericFooter footer, ButtonRowBinding2 footerSection,
      FrameLayout frameContainer, ProgressBar progressBar, RecyclerView recyclerView,
      NestedScrollView scrollView, TextInputEditText inputText1, TextInputEditText inputText2,
      TextInputEditText inputText3, TextInputLayout inputLayout1, TextInputLayout inputLayout2,
      TextInputLayout inputLayout3, TextInputLayout inputLayout4, TextInputLayout inputLayout5) {
    this.rootView = rootView;
    this.firstDropdown = firstDropdown;
    this.secondDropdown = secondDropdown;
    this.footer = footer;
    this.footerSection = footerSection;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.inputText1 = inputText1;
    this.inputText2 = inputText2;
    this.inputText3 = inputText3;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SelectAddressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the layout's own root
    // rather than parent. It is added by hand only when asked, which requires a non-null parent in
    // that case.
    View root = inflater.inflate(AppLayouts.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectAddressDialogBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks, id still names
    // that view for the exit path. If both dropdowns and the footer are present but the footer
    // section is absent, the message names search_footer_section.
    missingId: {
      id = AppIds.search_first_dropdown;
      AutoCompleteTextView firstDropdown = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      id = AppIds.search_second_dropdown;
      AutoCompleteTextView secondDropdown = ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = AppIds.search_footer;
      GenericFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = AppIds.search_footer_section;
      // The include's root is null-checked here first, so a missing include is reported with this
      // id before ButtonRowBinding2.bind runs on it.
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      ButtonRowBinding2 bindingFooterSection = ButtonRowBinding2.bind(footerSection);

      id = AppIds.search_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = AppIds.search_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppIds.search_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppIds.search_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppIds.search_input_text1;
      TextInputEditText inputText1 = ViewBindings.findChildViewById(rootView, id);
      if (inputText1 == null) {
        break missingId;
      }

      id = AppIds.search_input_text2;
      TextInputEditText inputText2 = ViewBindings.findChildViewById(rootView, id);
      if (inputText2 == null) {
        break missingId;
      }

      id = AppIds.search_input_text3;
      TextInputEditText inputText3 = ViewBindings.findChildViewById(rootView, id);
      if (inputText3 == null) {
        break missingId;
      }

      id = AppIds.search_input_layout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = AppIds.search_input_layout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = AppIds.search_input_layout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = AppIds.search_input_layout4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = AppIds.search_input_layout5;
      TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout5 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all sixteen lookups have succeeded. A
      // root of another type therefore throws ClassCastException instead of the missing-view
      // exception.
      return new SelectAddressDialogBinding((ConstraintLayout) rootView, firstDropdown, secondDropdown,
          footer, bindingFooterSection, frameContainer, progressBar, recyclerView, scrollView,
          inputText1, inputText2, inputText3, inputLayout1, inputLayout2, inputLayout3, inputLayout4,
          inputLayout5);
    }
    // Reached only through a break. getResourceName maps the stored id to its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the form screen layout. The binding holds a button, a card, a stepper, three text inputs
 * with their input layouts, a divider and a content container. It also holds four included
 * sections, each wrapped by its own binding class. inflate inflates unattached, optionally adds
 * the root to the parent, then delegates to bind. bind looks up each view in a fixed order and
 * stops at the first one missing. The thrown NullPointerException names that view's ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScreenFormBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  private final ConstraintLayout rootView;
  
  public final AppCompatButton button;
  
  public final CardView cardView;
  
  public final StepperView stepper;
  
  public final TextInputEditText firstInput;
  
  public final TextInputEditText secondInput;
  
  public final TextInputEditText thirdInput;
  
  public final TextInputLayout firstLayout;
  
  public final TextInputLayout secondLayout;
  
  public final TextInputLayout thirdLayout;
  
  public final View divider;
  
  public final ConstraintLayout layout;
  
  /**
   * The four section fields hold child bindings built from included layouts, giving typed access
   * to views nested inside them.
   */
  public final LinearCardBinding2 firstSection;
  
  public final LinearDetailBinding secondSection;
  
  public final AnimatedItemBinding headerSection;
  
  public final ButtonRowBinding thirdSection;
  
  public final LinearLayout contentLayout;
  
  /**
   * Parameter order differs from field declaration order, so bind must pass arguments in exactly
   * this sequence or fields of the same type, such as the three inputs, get swapped silently.
   */
  private ScreenFormBinding(ConstraintLayout rootView, AppCompatButton button, ConstraintLayout layout, CardView cardView, AnimatedItemBinding headerSection, LinearCardBinding2 firstSection, LinearDetailBinding secondSection, ButtonRowBinding thirdSection, LinearLayout contentLayout, StepperView stepper, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout, View divider) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.cardView = cardView;
    this.headerSection = headerSection;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.contentLayout = contentLayout;
    this.stepper = stepper;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.divider = divider;
  }
  
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
  
  public static ScreenFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view, so parent.addView below runs only when
    // attachToParent is true.
    View root = inflater.inflate(AppLayouts.screenForm, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  public static ScreenFormBinding bind(View rootView) {
    AppCompatButton button;
    ConstraintLayout layout;
    CardView cardView;
    View headerView;
    View firstSectionView;
    View secondSectionView;
    View thirdSectionView;
    LinearLayout contentLayout;
    StepperView stepper;
    TextInputEditText firstInput;
    TextInputEditText secondInput;
    TextInputEditText thirdInput;
    TextInputLayout firstLayout;
    TextInputLayout secondLayout;
    TextInputLayout thirdLayout;
    View divider;
    // id is reassigned before every lookup, so on any failure it still holds the ID that was not
    // found. For example, if button and layout are found but cardView is null, id equals
    // AppIds.cardView when control reaches the throw.
    int id = AppIds.button;
    button = ViewBindings.<AppCompatButton>findChildViewById(rootView, id);
    if (button != null) {
      id = AppIds.layout;
      layout = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (layout != null) {
        id = AppIds.cardView;
        cardView = ViewBindings.<CardView>findChildViewById(rootView, id);
        if (cardView != null) {
          id = AppIds.headerSection;
          // Included sections are found as plain Views and then passed to their binding's bind.
          headerView = ViewBindings.findChildViewById(rootView, id);
          if (headerView != null) {
            // A section's bind runs before later IDs are checked, so a view missing inside the
            // header fails there first.
            AnimatedItemBinding animatedItemBinding = AnimatedItemBinding.bind(headerView);
            id = AppIds.firstSection;
            firstSectionView = ViewBindings.findChildViewById(rootView, id);
            if (firstSectionView != null) {
              LinearCardBinding2 linearCardBinding2 = LinearCardBinding2.bind(firstSectionView);
              id = AppIds.secondSection;
              secondSectionView = ViewBindings.findChildViewById(rootView, id);
              if (secondSectionView != null) {
                LinearDetailBinding linearCardBinding = LinearDetailBinding.bind(secondSectionView);
                id = AppIds.thirdSection;
                thirdSectionView = ViewBindings.findChildViewById(rootView, id);
                if (thirdSectionView != null) {
                  ButtonRowBinding buttonRowBinding = ButtonRowBinding.bind(thirdSectionView);
                  id = AppIds.contentLayout;
                  contentLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                  if (contentLayout != null) {
                    id = AppIds.stepper;
                    stepper = ViewBindings.<StepperView>findChildViewById(rootView, id);
                    if (stepper != null) {
                      id = AppIds.firstInput;
                      firstInput = ViewBindings.<TextInputEditText>findChildViewById(rootView, id);
                      if (firstInput != null) {
                        id = AppIds.secondInput;
                        secondInput = ViewBindings.<TextInputEditText>findChildViewById(rootView, id);
                        if (secondInput != null) {
                          id = AppIds.thirdInput;
                          thirdInput = ViewBindings.<TextInputEditText>findChildViewById(rootView, id);
                          if (thirdInput != null) {
                            id = AppIds.firstLayout;
                            firstLayout = ViewBindings.<TextInputLayout>findChildViewById(rootView, id);
                            if (firstLayout != null) {
                              id = AppIds.secondLayout;
                              secondLayout = ViewBindings.<TextInputLayout>findChildViewById(rootView, id);
                              if (secondLayout != null) {
                                id = AppIds.thirdLayout;
                                thirdLayout = ViewBindings.<TextInputLayout>findChildViewById(rootView, id);
                                if (thirdLayout != null) {
                                  id = AppIds.divider;
                                  divider = ViewBindings.findChildViewById(rootView, id);
                                  // The divider is the last lookup, and this return is the only
                                  // success path; every null along the chain falls through to the
                                  // throw. The root cast requires a ConstraintLayout.
                                  if (divider != null)
                                    return new ScreenFormBinding((ConstraintLayout)rootView, button, layout, cardView, animatedItemBinding, linearCardBinding2, linearCardBinding, buttonRowBinding, contentLayout, stepper, firstInput, secondInput, thirdInput, firstLayout, secondLayout, thirdLayout, divider); 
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
    // Reached from whichever null check failed first, naming the resource whose ID was last stored
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

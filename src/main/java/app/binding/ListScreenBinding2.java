/*
 * Binds the views of the list screen layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout resource and hands it to bind.
 * bind looks up each required child by id, passes the nested sections to their own binding types'
 * bind, and gives everything to the private constructor. The first lookup that comes back empty
 * stops binding with a NullPointerException naming that id's resource, so a binding object exists
 * only once every field is filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ListScreenBinding2 {

  /**
   * Same object as contentContainer, because bind passes the cast root for both parameters;
   * getRoot() and contentContainer therefore always return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: bind finds the child under this id and hands it to
   * CardButtonBinding.bind; summarySection, actionItemSection, cardSection, cardLayout and
   * shimmerSection are filled the same way.
   */
  @NonNull
  public final CardButtonBinding cardButtonSection;

  @NonNull
  public final SummaryBinding summarySection;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ActionItemBinding actionItemSection;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CardSectionBinding cardSection;

  @NonNull
  public final CardBinding cardLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerLayoutBinding shimmerSection;

  @NonNull
  public final TextView statusText;

  private ListScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CardButtonBinding cardButtonSection, @NonNull SummaryBinding summarySection,
      @NonNull ConstraintLayout contentContainer, @NonNull NestedScrollView scrollView,
      @NonNull ActionItemBinding actionItemSection, @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline, @NonNull CardSectionBinding cardSection,
      @NonNull CardBinding cardLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerLayoutBinding shimmerSection, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.cardButtonSection = cardButtonSection;
    this.summarySection = summarySection;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.actionItemSection = actionItemSection;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.cardSection = cardSection;
    this.cardLayout = cardLayout;
    this.recyclerView = recyclerView;
    this.shimmerSection = shimmerSection;
    this.statusText = statusText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params without adding
    // the view yet; it is added by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(ViewIds.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; lookups
    // run in field order, so if both summarySection and scrollView were absent the message names
    // only summarySection.
    missingId: {
      id = ResourceIds.cardButtonSection;
      // findChildViewById searches the views below rootView and returns null, rather than
      // throwing, when nothing has the id.
      View cardButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (cardButtonSection == null) {
        break missingId;
      }
      CardButtonBinding binding_cardButtonSection = CardButtonBinding.bind(cardButtonSection);

      id = ResourceIds.summarySection;
      View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      SummaryBinding binding_summarySection = SummaryBinding.bind(summarySection);

      // The root itself is the content container, so no lookup is needed; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the first two lookups have already
      // passed.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.actionItemSection;
      View actionItemSection = ViewBindings.findChildViewById(rootView, id);
      if (actionItemSection == null) {
        break missingId;
      }
      ActionItemBinding binding_actionItemSection = ActionItemBinding.bind(actionItemSection);

      id = ResourceIds.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIds.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds.cardSection;
      View cardSection = ViewBindings.findChildViewById(rootView, id);
      if (cardSection == null) {
        break missingId;
      }
      CardSectionBinding binding_cardSection = CardSectionBinding.bind(cardSection);

      id = ResourceIds.cardLayout;
      View cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      CardBinding binding_cardLayout = CardBinding.bind(cardLayout);

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.shimmerSection;
      View shimmerSection = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSection == null) {
        break missingId;
      }
      ShimmerLayoutBinding binding_shimmerSection = ShimmerLayoutBinding.bind(shimmerSection);

      id = ResourceIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // contentContainer appears twice: once as the private root behind getRoot() and once as the
      // public field.
      return new ListScreenBinding2(contentContainer, binding_cardButtonSection,
          binding_summarySection, contentContainer, scrollView, binding_actionItemSection,
          topGuideline, bottomGuideline, binding_cardSection, binding_cardLayout, recyclerView,
          binding_shimmerSection, statusText);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

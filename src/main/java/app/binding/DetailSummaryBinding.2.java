package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * Holds typed references to the views of the detailSummary layout, whose root is a LinearLayout.
 * All 34 public fields are non-null once an instance exists, since bind returns only after every
 * lookup succeeds. Two of them, footerBinding and detailBinding, are bindings of included layouts
 * rather than views.
 */
public final class DetailSummaryBinding {
  private final LinearLayout rootView;
  
  public final Button actionButton;
  
  public final ConstraintLayout headerLayout;
  
  public final ConstraintLayout bodyLayout;
  
  public final LinearLayout rowOne;
  
  public final LinearLayout rowTwo;
  
  public final AppCompatTextView titleText;
  
  public final TextView subtitleText;
  
  public final GifPlayerBinding footerBinding;
  
  public final LinearLayout rowThree;
  
  public final TextView labelText;
  
  public final LinearLayout rowFour;
  
  public final ConstraintButtonBinding detailBinding;
  
  public final TextView valueText;
  
  public final LinearLayout rowFive;
  
  public final ConstraintLayout panelLayout;
  
  public final ImageView iconImage;
  
  public final LinearLayout rowSix;
  
  public final LinearLayout rowSeven;
  
  public final TextView captionText;
  
  public final TextView footnoteText;
  
  public final View divider;
  
  public final TextView priceText;
  
  public final TextView totalText;
  
  public final TextView discountText;
  
  public final TextView taxText;
  
  public final ImageView badgeImage;
  
  public final LinearLayout actionRow;
  
  public final TextView minText;
  
  public final TextView maxText;
  
  public final TextView averageText;
  
  public final TextView rangeText;
  
  public final TextView noteText;
  
  public final View topSeparator;
  
  public final View bottomSeparator;
  
  /**
   * Private, so instances come only from bind. Many parameters share a type: eleven TextView and
   * seven LinearLayout among them. A misordered argument compiles and silently points a field at
   * the wrong view, so this list and the call in bind must stay in the same order.
   */
  private DetailSummaryBinding(LinearLayout rootView, Button actionButton, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, LinearLayout rowOne, LinearLayout rowTwo, AppCompatTextView titleText, TextView subtitleText, GifPlayerBinding footerBinding, LinearLayout rowThree, TextView labelText, LinearLayout rowFour, ConstraintButtonBinding detailBinding, TextView valueText, LinearLayout rowFive, ConstraintLayout panelLayout, ImageView iconImage, LinearLayout rowSix, LinearLayout rowSeven, TextView captionText, TextView footnoteText, View divider, TextView priceText, TextView totalText, TextView discountText, TextView taxText, ImageView badgeImage, LinearLayout actionRow, TextView minText, TextView maxText, TextView averageText, TextView rangeText, TextView noteText, View topSeparator, View bottomSeparator) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerBinding = footerBinding;
    this.rowThree = rowThree;
    this.labelText = labelText;
    this.rowFour = rowFour;
    this.detailBinding = detailBinding;
    this.valueText = valueText;
    this.rowFive = rowFive;
    this.panelLayout = panelLayout;
    this.iconImage = iconImage;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.divider = divider;
    this.priceText = priceText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.badgeImage = badgeImage;
    this.actionRow = actionRow;
    this.minText = minText;
    this.maxText = maxText;
    this.averageText = averageText;
    this.rangeText = rangeText;
    this.noteText = noteText;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
  }
  
  /**
   * Returns the inflated LinearLayout root, not any parent passed to inflate.
   */
  public LinearLayout getRoot() {
    return this.rootView;
  }
  
  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached. The
   * caller must add it to a hierarchy.
   */
  public static DetailSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflates detached so the layout root, not parent, is returned; parent only supplies layout
   * params. With attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  public static DetailSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.detailSummary, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  /**
   * Performs 34 lookups in a fixed order and stops at the first missing view. Later views are not
   * checked, so if both priceText (22nd) and taxText (25th) are absent, only priceText is
   * reported. rootView must be a ViewGroup, otherwise the first lookup yields null and
   * actionButton is named. Only descendants are searched, never rootView itself.
   */
  public static DetailSummaryBinding bind(View rootView) {
    Button actionButton;
    ConstraintLayout headerLayout;
    ConstraintLayout bodyLayout;
    LinearLayout rowOne;
    LinearLayout rowTwo;
    AppCompatTextView titleText;
    TextView subtitleText;
    View footerView;
    LinearLayout rowThree;
    TextView labelText;
    LinearLayout rowFour;
    View detailView;
    TextView valueText;
    LinearLayout rowFive;
    ConstraintLayout panelLayout;
    ImageView iconImage;
    LinearLayout rowSix;
    LinearLayout rowSeven;
    TextView captionText;
    TextView footnoteText;
    View divider;
    TextView priceText;
    TextView totalText;
    TextView discountText;
    TextView taxText;
    ImageView badgeImage;
    LinearLayout actionRow;
    TextView minText;
    TextView maxText;
    TextView averageText;
    TextView rangeText;
    TextView noteText;
    View topSeparator;
    View bottomSeparator;
    // id is reassigned before every lookup, so when the chain falls through it holds the id that
    // was not found. That id is the one named in the error.
    int id = AppIds.actionButton;
    actionButton = ViewBindings.<Button>findChildViewById(rootView, id);
    if (actionButton != null) {
      id = AppIds.headerLayout;
      headerLayout = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (headerLayout != null) {
        id = AppIds.bodyLayout;
        bodyLayout = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
        if (bodyLayout != null) {
          id = AppIds.rowOne;
          rowOne = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
          if (rowOne != null) {
            id = AppIds.rowTwo;
            rowTwo = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
            if (rowTwo != null) {
              id = AppIds.titleText;
              // The type argument is checked when the result is assigned. A view under this id
              // that is not an AppCompatTextView throws ClassCastException here rather than
              // reaching the null check.
              titleText = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
              if (titleText != null) {
                id = AppIds.subtitleText;
                subtitleText = ViewBindings.<TextView>findChildViewById(rootView, id);
                if (subtitleText != null) {
                  id = AppIds.footer;
                  footerView = ViewBindings.findChildViewById(rootView, id);
                  if (footerView != null) {
                    // The included footer is bound immediately. A view missing inside it makes
                    // GifPlayerBinding.bind throw before rowThree and the later views are checked.
                    GifPlayerBinding gifPlayerBinding = GifPlayerBinding.bind(footerView);
                    id = AppIds.rowThree;
                    rowThree = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                    if (rowThree != null) {
                      id = AppIds.labelText;
                      labelText = ViewBindings.<TextView>findChildViewById(rootView, id);
                      if (labelText != null) {
                        id = AppIds.rowFour;
                        rowFour = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                        if (rowFour != null) {
                          id = AppIds.detail;
                          detailView = ViewBindings.findChildViewById(rootView, id);
                          if (detailView != null) {
                            // Likewise, a failure inside the detail layout surfaces from
                            // ConstraintButtonBinding.bind, before valueText and the rest are
                            // looked up.
                            ConstraintButtonBinding constraintButtonBinding = ConstraintButtonBinding.bind(detailView);
                            id = AppIds.valueText;
                            valueText = ViewBindings.<TextView>findChildViewById(rootView, id);
                            if (valueText != null) {
                              id = AppIds.rowFive;
                              rowFive = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                              if (rowFive != null) {
                                id = AppIds.panelLayout;
                                panelLayout = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
                                if (panelLayout != null) {
                                  id = AppIds.iconImage;
                                  iconImage = ViewBindings.<ImageView>findChildViewById(rootView, id);
                                  if (iconImage != null) {
                                    id = AppIds.rowSix;
                                    rowSix = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                    if (rowSix != null) {
                                      id = AppIds.rowSeven;
                                      rowSeven = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                      if (rowSeven != null) {
                                        id = AppIds.captionText;
                                        captionText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                        if (captionText != null) {
                                          id = AppIds.footnoteText;
                                          footnoteText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                          if (footnoteText != null) {
                                            // The divider field is found under summaryDivider, so
                                            // a missing divider is reported under that resource
                                            // name.
                                            id = AppIds.summaryDivider;
                                            divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                              id = AppIds.priceText;
                                              priceText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                              if (priceText != null) {
                                                id = AppIds.totalText;
                                                totalText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                if (totalText != null) {
                                                  id = AppIds.discountText;
                                                  discountText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                  if (discountText != null) {
                                                    id = AppIds.taxText;
                                                    taxText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                    if (taxText != null) {
                                                      id = AppIds.badgeImage;
                                                      badgeImage = ViewBindings.<ImageView>findChildViewById(rootView, id);
                                                      if (badgeImage != null) {
                                                        id = AppIds.actionRow;
                                                        actionRow = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                                        if (actionRow != null) {
                                                          id = AppIds.minText;
                                                          minText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                          if (minText != null) {
                                                            id = AppIds.maxText;
                                                            maxText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                            if (maxText != null) {
                                                              id = AppIds.averageText;
                                                              averageText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                              if (averageText != null) {
                                                                id = AppIds.rangeText;
                                                                rangeText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                                if (rangeText != null) {
                                                                  id = AppIds.noteText;
                                                                  noteText = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                                  if (noteText != null) {
                                                                    id = AppIds.topSeparator;
                                                                    topSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                    if (topSeparator != null) {
                                                                      id = AppIds.bottomSeparator;
                                                                      bottomSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                      // rootView is cast only after all 34 children are
                                                                      // found. A root that is not a LinearLayout fails
                                                                      // here with ClassCastException.
                                                                      if (bottomSeparator != null)
                                                                        return new DetailSummaryBinding((LinearLayout)rootView, actionButton, headerLayout, bodyLayout, rowOne, rowTwo, titleText, subtitleText, gifPlayerBinding, rowThree, labelText, rowFour, constraintButtonBinding, valueText, rowFive, panelLayout, iconImage, rowSix, rowSeven, captionText, footnoteText, divider, priceText, totalText, discountText, taxText, badgeImage, actionRow, minText, maxText, averageText, rangeText, noteText, topSeparator, bottomSeparator); 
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
    // getResourceName throws Resources.NotFoundException if id is not a defined resource, which
    // would replace this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

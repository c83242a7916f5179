/*
 * Binds a large summary layout whose root is a ConstraintLayout. inflate builds it from
 * AppLayouts.detailSummary, and bind resolves children in two runs that share one id variable and
 * one failure path. The first run makes forty lookups under ResourceIds IDs as a flat series of
 * checks. The second makes thirty-four lookups under AppIds IDs as nested ifs; two of those views
 * are included layouts, wrapped at once in their own GifPlayerBinding and ConstraintButtonBinding.
 * The first null in either run throws a NullPointerException naming that ID, and a finished
 * binding is immutable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class DetailSummaryBinding {
    /**
     * Returned by getRoot. It is the same view as offerLayout, since bind takes both from
     * rootView, so changes made through either field affect one object.
     */
    private final ConstraintLayout root;

    /**
     * Found under ResourceIds.resA7 in the first run; it is a separate field from
     * summaryActionButton, which bind looks up under AppIds.actionButton in the second run.
     */
    public final Button actionButton;

    /**
     * Not found by ID: bind assigns rootView itself, cast to ConstraintLayout, to this field.
     */
    public final ConstraintLayout offerLayout;

    /**
     * Cast to TableLayout in bind, so the view under ResourceIds.resC10 must be a TableLayout or a
     * subclass; secondTable follows the same rule under ResourceIds.resD10.
     */
    public final TableLayout firstTable;

    public final TableLayout secondTable;

    /**
     * A CardView found under ResourceIds.resIdG9. The constructor takes damageButton before
     * theftButton, the reverse of the field order, and bind passes them in that constructor order.
     */
    public final CardView theftButton;

    public final CardView damageButton;

    public final LinearLayout contentLayout;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ImageView icon4;

    public final ImageView icon5;

    public final ImageView icon6;

    public final ImageView icon7;

    public final ImageView icon8;

    public final ImageView icon9;

    public final ImageView icon10;

    /**
     * divider1 through divider4 are plain View fields, so bind accepts any view type under their
     * IDs; they are the last four lookups of the first run.
     */
    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final TextView theftPriceText;

    public final TextView detailValue10;

    public final TextView detailValue11;

    public final TextView detailValue12;

    public final TextView damagePriceText;

    public final TextView detailValue3;

    public final TextView detailValue4;

    public final TextView detailValue5;

    public final TextView detailValue6;

    public final TextView detailValue7;

    public final TextView detailValue8;

    public final TextView detailValue9;

    public final TextView offerTitleText;

    public final TextView offerSubtitleText;

    public final TextView offerDetailText;

    /**
     * Found under ResourceIds.resQ10; bind casts it to TextView, so any TextView subclass in the
     * layout is accepted.
     */
    public final TextView policyDocumentLink;

    public final TextView supportLink;

    public final TextView label6;

    public final TextView label7;

    public final TextView label8;

  /**
   * The piece of the detailSummary layout bound from its own ids; its button is bound under
   * AppIds.actionButton.
   */
  public final Button summaryActionButton;
  
  /**
   * First ConstraintLayout of the AppIds run, found under AppIds.headerLayout; bodyLayout and
   * panelLayout below are looked up the same way under their own IDs.
   */
  public final ConstraintLayout headerLayout;
  
  public final ConstraintLayout bodyLayout;
  
  public final LinearLayout rowOne;
  
  public final LinearLayout rowTwo;
  
  /**
   * Declared as AppCompatTextView rather than TextView, so the view under AppIds.titleText must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  public final AppCompatTextView titleText;
  
  public final TextView subtitleText;
  
  /**
   * Binding of the included layout found under AppIds.footer. bind creates it with
   * GifPlayerBinding.bind as soon as that view is found, so it is set whenever the outer binding
   * exists.
   */
  public final GifPlayerBinding footerBinding;
  
  public final LinearLayout rowThree;
  
  public final TextView labelText;
  
  public final LinearLayout rowFour;
  
  /**
   * Binding of the included layout under AppIds.detail, created with ConstraintButtonBinding.bind
   * in the middle of the AppIds run, right after the view is found and before valueText is looked
   * up.
   */
  public final ConstraintButtonBinding detailBinding;
  
  public final TextView valueText;
  
  public final LinearLayout rowFive;
  
  public final ConstraintLayout panelLayout;
  
  public final ImageView iconImage;
  
  public final LinearLayout rowSix;
  
  public final LinearLayout rowSeven;
  
  public final TextView captionText;
  
  public final TextView footnoteText;
  
  /**
   * The summary part's own separator, found under AppIds.summaryDivider; it is unrelated to
   * divider1 through divider4 from the first run.
   */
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
  
  /**
   * topSeparator and bottomSeparator are the last two AppIds lookups and, like the other dividers,
   * are kept as plain View without a cast.
   */
  public final View topSeparator;
  
  public final View bottomSeparator;

    /**
     * Every value is positional: seventy-five after the root, many sharing a type such as TextView
     * or ImageView. bind must pass them in exactly this order, because two same-typed arguments
     * swapped still compile but put views into the wrong fields. The two included bindings are
     * passed already built.
     */
    private DetailSummaryBinding(ConstraintLayout rootView, Button actionButton,
            CardView damageButton, CardView theftButton,
            ConstraintLayout offerLayout, ImageView icon1,
            ImageView icon2, ImageView icon3, ImageView icon4,
            ImageView icon5, ImageView icon6, ImageView icon7,
            ImageView icon8, ImageView icon9, ImageView icon10,
            LinearLayout contentLayout, TableLayout firstTable,
            TableLayout secondTable, TextView offerTitleText, TextView offerSubtitleText,
            TextView offerDetailText, TextView policyDocumentLink, TextView supportLink,
            TextView label6, TextView label7, TextView label8,
            TextView theftPriceText, TextView damagePriceText,
            TextView detailValue3, TextView detailValue4,
            TextView detailValue5, TextView detailValue6,
            TextView detailValue7, TextView detailValue8,
            TextView detailValue9, TextView detailValue10,
            TextView detailValue11, TextView detailValue12,
            View divider1, View divider2, View divider3,
            View divider4, Button summaryActionButton, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, LinearLayout rowOne, LinearLayout rowTwo, AppCompatTextView titleText, TextView subtitleText, GifPlayerBinding footerBinding, LinearLayout rowThree, TextView labelText, LinearLayout rowFour, ConstraintButtonBinding detailBinding, TextView valueText, LinearLayout rowFive, ConstraintLayout panelLayout, ImageView iconImage, LinearLayout rowSix, LinearLayout rowSeven, TextView captionText, TextView footnoteText, View divider, TextView priceText, TextView totalText, TextView discountText, TextView taxText, ImageView badgeImage, LinearLayout actionRow, TextView minText, TextView maxText, TextView averageText, TextView rangeText, TextView noteText, View topSeparator, View bottomSeparator) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.damageButton = damageButton;
        this.theftButton = theftButton;
        this.offerLayout = offerLayout;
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
        this.contentLayout = contentLayout;
        this.firstTable = firstTable;
        this.secondTable = secondTable;
        this.offerTitleText = offerTitleText;
        this.offerSubtitleText = offerSubtitleText;
        this.offerDetailText = offerDetailText;
        this.policyDocumentLink = policyDocumentLink;
        this.supportLink = supportLink;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.theftPriceText = theftPriceText;
        this.damagePriceText = damagePriceText;
        this.detailValue3 = detailValue3;
        this.detailValue4 = detailValue4;
        this.detailValue5 = detailValue5;
        this.detailValue6 = detailValue6;
        this.detailValue7 = detailValue7;
        this.detailValue8 = detailValue8;
        this.detailValue9 = detailValue9;
        this.detailValue10 = detailValue10;
        this.detailValue11 = detailValue11;
        this.detailValue12 = detailValue12;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    this.summaryActionButton = summaryActionButton;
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

  public ConstraintLayout getRoot() {
    return this.root;
  }
  
  /**
   * Convenience form with no parent. The root then gets no LayoutParams from a parent, and nothing
   * is attached, so the caller adds getRoot() to a container itself.
   */
  public static DetailSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; attaching is done
    // by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppLayouts.detailSummary, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

    public static DetailSummaryBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // First run: each miss leaves the labeled block through break with id still on the
            // ResourceIds value that failed, then reaches the shared throw at the end.
            id = ResourceIds.resA7;
            // findChildViewById searches only below rootView and returns null when nothing
            // matches; the cast throws ClassCastException instead if the view has another type.
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.resIdF9;
            CardView damageButton = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (damageButton == null) {
                break missingId;
            }

            id = ResourceIds.resIdG9;
            CardView theftButton = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (theftButton == null) {
                break missingId;
            }

            // offerLayout is rootView itself, cast right after the first three lookups. A root
            // that is not a ConstraintLayout therefore throws ClassCastException here, once
            // actionButton, damageButton and theftButton are found and before any icon is checked.
            ConstraintLayout offerLayout = (ConstraintLayout) rootView;

            // Ten icon lookups follow, in order icon1 to icon10. If icon5 is missing, icon1 to
            // icon4 were found and id is ResourceIds.resourceIdUt2 when control reaches the throw.
            id = ResourceIds.resFt;
            ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = ResourceIds.resGt;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = ResourceIds.resIdPt;
            ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = ResourceIds.resIdSt;
            ImageView icon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdUt2;
            ImageView icon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdYt;
            ImageView icon6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon6 == null) {
                break missingId;
            }

            id = ResourceIds.resAu;
            ImageView icon7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon7 == null) {
                break missingId;
            }

            id = ResourceIds.resBu;
            ImageView icon8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon8 == null) {
                break missingId;
            }

            id = ResourceIds.resCu;
            ImageView icon9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon9 == null) {
                break missingId;
            }

            id = ResourceIds.resDu;
            ImageView icon10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon10 == null) {
                break missingId;
            }

            // Fourteenth lookup of the first run: the content LinearLayout, followed by the two
            // TableLayout lookups.
            id = ResourceIds.resJF;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.resC10;
            TableLayout firstTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstTable == null) {
                break missingId;
            }

            id = ResourceIds.resD10;
            TableLayout secondTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondTable == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdW102;
            TextView offerTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (offerTitleText == null) {
                break missingId;
            }

            id = ResourceIds.resGt10;
            TextView offerSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (offerSubtitleText == null) {
                break missingId;
            }

            id = ResourceIds.resO10;
            TextView offerDetailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (offerDetailText == null) {
                break missingId;
            }

            id = ResourceIds.resQ10;
            TextView policyDocumentLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (policyDocumentLink == null) {
                break missingId;
            }

            id = ResourceIds.resR10;
            TextView supportLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (supportLink == null) {
                break missingId;
            }

            id = ResourceIds.resS10;
            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdWd0;
            TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdXd0;
            TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            // The field a view lands in depends only on the local variable it is stored in and
            // that variable's place in the constructor call; here the view under
            // ResourceIds.resourceIdYd0 becomes theftPriceText.
            id = ResourceIds.resourceIdYd0;
            TextView theftPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (theftPriceText == null) {
                break missingId;
            }

            id = ResourceIds.resZd0;
            TextView damagePriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (damagePriceText == null) {
                break missingId;
            }

            // detailValue3 through detailValue12 are ten consecutive TextView lookups; a miss at
            // detailValue7 (ResourceIds.resGo0), for example, means the thirty-one lookups before
            // it succeeded.
            id = ResourceIds.resAe0;
            TextView detailValue3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue3 == null) {
                break missingId;
            }

            id = ResourceIds.resBe0;
            TextView detailValue4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue4 == null) {
                break missingId;
            }

            id = ResourceIds.resIf0;
            TextView detailValue5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue5 == null) {
                break missingId;
            }

            id = ResourceIds.resJf0;
            TextView detailValue6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue6 == null) {
                break missingId;
            }

            id = ResourceIds.resGo0;
            TextView detailValue7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue7 == null) {
                break missingId;
            }

            id = ResourceIds.resIdPp0;
            TextView detailValue8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue8 == null) {
                break missingId;
            }

            id = ResourceIds.resIdRp0;
            TextView detailValue9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue9 == null) {
                break missingId;
            }

            id = ResourceIds.resIdSp0;
            TextView detailValue10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue10 == null) {
                break missingId;
            }

            id = ResourceIds.resBu0;
            TextView detailValue11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue11 == null) {
                break missingId;
            }

            id = ResourceIds.resCu0;
            TextView detailValue12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue12 == null) {
                break missingId;
            }

            // The dividers close the first run; when all four are found, control goes straight
            // into the AppIds run while still inside the labeled block, so both runs share the
            // same break target.
            id = ResourceIds.resIdEv0;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = ResourceIds.resFw0;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = ResourceIds.resLw0;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = ResourceIds.resIdPw0;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            // Then the views of the summary part: 34 lookups in a fixed order, stopping at the
            // first missing view.
            Button summaryActionButton;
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
            // From here each lookup sits one if deeper. A null at any level skips every inner if
            // and reaches the break after the nest, with id already set to the AppIds value just
            // tried.
            id = AppIds.actionButton;
            // The explicit type argument gives a Button without a cast expression, but a view of
            // another type under this ID still throws ClassCastException at this assignment.
            summaryActionButton = ViewBindings.<Button>findChildViewById(rootView, id);
            if (summaryActionButton != null) {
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
                      titleText = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
                      if (titleText != null) {
                        id = AppIds.subtitleText;
                        subtitleText = ViewBindings.<TextView>findChildViewById(rootView, id);
                        if (subtitleText != null) {
                          id = AppIds.footer;
                          // Fetched as a plain View because it is only handed to
                          // GifPlayerBinding.bind, which decides how the included layout is read.
                          footerView = ViewBindings.findChildViewById(rootView, id);
                          if (footerView != null) {
                            // The included layout is bound at once, before rowThree is looked up.
                            // Any exception thrown by GifPlayerBinding.bind propagates out of this
                            // method ahead of the later lookups and is not turned into the
                            // missing-ID message.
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
                                    // Same pattern as the footer: the detail view is bound through
                                    // ConstraintButtonBinding.bind as soon as it is found, and its
                                    // exceptions leave this method directly.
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
                                                    // The view under AppIds.summaryDivider is stored in
                                                    // the local divider, which is later passed as the
                                                    // divider field.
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
                                                                              // The thirty-fourth and last AppIds lookup; once it
                                                                              // succeeds, seventy-four ID lookups in all have
                                                                              // returned views.
                                                                              bottomSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                              // rootView is cast only after all the children are
                                                                              // found. A root that is not a ConstraintLayout fails
                                                                              // here with ClassCastException.
                                                                              if (bottomSeparator != null)
                                                                                return new DetailSummaryBinding((ConstraintLayout) rootView, actionButton, damageButton,
                                                                                        theftButton, offerLayout, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8,
                                                                                        icon9, icon10, contentLayout, firstTable, secondTable, offerTitleText, offerSubtitleText, offerDetailText,
                                                                                        policyDocumentLink, supportLink, label6, label7, label8, theftPriceText, damagePriceText, detailValue3,
                                                                                        detailValue4, detailValue5, detailValue6, detailValue7, detailValue8,
                                                                                        detailValue9, detailValue10, detailValue11, detailValue12, divider1, divider2,
                                                                                        divider3, divider4, summaryActionButton, headerLayout, bodyLayout, rowOne, rowTwo, titleText, subtitleText, gifPlayerBinding, rowThree, labelText, rowFour, constraintButtonBinding, valueText, rowFive, panelLayout, iconImage, rowSix, rowSeven, captionText, footnoteText, divider, priceText, totalText, discountText, taxText, badgeImage, actionRow, minText, maxText, averageText, rangeText, noteText, topSeparator, bottomSeparator);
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
            // Reached only when some AppIds lookup returned null, since the full success path
            // returns inside the innermost if. It sends both runs into the same failure path.
            break missingId;
        }
        // For example, if rowFour is missing, the AppIds run stopped at its eleventh lookup and id
        // equals AppIds.rowFour. The ten views before it were found, and GifPlayerBinding.bind had
        // already run on footerView. getResourceName throws Resources.NotFoundException for an
        // unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to a scrolling form layout with two columns, a heading, two guidelines, two
 * images, three sections, three labels and a spacer. inflate builds the tree from its layout
 * resource and passes the root to bind. bind looks up each child by id in a fixed order. It either
 * builds the holder with the root cast to ScrollView or throws a NullPointerException naming the
 * first id it could not find. getRoot hands back that ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ScrollFormBinding {
  private final ScrollView rootView;

  public final LinearLayout leftColumn;

  public final LinearLayout rightColumn;

  public final TextView headingText;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  /**
   * Comes from resourceIdFirstSection, and the next field from resourceIdSecondSection. The two
   * label fields after thirdSection come from resourceIdFirstLabel and resourceIdSecondLabel, and
   * secondaryImage comes from resourceIdSecondary.
   */
  public final LinearLayout llRenovacionPuntosDinamico;

  public final LinearLayout llGestionPuntosDinamico;

  public final LinearLayout thirdSection;

  public final TextView tvRenovacionTitulo;

  public final TextView tvGestionTitulo;

  public final TextView thirdLabel;

  public final View spacer;

  private ScrollFormBinding(ScrollView rootView, LinearLayout leftColumn,
      LinearLayout rightColumn, TextView headingText,
      Guideline startGuideline, Guideline endGuideline,
      ImageView primaryImage, ImageView secondaryImage,
      LinearLayout llRenovacionPuntosDinamico, LinearLayout llGestionPuntosDinamico,
      LinearLayout thirdSection, TextView tvRenovacionTitulo,
      TextView tvGestionTitulo, TextView thirdLabel, View spacer) {
    this.rootView = rootView;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.headingText = headingText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.llRenovacionPuntosDinamico = llRenovacionPuntosDinamico;
    this.llGestionPuntosDinamico = llGestionPuntosDinamico;
    this.thirdSection = thirdSection;
    this.tvRenovacionTitulo = tvRenovacionTitulo;
    this.tvGestionTitulo = tvGestionTitulo;
    this.thirdLabel = thirdLabel;
    this.spacer = spacer;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The parent goes to the inflater only with attachToRoot false, so the returned view is the
   * form's own root. It is attached only when attachToParent is true, and passing true with a null
   * parent throws at addView.
   */
  public static ScrollFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.viewIdScrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, with id updated before each one, so the error path reports only
   * the first absent view. For example, with both guidelines missing, only
   * resourceIdStartGuideline is named, because the break happens before endGuideline is looked up.
   */
  public static ScrollFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.resourceIdLeftColumn;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdRightColumn;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdHeading;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdStartGuideline;
      // The generic lookup is cast to the declared type, so a view that has this id but is not a
      // Guideline throws ClassCastException here instead of reaching the missing-id path.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdEndGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdPrimaryImage;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSecondary;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdFirstSection;
      LinearLayout llRenovacionPuntosDinamico = ViewBindings.findChildViewById(rootView, id);
      if (llRenovacionPuntosDinamico == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSecondSection;
      LinearLayout llGestionPuntosDinamico = ViewBindings.findChildViewById(rootView, id);
      if (llGestionPuntosDinamico == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdThirdSection;
      LinearLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdFirstLabel;
      TextView tvRenovacionTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvRenovacionTitulo == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSecondLabel;
      TextView tvGestionTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvGestionTitulo == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdThirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSpacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Casting the root last means a root of another type passes every child lookup and only then
      // fails with ClassCastException.
      return new ScrollFormBinding((ScrollView) rootView, leftColumn, rightColumn, headingText,
          startGuideline, endGuideline, primaryImage, secondaryImage, llRenovacionPuntosDinamico, llGestionPuntosDinamico,
          thirdSection, tvRenovacionTitulo, tvGestionTitulo, thirdLabel, spacer);
    }
    // Reached only through a break; id then holds the last value assigned, which is the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

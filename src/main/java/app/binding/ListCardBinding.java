/*
 * Binds a card layout that holds three linear sections, a RecyclerView and two text views, each
 * required beneath the given root. Callers supply an already inflated root to bind, which is the
 * only way to create an instance.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;

public final class ListCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final RecyclerView insuranceRecycler;

  @NonNull
  public final TextView repairLabel;

  @NonNull
  public final TextView replacementLabel;

  private ListCardBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull LinearLayout detailsContainer, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull RecyclerView insuranceRecycler,
      @NonNull TextView repairLabel, @NonNull TextView replacementLabel) {
    this.rootView = rootView;
    this.card = card;
    this.detailsContainer = detailsContainer;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.insuranceRecycler = insuranceRecycler;
    this.repairLabel = repairLabel;
    this.replacementLabel = replacementLabel;
  }

  @NonNull
  public static ListCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order: the card, the three sections, the list, then the two labels. The
    // first absent one ends the block with id naming it. For example, if listSectionTwo is
    // missing, the card and first section have been found, but sectionThree and everything after
    // it are never searched.
    missingId: {
      id = AppIds.listCard;
      // findChildViewById searches below rootView and not rootView itself, so an id carried only
      // by the root counts as missing.
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = AppIds.listSectionOne;
      LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = AppIds.listSectionTwo;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = AppIds.listSectionThree;
      LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = AppIds.listRecyclerView;
      RecyclerView insuranceRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (insuranceRecycler == null) {
        break missingId;
      }

      id = AppIds.listTitleText;
      TextView repairLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repairLabel == null) {
        break missingId;
      }

      id = AppIds.listSubtitleText;
      TextView replacementLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replacementLabel == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is reported only when every child
      // was found.
      return new ListCardBinding((LinearLayout) rootView, card, detailsContainer, sectionTwo, sectionThree,
          insuranceRecycler, repairLabel, replacementLabel);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the id
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

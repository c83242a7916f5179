package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.grantland.widget.AutofitTextView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * Holds typed references to the views of the scroll layout. Every field is set once in the
 * constructor and never reassigned, so a binding stays tied to the one view tree it was built
 * from.
 */
public final class ScrollLayoutBinding2 {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LinearLayout rowLayout1;

  @NonNull
  public final LinearLayout rowLayout2;

  @NonNull
  public final LinearLayout rowLayout3;

  @NonNull
  public final LinearLayout rowLayout4;

  @NonNull
  public final LinearLayout rowLayout5;

  @NonNull
  public final LinearLayout rowLayout6;

  @NonNull
  public final LinearLayout rowLayout7;

  @NonNull
  public final LinearLayout rowLayout8;

  @NonNull
  public final LinearLayout rowLayout9;

  @NonNull
  public final LinearLayout rowLayout10;

  @NonNull
  public final LinearLayout rowLayout11;

  @NonNull
  public final LinearLayout rowLayout12;

  @NonNull
  public final LinearLayout rowLayout13;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout1;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout3;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout4;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final AutofitTextView autofitTitle;

  /**
   * Private, so instances come only from bind or inflate, which supply every argument only after
   * it has been found.
   */
  private ScrollLayoutBinding2(@NonNull ScrollView rootView, @NonNull AppCompatButton firstButton,
      @NonNull LinearLayout firstContainer, @NonNull AppCompatButton secondButton,
      @NonNull LinearLayout secondContainer, @NonNull AppCompatButton thirdButton,
      @NonNull LinearLayout thirdContainer, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull LinearLayout cardContainer,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull LinearLayout rowLayout1,
      @NonNull LinearLayout rowLayout2, @NonNull LinearLayout rowLayout3,
      @NonNull LinearLayout rowLayout4, @NonNull LinearLayout rowLayout5,
      @NonNull LinearLayout rowLayout6, @NonNull LinearLayout rowLayout7,
      @NonNull LinearLayout rowLayout8, @NonNull LinearLayout rowLayout9,
      @NonNull LinearLayout rowLayout10, @NonNull LinearLayout rowLayout11,
      @NonNull LinearLayout rowLayout12, @NonNull LinearLayout rowLayout13,
      @NonNull ShimmerFrameLayout shimmerLayout1, @NonNull ShimmerFrameLayout shimmerLayout2,
      @NonNull ShimmerFrameLayout shimmerLayout3, @NonNull ShimmerFrameLayout shimmerLayout4,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull AutofitTextView autofitTitle) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstContainer = firstContainer;
    this.secondButton = secondButton;
    this.secondContainer = secondContainer;
    this.thirdButton = thirdButton;
    this.thirdContainer = thirdContainer;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.cardContainer = cardContainer;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.rowLayout5 = rowLayout5;
    this.rowLayout6 = rowLayout6;
    this.rowLayout7 = rowLayout7;
    this.rowLayout8 = rowLayout8;
    this.rowLayout9 = rowLayout9;
    this.rowLayout10 = rowLayout10;
    this.rowLayout11 = rowLayout11;
    this.rowLayout12 = rowLayout12;
    this.rowLayout13 = rowLayout13;
    this.shimmerLayout1 = shimmerLayout1;
    this.shimmerLayout2 = shimmerLayout2;
    this.shimmerLayout3 = shimmerLayout3;
    this.shimmerLayout4 = shimmerLayout4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.autofitTitle = autofitTitle;
  }

  /**
   * Returns the ScrollView that was passed to bind. All the other fields are views found beneath
   * it.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout params.
   * parent may be null only when attachToParent is false; otherwise addView is called on null and
   * throws.
   */
  @NonNull
  public static ScrollLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.scrollLayout, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than inside inflate. inflate with attachToRoot true would
      // return the parent, and bind must receive the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order. The first absent view stops the search and is
   * the one reported; the views after it are not checked. rootView must be a ScrollView, but that
   * is only enforced by the cast at the end, after every lookup has succeeded.
   */
  @NonNull
  public static ScrollLayoutBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The label and the String declared after the block share a name. Labels and variables live in
    // separate namespaces in Java, so they do not clash.
    missingId:
    {
      // Each id assignment must stay before its lookup. If the two were swapped, a break would
      // report the previous view's id instead of the missing one.
      id = AppIds.scrollFirstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = AppIds.scrollFirstContainer;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = AppIds.scrollSecondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = AppIds.scrollSecondContainer;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = AppIds.scrollThirdButton;
      AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = AppIds.scrollThirdContainer;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = AppIds.scrollFirstCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = AppIds.scrollSecondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = AppIds.scrollCardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = AppIds.scrollImage1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = AppIds.scrollImage2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = AppIds.scrollImage3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = AppIds.scrollImage4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = AppIds.scrollRow1;
      LinearLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout1 == null) {
        break missingId;
      }

      id = AppIds.scrollRow2;
      LinearLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = AppIds.scrollRow3;
      LinearLayout rowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout3 == null) {
        break missingId;
      }

      id = AppIds.scrollRow4;
      LinearLayout rowLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout4 == null) {
        break missingId;
      }

      id = AppIds.scrollRow5;
      LinearLayout rowLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout5 == null) {
        break missingId;
      }

      id = AppIds.scrollRow6;
      LinearLayout rowLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout6 == null) {
        break missingId;
      }

      id = AppIds.scrollRow7;
      LinearLayout rowLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout7 == null) {
        break missingId;
      }

      id = AppIds.scrollRow8;
      LinearLayout rowLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout8 == null) {
        break missingId;
      }

      id = AppIds.scrollRow9;
      LinearLayout rowLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout9 == null) {
        break missingId;
      }

      id = AppIds.scrollRow10;
      LinearLayout rowLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout10 == null) {
        break missingId;
      }

      id = AppIds.scrollRow11;
      LinearLayout rowLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout11 == null) {
        break missingId;
      }

      id = AppIds.scrollRow12;
      LinearLayout rowLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout12 == null) {
        break missingId;
      }

      id = AppIds.scrollRow13;
      LinearLayout rowLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout13 == null) {
        break missingId;
      }

      id = AppIds.scrollShimmer1;
      ShimmerFrameLayout shimmerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout1 == null) {
        break missingId;
      }

      id = AppIds.scrollShimmer2;
      ShimmerFrameLayout shimmerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout2 == null) {
        break missingId;
      }

      id = AppIds.scrollShimmer3;
      ShimmerFrameLayout shimmerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout3 == null) {
        break missingId;
      }

      id = AppIds.scrollShimmer4;
      ShimmerFrameLayout shimmerLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout4 == null) {
        break missingId;
      }

      id = AppIds.scrollLabel1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = AppIds.scrollLabel2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = AppIds.scrollLabel3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = AppIds.scrollLabel4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = AppIds.scrollLabel5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = AppIds.scrollLabel6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = AppIds.scrollLabel7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = AppIds.scrollAutofitTitle;
      AutofitTextView autofitTitle = ViewBindings.findChildViewById(rootView, id);
      if (autofitTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // parameters share a type, such as the thirteen LinearLayout rows and the seven TextView
      // labels, so a swap still compiles and silently binds the wrong view.
      return new ScrollLayoutBinding2((ScrollView) rootView, firstButton, firstContainer,
          secondButton, secondContainer, thirdButton, thirdContainer, firstCard, secondCard,
          cardContainer, image1, image2, image3, image4, rowLayout1, rowLayout2, rowLayout3,
          rowLayout4, rowLayout5, rowLayout6, rowLayout7, rowLayout8, rowLayout9, rowLayout10,
          rowLayout11, rowLayout12, rowLayout13, shimmerLayout1, shimmerLayout2, shimmerLayout3,
          shimmerLayout4, label1, label2, label3, label4, label5, label6, label7, autofitTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws Resources.NotFoundException if the id has no resource.
    // The failure is reported as a NullPointerException, so callers catching by type must catch
    // that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

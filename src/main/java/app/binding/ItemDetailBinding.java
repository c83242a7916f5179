/*
 * Binds a detail layout rooted in a LinearLayout to 33 typed view references, one of which is a
 * nested binding. inflate builds the tree from AppLayouts.itemDetail and passes it to bind, while
 * bind on its own can wrap a tree inflated elsewhere. bind looks up each id in a fixed order. It
 * either returns a fully populated instance or throws at the first id that has no view, so a
 * caller never receives a partly filled binding. The fields are public and final; the root is
 * private and is reached through getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.AppIds;
import resources.AppLayouts;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemDetailBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of any other type fails with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names do not match the ids they are bound from. For example, btnContinue is the view
   * with AppIds.firstButton and cardBrandImage is the one with AppIds.firstImage, so check bind to
   * see which id feeds which field.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnRetryOrder;

  @NonNull
  public final ImageView cardBrandImage;

  @NonNull
  public final Button btnPolicyPdf;

  @NonNull
  public final CardView addCardLayout;

  @NonNull
  public final CardView enrolledCardLayout;

  /**
   * This field is a binding rather than a view. It is built over the view found under
   * AppIds.infoView, so its own fields reach into that subtree.
   */
  @NonNull
  public final GifViewBinding loadingLayout;

  @NonNull
  public final TextInputLayout edtNSerie;

  @NonNull
  public final TextInputEditText edtNSerieValue;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final CardView paymentMethodLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout orderErrorView;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TableLayout detailTable;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView modelPhoneText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceLabelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView changeCardButton;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  /**
   * The dividers are kept as plain View, so bind applies no cast to them and accepts any widget
   * type that carries these ids.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  /**
   * Instances come only from bind. bind passes every argument already null-checked, in the same
   * order as the fields are declared.
   */
  private ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnRetryOrder, @NonNull ImageView cardBrandImage, @NonNull Button btnPolicyPdf,
      @NonNull CardView addCardLayout, @NonNull CardView enrolledCardLayout, @NonNull GifViewBinding loadingLayout,
      @NonNull TextInputLayout edtNSerie, @NonNull TextInputEditText edtNSerieValue,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull CardView paymentMethodLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout orderErrorView,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull TableLayout detailTable, @NonNull TextView cardNumberText, @NonNull TextView modelPhoneText,
      @NonNull TextView subtitleText, @NonNull TextView priceLabelText, @NonNull TextView priceText,
      @NonNull TextView changeCardButton, @NonNull TextView labelSeven, @NonNull TextView labelEight,
      @NonNull TextView labelNine, @NonNull TextView labelTen, @NonNull TextView labelEleven,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRetryOrder = btnRetryOrder;
    this.cardBrandImage = cardBrandImage;
    this.btnPolicyPdf = btnPolicyPdf;
    this.addCardLayout = addCardLayout;
    this.enrolledCardLayout = enrolledCardLayout;
    this.loadingLayout = loadingLayout;
    this.edtNSerie = edtNSerie;
    this.edtNSerieValue = edtNSerieValue;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.paymentMethodLayout = paymentMethodLayout;
    this.contentLayout = contentLayout;
    this.orderErrorView = orderErrorView;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.detailTable = detailTable;
    this.cardNumberText = cardNumberText;
    this.modelPhoneText = modelPhoneText;
    this.subtitleText = subtitleText;
    this.priceLabelText = priceLabelText;
    this.priceText = priceText;
    this.changeCardButton = changeCardButton;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. When it is false, parent may be null and the returned root is left unattached.
   */
  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the layout's own root instead of the parent.
    // A non-null parent still supplies the layout params the root is built with, and attaching is
    // done separately below.
    View root = inflater.inflate(AppLayouts.itemDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if bind throws, the root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 33 ids. The lookups run from firstButton through
   * dividerThree and stop at the first id with no view.
   */
  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = AppIds.firstButton;
      // If the view found under an id is of a different class than the cast target, this line
      // throws ClassCastException, which the null check below does not catch.
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppIds.secondButton;
      Button btnRetryOrder = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRetryOrder == null) {
        break missingId;
      }

      id = AppIds.firstImage;
      ImageView cardBrandImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardBrandImage == null) {
        break missingId;
      }

      id = AppIds.thirdButton;
      Button btnPolicyPdf = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPolicyPdf == null) {
        break missingId;
      }

      id = AppIds.firstCard;
      CardView addCardLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (addCardLayout == null) {
        break missingId;
      }

      id = AppIds.secondCard;
      CardView enrolledCardLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (enrolledCardLayout == null) {
        break missingId;
      }

      // The nested root is null-checked like any other view, but what lies inside it is left to
      // GifViewBinding.bind. Any error that call raises comes from there, not from the message at
      // the end of this method.
      id = AppIds.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }
      GifViewBinding loadingLayout = GifViewBinding.bind(infoView);

      id = AppIds.inputLayout;
      TextInputLayout edtNSerie = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (edtNSerie == null) {
        break missingId;
      }

      id = AppIds.inputField;
      TextInputEditText edtNSerieValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtNSerieValue == null) {
        break missingId;
      }

      id = AppIds.imageOne;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = AppIds.imageTwo;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = AppIds.imageThree;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = AppIds.imageFour;
      ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = AppIds.lastCard;
      CardView paymentMethodLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = AppIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppIds.firstRow;
      LinearLayout orderErrorView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderErrorView == null) {
        break missingId;
      }

      id = AppIds.secondRow;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = AppIds.thirdRow;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = AppIds.detailTable;
      TableLayout detailTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailTable == null) {
        break missingId;
      }

      // cardNumberText through changeCardButton come from AppIds.labelOne through labelSix.
      // labelSeven through labelEleven use ids with the same names as the fields.
      id = AppIds.labelOne;
      TextView cardNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = AppIds.labelTwo;
      TextView modelPhoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modelPhoneText == null) {
        break missingId;
      }

      id = AppIds.labelThree;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppIds.labelFour;
      TextView priceLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabelText == null) {
        break missingId;
      }

      id = AppIds.labelFive;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppIds.labelSix;
      TextView changeCardButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeCardButton == null) {
        break missingId;
      }

      id = AppIds.labelSeven;
      TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = AppIds.labelEight;
      TextView labelEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = AppIds.labelNine;
      TextView labelNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = AppIds.labelTen;
      TextView labelTen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = AppIds.labelEleven;
      TextView labelEleven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = AppIds.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = AppIds.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = AppIds.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Many neighbours share a type, such as the eleven
      // TextViews in a row, so swapping two of them still compiles but binds the wrong widgets.
      return new ItemDetailBinding((LinearLayout) rootView, btnContinue, btnRetryOrder, cardBrandImage,
          btnPolicyPdf, addCardLayout, enrolledCardLayout, loadingLayout, edtNSerie, edtNSerieValue, imageOne,
          imageTwo, imageThree, imageFour, paymentMethodLayout, contentLayout, orderErrorView, secondRow, thirdRow,
          detailTable, cardNumberText, modelPhoneText, subtitleText, priceLabelText, priceText, changeCardButton, labelSeven,
          labelEight, labelNine, labelTen, labelEleven, dividerOne, dividerTwo, dividerThree);
    }
    // Here id holds the first id that had no view. For example, if every lookup through
    // AppIds.imageTwo succeeds and imageThree is absent, the name resolved is that of
    // AppIds.imageThree, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists after this throw; the caller receives only the exception, which carries
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

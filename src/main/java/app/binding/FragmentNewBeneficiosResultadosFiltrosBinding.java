/*
 * Binds the detail layout, whose root is a NestedScrollView, into thirty-eight public fields: a
 * button, panels, rows, lists, shimmer placeholders, text views and plain divider, spacer and
 * separator views. inflate creates the tree and passes its root to bind. bind resolves
 * thirty-seven children by id in a fixed order, turns four include views into their own binding
 * types, and reuses the root as scrollContent. The private constructor runs only after every
 * lookup succeeds, so a binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentNewBeneficiosResultadosFiltrosBinding {
  /**
   * The root of the tree, exposed only through getRoot. The same instance is also published as
   * scrollContent.
   */
  private final NestedScrollView rootView;

  public final AppCompatButton actionButton;

  /**
   * A nested binding produced by InputFieldBinding.bind from the summary_block view. Callers reach
   * that include's children through it rather than through this class.
   */
  public final InputFieldBinding summaryBlock;

  public final LinearLayout listContainer;

  public final ConstraintLayout headerPanel;

  public final ConstraintLayout detailPanel;

  public final ConstraintLayout infoPanel;

  public final ConstraintLayout statusPanel;

  public final ConstraintLayout footerPanel;

  public final MaterialCardView cardView;

  /**
   * This field and bottomSection hold the bindings returned by ActionRowBinding2.bind and
   * ButtonImageThreeTextBinding.bind, not the raw include views.
   */
  public final ActionRowBinding2 topSection;

  public final ButtonImageThreeTextBinding bottomSection;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final LinearLayout tagRow;

  public final LinearLayout ratingRow;

  public final LinearLayout priceRow;

  public final LinearLayout actionRow;

  /**
   * This is the same object as rootView, because bind casts the root again instead of looking it
   * up. As a result, getRoot() == scrollContent always holds.
   */
  public final NestedScrollView scrollContent;

  /**
   * Built by IconRowBinding.bind from the item_section view, which is looked up after the root has
   * been cast.
   */
  public final IconRowBinding itemSection;

  public final RecyclerView recyclerPrimary;

  public final RecyclerView recyclerSecondary;

  /**
   * The divider, spacer and separator fields are typed as plain View, so bind accepts any widget
   * class under those ids. Typed fields such as titleText fail with ClassCastException when a view
   * of another class carries their id.
   */
  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerBottom;

  public final View spacerOne;

  public final View spacerTwo;

  public final ShimmerFrameLayout shimmerPrimary;

  public final ShimmerFrameLayout shimmerSecondary;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView descriptionText;

  public final TextView footnoteText;

  public final View separatorOne;

  public final View separatorTwo;

  public final View separatorThree;

  public final View separatorFour;

  public final View separatorFive;

  /**
   * Stores the arguments in the order bind passes them. With thirty-nine parameters, many of the
   * same type, a swapped argument still compiles, so any change must keep this list and the call
   * in bind aligned.
   */
  private FragmentNewBeneficiosResultadosFiltrosBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton actionButton,
      @NonNull InputFieldBinding summaryBlock, @NonNull LinearLayout listContainer,
      @NonNull ConstraintLayout headerPanel, @NonNull ConstraintLayout detailPanel,
      @NonNull ConstraintLayout infoPanel, @NonNull ConstraintLayout statusPanel,
      @NonNull ConstraintLayout footerPanel, @NonNull MaterialCardView cardView,
      @NonNull ActionRowBinding2 topSection, @NonNull ButtonImageThreeTextBinding bottomSection,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull LinearLayout tagRow,
      @NonNull LinearLayout ratingRow, @NonNull LinearLayout priceRow,
      @NonNull LinearLayout actionRow, @NonNull NestedScrollView scrollContent,
      @NonNull IconRowBinding itemSection, @NonNull RecyclerView recyclerPrimary,
      @NonNull RecyclerView recyclerSecondary, @NonNull View dividerTop,
      @NonNull View dividerMiddle, @NonNull View dividerBottom, @NonNull View spacerOne,
      @NonNull View spacerTwo, @NonNull ShimmerFrameLayout shimmerPrimary,
      @NonNull ShimmerFrameLayout shimmerSecondary, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView descriptionText,
      @NonNull TextView footnoteText, @NonNull View separatorOne, @NonNull View separatorTwo,
      @NonNull View separatorThree, @NonNull View separatorFour, @NonNull View separatorFive) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.summaryBlock = summaryBlock;
    this.listContainer = listContainer;
    this.headerPanel = headerPanel;
    this.detailPanel = detailPanel;
    this.infoPanel = infoPanel;
    this.statusPanel = statusPanel;
    this.footerPanel = footerPanel;
    this.cardView = cardView;
    this.topSection = topSection;
    this.bottomSection = bottomSection;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.tagRow = tagRow;
    this.ratingRow = ratingRow;
    this.priceRow = priceRow;
    this.actionRow = actionRow;
    this.scrollContent = scrollContent;
    this.itemSection = itemSection;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.shimmerPrimary = shimmerPrimary;
    this.shimmerSecondary = shimmerSecondary;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.footnoteText = footnoteText;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.separatorFive = separatorFive;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Callers
   * without a parent pass null and false.
   */
  @NonNull
  public static FragmentNewBeneficiosResultadosFiltrosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, because with attach set the inflater would return
    // the parent and bind would search it instead of this layout's root. A non-null parent still
    // supplies layout params to the new root.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBeneficiosResultadosFiltrosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and the first absent id decides the
      // error. For example, if both card_view and title_text are absent, the message names
      // card_view.
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.summary_block;
      View summaryBlock = ViewBindings.findChildViewById(rootView, id);
      if (summaryBlock == null) {
        break missingId;
      }
      // Converted right after its null check and before list_container is looked up. If a later
      // lookup fails, this local nested binding is dropped along with the exception.
      InputFieldBinding binding_summaryBlock = InputFieldBinding.bind(summaryBlock);

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      ConstraintLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.detailPanel;
      ConstraintLayout detailPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.statusPanel;
      ConstraintLayout statusPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel == null) {
        break missingId;
      }

      id = R.id.footerPanel;
      ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.top_section;
      View topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }
      // Follows the same pattern as summary_block: the raw include view stays local, and only the
      // ActionRowBinding2 result reaches the constructor.
      ActionRowBinding2 binding_topSection = ActionRowBinding2.bind(topSection);

      id = R.id.bottom_section;
      View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }
      // The include is converted before image_1 is checked, so a nested binding exists here even
      // if a later lookup then fails.
      ButtonImageThreeTextBinding binding_bottomSection = ButtonImageThreeTextBinding.bind(bottomSection);

      id = R.id.image_1;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.tagRow;
      LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
      if (tagRow == null) {
        break missingId;
      }

      id = R.id.ratingRow;
      LinearLayout ratingRow = ViewBindings.findChildViewById(rootView, id);
      if (ratingRow == null) {
        break missingId;
      }

      id = R.id.priceRow;
      LinearLayout priceRow = ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = R.id.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only its descendants. A root
      // that is not a NestedScrollView throws ClassCastException here, after seventeen lookups
      // have already succeeded.
      NestedScrollView scrollContent = (NestedScrollView) rootView;

      id = R.id.item_section;
      View itemSection = ViewBindings.findChildViewById(rootView, id);
      if (itemSection == null) {
        break missingId;
      }
      // This is the fourth and last include conversion; the remaining lookups all yield plain
      // widgets or Views.
      IconRowBinding binding_itemSection = IconRowBinding.bind(itemSection);

      id = R.id.recycler_primary;
      RecyclerView recyclerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = R.id.recycler_secondary;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.spacer_1;
      View spacerOne = ViewBindings.findChildViewById(rootView, id);
      if (spacerOne == null) {
        break missingId;
      }

      id = R.id.spacer_2;
      View spacerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spacerTwo == null) {
        break missingId;
      }

      // The shimmer views are returned exactly as found, with nothing set on them here.
      id = R.id.shimmer_primary;
      ShimmerFrameLayout shimmerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPrimary == null) {
        break missingId;
      }

      id = R.id.shimmer_secondary;
      ShimmerFrameLayout shimmerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSecondary == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.separator_4;
      View separatorFour = ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      // This is the last of the thirty-seven lookups; only if it succeeds does control reach the
      // constructor call below.
      id = R.id.separator_5;
      View separatorFive = ViewBindings.findChildViewById(rootView, id);
      if (separatorFive == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and scrollContent end up as one instance.
      // The argument order must match the constructor's parameter order exactly.
      return new FragmentNewBeneficiosResultadosFiltrosBinding((NestedScrollView) rootView, actionButton, binding_summaryBlock,
          listContainer, headerPanel, detailPanel, infoPanel, statusPanel, footerPanel, cardView,
          binding_topSection, binding_bottomSection, imageOne, imageTwo, tagRow, ratingRow,
          priceRow, actionRow, scrollContent, binding_itemSection, recyclerPrimary,
          recyclerSecondary, dividerTop, dividerMiddle, dividerBottom, spacerOne, spacerTwo,
          shimmerPrimary, shimmerSecondary, titleText, subtitleText, priceText, descriptionText,
          footnoteText, separatorOne, separatorTwo, separatorThree, separatorFour, separatorFive);
    }
    // Runs only after a break, so id is the id of the failed lookup. getResourceName turns it into
    // a package:type/entry string, for example ending in id/separator_3 when separator_3 is the
    // first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

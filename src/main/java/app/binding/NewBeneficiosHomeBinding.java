/*
 * Resolves the scrolling detail screen into one immutable holder of typed view references and
 * nested bindings. inflate builds the layout detached, adds it to the parent when asked, and
 * passes the new root to bind. bind walks a fixed sequence of ids inside a labeled block. It hands
 * four included sections to their own bind methods as soon as each section's root is found, and
 * casts the root itself to NestedScrollView partway through. A missing id breaks out to one throw
 * that reports that id's resource name. Otherwise the constructor receives every value by
 * position.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import resources.AppIds;

/**
 * Holds every view of the detail screen layout, including three included sections exposed as their
 * own bindings. All fields are fixed at bind time and never null. bind either returns a complete
 * object or throws.
 */
public final class NewBeneficiosHomeBinding {
  /**
   * Private and set only through the constructor's first parameter. Outside code reaches it
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding over the view found under detailHeaderSection, not that view itself. The
   * section's own children are already resolved by the time this object exists.
   */
  @NonNull
  public final InputFieldBinding headerSection;

  /**
   * Built by ActionRowBinding2.bind from the view found under detailToolbarSection.
   */
  @NonNull
  public final ActionRowBinding2 toolbarSection;

  /**
   * Typed as AppCompatButton. Any view under detailActionButton that is not one fails the cast in
   * bind.
   */
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Built by ButtonImageThreeTextBinding.bind from the view found under detailActionsSection.
   */
  @NonNull
  public final ButtonImageThreeTextBinding actionsSection;

  /**
   * All seven ConstraintLayout fields are children found by id. None of them is the root, which is
   * a NestedScrollView.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * Found under detailDetailsContainer. The field name does not follow the id, so locate this view
   * in the layout by the id.
   */
  @NonNull
  public final LinearLayout llBuscadorTexto;

  @NonNull
  public final LinearLayout reviewsContainer;

  /**
   * rowOne to rowSeven are declared out of numeric order here, but bind looks them up and passes
   * them in numeric order.
   */
  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final ShimmerFrameLayout reviewShimmer;

  /**
   * Built by IconRowBinding.bind from the view found under detailRelatedSection. Of the four
   * nested sections, only this one is bound after the root cast.
   */
  @NonNull
  public final IconRowBinding relatedSection;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  /**
   * tvVerMasDestacados is found under detailSubtitleText, and tvFiltros under detailTitleText.
   */
  @NonNull
  public final TextView tvVerMasDestacados;

  @NonNull
  public final TextView tvFiltros;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final MaterialCardView offerCard;

  /**
   * Found under detailPhotoCard, not under an id matching its name.
   */
  @NonNull
  public final MaterialCardView cvBuscadorLocalizacion;

  @NonNull
  public final MaterialCardView promoCard;

  /**
   * The five lists are only located here. This class sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final RecyclerView rvDestacados;

  @NonNull
  public final RecyclerView similarList;

  /**
   * Holds the root view cast to NestedScrollView, not a child looked up by id, so it can never be
   * reported missing. A wrong root type is its only way to fail.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Typed as FlexboxLayout. bind only finds it and adds no children to it.
   */
  @NonNull
  public final FlexboxLayout tagsFlexbox;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Found under detailThumbnailImage. The name does not match the id, and the view must be an
   * ImageView or a subclass to pass the cast.
   */
  @NonNull
  public final ImageView searchBackButton;

  /**
   * Parameters come in a different order from the field declarations, and the call in bind passes
   * them by position. Neighbours of the same type can be swapped without a compile error and would
   * bind to the wrong views: the seven rows, five lists, three dividers, three cards and eight
   * TextViews.
   */
  private NewBeneficiosHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton actionButton, @NonNull InputFieldBinding headerSection,
      @NonNull LinearLayout llBuscadorTexto, @NonNull ConstraintLayout summaryLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout statsLayout,
      @NonNull ConstraintLayout mediaLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull MaterialCardView cvBuscadorLocalizacion, @NonNull FlexboxLayout tagsFlexbox,
      @NonNull ActionRowBinding2 toolbarSection, @NonNull ButtonImageThreeTextBinding actionsSection,
      @NonNull ImageView searchBackButton, @NonNull ImageView badgeImage,
      @NonNull ConstraintLayout bannerLayout, @NonNull LinearLayout reviewsContainer,
      @NonNull ConstraintLayout ratingLayout, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix, @NonNull LinearLayout rowSeven,
      @NonNull MaterialCardView offerCard, @NonNull MaterialCardView promoCard,
      @NonNull NestedScrollView scrollContent, @NonNull IconRowBinding relatedSection,
      @NonNull RecyclerView recommendList, @NonNull RecyclerView galleryList,
      @NonNull RecyclerView rvDestacados, @NonNull RecyclerView questionList,
      @NonNull RecyclerView similarList, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull ShimmerFrameLayout reviewShimmer, @NonNull TextView tvFiltros,
      @NonNull TextView tvVerMasDestacados, @NonNull TextView priceText, @NonNull TextView oldPriceText,
      @NonNull TextView discountText, @NonNull TextView descriptionText,
      @NonNull TextView ratingText, @NonNull TextView extraText, @NonNull View dividerTop,
      @NonNull View dividerMiddle, @NonNull View dividerBottom) {
    // Assignments follow field order while parameters do not, so each line pairs a field with the
    // parameter of the same name. Adding a view means updating the field, the parameter and the
    // call in bind together.
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.toolbarSection = toolbarSection;
    this.actionButton = actionButton;
    this.actionsSection = actionsSection;
    this.bannerLayout = bannerLayout;
    this.footerLayout = footerLayout;
    this.infoLayout = infoLayout;
    this.ratingLayout = ratingLayout;
    this.mediaLayout = mediaLayout;
    this.statsLayout = statsLayout;
    this.summaryLayout = summaryLayout;
    this.llBuscadorTexto = llBuscadorTexto;
    this.reviewsContainer = reviewsContainer;
    this.rowFive = rowFive;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowSeven = rowSeven;
    this.rowSix = rowSix;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.loadingShimmer = loadingShimmer;
    this.reviewShimmer = reviewShimmer;
    this.relatedSection = relatedSection;
    this.extraText = extraText;
    this.descriptionText = descriptionText;
    this.discountText = discountText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.tvVerMasDestacados = tvVerMasDestacados;
    this.tvFiltros = tvFiltros;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.offerCard = offerCard;
    this.cvBuscadorLocalizacion = cvBuscadorLocalizacion;
    this.promoCard = promoCard;
    this.galleryList = galleryList;
    this.questionList = questionList;
    this.recommendList = recommendList;
    this.rvDestacados = rvDestacados;
    this.similarList = similarList;
    this.scrollContent = scrollContent;
    this.tagsFlexbox = tagsFlexbox;
    this.badgeImage = badgeImage;
    this.searchBackButton = searchBackButton;
  }

  @NonNull
  public NestedScrollView getRoot() {
    // This is the same instance as scrollContent, because bind passes the root for both.
    return rootView;
  }

  /**
   * Returns a binding whose root is the newly inflated view, never the parent.
   */
  @NonNull
  public static NewBeneficiosHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, and false leaves
    // attaching to the explicit addView below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.new_beneficios_home, parent, false);
    // attachToParent only decides whether addView runs. The inflater call above always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view joins parent first, so a failing bind throws with it
    // already attached.
    return bind(root);
  }

  @NonNull
  public static NewBeneficiosHomeBinding bind(@NonNull View rootView) {
    // Declared without a value. Every break is preceded by an assignment, which satisfies definite
    // assignment for the read after the block.
    int id;
    // Each step stores the id before looking it up, so after a break, id names the view that was
    // absent. Checks stop at the first missing view, so the order below decides which id the error
    // reports.
    missingId: {
      // From here on, lookups run in the constructor's parameter order, which is why the final
      // call reads in the same sequence. The field declarations follow a different order.
      id = AppIds.detailActionButton;
      // A view found under the right id but of another type fails here with ClassCastException,
      // not with the missing-view message.
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      // Example: if actionButton is absent, nothing else is checked, no nested binding is built,
      // and the message names detailActionButton.
      if (actionButton == null) {
        break missingId;
      }

      // Kept as a plain View with no cast, because it is only handed to InputFieldBinding.bind.
      // Any view class under this id passes this check.
      id = AppIds.detailHeaderSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found. A problem inside the included layout
      // surfaces with whatever that bind throws, before any later id here is checked.
      InputFieldBinding binding_headerSection = InputFieldBinding.bind(headerSection);

      id = AppIds.detailDetailsContainer;
      // The header section's nested binding already exists at this point. A failure here leaves it
      // unreferenced, and the exception carries only this id.
      LinearLayout llBuscadorTexto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuscadorTexto == null) {
        break missingId;
      }

      id = AppIds.detailSummaryLayout;
      ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = AppIds.detailInfoLayout;
      ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = AppIds.detailStatsLayout;
      ConstraintLayout statsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = AppIds.detailMediaLayout;
      ConstraintLayout mediaLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = AppIds.detailFooterLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppIds.detailPhotoCard;
      MaterialCardView cvBuscadorLocalizacion = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvBuscadorLocalizacion == null) {
        break missingId;
      }

      id = AppIds.detailTagsFlexbox;
      FlexboxLayout tagsFlexbox = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsFlexbox == null) {
        break missingId;
      }

      // Plain View again. ActionRowBinding2.bind decides what the section itself must contain.
      id = AppIds.detailToolbarSection;
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      // Same as headerSection: this nested bind runs before the remaining ids are checked.
      ActionRowBinding2 binding_toolbarSection = ActionRowBinding2.bind(toolbarSection);

      id = AppIds.detailActionsSection;
      View actionsSection = ViewBindings.findChildViewById(rootView, id);
      if (actionsSection == null) {
        break missingId;
      }
      // Same as headerSection: this nested bind runs before the remaining ids are checked.
      ButtonImageThreeTextBinding binding_actionsSection = ButtonImageThreeTextBinding.bind(actionsSection);

      id = AppIds.detailThumbnailImage;
      ImageView searchBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      id = AppIds.detailBadgeImage;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = AppIds.detailBannerLayout;
      ConstraintLayout bannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = AppIds.detailReviewsContainer;
      LinearLayout reviewsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewsContainer == null) {
        break missingId;
      }

      id = AppIds.detailRatingLayout;
      ConstraintLayout ratingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // Example: if rows one to three exist and rowFour is absent, id is detailRowFour at the
      // break and rows five to seven are never looked up.
      id = AppIds.detailRowOne;
      LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = AppIds.detailRowTwo;
      LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = AppIds.detailRowThree;
      LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = AppIds.detailRowFour;
      LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = AppIds.detailRowFive;
      LinearLayout rowFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = AppIds.detailRowSix;
      LinearLayout rowSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = AppIds.detailRowSeven;
      LinearLayout rowSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = AppIds.detailOfferCard;
      MaterialCardView offerCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (offerCard == null) {
        break missingId;
      }

      // promoCard is the last lookup before the root cast. A layout that lacks promoCard and also
      // has a root of the wrong type reports the missing promoCard, not a ClassCastException.
      id = AppIds.detailPromoCard;
      MaterialCardView promoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (promoCard == null) {
        break missingId;
      }

      // No lookup and no null check are needed here, since rootView is the non-null argument
      // itself. The cast sits after 26 lookups. A root that is not a NestedScrollView throws
      // ClassCastException here, before the remaining 22 ids are checked.
      NestedScrollView scrollContent = (NestedScrollView) rootView;

      // A missing section root reports detailRelatedSection. An error inside the included layout
      // comes from IconRowBinding.bind instead, before recommendList is checked.
      id = AppIds.detailRelatedSection;
      View relatedSection = ViewBindings.findChildViewById(rootView, id);
      if (relatedSection == null) {
        break missingId;
      }
      // This lookup follows the root cast, so a wrong root type is reported before a missing
      // related section.
      IconRowBinding binding_relatedSection = IconRowBinding.bind(relatedSection);

      id = AppIds.detailRecommendList;
      RecyclerView recommendList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = AppIds.detailGalleryList;
      RecyclerView galleryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = AppIds.detailReviewList;
      // rvDestacados is looked up under detailReviewList. Go by the id when tracing it in the
      // layout.
      RecyclerView rvDestacados = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDestacados == null) {
        break missingId;
      }

      id = AppIds.detailQuestionList;
      RecyclerView questionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = AppIds.detailSimilarList;
      RecyclerView similarList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (similarList == null) {
        break missingId;
      }

      id = AppIds.detailLoadingShimmer;
      // Both shimmers must be ShimmerFrameLayout or a subclass. Any other class under these ids
      // fails the cast rather than being reported as missing.
      ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = AppIds.detailReviewShimmer;
      ShimmerFrameLayout reviewShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewShimmer == null) {
        break missingId;
      }

      // Eight TextViews follow, checked in constructor order. Example: with priceText present and
      // oldPriceText absent, the message names detailOldPriceText.
      id = AppIds.detailTitleText;
      TextView tvFiltros = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFiltros == null) {
        break missingId;
      }

      id = AppIds.detailSubtitleText;
      TextView tvVerMasDestacados = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerMasDestacados == null) {
        break missingId;
      }

      id = AppIds.detailPriceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppIds.detailOldPriceText;
      TextView oldPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = AppIds.detailDiscountText;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = AppIds.detailDescriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = AppIds.detailRatingText;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // extraText is the last TextView. After it, only the three untyped dividers remain.
      id = AppIds.detailExtraText;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The three dividers are kept as plain View with no cast, so any view class under these ids
      // is accepted and only absence fails.
      id = AppIds.detailDividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = AppIds.detailDividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      // dividerBottom is the last lookup. Past it, bind can no longer fail, because the
      // constructor only assigns fields.
      id = AppIds.detailDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // scrollContent is passed twice, first as the private root and later for the public field.
      // The argument order must match the constructor's parameter list, not the field order.
      return new NewBeneficiosHomeBinding(scrollContent, actionButton,
          binding_headerSection, llBuscadorTexto, summaryLayout, infoLayout, statsLayout,
          mediaLayout, footerLayout, cvBuscadorLocalizacion, tagsFlexbox, binding_toolbarSection,
          binding_actionsSection, searchBackButton, badgeImage, bannerLayout, reviewsContainer,
          ratingLayout, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven, offerCard,
          promoCard, scrollContent, binding_relatedSection, recommendList, galleryList, rvDestacados,
          questionList, similarList, loadingShimmer, reviewShimmer, tvFiltros, tvVerMasDestacados,
          priceText, oldPriceText, discountText, descriptionText, ratingText, extraText, dividerTop,
          dividerMiddle, dividerBottom);
    }
    // getResourceName returns the full "package:type/entry" form, so the message names the exact
    // view. The type is NullPointerException even though nothing was dereferenced. Callers
    // catching a different exception type would miss it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

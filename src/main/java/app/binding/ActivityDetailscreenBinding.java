/*
 * Holds direct references to the views this class names in the detail-screen layout, so callers
 * can reach them without repeated lookups. The inflate overloads build the view tree from
 * AppLayouts.activity_detailscreen and hand it to bind. bind finds each child by its AppIds value,
 * wraps the four included sub-layouts with their own binding classes, and only then calls the
 * private constructor. An instance therefore exists only when every lookup in bind succeeded;
 * otherwise bind throws before any object is made. All fields are final and set once, so the
 * object describes one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/** Binding class for view activity_detailscreen.xml */
public final class ActivityDetailscreenBinding {
  /**
   * Kept private and exposed through getRoot; bind obtains it by casting the view it was given, so
   * it is the same object whose children the lookups searched.
   */
  private final ScrollView root;

  public final ImageView logoImage;

  /**
   * Not a view but a nested binding wrapped around the view found under AppIds.inner_item, so that
   * layout's children are reached through its own fields.
   */
  public final AnimatedItemBinding innerBinding;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout middlePanel;

  public final ConstraintLayout bottomPanel;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageButton closeButton;

  public final ImageView thirdImage;

  /**
   * sectionOne, sectionTwo and sectionThree follow the same pattern, wrapping the views found
   * under section_one, section_two and section_three with ActionPanelBinding, MessageRowBinding
   * and ListCardBinding.
   */
  public final ActionPanelBinding sectionOne;

  public final MessageRowBinding sectionTwo;

  public final LinearLayoutCompat tabBar;

  public final ListCardBinding sectionThree;

  public final ConstraintLayout footerPanel;

  public final LinearLayout listPanel;

  public final LinearLayoutCompat optionsRow;

  public final LinearLayoutCompat actionRow;

  public final ConstraintLayout infoPanel;

  public final RelativeLayout leftSection;

  public final RelativeLayout rightSection;

  public final TableLayout gridTable;

  /**
   * Bound to the view with ID screen_title_text. Several field names here do not match their IDs:
   * theftInfoLabel holds screen_caption_text, and brandLabel, modelLabel and imeiLabel hold
   * label_a, label_b and label_c. Check the ID in bind before renaming or repurposing one.
   */
  public final TextView insuranceTitleLabel;

  public final AutofitTextView titleAutofit;

  public final AutofitTextView subtitleAutofit;

  public final TextView theftInfoLabel;

  public final TextView brandLabel;

  public final TextView modelLabel;

  public final TextView imeiLabel;

  /**
   * labelD through labelH map one to one onto label_d through label_h.
   */
  public final TextView labelD;

  public final TextView labelE;

  public final TextView labelF;

  public final TextView labelG;

  public final TextView labelH;

  /**
   * Found under divider1 and kept as a plain View, so the lookup accepts any view type and only
   * View methods are available without a cast.
   */
  public final View divider;

  /**
   * Private so that bind is the only way to create an instance; each plain view argument has
   * already passed a null check there. Many parameters share a type, so a swapped argument would
   * still compile, and the order must match the call in bind.
   */
  private ActivityDetailscreenBinding(final ScrollView root, final ImageView logoImage,
      final AnimatedItemBinding innerBinding, final ConstraintLayout topPanel,
      final ConstraintLayout middlePanel, final ConstraintLayout bottomPanel,
      final ImageView firstImage, final ImageView secondImage, final ImageButton closeButton,
      final ImageView thirdImage, final ActionPanelBinding sectionOne,
      final MessageRowBinding sectionTwo, final LinearLayoutCompat tabBar,
      final ListCardBinding sectionThree, final ConstraintLayout footerPanel,
      final LinearLayout listPanel, final LinearLayoutCompat optionsRow,
      final LinearLayoutCompat actionRow, final ConstraintLayout infoPanel,
      final RelativeLayout leftSection, final RelativeLayout rightSection,
      final TableLayout gridTable, final TextView insuranceTitleLabel, final AutofitTextView titleAutofit,
      final AutofitTextView subtitleAutofit, final TextView theftInfoLabel, final TextView brandLabel,
      final TextView modelLabel, final TextView imeiLabel, final TextView labelD, final TextView labelE,
      final TextView labelF, final TextView labelG, final TextView labelH, final View divider) {
    this.root = root;
    this.logoImage = logoImage;
    this.innerBinding = innerBinding;
    this.topPanel = topPanel;
    this.middlePanel = middlePanel;
    this.bottomPanel = bottomPanel;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.closeButton = closeButton;
    this.thirdImage = thirdImage;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.tabBar = tabBar;
    this.sectionThree = sectionThree;
    this.footerPanel = footerPanel;
    this.listPanel = listPanel;
    this.optionsRow = optionsRow;
    this.actionRow = actionRow;
    this.infoPanel = infoPanel;
    this.leftSection = leftSection;
    this.rightSection = rightSection;
    this.gridTable = gridTable;
    this.insuranceTitleLabel = insuranceTitleLabel;
    this.titleAutofit = titleAutofit;
    this.subtitleAutofit = subtitleAutofit;
    this.theftInfoLabel = theftInfoLabel;
    this.brandLabel = brandLabel;
    this.modelLabel = modelLabel;
    this.imeiLabel = imeiLabel;
    this.labelD = labelD;
    this.labelE = labelE;
    this.labelF = labelF;
    this.labelG = labelG;
    this.labelH = labelH;
    this.divider = divider;
  }

  /**
   * Returns the root given to the constructor: the ScrollView that inflate created, or the view
   * passed to bind.
   */
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Shorthand with parent null and attachToParent false: the tree is built detached, and the
   * inflater has no parent to generate layout params from.
   */
  public static ActivityDetailscreenBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false and then adds the root itself when attachToParent is
   * true, so parent must be non-null in that case or addView fails. A non-null parent that is not
   * attached still lets the inflater apply the root's layout params.
   */
  public static ActivityDetailscreenBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(AppLayouts.activity_detailscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root may
    // already be inside parent.
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order. id always holds the ID being checked, so a failed lookup
   * names that first missing view and stops there, even if later views are missing too.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
   */
  public static ActivityDetailscreenBinding bind(final View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // Labeled block: a break jumps past the return to the error code below, so reaching the return
    // inside the block means every lookup succeeded.
    missingId: {
      id = AppIds.logo_image;
      // The cast assumes the layout declares this ID on an ImageView. A view of another type would
      // raise ClassCastException instead of the missing-view error, and the same holds for each
      // typed lookup below.
      final ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = AppIds.inner_item;
      final View innerItem = ViewBindings.findChildViewById(rootView, id);
      if (innerItem == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found and before the lookups further
      // down, so any failure it raises surfaces ahead of those checks.
      final AnimatedItemBinding innerBinding = AnimatedItemBinding.bind(innerItem);

      id = AppIds.top_panel;
      final ConstraintLayout topPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = AppIds.middle_panel;
      final ConstraintLayout middlePanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (middlePanel == null) {
        break missingId;
      }

      id = AppIds.bottom_panel;
      final ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = AppIds.image1;
      final ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = AppIds.image2;
      final ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = AppIds.closeButton;
      final ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = AppIds.image3;
      final ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = AppIds.section_one;
      final View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      final ActionPanelBinding sectionOneBinding = ActionPanelBinding.bind(sectionOne);

      id = AppIds.section_two;
      final View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      final MessageRowBinding sectionTwoBinding = MessageRowBinding.bind(sectionTwo);

      id = AppIds.tab_bar;
      final LinearLayoutCompat tabBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = AppIds.section_three;
      final View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      final ListCardBinding sectionThreeBinding = ListCardBinding.bind(sectionThree);

      id = AppIds.footer_panel;
      final ConstraintLayout footerPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = AppIds.list_panel;
      final LinearLayout listPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      id = AppIds.options_row;
      final LinearLayoutCompat optionsRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = AppIds.action_row;
      final LinearLayoutCompat actionRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = AppIds.info_panel;
      final ConstraintLayout infoPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = AppIds.left_section;
      final RelativeLayout leftSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftSection == null) {
        break missingId;
      }

      id = AppIds.right_section;
      final RelativeLayout rightSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightSection == null) {
        break missingId;
      }

      id = AppIds.grid_table;
      final TableLayout gridTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridTable == null) {
        break missingId;
      }

      id = AppIds.screen_title_text;
      final TextView insuranceTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitleLabel == null) {
        break missingId;
      }

      id = AppIds.title_autofit;
      final AutofitTextView titleAutofit = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleAutofit == null) {
        break missingId;
      }

      id = AppIds.subtitle_autofit;
      final AutofitTextView subtitleAutofit = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleAutofit == null) {
        break missingId;
      }

      id = AppIds.screen_caption_text;
      final TextView theftInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (theftInfoLabel == null) {
        break missingId;
      }

      id = AppIds.label_a;
      final TextView brandLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = AppIds.label_b;
      final TextView modelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      id = AppIds.label_c;
      final TextView imeiLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imeiLabel == null) {
        break missingId;
      }

      id = AppIds.label_d;
      final TextView labelD = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelD == null) {
        break missingId;
      }

      id = AppIds.label_e;
      final TextView labelE = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelE == null) {
        break missingId;
      }

      id = AppIds.label_f;
      final TextView labelF = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelF == null) {
        break missingId;
      }

      id = AppIds.label_g;
      final TextView labelG = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelG == null) {
        break missingId;
      }

      id = AppIds.label_h;
      final TextView labelH = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelH == null) {
        break missingId;
      }

      id = AppIds.divider1;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every lookup. A root of another type
      // therefore passes all child checks and then fails with ClassCastException.
      return new ActivityDetailscreenBinding((ScrollView) rootView, logoImage, innerBinding, topPanel,
          middlePanel, bottomPanel, firstImage, secondImage, closeButton, thirdImage,
          sectionOneBinding, sectionTwoBinding, tabBar, sectionThreeBinding, footerPanel, listPanel,
          optionsRow, actionRow, infoPanel, leftSection, rightSection, gridTable, insuranceTitleLabel,
          titleAutofit, subtitleAutofit, theftInfoLabel, brandLabel, modelLabel, imeiLabel, labelD, labelE,
          labelF, labelG, labelH, divider);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable string of
    // the form package:type/entry for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, if every lookup through label_g succeeds and label_h is absent, id is
    // AppIds.label_h and the message ends in id/label_h.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

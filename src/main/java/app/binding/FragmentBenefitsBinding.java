/*
 * Holds typed references to the views of one inflated layout, so callers reach each view through a
 * field instead of repeated lookups. inflate builds the view tree from the layout resource
 * ViewIds.V1 and hands its root to bind. bind looks up thirty-four views by ID in a fixed order
 * and passes them to the private constructor, which stores them in final fields. A binding
 * therefore always points at the views that existed when bind ran. If any lookup finds nothing,
 * bind throws instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class FragmentBenefitsBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it is
   * given to FrameLayout, so a root of any other type fails with ClassCastException before any
   * binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final ConstraintLayout fourthConstraintLayout;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final ImageView sixthImageView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  @NonNull
  public final LinearLayout seventhLinearLayout;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the view under that ID must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor itself only stores references and checks nothing.
   */
  private FragmentBenefitsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull ConstraintLayout thirdConstraintLayout, @NonNull LinearLayout firstLinearLayout,
      @NonNull ConstraintLayout fourthConstraintLayout, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout secondFrameLayout, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
      @NonNull ImageView sixthImageView, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull LinearLayout fourthLinearLayout,
      @NonNull LinearLayout fifthLinearLayout, @NonNull LinearLayout sixthLinearLayout,
      @NonNull LinearLayout seventhLinearLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
      @NonNull TextView ninthTextView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.fourthConstraintLayout = fourthConstraintLayout;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.sixthImageView = sixthImageView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.seventhLinearLayout = seventhLinearLayout;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root instance that bind received, typed as FrameLayout rather than View.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated tree and is usable on its own, for example on a view inflated
   * elsewhere, not only through inflate.
   */
  @NonNull
  public static FragmentBenefitsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that returned null; the code after the block reads it for the error message.
    int id;
    // Labeled block: each null check breaks out to the throw after the block and skips the return
    // at its end. The lookup order only decides which ID is reported when several views are
    // absent: the first one in this sequence.
    missingId: {
      id = ResourceIds.g;
      // findChildViewById searches the views under rootView. The cast throws ClassCastException if
      // a view with this ID exists but is not an AppCompatButton, so a wrong type fails
      // differently from a missing view.
      AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.u;
      AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.tc;
      ConstraintLayout firstConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.be;
      ConstraintLayout secondConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.ce;
      ConstraintLayout thirdConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdConstraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.de;
      LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.fe;
      ConstraintLayout fourthConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthConstraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.xp;
      FrameLayout firstFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = ResourceIds.yp;
      FrameLayout secondFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = ResourceIds.vz;
      ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = ResourceIds.wz;
      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ResourceIds.yA;
      ImageView thirdImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = ResourceIds.zA;
      ImageView fourthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = ResourceIds.LA;
      ImageView fifthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      id = ResourceIds.iD;
      ImageView sixthImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthImageView == null) {
        break missingId;
      }

      id = ResourceIds.lI;
      LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.mI;
      LinearLayout thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.UI;
      LinearLayout fourthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.xJ;
      LinearLayout fifthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.PK;
      LinearLayout sixthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.QS;
      LinearLayout seventhLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seventhLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.rX;
      // Same pattern with a library view type: a null result means no view with this ID, while a
      // view of another class fails at the cast.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ResourceIds.L00;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.U00;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.G80;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ResourceIds.H80;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ResourceIds.I80;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ResourceIds.K80;
      TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = ResourceIds.L80;
      TextView fifthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = ResourceIds.M80;
      TextView sixthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = ResourceIds.N80;
      TextView seventhTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = ResourceIds.N90;
      TextView eighthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = ResourceIds.O90;
      TextView ninthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = ResourceIds.zw0;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null, so every field of the new
      // binding is set.
      return new FragmentBenefitsBinding((FrameLayout) rootView, firstButton, secondButton,
          firstConstraintLayout, secondConstraintLayout, thirdConstraintLayout, firstLinearLayout,
          fourthConstraintLayout, firstFrameLayout, secondFrameLayout, firstImageView,
          secondImageView, thirdImageView, fourthImageView, fifthImageView, sixthImageView,
          secondLinearLayout, thirdLinearLayout, fourthLinearLayout, fifthLinearLayout,
          sixthLinearLayout, seventhLinearLayout, shimmerLayout, swipeRefreshLayout, tabLayout,
          firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView,
          sixthTextView, seventhTextView, eighthTextView, ninthTextView, viewPager);
    }
    // getResourceName maps the numeric ID to its resource name in package:type/entry form, which
    // makes the message readable. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the missing resource. Callers see the
    // error at bind time rather than later, when a field would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call below
   * dereferences it.
   */
  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while still using false for attaching lets the inflater build layout
    // parameters that fit parent without adding the view yet, so attaching stays under this
    // method's control.
    View root = inflater.inflate(ViewIds.V1, parent, false);

    // When attaching is requested, the root is added to parent before binding. If bind then
    // throws, the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }

    // Binds the root of the tree just inflated, so the returned binding's getRoot is the view this
    // call inflated.
    return bind(root);
  }
}

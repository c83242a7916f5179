/*
 * inflate builds the layout without attaching it, optionally adds it to the parent, and passes the
 * root FrameLayout to the constructor, which resolves each id once through find. Callers then
 * reach the views through the public final fields and the root through getRoot; no lookup happens
 * after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the device catalogue (layout fragment_devices_catalog): the catalogue block (header
 * with counter and store link, sort field, brand row, device list), its shimmer, the retry
 * container and the fallback container. Every lookup is required.
 */
public final class FragmentDevicesCatalogBinding {
  /**
   * The inflated layout root, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LinearLayout thirdContainer;
  @NonNull
  public final LinearLayout shimmerCatalogoEquipos;
  @NonNull
  public final TextView counterText;
  @NonNull
  public final TextView fourthContainer;
  @NonNull
  public final TextInputLayout txtInputLayoutspinner;
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;
  @NonNull
  public final RecyclerView rccdevices;
  @NonNull
  public final RecyclerView rvDevicesPlp;
  @NonNull
  public final ShimmerFrameLayout shimmerCatalogoeContainer;
  @NonNull
  public final LinearLayout firstContainer;
  @NonNull
  public final Button secondButton;
  @NonNull
  public final TextView resultsHeader;
  @NonNull
  public final LinearLayout secondContainer;
  @NonNull
  public final Button firstButton;

  /**
   * Lookups run in field order, and the first absent id stops construction with an exception.
   */
  private FragmentDevicesCatalogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    thirdContainer = find(rootView, R.id.thirdContainer);
    shimmerCatalogoEquipos = find(rootView, R.id.shimmerCatalogoEquipos);
    counterText = find(rootView, R.id.counterText);
    fourthContainer = find(rootView, R.id.fourthContainer);
    txtInputLayoutspinner = find(rootView, R.id.txtInputLayoutspinner);
    autoCompleteTextView = find(rootView, R.id.autoCompleteTextView);
    rccdevices = find(rootView, R.id.rccdevices);
    rvDevicesPlp = find(rootView, R.id.rvDevicesPlp);
    shimmerCatalogoeContainer = find(rootView, R.id.shimmerCatalogoeContainer);
    firstContainer = find(rootView, R.id.firstContainer);
    secondButton = find(rootView, R.id.secondButton);
    resultsHeader = find(rootView, R.id.resultsHeader);
    secondContainer = find(rootView, R.id.secondContainer);
    firstButton = find(rootView, R.id.firstButton);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // Looks among the root's children and their descendants; the root itself is not matched.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message names the missing id's resource, so the layout entry at fault can be found.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // Unchecked cast: a view whose type differs from its field fails at the assignment in the
    // constructor with ClassCastException.
    return (T) view;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so that the layout root is returned rather than
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_devices_catalog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // The layout's root element must be a FrameLayout, or this cast throws.
    return new FragmentDevicesCatalogBinding((FrameLayout) root);
  }
}

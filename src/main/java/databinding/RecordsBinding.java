/*
 * Wraps the inflated records layout in one object that holds every view the page uses, plus the
 * loader overlay as a nested Loader. inflate inflates without attaching, attaches on request, then
 * calls bind. bind looks up each view in a fixed order inside a labelled block. The id variable
 * always holds the id being tried, so the first missing view breaks out of the block and the throw
 * after it names that id. The binding is built and returned only when every lookup succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;
import cl.wom.transformacion.appwommobile.customview.PagerView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the data-traffic history page (layout records): line selector, ordering, the paged
 * list, the empty and error cards, and the full-screen loader (innerBinding).
 */
public final class RecordsBinding {
  /**
   * bind casts the given view to FrameLayout, so a layout with another root class throws a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /** The loader laid over the page while the client data and first page load. */
  @NonNull
  public final Loader innerBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView ivMultiline;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextInputLayout tilMultiline;

  @NonNull
  public final AutoCompleteTextView secondDropdown;

  @NonNull
  public final View vFiller;

  @NonNull
  public final ImageView ivChevronMultiline;

  @NonNull
  public final TextInputLayout tilDataOrdering;

  @NonNull
  public final AutoCompleteTextView firstDropdown;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final LinearLayout llLoadingData;

  @NonNull
  public final LinearLayout clData;

  @NonNull
  public final CardView cvRecords;

  @NonNull
  public final RecyclerView rvData;

  /**
   * App-specific pager view. It is bound like every other required view, with its lookup typed as
   * PagerView.
   */
  @NonNull
  public final PagerView pvData;

  @NonNull
  public final LinearLayout llNoDataRecords;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final CardView cvError;

  @NonNull
  public final Button secondButton;

  private RecordsBinding(@NonNull FrameLayout rootView, @NonNull Loader innerBinding,
      @NonNull ScrollView scrollView,
      @NonNull ImageView ivMultiline,
      @NonNull TextView tvLine,
      @NonNull TextInputLayout tilMultiline,
      @NonNull AutoCompleteTextView secondDropdown,
      @NonNull View vFiller,
      @NonNull ImageView ivChevronMultiline,
      @NonNull TextInputLayout tilDataOrdering,
      @NonNull AutoCompleteTextView firstDropdown,
      @NonNull ImageView ivChevron,
      @NonNull LinearLayout llLoadingData,
      @NonNull LinearLayout clData,
      @NonNull CardView cvRecords,
      @NonNull RecyclerView rvData,
      @NonNull PagerView pvData,
      @NonNull LinearLayout llNoDataRecords,
      @NonNull Button firstButton,
      @NonNull CardView cvError,
      @NonNull Button secondButton) {
    this.rootView = rootView;
    this.innerBinding = innerBinding;
    this.scrollView = scrollView;
    this.ivMultiline = ivMultiline;
    this.tvLine = tvLine;
    this.tilMultiline = tilMultiline;
    this.secondDropdown = secondDropdown;
    this.vFiller = vFiller;
    this.ivChevronMultiline = ivChevronMultiline;
    this.tilDataOrdering = tilDataOrdering;
    this.firstDropdown = firstDropdown;
    this.ivChevron = ivChevron;
    this.llLoadingData = llLoadingData;
    this.clData = clData;
    this.cvRecords = cvRecords;
    this.rvData = rvData;
    this.pvData = pvData;
    this.llNoDataRecords = llNoDataRecords;
    this.firstButton = firstButton;
    this.cvError = cvError;
    this.secondButton = secondButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from parent.
    // Attachment happens only through the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read after the block only on the failure path,
    // to name the missing view.
    int id;
    // Labelled block: any break jumps past the return to the shared throw below, so every missing
    // view goes through one failure path instead of its own throw.
    missingId: {
      id = R.id.recordsLoader;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // cargando is searched inside the loader frame, not the whole page. A progress bar with this
      // id elsewhere in the page does not satisfy the lookup.
      id = R.id.cargando;
      ProgressBar cargando = ViewBindings.findChildViewById(loaderView, id);
      if (cargando == null) {
        break missingId;
      }

      // The remaining lookups search rootView again and run in field order. For example, if
      // cvError is absent, id is R.id.cvError when the break fires, secondButton is never looked
      // up, and the message names cvError.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ivMultiline;
      ImageView ivMultiline = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiline == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tilMultiline;
      TextInputLayout tilMultiline = ViewBindings.findChildViewById(rootView, id);
      if (tilMultiline == null) {
        break missingId;
      }

      id = R.id.secondDropdown;
      AutoCompleteTextView secondDropdown = ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = R.id.vFiller;
      View vFiller = ViewBindings.findChildViewById(rootView, id);
      if (vFiller == null) {
        break missingId;
      }

      id = R.id.ivChevronMultiline;
      ImageView ivChevronMultiline = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronMultiline == null) {
        break missingId;
      }

      id = R.id.tilDataOrdering;
      TextInputLayout tilDataOrdering = ViewBindings.findChildViewById(rootView, id);
      if (tilDataOrdering == null) {
        break missingId;
      }

      id = R.id.firstDropdown;
      AutoCompleteTextView firstDropdown = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.llLoadingData;
      LinearLayout llLoadingData = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingData == null) {
        break missingId;
      }

      id = R.id.clData;
      LinearLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cvRecords;
      CardView cvRecords = ViewBindings.findChildViewById(rootView, id);
      if (cvRecords == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.pvData;
      PagerView pvData = ViewBindings.findChildViewById(rootView, id);
      if (pvData == null) {
        break missingId;
      }

      id = R.id.llNoDataRecords;
      LinearLayout llNoDataRecords = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataRecords == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.cvError;
      CardView cvError = ViewBindings.findChildViewById(rootView, id);
      if (cvError == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The Loader is built directly from the frame and
      // its progress bar; it has no bind of its own.
      return new RecordsBinding((FrameLayout) rootView, new Loader(loaderView, cargando), scrollView, ivMultiline, tvLine, tilMultiline, secondDropdown, vFiller, ivChevronMultiline, tilDataOrdering, firstDropdown, ivChevron, llLoadingData, clData, cvRecords, rvData, pvData, llNoDataRecords, firstButton, cvError, secondButton);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The loader overlay: its frame and the progress indicator (cargando) it shows. */
  public static final class Loader {
    /**
     * Unlike the page's own root, the loader frame is exposed as a public field, and Loader offers
     * no getRoot.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ProgressBar cargando;

    /**
     * Package-private constructor; bind creates a Loader once both of its views have been found.
     */
    Loader(@NonNull FrameLayout root, @NonNull ProgressBar cargando) {
      this.root = root;
      this.cargando = cargando;
    }
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import cl.wom.transformacion.appwommobile.R;

/**
 * Views of the contents filter sheet (layout content_filter_sheet): the category chips, the
 * content-type chips, the action button and the back link. bind throws naming the first id it
 * cannot find.
 */
public final class ContentFilterSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Content categories. */
  @NonNull
  public final RecyclerView firstList;

  /** Content types (video, note). */
  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatButton actionButton;

  /** The back link under the button. */
  @NonNull
  public final TextView secondText;

  private ContentFilterSheetBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.firstList = find(rootView, R.id.firstList);
    this.secondList = find(rootView, R.id.secondList);
    this.actionButton = find(rootView, R.id.actionButton);
    this.secondText = find(rootView, R.id.secondText);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterSheetBinding bind(@NonNull View rootView) {
    return new ContentFilterSheetBinding(rootView);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (T) view;
  }
}

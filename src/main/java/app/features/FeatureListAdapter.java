/*
 * Feeds an animated expandable list with one group per feature entry. Each group row shows the
 * entry's title in the bold font, and its single child row shows the entry's description in the
 * regular font. Both row builders inflate a layout only when no recycled view is passed in. They
 * then size the row container from the application's density dpi and tag the row with the text it
 * shows. The two fonts are loaded once in the constructor and reused by every row.
 */
package app.features;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cl.wom.transformacion.appwommobile.miapp.nuevasfuncionalidades.util.AnimatedExpandableListView;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.model.firebase.versionapp.Funcionalidad;

import java.util.List;

import appresources.AppDrawableIds;
import appresources.LayoutIds;
import app.resources4.ResourceIds;

public class FeatureListAdapter extends AnimatedExpandableListView.ExpandableAdapter {

  /**
   * Raw list whose elements are cast to Funcionalidad on each access. A group position indexes it
   * directly, so a position outside 0 to size-1 throws.
   */
  private List features;

  private Context context;

  private Typeface regularFont;

  private Typeface boldFont;

  /**
   * Both font files must be present in the app's assets, because createFromAsset fails when an
   * asset is not found.
   */
  public FeatureListAdapter(Context context, List features) {
    super();
    this.context = context;
    this.features = features;
    this.regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Regular.ttf");
    this.boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Bold.ttf");
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // childPosition is ignored because every group has exactly one child (see getGroupChildCount),
    // so the child is simply the group entry's description.
    return ((Funcionalidad) this.features.get(groupPosition)).getDescripcion();
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // With one child per group this is always 0.
    return childPosition;
  }

  @Override
  public Object getGroup(int groupPosition) {
    return ((Funcionalidad) this.features.get(groupPosition)).getTitulo();
  }

  @Override
  public int getGroupCount() {
    return this.features.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    // Group ids are list positions, which pairs with hasStableIds returning true.
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    String title = (String) this.getGroup(groupPosition);
    // A recycled row keeps the fonts, sizes and visibilities from its last use, so every property
    // below is set again on each call.
    if(convertView == null) {
      convertView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(LayoutIds.layoutGroupItem, null);
    }
    TextView textView = (TextView) convertView.findViewById(ResourceIds.resourceIdGroupTitle);
    textView.setTypeface(this.boldFont);
    textView.setText(title);
    // The application object must be a VariablesGlobales; any other application class makes this
    // cast throw.
    int density = ((VariablesGlobales) this.context.getApplicationContext()).getDensityDpi();

    // row height and text size depend on the screen density
    LinearLayout container = (LinearLayout) convertView.findViewById(ResourceIds.resourceIdGroupContainer);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
    // Bands are inclusive upper bounds on dpi. Dips are converted with the display density
    // and truncated by the cast, so 45 dp at density 1.5 gives 67.5, stored as 67 px.
    if(density <= 240) {
      layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0F, this.context.getResources().getDisplayMetrics());
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F);
    } else {
      if(density <= 320) {
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0F, this.context.getResources().getDisplayMetrics());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F);
      } else {
        // For 321 to 420 dpi only the height changes, to 65 dp. The text keeps whatever size the
        // view already has.
        if(density <= 420) {
          layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65.0F, this.context.getResources().getDisplayMetrics());
        } else {
          if(density <= 480) {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66.0F, this.context.getResources().getDisplayMetrics());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17F);
          } else {
            // Anything above 480 dpi lands here. For example, 560 dpi gives 68 dp and 18 dp text.
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68.0F, this.context.getResources().getDisplayMetrics());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F);
          }
        }
      }
    }
    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    container.setLayoutParams(layoutParams);
    // With two or fewer features, the background view is hidden; this method has no branch that
    // makes it visible again.
    if(this.features.size() <= 2) {
      convertView.findViewById(ResourceIds.resourceIdGroupBackground).setVisibility(View.GONE);
    }
    // The background drawable follows the expanded state, and the indicator is shown only while
    // the group is collapsed.
    if(isExpanded) {
      convertView.findViewById(ResourceIds.resourceIdGroupBackground).setBackgroundResource(AppDrawableIds.drawableExpanded);
      convertView.findViewById(ResourceIds.resourceIdGroupIndicator).setVisibility(View.GONE);
    } else {
      convertView.findViewById(ResourceIds.resourceIdGroupBackground).setBackgroundResource(AppDrawableIds.drawableCollapsed);
      convertView.findViewById(ResourceIds.resourceIdGroupIndicator).setVisibility(View.VISIBLE);
    }
    // The tag carries the shown title, so the row can be identified from the view alone.
    convertView.setTag(title);
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    String description = (String) this.getChild(groupPosition, childPosition);
    if(convertView == null) {
      convertView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(LayoutIds.layoutChildItem, null);
    }
    TextView textView = (TextView) convertView.findViewById(ResourceIds.resourceIdChildText);
    textView.setTypeface(this.regularFont);
    textView.setText(description);
    int density = ((VariablesGlobales) this.context.getApplicationContext()).getDensityDpi();

    // row height and text size depend on the screen density
    LinearLayout container = (LinearLayout) convertView.findViewById(ResourceIds.resourceIdChildContainer);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
    // Child rows use the same dpi bands as group rows but with smaller text and different heights.
    // For example, 320 dpi falls in the second band, and 53 dp at density 2.0 gives 106 px.
    if(density <= 240) {
      layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0F, this.context.getResources().getDisplayMetrics());
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F);
    } else {
      if(density <= 320) {
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 53.0F, this.context.getResources().getDisplayMetrics());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F);
      } else {
        // As with group rows, this band leaves the text size unchanged.
        if(density <= 420) {
          // Only this band goes through WomUtil.dpToPxRounded; the others truncate by casting.
          layoutParams.height = WomUtil.dpToPxRounded(62, this.context);
        } else {
          if(density <= 480) {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63.0F, this.context.getResources().getDisplayMetrics());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
          } else {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65.0F, this.context.getResources().getDisplayMetrics());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
          }
        }
      }
    }
    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    container.setLayoutParams(layoutParams);
    convertView.setTag(description);
    return convertView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Description rows cannot be selected; only groups react to taps.
    return false;
  }

  @Override
  public int getGroupChildCount(int groupPosition) {
    // Fixed at one, matching getChild, which returns one description per group.
    return 1;
  }
}

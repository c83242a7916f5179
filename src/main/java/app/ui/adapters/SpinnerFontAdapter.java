/*
 * Supplies spinner rows whose text uses a bold font at the currently selected position and a
 * regular font everywhere else. Each row's text comes from items by position, and item ids equal
 * positions.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public class SpinnerFontAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List items;
    private Spinner spinner;

    public SpinnerFontAdapter(Context context, List items, Spinner spinner) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.spinner = spinner;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup container) {
        // The typeface is loaded from assets on every call. The check uses the spinner field,
        // because the local view also named spinner is declared only below.
        Typeface font = Typeface.createFromAsset(
                context.getAssets(),
                (spinner.getSelectedItemPosition() == pos) ? "fonts/CeraPro-Bold.ttf" : "fonts/CeraPro-Regular.ttf"
        );

        // The recycled view is ignored and a new row is inflated on every call; items must be
        // CharSequence values, or the cast throws ClassCastException.
        View spinner = inflater.inflate(ViewIds.spinnerItemLayoutId, null);
        ((TextView) spinner.findViewById(ResourceIds.spinnerItemTextId)).setText((CharSequence) items.get(pos));
        ((TextView) spinner.findViewById(ResourceIds.spinnerItemTextId)).setTypeface(font);
        return spinner;
    }
}

/*
 * Supplies a Spinner with single-line, marquee-ellipsized text rows drawn from its own copy of the
 * items. The closed spinner shows the selected text bold with extra padding. Each dropdown row is
 * freshly inflated and given a background drawable chosen by whether it is first, last or in
 * between and whether it is the spinner's current selection. styleTextView holds the styling both
 * views share.
 */
package history;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.R;

import java.util.ArrayList;
import java.util.List;

public class StyledSpinnerAdapter extends ArrayAdapter<String> {
    private List<String> items;
    private Context context;
    private Spinner spinner;

    public StyledSpinnerAdapter(Context context, List objects, Spinner spinner) {
        super(context, android.R.layout.simple_spinner_item, objects);
        this.context = context;
        // getItem and getCount read this copy, so items added or removed later through
        // ArrayAdapter's own methods do not show up.
        this.items = new ArrayList<>(objects);
        this.spinner = spinner;
    }

    @Override
    public String getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = (convertView == null) ? LayoutInflater.from(getContext())
                .inflate(android.R.layout.simple_spinner_item, null) : convertView;

        // In simple_spinner_item the root itself is the text1 TextView, so the returned view is
        // the recycled or inflated view.
        TextView personalizableConvertView = view.findViewById(android.R.id.text1);

        this.styleTextView(personalizableConvertView, this.items.get(position));
        // Padding values are raw pixels, not dp.
        personalizableConvertView.setPadding(35, 5, 0, 5);
        // Applied after styleTextView so bold replaces the regular face it sets.
        Typeface camptonBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
        personalizableConvertView.setTypeface(camptonBold);
        return personalizableConvertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every dropdown row is a new view whose background reflects
        // the current selection.
        TextView personalizableConvertView = LayoutInflater.from(getContext())
                .inflate(android.R.layout.simple_spinner_item, null).findViewById(android.R.id.text1);

        this.styleTextView(personalizableConvertView, this.items.get(position))
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);


        personalizableConvertView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.spinner_background));
        personalizableConvertView.setGravity(Gravity.CENTER_VERTICAL);

        // Example with three items and selection 1: row 0 gets bg_spinner_first, row 1
        // bg_spinner_middle_selected, row 2 bg_spinner_last. With a single item, row 0 takes the
        // first-row branch.
        int lastIndex = this.spinner.getCount() - 1;
        int selectedIndex = this.spinner.getSelectedItemPosition();

        if (position == 0) {
            if (position == selectedIndex) {
                personalizableConvertView.setBackground(
                        ContextCompat.getDrawable(this.getContext(), R.drawable.bg_spinner_first_selected));
            } else {
                personalizableConvertView.setBackground(
                        ContextCompat.getDrawable(this.getContext(), R.drawable.bg_spinner_first));
            }
        } else if (position == lastIndex) {
            if (position == selectedIndex) {
                personalizableConvertView.setBackground(
                        ContextCompat.getDrawable(this.getContext(), R.drawable.bg_spinner_last_selected));
            } else {
                personalizableConvertView.setBackground(
                        ContextCompat.getDrawable(this.getContext(), R.drawable.bg_spinner_last));
            }

        } else if (position == selectedIndex) {
            personalizableConvertView.setBackground(
                    ContextCompat.getDrawable(this.getContext(), R.drawable.bg_spinner_middle_selected));
        } else {
            personalizableConvertView.setBackground(
                    ContextCompat.getDrawable(this.getContext(), R.drawable.bg_spinner_middle));
        }

        return personalizableConvertView;
    }

    /**
     * The text is also stored as the view's tag, and the view is returned so callers can chain
     * further settings.
     */
    private TextView styleTextView(TextView tv, String text) {
        Typeface camptonRegular = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
        tv.setTag(text);
        tv.setText(text);
        tv.setTextColor(ContextCompat.getColor(this.context, R.color.spinner_text));
        tv.setTypeface(camptonRegular);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        return tv;
    }
}

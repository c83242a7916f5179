/*
 * Tab strip whose default tab labels use a font loaded from the app assets and stay on a single
 * line.
 */
package cl.wom.transformacion.external;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SmartTabLayoutWom extends SmartTabLayout {

    public SmartTabLayoutWom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TextView createDefaultTabView(CharSequence title) {
        TextView textView = super.createDefaultTabView(title);
        // The font is loaded from assets again for every tab created; it is not cached between
        // tabs.
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf"));
        textView.setMaxLines(1);
        return textView;
    }
}

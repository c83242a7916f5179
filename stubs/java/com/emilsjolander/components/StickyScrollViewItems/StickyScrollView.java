// Stand-in for the StickyScrollViewItems library, which no registry serves: a ScrollView that
// scrolls its content; the library's pinning of "sticky"-tagged children is not reproduced.
package com.emilsjolander.components.StickyScrollViewItems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StickyScrollView extends ScrollView {
    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

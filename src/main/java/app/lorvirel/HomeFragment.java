/*
 * Shows the entry screen with two actions. One clears every stored preference and opens
 * IngresoFacilActivity with the HOME_BAM flag set. The other opens a browser on an address read
 * from the services properties file. Both click listeners are fields bound to private handlers,
 * and the requirements text gets part of its characters in the bold font.
 */
package app.lorvirel;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources4.ResourceIds;
import resources4.StringRes;
import app.resources4.ViewIds;

import cl.wom.transformacion.appwommobile.enrolamiento.activity.IngresoFacilActivity;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.WomUtil;

// MAIN SCREEN - DEFINE THE WAY TO LOGIN IN THE APP
public class HomeFragment extends Fragment {

    private View rootView;

    public HomeFragment() {
        // Required empty public constructor
    }

    private void onIngresoClick(View view) {
        PreferencesManager preferences = new PreferencesManager(getContext());
        // Preferences are cleared before the activity starts, so the entry flow begins with none
        // of the previously saved values.
        preferences.clearAll(getContext());

        Bundle bundle = new Bundle();
        bundle.putBoolean("HOME_BAM", true);

        Intent i = new Intent(getActivity(), IngresoFacilActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    private void onWebClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // ACTION_VIEW with CATEGORY_BROWSABLE asks for an app that can open the address as a link.
        // A failed launch is left to startActivityOrShowError, which also receives rootView.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        String URL = new PropertiesReader(getContext(), ServicesConfig.servicesFileName).getProperty("http://wom.cl/miwom");
        intent.setData(Uri.parse(URL));
        WomUtil.startActivityOrShowError(HomeFragment.this, rootView, intent, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a context nothing is inflated and null is returned, which leaves the fragment
        // with no view.
        if (getContext() != null) {

            rootView = inflater.inflate(ViewIds.fragmentHome, container, false);
            Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            rootView.findViewById(ResourceIds.webButton).setOnClickListener(webListener);
            rootView.findViewById(ResourceIds.ingresoButton).setOnClickListener(ingresoListener);

            TextView requerimientos = rootView.findViewById(ResourceIds.requirementsText);
            // The bold typeface is handed to the span helper together with the range 0 to 13 of
            // the requirements string.
            requerimientos.setText(
                WomUtil.createTypefaceSpan(getString(StringRes.requirements), boldFont, 0, 13));
        }

        return rootView;
    }

    /**
     * Field initializers run at construction, so both listeners exist before onCreateView attaches
     * them, even though they are declared after it.
     */
    private View.OnClickListener ingresoListener = (v) -> onIngresoClick(v);
    private View.OnClickListener webListener = (v) -> onWebClick(v);

}

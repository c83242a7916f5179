/*
 * Shows an expandable list of terms and conditions, filled only when the launching intent carries
 * FOX set to true. In that case the title switches to the Fox terms string, and the items come
 * from the cached app configuration. Each item is inflated from a template with its title and
 * description, and its header toggles the description through alternarDetalle. Without the flag
 * the container is left empty. The close control finishes the activity.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import resources.StringRes;
import app.resources4.ViewIds;

import cl.wom.core.activity.BaseActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.terminoscondicionesfox.ListaTerminosFox;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.terminoscondicionesfox.TerminosCondicionesFox;
import cl.wom.transformacion.helpers.ConfiguracionAppRepository;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.firebase.ConfiguracionApp;

public class TerminosCondicionesNetflixFox extends BaseActivity {

    private View.OnClickListener onVolverClickListener = v -> volver(v);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ViewIds.viewIdTerminos);
        WomUtil.setStatusBarStyle(this, false);

        Typeface regularTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/CeraPro-Regular.ttf");

        findViewById(ResourceIds.resIdCerrar).setOnClickListener(onVolverClickListener);

        final ListaTerminosFox listadoTerminosFox;
        ViewGroup terminosViewGroup = findViewById(ResourceIds.resIdListaTerminos);
        // Clears anything the layout placed in the container, so only the inflated items remain.
        terminosViewGroup.removeAllViews();
        Intent i = getIntent();
        Boolean mostrarFox = i.getBooleanExtra("FOX", false);
        if (mostrarFox) {
            ((TextView)findViewById(ResourceIds.resIdTituloTerminos)).setText(StringRes.stringTerminosFox);
            listadoTerminosFox = new ListaTerminosFox();
            listadoTerminosFox.setListadoTerminos(((ConfiguracionApp) ConfiguracionAppRepository.INSTANCE.getCachedConfig(this)).getTerminos_condiciones_fox());
        } else {
            listadoTerminosFox = null;
        }

        // A null list from the configuration shows no items instead of failing.
        if (listadoTerminosFox != null && listadoTerminosFox.getListadoTerminos() != null) {
            for (TerminosCondicionesFox itemTermino: listadoTerminosFox.getListadoTerminos()) {
                // Crear plantilla
                View template = getLayoutInflater().inflate(ViewIds.viewIdItemTermino, null);

                // Cambia fuente
                TextView titulo = template.findViewById(ResourceIds.resIdTitulo);
                titulo.setTypeface(regularTypeface);
                titulo.setText(itemTermino.getTitulo());

                // Configura toggle
                final LinearLayout detalle = template.findViewById(ResourceIds.resIdDetalle);
                // detalle is captured separately for each item, so each header toggles only its
                // own description.
                template.findViewById(ResourceIds.resIdCabeceraTermino).setOnClickListener(v -> alternarDetalle(detalle, v));

                TextView textoDetalle = template.findViewById(ResourceIds.resIdDescripcion);
                textoDetalle.setTypeface(regularTypeface);
                textoDetalle.setText(itemTermino.getDescripcion());

                // Agregar plantilla a la vista principal
                terminosViewGroup.addView(template);
            }
        }

    }

    private void volver(View v) {
        this.finish();
    }
    /**
     * Chooses by current visibility. GONE expands the detail and sets the expand arrow; any other
     * state collapses it and sets the collapse arrow. Both calls receive the same value, 300.
     */
    private static void alternarDetalle(LinearLayout selector, View row) {
        if (selector.getVisibility() == View.GONE) {
            WomUtil.expandView(selector, 300, false);
            row.findViewById(ResourceIds.resIdFlecha).setBackgroundResource(DrawableIds.resDrawableExpand);
        } else {
            WomUtil.collapseView(selector, 300);
            row.findViewById(ResourceIds.resIdFlecha).setBackgroundResource(DrawableIds.resDrawableCollapse);
        }
    }
}

package cl.wom.transformacion.appwommobile.miapp.favoritos.activity;

import app.billing.ActivityConfigurator;

import app.adapters.RecordSource;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.FavoritesManager;

import cl.wom.transformacion.appwommobile.miapp.favoritos.model.MenuAplicacion;
import cl.wom.transformacion.appwommobile.miapp.favoritos.model.TabFavoritoTO;
import cl.wom.transformacion.appwommobile.tienda.news.activity.PromocionesVideoActivity;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.ClientInformationResponse;
import cl.wom.transformacion.model.DrawerItem;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import spans.TypefaceSpan;

import app.resources.R;

/**
 * Favorites screen with three tabs (Mi Cuenta, Tienda, Ayuda) over a two-column grid of menu
 * items. The per-tab counters and the total summary are refreshed by updateCounts.
 */
public class AdministradorFavoritos extends FragmentActivity {

    private Typeface typefaceRegular;
    private Typeface typefaceBold;

    // Adaptador recycler view
    private RecyclerView recyclerView;
    private RecordSource adapter;

    // Barra superior
    private LinearLayout navLeft; // Tab izquierda (lleva a la pestaña anterior)
    private LinearLayout navRight; // Tab derecha (lleva a la pestaña siguiente)
    private TextView titleText; // Título sección
    private TextView subtitleText; // Texto que se ubica en la parte superior derecha

    // Contenido principal
    private TextView summaryText; // Texto "Resumen de favoritos"
    private ImageView tutorialImage; // Botón para abrir video del tutorial
    private Button closeButton; // botón "Cerrar".

    /**
     * Each TabFavoritoTO groups the views of one tab: indicator, background, corner, counter, icon
     * and name. initViews fills them, and every style and count method dereferences them.
     */
    private TabFavoritoTO tabCuenta;
    private TabFavoritoTO tabTienda;
    private TabFavoritoTO tabAyuda;

    // Pestaña Tienda click listener
    private View.OnClickListener tiendaClickListener = this::clickTiendaTab;
    // Pestaña Ayuda click listener
    private View.OnClickListener ayudaClickListener = this::clickAyudaTab;
    // Pestaña Mi Cuenta click listener
    private View.OnClickListener cuentaClickListener = this::clickCuentaTab;
    // Video tutorial click listener
    private View.OnClickListener tutorialClickListener = this::onTutorialClick;
    // Cerrar click listener
    private View.OnClickListener closeClickListener = this::onCloseClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrador_favoritos);

        ActivityConfigurator.Companion.ubicarPantalla(this);
        // Fonts must be loaded before initViews and setupTabs, because both apply them to views
        // right away.
        typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Regular.ttf");
        typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Bold.ttf");
        findViewById(R.id.ivIcono).setOnClickListener(this::onBackClick);
        initViews();
        setupTabs();
        // Runs showCuentaTab through the listener set in setupTabs. It needs setupTabs to have
        // attached that listener and initViews to have created the adapter, or nothing happens or
        // the adapter is null.
        tabCuenta.getBackground().performClick(); // Activa pestaña Mi Cuenta por defecto

        // Ayuda Tutorial
        tutorialImage.setOnClickListener(tutorialClickListener);

        // Cerrar
        closeButton.setOnClickListener(closeClickListener);

        // Muestra video tutorial la primera vez que el cliente ingresa a favoritos.
        PreferencesManager prefs = new PreferencesManager(this.getApplicationContext());
        // The default is false, so the video opens only when something has stored true under this
        // key. It is then reset to false, so it opens once per stored true.
        if (prefs.getBooleanPreference("PRIMER_INICIO_FAVORITOS", false)) {
            openTutorialVideo();
            prefs.setPreference("PRIMER_INICIO_FAVORITOS", Boolean.FALSE);
        }
    }

    /**
     * Da estilo al seleccionar la pestaña Ayuda
     * 
     * @param active si la pestaña está seleccionada
     */

    private void styleAyudaTab(boolean active) {
        // The active style is the same for every tab. Only the inactive background and corner
        // differ per tab (65 variants here, 35 and a Tienda-specific one in the others).
        if (active) {
            tabAyuda.getIndicador().setBackgroundResource(R.drawable.bordes_esquinas_tab_activo);
            tabAyuda.getCorner().setBackgroundResource(R.drawable.corner_clase_naranja);
            tabAyuda.getBackground().setBackgroundColor(Color.WHITE);
            tabAyuda.getIcon().setBackgroundResource(R.drawable.icono_ayuda_orange);
            tabAyuda.getNombre().setTypeface(typefaceBold);
            tabAyuda.getNombre().setTextColor(ContextCompat.getColor(this, R.color.text_color_orange));
        } else {
            tabAyuda.getIndicador().setBackgroundColor(Color.TRANSPARENT);
            tabAyuda.getCorner().setBackgroundResource(R.drawable.corner_clase_naranja_transparent_65);
            tabAyuda.getBackground().setBackgroundResource(R.drawable.background_clase_naranja_transparent_65);
            tabAyuda.getIcon().setBackgroundResource(R.drawable.icono_ayuda_orange_menu);
            tabAyuda.getNombre().setTypeface(typefaceRegular);
            tabAyuda.getNombre().setTextColor(ContextCompat.getColor(this, R.color.text_color_menu_apple));
        }
    }

    /**
     * Da estilo al seleccionar la pestaña Mi Cuenta
     *
     * @param active parametros si se mantiene en la pestaña
     */
    private void styleCuentaTab(boolean active) {
        if (active) {
            tabCuenta.getIndicador().setBackgroundResource(R.drawable.bordes_esquinas_tab_activo);
            tabCuenta.getCorner().setBackgroundResource(R.drawable.corner_clase_naranja);
            tabCuenta.getBackground().setBackgroundColor(Color.WHITE);
            tabCuenta.getIcon().setBackgroundResource(R.drawable.icono_micuenta_orange);
            tabCuenta.getNombre().setTypeface(typefaceBold);
            tabCuenta.getNombre().setTextColor(ContextCompat.getColor(this, R.color.text_color_orange));
        } else {
            tabCuenta.getIndicador().setBackgroundColor(Color.TRANSPARENT);
            tabCuenta.getCorner().setBackgroundResource(R.drawable.corner_clase_naranja_transparent_35);
            tabCuenta.getBackground().setBackgroundResource(R.drawable.background_clase_naranja_transparent_35);
            tabCuenta.getIcon().setBackgroundResource(R.drawable.icono_micuenta_orange_menu);
            tabCuenta.getNombre().setTypeface(typefaceRegular);
            tabCuenta.getNombre().setTextColor(ContextCompat.getColor(this, R.color.text_color_menu_apple));
        }
    }

    /**
     * recibe como parametro si fue seleccionado o no, aplicando estilo según
     * corresponda
     * 
     * @param active cambiar background segun pestaña seleccionada
     */
    private void styleTiendaTab(boolean active) {
        if (active) {
            tabTienda.getIndicador().setBackgroundResource(R.drawable.bordes_esquinas_tab_activo);
            tabTienda.getCorner().setBackgroundResource(R.drawable.corner_clase_naranja);
            tabTienda.getBackground().setBackgroundColor(Color.WHITE);
            tabTienda.getIcon().setBackgroundResource(R.drawable.icono_tienda_orange);
            tabTienda.getNombre().setTypeface(typefaceBold);
            tabTienda.getNombre().setTextColor(ContextCompat.getColor(this, R.color.text_color_orange));
        } else {
            tabTienda.getIndicador().setBackgroundColor(Color.TRANSPARENT);
            tabTienda.getCorner().setBackgroundResource(R.drawable.corner_clase_naranja_transparent_35);
            tabTienda.getBackground().setBackgroundResource(R.drawable.background_clase_naranja_tienda);
            tabTienda.getIcon().setBackgroundResource(R.drawable.icono_tienda_orange_menu);
            tabTienda.getNombre().setTypeface(typefaceRegular);
            tabTienda.getNombre().setTextColor(ContextCompat.getColor(this, R.color.text_color_menu_apple));
        }
    }

    /**
     * Configura el recycler view en dos columnas con los items de la sección
     * "MI_CUENTA"
     */
    private void initRecyclerView() {
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        String selectedValue = "MI_CUENTA"; // Sección inicial
        // Loads Mi Cuenta first. The performClick in onCreate reloads the same list right after.
        adapter = new RecordSource(filterMenuItems(selectedValue), this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asigna la tipografía de los contadores y el click de cada pestaña.
     */

    private void setupTabs() {
        tabCuenta.getContador().setTypeface(typefaceBold);
        tabTienda.getContador().setTypeface(typefaceBold);
        tabAyuda.getContador().setTypeface(typefaceBold);
        // Every tab change goes through these background listeners. The nav arrows and onCreate
        // only call performClick on these views.
        tabCuenta.getBackground().setOnClickListener(this::showCuentaTab);
        tabTienda.getBackground().setOnClickListener(this::showTiendaTab);
        tabAyuda.getBackground().setOnClickListener(this::showAyudaTab);
    }

    /**
     * Abre {@link PromocionesVideoActivity} con la URL del video tutorial de
     * favoritos.
     */
    private void openTutorialVideo() {
        Bundle extras = new Bundle();
        // These extra keys must match the ones PromocionesVideoActivity reads. The boolean marks
        // this launch as the favorites tutorial.
        extras.putString("URL_VIDEO_PROMOCIONES", "https://videos.example/app/videos/tutorial_favoritos2.mp4");
        extras.putBoolean("VIDEO_TUTORIAL_FAVORITOS", true);
        Intent intent = new Intent(this, PromocionesVideoActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Lógica de funcionalidad para la primera pestaña "Mi Cuenta"
     *
     * @param view View
     */
    private void showCuentaTab(View view) {
        styleCuentaTab(true);
        styleTiendaTab(false);
        styleAyudaTab(false);
        // Tabs form a line Cuenta, Tienda, Ayuda with no wrap-around. The first tab hides the left
        // arrow and drops its listener, and Ayuda does the same on the right.
        navLeft.setVisibility(View.INVISIBLE);
        navLeft.setOnClickListener(null);
        titleText.setText(getString(R.string.titulo_mi_cuenta_favoritos).toUpperCase(Locale.US));
        navRight.setVisibility(View.VISIBLE);
        // Right arrow goes to the next tab, Tienda.
        navRight.setOnClickListener(tiendaClickListener);
        subtitleText.setText(getString(R.string.titulo_cerrar_favoritos).toUpperCase(Locale.US));
        // The whole list is replaced, so the adapter is told that all data changed.
        adapter.setItems(filterMenuItems("MI_CUENTA"));
        adapter.notifyDataSetChanged();
    }

    /**
     * Lógica de funcionalidad para la segunda pestaña "Tienda"
     *
     * @param view View
     */
    private void showTiendaTab(View view) {
        styleCuentaTab(false);
        styleTiendaTab(true);
        styleAyudaTab(false);
        navLeft.setVisibility(View.VISIBLE);
        navLeft.setOnClickListener(cuentaClickListener);
        titleText.setText(getString(R.string.titulo_tienda_favoritos).toUpperCase(Locale.US));
        navRight.setVisibility(View.VISIBLE);
        navRight.setOnClickListener(ayudaClickListener);
        subtitleText.setText(getString(R.string.titulo_mi_cuenta_favoritos).toUpperCase(Locale.US));
        adapter.setItems(filterMenuItems("TIENDA"));
        adapter.notifyDataSetChanged();
    }

    /**
     * Lógica de funcionalidad para la tercera pestaña "Ayuda"
     *
     * @param view View
     */
    private void showAyudaTab(View view) {
        styleCuentaTab(false);
        styleTiendaTab(false);
        styleAyudaTab(true);
        navLeft.setVisibility(View.VISIBLE);
        navLeft.setOnClickListener(tiendaClickListener);
        titleText.setText(getString(R.string.titulo_cerrar_favoritos).toUpperCase(Locale.US));
        navRight.setVisibility(View.INVISIBLE);
        navRight.setOnClickListener(null);
        adapter.setItems(filterMenuItems("AYUDA"));
        adapter.notifyDataSetChanged();
    }

    /**
     * Selecciona la pestaña Tienda
     * 
     * @param view View
     */
    private void clickTiendaTab(View view) {
        // performClick runs the background's own listener, so the arrows reuse the exact path of a
        // direct tab tap. It also gives the standard click sound and accessibility event.
        tabTienda.getBackground().performClick();
    }

    /**
     * Selecciona la pestaña Ayuda
     * 
     * @param view View
     */
    private void clickAyudaTab(View view) {
        tabAyuda.getBackground().performClick();
    }

    /**
     * Selecciona la pestaña Mi Cuenta
     * 
     * @param view View
     */
    private void clickCuentaTab(View view) {
        tabCuenta.getBackground().performClick();
    }

    /**
     * Listener para {@link R.id.footerImage}
     *
     * @param view View
     */
    private void onTutorialClick(View view) {
        openTutorialVideo();
    }

    /**
     * Listener para {@link R.id.closeButton}
     */
    private void onCloseClick(View view) {
        // The application context must be a VariablesGlobales or the cast throws. Only this close
        // path marks the token valid; the back icon just finishes.
        if (view.getContext() != null) {
            VariablesGlobales variablesGlobales = (VariablesGlobales) view.getContext().getApplicationContext();
            variablesGlobales.setTokenValid(true);
            finish();
        }
    }

    /**
     * Listener para {@link R.id.ivIcono}
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Obtiene las vistas, define sus tipos de letra y carga contadores y lista
     */
    private void initViews() {
        ((TextView) findViewById(R.id.title)).setTypeface(typefaceBold);
        ((TextView) findViewById(R.id.textoAhorro)).setTypeface(typefaceBold);
        ((TextView) findViewById(R.id.description)).setTypeface(typefaceRegular);

        // Mi Cuenta
        tabCuenta = new TabFavoritoTO();
        tabCuenta.setIndicador(findViewById(R.id.clickCuenta));
        tabCuenta.setBackground(findViewById(R.id.background_tab_cuenta));
        tabCuenta.setCorner(findViewById(R.id.corner_tab_cuenta));
        tabCuenta.setContador(findViewById(R.id.clickCuentaCount));
        tabCuenta.setIcon(findViewById(R.id.iconoCuenta));
        tabCuenta.setNombre(findViewById(R.id.clickCuentaTexto));

        // Tienda
        tabTienda = new TabFavoritoTO();
        tabTienda.setIndicador(findViewById(R.id.clickTienda));
        tabTienda.setBackground(findViewById(R.id.background_tab_tienda));
        tabTienda.setCorner(findViewById(R.id.corner_tab_tienda));
        tabTienda.setContador(findViewById(R.id.clickTiendaCount));
        tabTienda.setIcon(findViewById(R.id.iconoTienda));
        tabTienda.setNombre(findViewById(R.id.clickTiendaTexto));

        // Ayuda
        tabAyuda = new TabFavoritoTO();
        tabAyuda.setIndicador(findViewById(R.id.clickAyuda));
        tabAyuda.setBackground(findViewById(R.id.background_tab_ayuda));
        tabAyuda.setCorner(findViewById(R.id.corner_tab_ayuda));
        tabAyuda.setContador(findViewById(R.id.clickAyudaCount));
        tabAyuda.setIcon(findViewById(R.id.iconoAyuda));
        tabAyuda.setNombre(findViewById(R.id.clickAyudaTexto));

        // Definición de propiedades de cada texto indicado en cada sección del layout de
        // activity_administrador_favoritos
        recyclerView = findViewById(R.id.recyclerView);
        // Barra superior
        navLeft = findViewById(R.id.layoutIzquierda);
        titleText = findViewById(R.id.titulo);
        titleText.setTypeface(typefaceBold);
        navRight = findViewById(R.id.layoutDerecha);
        subtitleText = findViewById(R.id.textoFav);
        subtitleText.setTypeface(typefaceBold);
        // Contenido principal
        summaryText = findViewById(R.id.textoResumen);
        summaryText.setTypeface(typefaceRegular);
        tutorialImage = findViewById(R.id.footerImage);
        closeButton = findViewById(R.id.closeButton);

        // Aplica los favoritos guardados al menú antes de contar y listar los items
        recyclerView = findViewById(R.id.recyclerView);
        // applyFavoritesToMenu comes first, so the counts and the grid are built from the menu
        // after favorites are applied.
        FavoritesManager.applyFavoritesToMenu(getApplicationContext());
        updateCounts();
        initRecyclerView();
    }

    /**
     * Actualiza el número de favoritos según el total de items guardados por cada
     * pestaña
     */
    public void updateCounts() {
        // Sections are counted separately so each tab counter and the total come from the same
        // three calls.
        int cantidadFavoritosMiCuenta = FavoritesManager.countItemsInSection(this.getApplicationContext(),
                "MI_CUENTA");
        int cantidadFavoritosTienda = FavoritesManager.countItemsInSection(this.getApplicationContext(), "TIENDA");
        int cantidadFavoritosAyuda = FavoritesManager.countItemsInSection(this.getApplicationContext(), "AYUDA");
        // Example: 2 in Mi Cuenta, 1 in Tienda and 2 in Ayuda give a total of 5.
        int cantidadFavoritosTotales = cantidadFavoritosMiCuenta + cantidadFavoritosTienda + cantidadFavoritosAyuda;
        String resumenTodosMensaje = getString(R.string.resumen_favorito, String.valueOf(cantidadFavoritosTotales));
        SpannableString resumenFavoritoTexto = new SpannableString(resumenTodosMensaje);
        // Bolds characters 0 to 5 of the formatted summary. The formatted string must be at least
        // 6 characters long, or setSpan throws.
        resumenFavoritoTexto.setSpan(new TypefaceSpan(typefaceBold), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        summaryText.setText(resumenFavoritoTexto);
        // Only a total of exactly 5 switches the summary and the add-favorites box to orange. Any
        // other total, higher or lower, keeps the normal style.
        if (cantidadFavoritosTotales == 5) {
            summaryText.setTextColor(ContextCompat.getColor(this, R.color.text_color_orange));
            findViewById(R.id.llAgregarFavoritos).setBackgroundResource(R.drawable.agregar_favorito_round_orange);
        } else {
            summaryText
                    .setTextColor(ContextCompat.getColor(this, R.color.text_color_menu_apple));
            findViewById(R.id.llAgregarFavoritos).setBackgroundResource(R.drawable.agregar_favorito_round);
        }

        // Muestra y actualiza el contador por cada pestaña según cantidad de items
        // agregados y seleccionados como favoritos
        tabCuenta.getContador().setText(String.valueOf(cantidadFavoritosMiCuenta));
        tabTienda.getContador().setText(String.valueOf(cantidadFavoritosTienda));
        tabAyuda.getContador().setText(String.valueOf(cantidadFavoritosAyuda));
    }

    /**
     * Filtra los items del menú en caché que pertenecen a la sección indicada,
     * usando los datos del cliente en caché para decidir si se muestra BOLETAS.
     *
     * @param filtro sección a filtrar
     * @return lista de elementos filtrados
     */
    public List filterMenuItems(final String filtro) {

        // The client data must already be cached. Its line number is read below without a null
        // check.
        WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil
                .getCachedData(this.getApplicationContext(),
                        "CACHE_WOMV_DATOS_CLIENTE");

        // The client information is looked up by the client's line. It may be null; then BOLETAS
        // is hidden for business clients.
        ClientInformationResponse informacion = (ClientInformationResponse) ServiceCacheParser
                .getCachedDataWithSuffix(this.getApplicationContext(),
                        "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", datosCliente.getLinea());

        // The menu must already be cached, since its item list is iterated directly.
        MenuAplicacion menuCache = (MenuAplicacion) CacheWomUtil.getCachedData(
                this.getApplicationContext(),
                "MENU_APLICACION");

        List<DrawerItem> listFilter = new ArrayList<>();

        // Menu order is kept. An item stays if its section matches the filter ignoring case, it is
        // enabled, and one of these holds: it is not BOLETAS, the client is not a business, or the
        // business client's administrator flag is exactly "Y" (case-sensitive). Item ids must be
        // non-null, since equals is called on them.
        for (DrawerItem item : menuCache.getListadoItems()) {
            // BOLETAS solo se muestra a clientes empresa si son administradores
            if (WomUtil.equalsIgnoreCaseNullSafe(filtro, item.getSeccion()) && item.isHabilitado() &&
                    (!item.getId().equals("BOLETAS") || !datosCliente.isClienteBusiness() ||
                            (datosCliente.isClienteBusiness() && informacion != null && informacion.getInformacionCliente() != null
                                    && informacion.getInformacionCliente().getAdministrador() != null
                                    && informacion.getInformacionCliente().getAdministrador().equals("Y")
                                    && item.getId().equals("BOLETAS")))) {
                listFilter.add(item);
            }
        }
        return listFilter;
    }

}

/*
 * Shows the consumption of one line picked from the customer's multiline list, with all list and
 * client data read from the app cache. onCreate reads ID_LINEA_HIJA from the intent and calls
 * configurarVista, which fills the line spinner and selects that line. Each selection goes to
 * cargarDetalleLinea, which records the line and starts a MultilineConsumptionTask, and
 * pull-to-refresh reruns the task for the last loaded line. actualizarBotones sets the recharge
 * button by the cached segment and renders the account summary. The buttons open the recharge
 * site, CompraBolsaMultilinea, or GallaVexMultilinea, which replaces this screen.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.view.AccountSummaryPanel;
import app.multilinea.tasks.MultilineConsumptionTask;
import app.resources3.LayoutResIds;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringIds;
import resources.StringRes;
import app.resources4.ViewIds;
import app.ui.lineaspinner.LineaSpinnerAdapter;

import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation.SubscribersElement;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.MultilineaTOWomv;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaCuenta;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaNumero;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Actividad para desplegar el consumo de una multilínea
 */

public class ConsumoMultilinea extends FragmentActivity implements AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {
	
	/**
	 * Number of the line on screen: taken from the intent, then overwritten on every selection,
	 * and passed to the plan, recharge and purchase screens.
	 */
	private String idLineaHija;
	private SwipeRefreshLayout swipeRefresh;
	/**
	 * multilineaSeleccionada is the spinner entry last picked; multilineaDetalle copies it when a
	 * load starts and is what onRefresh reloads, so a refresh needs one selection to have
	 * happened.
	 */
	private MultilineaTOWomv multilineaDetalle, multilineaSeleccionada;
	private Typeface fuente;
	private Button botonRecarga;

	View.OnClickListener onBackClickListener = view -> cerrarPantalla(view);
	private View.OnClickListener onCompraClickListener = view -> irACompraBolsa(view);
	/**
	 * Método para recargar la línea en recargaenlinea
	 */
	private void abrirRecargaEnLinea() {
		if (getApplicationContext() != null) {
			// Fills the recharge-site URL template for idLineaHija through WomUtil and opens it as
			// an ACTION_VIEW intent, with consumoContent as the view WomUtil uses for any error.
			Intent myIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse( WomUtil.buildMultilineRechargeUrl(getApplicationContext(),
							 "https://www.recargaenlinea.cl/rele/faces/index.xhtml?ixemp=109&ver=app-1&app=&linea={linea}&saldoactual={saldo}",
							 "",
							 idLineaHija)
							));
			WomUtil.startActivityOrShowError(this, findViewById(ResourceIds.consumoContent), myIntent, this);
		}
	}

	/**
	 * Metodo para dirigista al detalle del plan de la linea seleccionada
	 * @param v Vista
	 */
	private void irAGallaVex(View v) {
		abrirGallaVex();
	}
	
	/**
	 * Método para cerrar la actividad y volver a una anterior
	 * @param v Vista
	 */
	private void cerrarPantalla(View v) {
		finish();
	}
	
	/**
	 * Método para ir a la actividad de Compra de Bolsas
	 * @param v Vista
	 */
	private void irACompraBolsa(View v) {
		if (getApplicationContext() != null) {
			abrirCompraBolsa();
		}
	}

	/**
	 * Método para recargar la línea
	 * @param v Vista
	 */
	private void recargar(View v) {
		abrirRecargaEnLinea();
	}
	
	/**
	 * Método para redireccionar al plan del multilinea
	 */
	private void abrirGallaVex() {
		// Passes the current line so the plan screen opens on it, then finishes this one so the
		// two screens swap instead of stacking.
		Intent intent = new Intent(getApplicationContext(), GallaVexMultilinea.class);
		intent.putExtra("ID_LINEA_HIJA", idLineaHija);
	    startActivity(intent);
		finish();
	}

	/**
	 * Método para cargar el detalle de la línea seleccionada
	 */
	public void cargarDetalleLinea() {
		// Records both the number and the entry before loading, so refresh and the buttons act on
		// the line now selected.
		idLineaHija = this.multilineaSeleccionada.getLinea();
		multilineaDetalle = multilineaSeleccionada;
		
		new MultilineConsumptionTask(this, this.multilineaSeleccionada.getDetalleLineaHija()).execute();
	}
	
	/**
	 * Método para desplegar la vista de consumo
	 */
	public void configurarVista() {
		findViewById(ResourceIds.backButton).setOnClickListener(onBackClickListener);
		((TextView)findViewById(ResourceIds.titleText)).setText(StringRes.consumoTitle);
		((TextView)findViewById(ResourceIds.titleText)).setTypeface(fuente);
		
		botonRecarga = findViewById(ResourceIds.rechargeButton);
		botonRecarga.setTypeface(fuente);
		((Button)findViewById(ResourceIds.buyBagButton)).setTypeface(fuente);
		findViewById(ResourceIds.buyBagButton).setOnClickListener(onCompraClickListener);
		
		findViewById(ResourceIds.gallaVexButton).setOnClickListener( v -> irAGallaVex(v));
		
		Spinner linesSelector = findViewById(ResourceIds.lineSpinner);
		
		// The names map is used in the loop and below without a null check, so it must already be
		// cached when this screen opens.
		@SuppressWarnings("unchecked")
		HashMap<String, String> cacheNombreLineas = (HashMap<String, String>)CacheWomUtil.getCachedData(getApplicationContext(), "CACHE_NOMBRES_MULTILINEAS");
		
		// The account list must be cached as well; a null number list just leaves the spinner
		// empty.
		ListaCuenta listaCuentas = ((ListaCuenta)CacheWomUtil.getCachedData(this, "LISTADO_MULTILINEAS_WOMV"));
		
		List<ListaNumero> listaNumeros = listaCuentas.getListaNumero();
		List<MultilineaTOWomv> listadoNumerosTO = new ArrayList<MultilineaTOWomv>();
		
		Set<String> listado = new HashSet<String>();
		
		if(listaNumeros != null) {
			for(ListaNumero numero : listaNumeros) {
				SubscribersElement subscriber = new SubscribersElement();
				String msisdn = numero.getNumeroSuscriptor();
				
				// Skips numbers already seen, so numbers A, B, A give two entries, A and B, each
				// keeping the ListaNumero of its first appearance.
				if(!listado.contains(msisdn)) {
					MultilineaTOWomv multilineaTO = new MultilineaTOWomv(numero.getNumeroSuscriptor(), cacheNombreLineas.get(numero.getNumeroSuscriptor()));
					subscriber.setMsisdn(msisdn);
					multilineaTO.setDetalleLineaHija(numero);
					listadoNumerosTO.add(multilineaTO);
					listado.add(msisdn);
				}
			}
		}
		
		LineaSpinnerAdapter spinnerAdapter = new LineaSpinnerAdapter(getApplicationContext(), listadoNumerosTO, linesSelector);
		spinnerAdapter.setDropDownViewResource(LayoutResIds.dropdownItem);
		

		linesSelector.setAdapter(spinnerAdapter);
		linesSelector.setOnItemSelectedListener(this);
		
		// Preselects the incoming line by matching an entry built from idLineaHija; the spinner
		// reports the selection to onItemSelected, which starts the load.
		int linePosition = spinnerAdapter.findLinePosition(new MultilineaTOWomv(this.idLineaHija, cacheNombreLineas.get(this.idLineaHija)));
		linesSelector.setSelection(linePosition);
	}

	/**
	 * Método para abrir la actividad de compra de bolsas
	 */
	public void abrirCompraBolsa() {
		Bundle b = new Bundle();
		b.putString("NRO_MULTILINEA", idLineaHija);
		// Sends the line and the cached segment as NRO_MULTILINEA and SEGMENTO_MULTILINEA, which
		// CompraBolsaMultilinea hands to its fragment; the cached client data must exist. This
		// screen stays open underneath.
		b.putString("SEGMENTO_MULTILINEA", ((WOMVDatosClienteTO)CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE_HIJO")).getTipoSegmento());
		Intent in = new Intent(this, CompraBolsaMultilinea.class);
		in.putExtras(b);
		startActivity(in);
		
	}
	
	/**
	 * Método para actualizar los botones de recarga
	 */
	public void actualizarBotones(boolean showToast) {
		WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO)CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE_HIJO");

		// Recharge is disabled, and its listener removed, only when the cached segment equals
		// POSTPAID ignoring case; no cached data or any other segment leaves it enabled.
		if (datosCliente != null && WomUtil.equalsIgnoreCaseNullSafe(datosCliente.getTipoSegmento(), "POSTPAID")) {
			botonRecarga.setBackgroundResource(DrawableIds.disabledButton);
			botonRecarga.setTextColor(ContextCompat.getColor(this, StringIds.disabledTextColor));
			botonRecarga.setOnClickListener(null);
		} else {
			botonRecarga.setBackgroundResource(DrawableIds.enabledButton);
			botonRecarga.setTextColor(ContextCompat.getColor(this, StringIds.enabledTextColor));
			botonRecarga.setOnClickListener( v -> recargar(v));
		}

		AccountSummaryPanel summaryPanel = new AccountSummaryPanel(this, getApplicationContext(), getWindow().getDecorView().getRootView(), getLayoutInflater(), true, null);

		summaryPanel.render(showToast);

		findViewById(ResourceIds.hiddenLayout).setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ViewIds.activityConsumoMultilinea);
		WomUtil.setStatusBarStyle(this, false);
		
		if (getIntent().getExtras() != null) {
			this.idLineaHija = getIntent().getExtras().getString("ID_LINEA_HIJA");
		}
		
		// Loaded before configurarVista, which applies it to the title and buttons.
		this.fuente = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Bold.ttf");
		swipeRefresh = findViewById(ResourceIds.swipeRefresh);
		swipeRefresh.setOnRefreshListener(this);
		
		configurarVista();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		multilineaSeleccionada = (MultilineaTOWomv)parent.getItemAtPosition(position);
		this.cargarDetalleLinea();
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Closes the screen on every resume while the application's quick-login flag is on; the
		// application object is cast to VariablesGlobales for this.
		if ( ((VariablesGlobales)getApplicationContext()).getQuickLoginOn() ){
			this.finish();
		}
	}

	@Override
	public void onRefresh() {
		if (getApplicationContext() != null) {
			// Stops the refresh indicator at once instead of waiting for the task, then reloads
			// the line recorded by the last cargarDetalleLinea.
			swipeRefresh.setRefreshing(false);
			new MultilineConsumptionTask(this, multilineaDetalle.getDetalleLineaHija()).execute();
		}
	}
}

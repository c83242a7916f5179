/*
 * Shows the plan or prepaid balance of one line picked from the customer's multiline list, using
 * data held in the app cache. onCreate reads ID_LINEA_HIJA and calls configurarVista, which fills
 * the line spinner; each selection records the line and starts a MultilineConsumptionTask through
 * cargarDetalleLinea. mostrarPlan clears the plan container and adds one panel chosen by the
 * cached segment, a PrepaidAccountBinder panel for PREPAID or a GallaVexView panel otherwise, and
 * configurarBotones wires that panel's recharge, purchase and consumption buttons. The consumption
 * button swaps this screen for ConsumoMultilinea, which swaps back the same way.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import listlayouts.DropdownLayouts;
import app.gallavex.GallaVexView;
import app.multilinea.tasks.MultilineConsumptionTask;
import prepaid.PrepaidAccountBinder;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringIds;
import resources.StringRes;
import app.resources4.ViewIds;
import app.ui.lineaspinner.LineaSpinnerAdapter;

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
 * Actividad que despliega el detalle de la Multilinea seleccionada
 */

public class GallaVexMultilinea extends FragmentActivity implements AdapterView.OnItemSelectedListener {
	/**
	 * Number of the line on screen: from the intent, then from each selection, and passed to the
	 * consumption, recharge and purchase screens.
	 */
	private String idLineaHija;
	/**
	 * Null until the spinner reports a selection, so cargarDetalleLinea, and the detail buttons
	 * that call it, rely on onItemSelected having run.
	 */
	private MultilineaTOWomv multilineaSeleccionada;
	private Typeface fuente;

	private View.OnClickListener onBackClickListener = this::cerrarPantalla;
	private View.OnClickListener onCompraClickListener = this::onCompraClick;

	/**
	 * Método para recargar la línea
	 */
	private void abrirRecargaEnLinea() {
		if (getApplicationContext() != null) {
			// Same recharge flow as the consumption screen: the URL template is filled for
			// idLineaHija, and gallaVexContent is the view WomUtil uses for any error.
			Intent myIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse( WomUtil.buildMultilineRechargeUrl(getApplicationContext(),
							        			 "https://www.recargaenlinea.cl/rele/faces/index.xhtml?ixemp=109&ver=app-1&app=&linea={linea}&saldoactual={saldo}",
							        			 "",
												 idLineaHija)
					));


			WomUtil.startActivityOrShowError(this, findViewById(ResourceIds.gallaVexContent), myIntent, this);
		}
	}
	
	/**
	 * Metoddo para cerrar la actividad y volver a una anterior
	 * @param v Vista
	 */
	private void cerrarPantalla(View v) {
		finish();
	}
	
	/**
	 * Método para ir a la actividad de Compra de Bolsas
	 * @param v Vista
	 */
	private void onCompraClick(View v) {		
		if (getApplicationContext() != null) {
			abrirCompraBolsa();
		}
	}
	
	/**
	 * Método para ir al detalle de la línea Multilinea
	 * @param v Vista
	 */
	private void verDetalle(View v) {
		cargarDetalleLinea();
	}
	
	/**
	 * Método para recargar el detalle de la línea Multilinea
	 * @param v Vista
	 */
	private void recargarDetalle(View v) {
		cargarDetalleLinea();
	}

	/**
	 * Método para abrir la sección de recargas
	 * @param v Vista
	 */
	private void abrirRecarga(View v) {
		abrirRecargaEnLinea();
	}

	/**
	 * Método para redireccionar la vista a la vista de consumo
	 * @param v Vista
	 */
	private void abrirConsumo(View v) {
		irAConsumo();
	}
	
	/**
	 * Método para configurar y desplegar botones
	 * @param panelView Vista
	 * @param postpaid boolean que establece si el tipo de pago es Postpago o no
	 */
	private void configurarBotones(View panelView, boolean postpaid) {
		// Works on the inflated panel, not the activity layout: panelExtraSection is hidden and
		// panelButtons shown before the buttons are styled and wired.
		panelView.findViewById(ResourceIds.panelExtraSection).setVisibility(View.GONE);
		Button botonRecarga = panelView.findViewById(ResourceIds.rechargeButton);
		Button botonCompra = panelView.findViewById(ResourceIds.buyBagButton);

		panelView.findViewById(ResourceIds.panelButtons).setVisibility(View.VISIBLE);
		
		botonRecarga.setTypeface(fuente);
		botonCompra.setTypeface(fuente);
		
		botonCompra.setOnClickListener(onCompraClickListener);
		
		// postpaid true gives a disabled-looking recharge button with no listener; false enables
		// it and opens the recharge site.
		if (postpaid) {
			botonRecarga.setBackgroundResource(DrawableIds.disabledButton);
			botonRecarga.setTextColor(ContextCompat.getColor(this, StringIds.disabledTextColor));
			botonRecarga.setOnClickListener(null);
		} else {
			botonRecarga.setBackgroundResource(DrawableIds.enabledButton);
			botonRecarga.setTextColor(ContextCompat.getColor(this, StringIds.enabledTextColor));
			botonRecarga.setOnClickListener( v -> abrirRecarga(v));
		}
		
		// The consumption button is shown with the verConsumo label and leads to irAConsumo.
		Button botonConsumo = panelView.findViewById(ResourceIds.consumoButton);
		botonConsumo.setVisibility(View.VISIBLE);
		botonConsumo.setText(StringRes.verConsumo);
		botonConsumo.setTypeface(fuente);
		
		botonConsumo.setOnClickListener( v -> abrirConsumo(v));
	}
	
	/**
	 * Pasar a la vista de consumo
	 */
	private void irAConsumo() {
		// Passes the current line, then finishes, so this screen and ConsumoMultilinea replace
		// each other instead of stacking.
		Intent consumoIntent = new Intent(getApplicationContext(), ConsumoMultilinea.class);
		consumoIntent.putExtra("ID_LINEA_HIJA", idLineaHija);
	    startActivity(consumoIntent);
		finish();
	}

	/**
	 * Método para cargar el detalle de la línea
	 */
	public void cargarDetalleLinea() {
		// Reloads the selected line in the background; the selection must exist, since its
		// ListaNumero is read without a check.
		new MultilineConsumptionTask(this, this.multilineaSeleccionada.getDetalleLineaHija()).execute();
	}
	
	/**
	 * Desplegar la vista del plan
	 */
	public void configurarVista() {
		findViewById(ResourceIds.backButton).setOnClickListener(onBackClickListener);
		
		((TextView)findViewById(ResourceIds.titleText)).setTypeface(fuente);
		Spinner linesSelector = findViewById(ResourceIds.lineSpinner);
		
		// Used without a null check inside the loop, so the names map must be cached whenever
		// there are numbers; only the preselection below checks it.
		@SuppressWarnings("unchecked")
		HashMap<String, String> cacheNombreLineas = (HashMap<String, String>)CacheWomUtil.getCachedData(getApplicationContext(), "CACHE_NOMBRES_MULTILINEAS");
		
		ListaCuenta listaCuentas = ((ListaCuenta)CacheWomUtil.getCachedData(this, "LISTADO_MULTILINEAS_WOMV"));
		
		List<ListaNumero> listaNumeros = listaCuentas.getListaNumero();
		List<MultilineaTOWomv> listadoNumerosTO = new ArrayList<>();
		
		Set<String> listado = new HashSet<>();
		
		// A null number list leaves the spinner empty.
		if(listaNumeros != null) {
			for(ListaNumero numero : listaNumeros) {
				String msisdn = numero.getNumeroSuscriptor();
				
				// Skips repeated numbers, so A, B, A give the entries A and B, each with the
				// ListaNumero of its first appearance.
				if(!listado.contains(msisdn)) {
					MultilineaTOWomv multilineaTO = new MultilineaTOWomv(numero.getNumeroSuscriptor(), cacheNombreLineas.get(numero.getNumeroSuscriptor()));
					multilineaTO.setDetalleLineaHija(numero);
					listadoNumerosTO.add(multilineaTO);
					listado.add(msisdn);
				}
			}
		}
		
		LineaSpinnerAdapter spinnerAdapter = new LineaSpinnerAdapter(getApplicationContext(), listadoNumerosTO, linesSelector);
		spinnerAdapter.setDropDownViewResource(DropdownLayouts.spinnerDropdownItem);
		
		linesSelector.setAdapter(spinnerAdapter);
		linesSelector.setOnItemSelectedListener(this);
		
		// The incoming line is preselected only when the names cache has it; otherwise the spinner
		// stays at its first entry.
		if(cacheNombreLineas != null && cacheNombreLineas.containsKey(this.idLineaHija)) {
			int linePosition = spinnerAdapter.findLinePosition(new MultilineaTOWomv(this.idLineaHija, cacheNombreLineas.get(this.idLineaHija)));
			linesSelector.setSelection(linePosition);
		}
	}
	
	/**
	 * Método para abrir la actividad de bolsas
	 */
	public void abrirCompraBolsa() {
		Bundle b = new Bundle();
		b.putString("NRO_MULTILINEA", idLineaHija);
		// The cached client data must exist, since its segment is read without a check; unlike the
		// consumption button, this keeps the screen open underneath.
		b.putString("SEGMENTO_MULTILINEA", ((WOMVDatosClienteTO)CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE_HIJO")).getTipoSegmento());
		Intent in = new Intent(this, CompraBolsaMultilinea.class);
		in.putExtras(b);
	    startActivity(in);
		
	}

	/**
	 * Método para desplegar el plan
	 */
	public void mostrarPlan() {
		final WOMVDatosClienteTO datosClienteMultilinea = (WOMVDatosClienteTO)CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
		LinearLayout recargas = findViewById(ResourceIds.planContainer);
		// Clears the previous panel, so each load replaces it instead of adding another.
		recargas.removeAllViews();
		// Segment matching ignores case: for example prepaid takes the prepaid branch, while
		// POSTPAID or any other value takes the plan branch, where only POSTPAID disables
		// recharge. The cached client data itself must not be null.
		if (WomUtil.equalsIgnoreCaseNullSafe(datosClienteMultilinea.getTipoSegmento(), "PREPAID")) {
			TextView titulo = findViewById(ResourceIds.titleText);
			titulo.setText(StringRes.prepaidTitle);
			
			View panelView = getLayoutInflater().inflate(ViewIds.prepaidPanel, null);
			new PrepaidAccountBinder(this, panelView,null, getLayoutInflater(), true).render();
			View titulos = panelView.findViewById(ResourceIds.titlesSection);
			View lineaFinVigencia = panelView.findViewById(ResourceIds.validityEndLine);
			View lineaFinSaldo = panelView.findViewById(ResourceIds.balanceEndLine);
			// The two end lines are hidden together with titlesSection, and only when the panel
			// has that section.
			if (titulos != null) {
				titulos.setVisibility(View.GONE);
				lineaFinVigencia.setVisibility(View.GONE);
				lineaFinSaldo.setVisibility(View.GONE);
			}
			// A prepaid panel always gets an enabled recharge button.
			configurarBotones(panelView, false);
			// Both detail buttons end in cargarDetalleLinea, which reloads the selected line.
			panelView.findViewById(ResourceIds.detailButton).setOnClickListener(x -> verDetalle(x));
			recargas.addView(panelView);
		} else {
			TextView titulo = findViewById(ResourceIds.titleText);
			titulo.setText(StringRes.planTitle);
		    
			View panelView = getLayoutInflater().inflate(ViewIds.planPanel, null);
			// The plan panel is bound through GallaVexView and refreshed before its buttons are
			// wired.
			GallaVexView mip = new GallaVexView(this, panelView, getLayoutInflater(), true, this);
			mip.refresh();
			
			configurarBotones(panelView, WomUtil.equalsIgnoreCaseNullSafe(datosClienteMultilinea.getTipoSegmento(), "POSTPAID"));
			panelView.findViewById(ResourceIds.detailButton).setOnClickListener(x -> recargarDetalle(x));
			recargas.addView(panelView);
		}
		findViewById(ResourceIds.hiddenLayout).setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ViewIds.activityGallaVexMultilinea);
		WomUtil.setStatusBarStyle(this, false);
		
		// idLineaHija stays null when the intent has no extras.
		if (getIntent().getExtras() != null) {
			this.idLineaHija = getIntent().getExtras().getString("ID_LINEA_HIJA");
		}
		
		// Loaded before configurarVista and configurarBotones, which apply it.
		fuente = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Bold.ttf");				
		this.configurarVista();
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Updates the field from the entry before loading, so the buttons and the screens opened
		// later use the new line.
		multilineaSeleccionada = (MultilineaTOWomv) parent.getItemAtPosition(position);
		String idLineaHija = multilineaSeleccionada.getLinea();
		this.idLineaHija = idLineaHija;
		this.cargarDetalleLinea();
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes the screen on every resume while the application's quick-login flag is on.
		if ( ((VariablesGlobales)getApplicationContext()).getQuickLoginOn() ){
			this.finish();
		}
	}
}

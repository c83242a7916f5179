/*
 * Shows the service screen for one line, driven by a status code read from the launching Intent's
 * "estado_netflix" extra. With no status or "0", the offer card appears with contract and terms
 * buttons; any other code shows the status card, configured per code. onCreate runs in a fixed
 * order: load the two typefaces, read the status, bind the views, apply the fonts, then wire the
 * listeners. Contracting records an analytics event tagged by customer segment and opens
 * TipoCuentaNetfixActivity, and the password recovery button starts a ServiceRequestTask. onResume
 * closes the screen when the application object reports shouldFinish().
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cl.wom.transformacion.appwommobile.R;
import cl.wom.transformacion.appwommobile.analytics.tracking.AnalyticsHelper;
import cl.wom.transformacion.appwommobile.store.fenvoza.dialogs.BajaNetflixDialog;
import cl.wom.transformacion.appwommobile.store.fenvoza.dialogs.BloqueadoNetflixDialog;
import cl.wom.transformacion.appwommobile.store.fenvoza.dialogs.SuspendidoNetflixDialog;
import cl.wom.transformacion.appwommobile.store.fenvoza.tasks.ServiceRequestTask;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasServiciosAdicionalesTO;
import cl.wom.transformacion.helpers.AnimationHelper;
import cl.wom.transformacion.helpers.CacheHelper;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.security.AccessController;

public class NetflixActivity extends FragmentActivity {
    private Button btnContratar;
    private Button btnMasInfo;
    private Button btnRecuperarClave;
    private Button btnTerminosCondiciones;
    private Typeface boldTypeface;
    private ImageView imgBtnVolver;
    private TextView plan1;
    private TextView plan2;
    private TextView plan3;
    private TextView terminoCondiciones;
    /**
     * Created once in the constructor and reused, so the contract button, the terms button and the
     * terms layout all share the same handler instances.
     */
    private View.OnClickListener onContratarListener;
    private View.OnClickListener onTerminosListener;
    /**
     * null or "0" selects the offer card; "1" to "4" select specific status displays; any other
     * value is shown as "No disponible".
     */
    private String estadoNetflix;
    private TextView estadoServicio;
    private TextView estadoServicioTexto;
    private TextView mensajeContratacionEnProceso;
    private TextView mensajeServiciosAdicionales;
    private TextView netflixParaTodos;
    private Typeface regularTypeface;
    private TextView tituloActivity;
    private TextView tituloNetflix;

    public NetflixActivity() {
        // These lambdas capture this at construction but call the handlers only at click time,
        // after onCreate has bound the views they rely on.
        this.onContratarListener = (view) -> onContratarClick(view);

        this.onTerminosListener = (view) -> onTerminosClick(view);

    }

    private void onContratarClick(View view) {
        if (AccessController.getContext() != null) {
            // The client data cached under CACHE_WOMV_DATOS_CLIENTE supplies the segment that
            // picks the analytics tag.
            WOMVDatosClienteTO womvDatosClienteTO =
                    (WOMVDatosClienteTO) CacheHelper.getCachedObject(getApplicationContext(),
                            "CACHE_WOMV_DATOS_CLIENTE");
            MarcasServiciosAdicionalesTO marcasServiciosAdicionalesTO =
                    new MarcasServiciosAdicionalesTO("NETFLIX");
            // The tag defaults to PAGALO_CON_TU_BOLETA_CONTRATA and switches to
            // PAGALO_CON_TU_SALDO_CONTRATA when the segment matches "PREPAID". A PREPAID client
            // therefore tracks the SALDO tag before the account type screen opens.
            String tag_inicio_flujo = "PAGALO_CON_TU_BOLETA_CONTRATA";
            if (AnimationHelper.equalsText("PREPAID", womvDatosClienteTO.getTipoSegmento())) {
                tag_inicio_flujo = "PAGALO_CON_TU_SALDO_CONTRATA";
            }
            AnalyticsHelper.trackServiceEvent(tag_inicio_flujo, marcasServiciosAdicionalesTO,
                    getApplicationContext(), false);
            Intent intent = new Intent(this, TipoCuentaNetfixActivity.class);
            startActivity(intent);
        }
    }

    private void onTerminosClick(View view) {
        if (AccessController.getContext() != null) {
            // Opens the terms screen with the boolean extra "NETFLIX" set to true.
            startActivity(new Intent(this, TerminosCondicionesNetflixActivity.class)
                    .putExtra("NETFLIX", true));
        }
    }

    /**
     * Must run after setContentView(R.layout.activity_netflix), since every lookup searches that
     * layout. Each cast assumes the matching view type in the layout.
     */
    private void initViews() {
        this.tituloActivity = (TextView) findViewById(R.id.tv_titulo_activity);
        this.mensajeServiciosAdicionales =
                (TextView) findViewById(R.id.tv_mensaje_servicios_adicionales);
        this.netflixParaTodos = (TextView) findViewById(R.id.tv_netflix_para_todos);
        this.plan1 = (TextView) findViewById(R.id.tv_plan_1);
        this.plan2 = (TextView) findViewById(R.id.tv_plan_2);
        this.plan3 = (TextView) findViewById(R.id.tv_plan_3);
        this.tituloNetflix = (TextView) findViewById(R.id.tv_titulo_netflix);
        this.estadoServicioTexto = (TextView) findViewById(R.id.tv_estado_servicio_texto);
        this.estadoServicio = (TextView) findViewById(R.id.tv_estado_servicio);
        this.terminoCondiciones = (TextView) findViewById(R.id.tv_termino_condiciones);
        this.mensajeContratacionEnProceso =
                (TextView) findViewById(R.id.tv_mensaje_contratacion_en_proceso);
        this.imgBtnVolver = (ImageView) findViewById(R.id.img_btn_volver);
        this.btnMasInfo = (Button) findViewById(R.id.btn_mas_info);
        this.btnRecuperarClave = (Button) findViewById(R.id.btn_recuperar_clave_correo);
        this.btnContratar = (Button) findViewById(R.id.btn_contratar);
        this.btnTerminosCondiciones = (Button) findViewById(R.id.btn_terminos_condiciones);
    }

    private void setupListeners() {
        // The back image is wired whatever the status is.
        this.imgBtnVolver.setOnClickListener((view) -> onVolverClick(view));

        String str = this.estadoNetflix;
        // A missing extra (null) and "0" both take the offer path. Visibility 0 is View.VISIBLE
        // and 8 is View.GONE.
        if (str == null || str.equalsIgnoreCase("0")) {
            findViewById(R.id.crd_oferta_netflix).setVisibility(0);
            findViewById(R.id.crd_mensaje_servicios_adicionales).setVisibility(8);
            this.btnContratar.setOnClickListener(this.onContratarListener);
            this.btnTerminosCondiciones.setOnClickListener(this.onTerminosListener);
            // Returning here keeps the status card hidden and skips applyEstadoServicio, whose
            // string switch would throw on a null status.
            return;
        }
        // Any other status configures the status card and then makes it visible.
        applyEstadoServicio();
        findViewById(R.id.crd_estado_netflix).setVisibility(0);
    }

    private void applyFonts() {
        this.tituloActivity.setTypeface(this.boldTypeface);
        this.mensajeServiciosAdicionales.setTypeface(this.regularTypeface);
        this.netflixParaTodos.setTypeface(this.boldTypeface);
        this.plan1.setTypeface(this.regularTypeface);
        this.plan2.setTypeface(this.regularTypeface);
        this.plan3.setTypeface(this.regularTypeface);
        this.tituloNetflix.setTypeface(this.boldTypeface);
        this.estadoServicioTexto.setTypeface(this.regularTypeface);
        this.estadoServicio.setTypeface(this.boldTypeface);
        this.terminoCondiciones.setTypeface(this.boldTypeface);
        this.btnMasInfo.setTypeface(this.boldTypeface);
        this.mensajeContratacionEnProceso.setTypeface(this.regularTypeface);
        // Applies the bold typeface between the fixed positions 21 and 31 of the current text, so
        // those positions depend on the exact wording of that string.
        this.mensajeContratacionEnProceso.setText(AnimationHelper.applyTypefaceSpan(
                this.mensajeContratacionEnProceso.getText().toString(), this.boldTypeface, 21, 31));
    }

    private void applyEstadoServicio() {
        // Never null here, because setupListeners returns early for null.
        switch (this.estadoNetflix) {
            // Active: shows the "on" switch icon, hides the terms layout, shows the recover
            // password button, and makes the icon open the BajaNetflixDialog.
            case "1":
                findViewById(R.id.img_icono_estado_netflix).setBackground(
                        ContextCompat.getDrawable(this, R.drawable.switch_on));
                ((TextView) findViewById(R.id.tv_estado_servicio)).setText("Activo");
                findViewById(R.id.lyt_terminos_condiciones).setVisibility(8);
                findViewById(R.id.btn_recuperar_clave_correo).setVisibility(0);
                findViewById(R.id.img_icono_estado_netflix).setOnClickListener(
                        (view) -> showBajaDialog(view));
                break;
            // Blocked: hides the icon and uses the "más info" button to open the blocked dialog
            // instead.
            case "2":
                findViewById(R.id.img_icono_estado_netflix).setVisibility(8);
                this.btnMasInfo.setVisibility(0);
                ((TextView) findViewById(R.id.tv_estado_servicio)).setText("Bloqueado");
                this.btnMasInfo.setOnClickListener((view) -> showBloqueadoDialog(view));
                break;
            // Suspended: shows the "off" switch icon and makes tapping it open the suspended
            // dialog.
            case "3":
                findViewById(R.id.img_icono_estado_netflix).setBackground(
                        ContextCompat.getDrawable(this, R.drawable.switch_off));
                ((TextView) findViewById(R.id.tv_estado_servicio)).setText("Suspendido");
                findViewById(R.id.img_icono_estado_netflix).setOnClickListener(
                        (view) -> showSuspendidoDialog(view));
                break;
            // In process: shows the in-process message and hides the status row; the icon gets no
            // listener.
            case "4":
                findViewById(R.id.img_icono_estado_netflix).setBackground(
                        ContextCompat.getDrawable(this, R.drawable.icon_watch_suspendidos_sa));
                findViewById(R.id.tv_mensaje_contratacion_en_proceso).setVisibility(0);
                findViewById(R.id.lyt_estado_servicio).setVisibility(8);
                break;
            // Any unlisted code, for example "7" or "", shows the "no disponible" icon and text
            // and hides the terms layout.
            default:
                findViewById(R.id.img_icono_estado_netflix).setBackground(
                        ContextCompat.getDrawable(this, R.drawable.no_disponible));
                ((TextView) findViewById(R.id.tv_estado_servicio)).setText("No disponible");
                findViewById(R.id.lyt_terminos_condiciones).setVisibility(8);
                break;
        }
        // Runs after every case. The terms layout and the recover button get their listeners
        // regardless of status, although only case "1" makes that button visible here.
        findViewById(R.id.lyt_btn_terminos_condiciones).setOnClickListener(
                this.onTerminosListener);
        this.btnRecuperarClave.setOnClickListener((view) -> onRecuperarClaveClick(view));
    }

    private void onVolverClick(View view) {
        onBackPressed();
    }

    /**
     * Each dialog helper creates a fresh dialog on each tap, passing the support fragment manager
     * and a distinct tag.
     */
    private void showBajaDialog(View view) {
        new BajaNetflixDialog().N1(getSupportFragmentManager(), "dialogo_baja_netflix");
    }

    private void showBloqueadoDialog(View view) {
        new BloqueadoNetflixDialog().N1(getSupportFragmentManager(), "dialogo_netflix_bloqueado");
    }

    private void showSuspendidoDialog(View view) {
        new SuspendidoNetflixDialog().N1(getSupportFragmentManager(), "dialogo_suspendido_netflix");
    }

    private void onRecuperarClaveClick(View view) {
        executeServiceRequest();
    }

    /**
     * The first child of the content root must be a ViewGroup, or the cast throws. The task runs
     * with an empty Void array.
     */
    public void executeServiceRequest() {
        new ServiceRequestTask(
                (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), this,
                "CHL_WOM", true, this, "NETFLIX").execute(
                new Void[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netflix);
        // Loaded before applyFonts, which reads both fields.
        this.boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Bold.ttf");
        this.regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Regular.ttf");
        // Read before setupListeners, which branches on it.
        this.estadoNetflix = getIntent().getStringExtra("estado_netflix");
        initViews();
        applyFonts();
        setupListeners();
        AnimationHelper.setupActivity(this, false);
        ((TextView) findViewById(R.id.tv_dialogo_cargando_texto)).setText(
                AnimationHelper.getLoadingMessage(this));
        ((TextView) findViewById(R.id.tv_dialogo_cargando_texto)).setTypeface(this.regularTypeface);
        // Hidden at start-up, after its loading text has been set.
        findViewById(R.id.RelativeLayout1).setVisibility(8);
        // Tracked on every onCreate, so it fires again whenever the activity is recreated.
        AnalyticsHelper.trackEvent("CONTRATAR_SERVICIO_NETFLIX_ONLOAD", this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The application object must be a VariablesGlobales, or this cast throws.
        if (((VariablesGlobales) getApplicationContext()).shouldFinish()) {
            finish();
        }
    }
}

/*
 * Supplies list rows from a private copy of the BolsaTO items, inflating a row and filling it
 * through CompraBolsasUtil.bindBolsaCard. A row click has three outcomes: an item with a non-empty
 * yapa list opens the yapa flow through the fragment; a category "5" item whose subcategory
 * matches the cached roaming config may show a blocking info dialog, depending on the line's
 * balance entries and the roaming reasonable-use codes; any other item starts the purchase flow on
 * the activity. The balance, roaming data, line number and fragment are fixed at construction and
 * shared by every click handler. Non-yapa clicks do nothing unless the balance has a plan.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import app.analytics.MarcasUtil;
import app.bolsas.CompraBolsasUtil;
import app.dialog.BolsaInfoDialog;
import resources.LayoutRes;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.ConsumoRazonable;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.helpers.ConfiguracionAppRepository;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.balance.BalanceList;
import cl.wom.transformacion.model.balance.DetailBalanceResponse;
import cl.wom.transformacion.model.firebase.ConfiguracionApp;

import java.util.ArrayList;
import java.util.List;

public class BolsaAdapter extends BaseAdapter {
    private final List<BolsaTO> items;
    private Activity activity;
    private Context context;
    private DetailBalanceResponse balance;
    private BolsasRoaming bolsasRoaming;
    private String numeroMultilinea;
    private Fragment fragment;

    public BolsaAdapter(Activity activity, List<BolsaTO> items, BolsasRoaming bolsasRoaming,
                        DetailBalanceResponse balance, Context context,
                        String numeroMultilinea, Fragment fragment) {
        this.activity = activity;
        // Copies the caller's list, so later changes to that list are not seen by this adapter.
        this.items = new ArrayList<>(items);
        this.bolsasRoaming = bolsasRoaming;
        this.balance = balance;
        this.context=context;
        this.numeroMultilinea=numeroMultilinea;
        this.fragment=fragment;
    }

    @Override
    public BolsaTO getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Parses the product id as a long; any exception, such as a null or non-numeric id, gives
        // 0, so several rows can share id 0.
        long id = 0;
        try {
            id = Long.parseLong(items.get(position).getIdProducto());
        } catch (Exception e) {
            id = 0;
        }
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        WomUtil.logDebug("AppWomMobile", "[BolsaAdapter] getView");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read on each getView call and captured by the click handler; the roaming check below
        // dereferences it and its roaming section.
        ConfiguracionApp configuracionApp=(ConfiguracionApp)ConfiguracionAppRepository.INSTANCE.getCachedConfig(context);

        // A view passed in with a tag is returned unchanged. The tag is set on a placeholder view
        // that the inflated row then replaces, so a returned row carries no tag and is rebuilt
        // whenever it comes back. If the inflater is null, the tagged placeholder itself is
        // returned.
        if (convertView == null || convertView.getTag() == null) {
            convertView = new View(context);
            BolsaTO bolsa = items.get(position);
            convertView.setTag(bolsa);
            if (inflater != null) {
                convertView = inflater.inflate(LayoutRes.item_bolsa, null);
                CompraBolsasUtil.bindBolsaCard(convertView,context,bolsa);
                convertView.setOnClickListener(v -> {
                    // The yapa check runs first and returns, so it wins over the roaming and
                    // purchase branches; the bundle carries the item, the line number and
                    // BOLSA_DESTACADA false.
                    if (bolsa.getBolsasYapaWomList()!=null && bolsa.getBolsasYapaWomList().size()>0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("YAPA_WOM_TO", bolsa);
                        bundle.putString("NRO_MULTILINEA",numeroMultilinea);
                        bundle.putBoolean("BOLSA_DESTACADA", false);
                        CompraBolsasUtil.inciarYapaWom(fragment, bundle);
                        return;
                    }
                    // With no balance or no plan, a click on a non-yapa item has no effect.
                    if (this.balance != null && this.balance.getPlan()!=null) {
                        if (bolsa.getCodigoCategoria().equals("5") && bolsa.getNombreSubcategoria().equals(configuracionApp.getBolsas_roaming().getSubcategory())) {
                            List<BalanceList> balanceLista = this.balance.getPlan().getListaBalance();
                            // For each balance entry, every reasonable-use code is scanned. A null
                            // offer code is replaced by "" in the shared balance object and that
                            // comparison is skipped, so later codes are compared against "".
                            for(BalanceList balanceItem : balanceLista){
                                for(ConsumoRazonable consumoRazonable : bolsasRoaming.getConsumo_razonable()){
                                    if(balanceItem.getCodigoOferta()==null) {
                                        balanceItem.setCodigoOferta("");
                                        continue;
                                    }
                                    // A match needs equal offer codes, a balance that parses to a
                                    // positive int ("1500" qualifies, "0" or "-3" do not) and an
                                    // active code.
                                    if(balanceItem.getCodigoOferta().equals(consumoRazonable.getCode()) && !(Integer.parseInt(balanceItem.getBalance())<=0) && consumoRazonable.getActive()){
                                        MarcasUtil.sendEvent("COMPRA_BOLSA_ARGENTINA_DISPONIBLE", context,false);
                                        // The dialog cannot be cancelled and targets the fragment.
                                        // Whether it shows or throws, the click ends here without
                                        // starting a purchase.
                                        try {
                                            BolsaInfoDialog dialog = new BolsaInfoDialog(bolsa,numeroMultilinea);
                                            dialog.setTargetFragment(fragment, 0);
                                            dialog.setCancelable(false);
                                            dialog.show(fragment.getParentFragmentManager(), "DIALOGO_CARGA_2");
                                            return;
                                        } catch (Exception e) {
                                            return;
                                        }
                                    }
                                }
                            }
                            // No active code with a positive balance was found, so the purchase
                            // starts directly, the same as for non-roaming items.
                            CompraBolsasUtil.startCompraBolsa(activity,bolsa,false,numeroMultilinea);
                        }else{
                            CompraBolsasUtil.startCompraBolsa(activity,bolsa,false,numeroMultilinea);
                        }
                    }
                });
            }
        }
        return convertView;
    }
}

/*
 * Fragment for the account screen that loads its data through LoadAccountTask and reloads it on
 * demand. Each onStart calls startLoad, and so does an onResume that finds the application's
 * first-access flag set. startLoad shows the loading view and runs a new task that is handed this
 * fragment. Pull-to-refresh and the reload button call reloadData, which first expires the
 * consumption cache and sets two application flags. onStop and onDestroyView cancel the current
 * task, and the account button routes to a home section chosen by the cached client's segment.
 */
package account;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.view.AccountSummaryPanel;
import res.Ids;
import app.resources4.ViewIds;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import tasks.LoadAccountTask;

public class AccountFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private View rootView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Only the most recently started task; each load replaces it, so cancelTask reaches just that
     * one.
     */
    private LoadAccountTask loadTask;

    private void onReloadClick(View view) {
        reloadData();
    }

    private void onAccountClick(View view) {
        WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(getContext(), "CACHE_WOMV_DATOS_CLIENTE");
        // Every segment other than PREPAID, as matched by equalsIgnoreCaseNullSafe, opens MI_PLAN;
        // a prepaid client opens MI_PREPAGO instead.
        if (!WomUtil.equalsIgnoreCaseNullSafe("PREPAID", datosCliente.getTipoSegmento())) {
            HomeActivity.openHome(getActivity(), "MI_PLAN", "MI_CUENTA", null);
        } else {
            HomeActivity.openHome(getActivity(), "MI_PREPAGO", "MI_CUENTA", null);
        }
    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    public void startLoad() {
        rootView.findViewById(Ids.loadingView).setVisibility(View.VISIBLE);
        loadTask = new LoadAccountTask(getContext(), this);
        loadTask.execute(new Void[0]);
    }

    public void showDetailsDelayed(boolean isExpanded) {
        final boolean expandedState = isExpanded;
        // A no-argument Handler posts to the calling thread's Looper, so this must be called on a
        // thread that has one. After 500 ms the panel is built and rendered, and any exception is
        // printed and dropped, leaving the earlier views in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    AccountSummaryPanel summaryPanel = new AccountSummaryPanel(getActivity(), getContext(), rootView,
                            getLayoutInflater(), false, AccountFragment.this);
                    summaryPanel.render(expandedState);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 500);
    }

    public void reloadData() {
        CacheWomUtil.expireCache(getContext(), "CACHE_WOMVOLUTION_001_CONSUMOS");
        VariablesGlobales globales = (VariablesGlobales) getContext().getApplicationContext();
        globales.setPushEnabled(true);
        globales.setTokenRefreshCompleted(true);
        rootView.findViewById(Ids.loadingView).setVisibility(View.VISIBLE);
        loadTask = new LoadAccountTask(getContext(), this);
        loadTask.execute(new Void[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(ViewIds.accountFragment, container, false);
        rootView.findViewById(Ids.reloadButton).setOnClickListener(v -> this.onReloadClick(v));
        rootView.findViewById(Ids.accountButton).setOnClickListener(v -> this.onAccountClick(v));
        refreshLayout = rootView.findViewById(Ids.swipeRefresh);
        refreshLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        WomUtil.cancelTask(loadTask);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            VariablesGlobales globales = (VariablesGlobales) getContext().getApplicationContext();
            // Clearing the flag before loading makes later resumes skip the load until something
            // sets it again, such as PrepaidAccountBinder's recharge click.
            if (globales.getFirstAccessDone()) {
                globales.setFirstAccessDone(false);
                startLoad();
            }
        }
    }

    @Override
    public void onStart() {
        startLoad();
        super.onStart();
    }

    @Override
    public void onStop() {
        WomUtil.cancelTask(loadTask);
        super.onStop();
    }

    @Override
    public void onRefresh() {
        if (getContext() != null) {
            // The swipe spinner stops at once; loadingView is what reloadData shows while the task
            // runs.
            refreshLayout.setRefreshing(false);
            reloadData();
        }
    }
}

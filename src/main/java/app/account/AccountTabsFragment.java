/*
 * Hosts the "Mi cuenta" sub-sections as swipeable pages under a tab strip, with one page for each
 * drawer item in the MI_CUENTA section. onCreateView sets up the toolbar and fills
 * AccountPagerAdapter through setupDrawerTabs before attaching it. It then opens the page passed
 * to newInstance and posts selectCurrentPage so the page-selected logic also runs for that first
 * page. On each selection the listener highlights the matching drawer item and sends an analytics
 * event chosen by the page's fragment type. It also consumes one-shot flags on the
 * VariablesGlobales application object to refresh some pages. onResume re-syncs bottom navigation
 * and drawer with the current page.
 */
package app.account;

import accountpager.AccountPagerAdapter;

import app.analytics.MarcasUtil;
import app.billing.ActivityConfigurator;
import app.card.emailregister.CardRegisterFragment;
import app.lormefen.ChangePlanFragment;
import app.lormefen.ExpandableListener;
import app.client.notification.RecordsFragment;
import app.drawer.DrawerAdapter;
import app.inbox.fragment.InboxFragment;
import app.invoice.BillingFragment;
import app.lines.fragment.OtherLinesFragment;
import app.migration2.MigrationOffersFragment;
import app.payments.history.PaymentHistoryFragment;
import app.recharge.RechargeHistoryFragment;
import settings.AccountFaqFragment;
import app.resources4.LayoutIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import account.AccountFragment;
import ralvivex.RalviVexFragment;
import home.plan.MiCuentaFragment;
import notifications.CallHistoryFragment;
import pririnor.ReloadableFragment;
import contracts.ContractTabs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.external.ViewPagerCustomDuration;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.DrawerItem;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

/**
 * Fragmento que tiene un {@link ViewPager} y un {@link SmartTabLayout}
 * con fragmentos que representan las subsecciones del menu lateral
 * de la seccion "Mi cuenta"
 */
public class AccountTabsFragment extends Fragment {
    /**
     * Custom ViewPager that stays null when onCreateView returns early without an activity or
     * context, which is why onResume checks it before use.
     */
    private ViewPagerCustomDuration pager;

    private TextView title;
    private FrameLayout container;
    private ImageView logo;

    /**
     * Filled by setupDrawerTabs; a page index in this adapter is the same index passed to the
     * drawer lookup in onPageSelected.
     */
    private AccountPagerAdapter pagerAdapter;
    private static AccountTabsFragment instance;

    /**
     * Only onPageSelected does any work; selectCurrentPage also calls it directly for the starting
     * page.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Everything below needs the HomeActivity drawer adapter; with another host activity
            // or no adapter, selecting a page has no side effects.
            if (getActivity() instanceof HomeActivity) {
                HomeActivity home = (HomeActivity) getActivity();
                DrawerAdapter adapter = (DrawerAdapter) home.getDrawerRecyclerView().getAdapter();
                if (adapter != null) {
                    // Maps the page index to the drawer item id inside the MI_CUENTA section, so
                    // the drawer highlight follows swipes.
                    adapter.selectItem(adapter.getItemIdInSection("MI_CUENTA", position));

                    // May be null if the page's fragment is not registered; then every instanceof
                    // test below is false and only the drawer highlight happens.
                    Fragment fragmento = pagerAdapter.getRegisteredFragment(position);
                    VariablesGlobales app = (VariablesGlobales) getContext().getApplicationContext();

                    // There are two separate chains: this one covers MiCuentaFragment and
                    // ContractTabs, the next covers the other page types, so a fragment matching a
                    // type in each chain would send two events.
                    if (fragmento instanceof MiCuentaFragment) {
                        MarcasUtil.sendEvent("MI_PLAN_ONLOAD", requireContext(), false);
                    } else if (fragmento instanceof ContractTabs) {
                        MarcasUtil.sendEvent("MIS_EQUIPOS_ONLOAD", requireContext(), false);
                    }

                    // ChangePlanFragment, and a BillingFragment that is attached, get
                    // setUserVisible(false) instead of an analytics event.
                    if (fragmento instanceof ChangePlanFragment) {
                        if (fragmento instanceof ExpandableListener) {
                            ((ExpandableListener) fragmento).setUserVisible(false);
                        }
                    } else if (fragmento instanceof OtherLinesFragment) {
                        MarcasUtil.sendEvent("MIS_OTRAS_LINEAS_ONLOAD", requireContext(), false);
                    } else if (fragmento instanceof BillingFragment &&
                            fragmento.isAdded()) {
                        ((ExpandableListener) fragmento).setUserVisible(false);
                    } else if (fragmento instanceof PaymentHistoryFragment) {
                        MarcasUtil.sendEvent("HISTORIAL_PAGOS_ONLOAD", requireContext(), false);
                    } else if (fragmento instanceof AccountFragment) {
                        MarcasUtil.sendEvent("CONSUMO_ONLOAD", requireContext(), false);
                    } else if (fragmento instanceof CallHistoryFragment) {
                        MarcasUtil.sendEvent("HISTORIAL_LLAMADAS_ONLOAD", requireContext(), false);
                    } else if (fragmento instanceof CardRegisterFragment) {
                        MarcasUtil.sendEvent("ONE_CLICK_MIS_TARJETAS", requireContext(), false);
                    } else if (fragmento instanceof MigrationOffersFragment) {
                        MarcasUtil.sendEvent("MIGRACION_CONOFERTA_ONLOAD", requireContext(), false);
                    } else if (fragmento instanceof AccountFaqFragment) {
                        MarcasUtil.sendEvent("CONTROL_LLAMADAS_ONLOAD", requireContext(), false);
                    } else if (fragmento instanceof RecordsFragment) {
                        MarcasUtil.sendEvent("HISTORIAL_DATOS_ONLOAD", requireContext(), false);
                    } else if (fragmento instanceof RalviVexFragment) {
                        MarcasUtil.sendEvent("HISTORIAL_BOLSAS_ONLOAD", requireContext(), false);
                    } else if (fragmento instanceof RechargeHistoryFragment) {
                        MarcasUtil.sendEvent("HISTORIAL_RECARGAS_ONLOAD", requireContext(), false);
                    }
                    boolean sendNoMoreProvider = fragmento instanceof InboxFragment;

                    // The flags read here are one-shot: the page that acts on a flag clears it, so
                    // the refresh happens on the first matching selection only.
                    // RechargeHistoryFragment's recharge button sets FirstAccessDone and
                    // PushEnabled to true.
                    if (fragmento instanceof PaymentHistoryFragment && app.getGeoEnabled()) {
                        app.setGeoEnabled(false);
                    }
                    // Example: after that button is used, selecting the AccountFragment page
                    // clears FirstAccessDone and calls startLoad once; selecting it again later
                    // does nothing extra.
                    if (fragmento instanceof AccountFragment && app.getFirstAccessDone()) {
                        app.setFirstAccessDone(false);
                        AccountFragment accountFragment = (AccountFragment) fragmento;
                        accountFragment.startLoad();
                    }
                    // This check runs before the ReloadableFragment one; when it clears
                    // PushEnabled, the ReloadableFragment check that follows reads the cleared
                    // flag.
                    if (fragmento instanceof MiCuentaFragment &&
                            app.getPushEnabled()) {
                        app.setPushEnabled(false);
                        MiCuentaFragment miCuentaFragment = (MiCuentaFragment) fragmento;
                        miCuentaFragment.initViews();
                    }
                    // Any other page implementing ReloadableFragment reloads when it is the first
                    // one selected while PushEnabled is set.
                    if (fragmento instanceof ReloadableFragment &&
                            app.getPushEnabled()) {
                        app.setPushEnabled(false);
                        ((ReloadableFragment) fragmento).reload();
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Replays the selection logic for whichever page is current, covering the case where no
     * page-change callback fires.
     */
    private void selectCurrentPage() {
        pageListener.onPageSelected(pager.getCurrentItem());
    }

    /**
     * The index is read back in onCreateView and must be a valid page index in the adapter built
     * from the drawer.
     */
    public static AccountTabsFragment newInstance(int position) {
        AccountTabsFragment fragment = new AccountTabsFragment();

        Bundle args = new Bundle();
        args.putInt("POSITION_SELECTED", position);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Adds pages in drawer order for the MI_CUENTA section, each created and titled by the adapter
     * from the item id; nothing is added unless the host is HomeActivity with a drawer adapter.
     */
    private void setupDrawerTabs() {
        PreferencesManager sharedPref = new PreferencesManager(getContext());

        if (getActivity() instanceof HomeActivity) {
            HomeActivity home = (HomeActivity) getActivity();
            DrawerAdapter adapter = (DrawerAdapter) home.getDrawerRecyclerView().getAdapter();
            if (adapter != null) {
                List<DrawerItem> itemsSection = adapter.getItemsInSection("MI_CUENTA");
                boolean planRecurrenteOn = sharedPref.getBooleanPreference("PLAN_RECURRENTE_ON_OFF", false);
                for (DrawerItem item : itemsSection) {
                    // The item whose text is exactly "Plan recurrente" is added only when the
                    // PLAN_RECURRENTE_ON_OFF preference is true (default false); every other item
                    // is always added.
                    if (!item.getTextoItem().equals("Plan recurrente") || planRecurrenteOn) {
                        pagerAdapter.addFragment(pagerAdapter.createFragment(item.getId()), pagerAdapter.getFragmentTitle(item.getId()));
                    } else {
                        WomUtil.logDebug("AppWomMobile", "[SubSeccionMiCuenta] no enviamos plan recurrente cuando esta en false : " + WomUtil.toPrettyJson(planRecurrenteOn));
                    }
                }
            }
        }
    }

    /**
     * Selecciona la seccion en el {@link ViewPager} y su
     * correspondiente {@link SmartTabLayout}
     */
    public void selectPage(int position) {
        pager.setCurrentItem(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_mi_cuenta_tabs2, container, false);

        AccountTabsFragment.instance = this;

        title = view.findViewById(ResourceIds.title_text);
        this.container = view.findViewById(ResourceIds.content_frame);
        logo = view.findViewById(ResourceIds.logo_image);

        // Without an activity or context the bare layout is returned, and the toolbar, pager and
        // tabs are never set up.
        if(getActivity() == null || getContext() == null){
            return view;
        }

        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
        ActivityConfigurator.Companion.setupToolbar(2, getActivity(), boldFont, getContext().getString(StringRes.my_account_title));

        pager = view.findViewById(ResourceIds.account_view_pager);

        pagerAdapter = new AccountPagerAdapter(getChildFragmentManager(), getContext());
        // Pages must be added before setAdapter so the pager and the tab strip see the full page
        // list when they attach.
        setupDrawerTabs();
        pager.setAdapter(pagerAdapter);
        pager.setClipToPadding(false);
        // Keeps up to ten pages on each side of the current one alive, so the section fragments
        // are kept rather than recreated while swiping.
        pager.setOffscreenPageLimit(10);
        pager.setPagingEnabled(true);
        pager.addOnPageChangeListener(pageListener);
        SmartTabLayout tabs = view.findViewById(ResourceIds.account_tab_layout);
        // The tab strip builds its tabs from the pager's adapter, so this comes after setAdapter.
        tabs.setViewPager(pager);

        // With no arguments, the first page (index 0) is opened.
        int position = 0;
        if(getArguments() != null){
            position = getArguments().getInt("POSITION_SELECTED");
        }
        pager.setCurrentItem(position);
        // Posted so it runs after the view is laid out. If the start position is already the
        // current item, for example 0, setCurrentItem reports no change, and this call is what
        // triggers the drawer highlight, analytics event and flag handling for that page.
        pager.post(this::selectCurrentPage);

        return view;
    }

    @Override
    public void onResume() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getBottomNavigation().setVisibility(View.VISIBLE);
        }
        // Skipped when onCreateView returned early, since there is then no pager to read.
        if (pager != null) {
            if (getActivity() != null && ((HomeActivity) getActivity()).getBottomNavigation() != null) {
                ActivityConfigurator.Companion.setupBottomNavigation(1, ((HomeActivity) getActivity()).getBottomNavigation(), getContext());
            }
            // Re-highlights the drawer item for the current page, for example after returning from
            // another activity.
            ActivityConfigurator.Companion.selectDrawerItem(getActivity(), "MI_CUENTA", pager.getCurrentItem());
        }

        super.onResume();
    }

}

/*
 * Turns one inflated screen layout into a holder of typed references to its buttons, panels,
 * cards, icons, grids, spinner, tabs, texts, separators and pager, plus two nested bindings.
 * inflate loads SCREEN_LANDING and passes the root to bind. bind looks every child up by id in a
 * single fixed order, with each lookup nested inside the previous null check, and calls
 * GifPlaceholderBinding2.bind and CardItemBinding10.bind on two of the views it finds along the
 * way. The private constructor runs only after every lookup succeeds; a missing id ends in a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.external.ViewPagerCustomDuration;

import com.google.android.material.tabs.TabLayout;

import me.grantland.widget.AutofitTextView;

/**
 * Every field is final and assigned once by the private constructor, which only bind calls, either
 * directly or through inflate.
 */
public final class ScreenLandingBinding {
  /**
   * Returned by getRoot(); it is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Like every directly looked-up field here, this field is non-null in any returned binding,
   * because bind throws instead of passing a null for RES_F.
   */
  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final LinearLayout firstPanel;

  /**
   * Typed as android.widget.Button, so any Button subclass in the layout passes the cast in bind,
   * while the AppCompatButton fields need that exact class or a subclass.
   */
  public final Button leftButton;

  public final Button rightButton;

  public final AppCompatButton thirdButton;

  public final LinearLayout seccionComboCategorias;

  public final LinearLayout categoriaPreferente;

  public final LinearLayout footerPanel;

  /**
   * cvDisclaimer through eighthCard are eight CardViews looked up one after another in bind; bind
   * only finds and casts them.
   */
  public final CardView cvDisclaimer;

  public final CardView cvRoamingStatus;

  public final CardView cvRoamingNoActivado;

  public final CardView cvPromoFlashNoActivo;

  public final CardView cvErrorServicioOfertas;

  public final CardView cvRoamingContacto;

  public final CardView seventhCard;

  public final CardView eighthCard;

  /**
   * A nested binding rather than a view: bind finds the child under RES_GM and passes it to
   * GifPlaceholderBinding2.bind, whose work happens before the remaining lookups here.
   */
  public final GifPlaceholderBinding2 searchBar;

  /**
   * Kept as a plain View with no cast, so the view under RES_RQ may be of any class.
   */
  public final View dividerTop;

  public final ImageView logo;

  /**
   * Nested binding built from the child under RES_GX by CardItemBinding10.bind.
   */
  public final CardItemBinding10 toolbar;

  /**
   * firstIcon through sixthIcon are bound in this order; bind sets no image on any of them.
   */
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  public final ImageView sixthIcon;

  public final Spinner sortSpinner;

  public final GridView listadoBolsas;

  public final GridView secondGrid;

  public final GridView thirdGrid;

  public final LinearLayout listadoIlimitadas;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;

  /**
   * Typed as RelativeLayout, so a different container class under RES_LS makes the cast in bind
   * throw ClassCastException.
   */
  public final RelativeLayout container;

  public final ScrollView scrollView;

  public final LinearLayout contentPanel;

  public final TabLayout tabLayout;

  /**
   * firstTitle, secondTitle and thirdTitle must be AutofitTextView instances; a plain TextView
   * under their ids fails the cast.
   */
  public final AutofitTextView firstTitle;

  public final AutofitTextView secondTitle;

  public final AutofitTextView thirdTitle;

  public final TextView tvDisclaimer;

  /**
   * Typed as AppCompatTextView, a narrower cast than the TextView label fields, so the view under
   * RES_JD_0 must be that class or a subclass.
   */
  public final AppCompatTextView midLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  public final TextView seventhLabel;

  public final TextView eighthLabel;

  public final TextView ninthLabel;

  public final AppCompatTextView subtitle;

  /**
   * separatorTop and separatorBottom, like dividerTop, are kept as plain View with no cast; only
   * their presence is required.
   */
  public final View separatorTop;

  public final View separatorBottom;

  /**
   * Its lookup comes last in bind, so it is only reached after every earlier child has been found.
   */
  public final ViewPagerCustomDuration viewPager;

  /**
   * Private so that instances come only from bind, after all lookups have succeeded. The long
   * positional list must stay in the same order as the argument list in bind, because many
   * adjacent parameters share a type and a swap between them would still compile.
   */
  private ScreenLandingBinding(final ConstraintLayout rootView,
      final AppCompatButton primaryButton,
      final AppCompatButton secondaryButton, final LinearLayout firstPanel,
      final Button leftButton, final Button rightButton,
      final AppCompatButton thirdButton, final LinearLayout seccionComboCategorias,
      final LinearLayout categoriaPreferente, final LinearLayout footerPanel,
      final CardView cvDisclaimer, final CardView cvRoamingStatus,
      final CardView cvRoamingNoActivado, final CardView cvPromoFlashNoActivo,
      final CardView cvErrorServicioOfertas, final CardView cvRoamingContacto,
      final CardView seventhCard, final CardView eighthCard,
      final GifPlaceholderBinding2 searchBar, final View dividerTop,
      final ImageView logo, final CardItemBinding10 toolbar,
      final ImageView firstIcon, final ImageView secondIcon,
      final ImageView thirdIcon, final ImageView fourthIcon,
      final ImageView fifthIcon, final ImageView sixthIcon,
      final Spinner sortSpinner, final GridView listadoBolsas,
      final GridView secondGrid, final GridView thirdGrid,
      final LinearLayout listadoIlimitadas, final LinearLayout secondSection,
      final LinearLayout thirdSection, final RelativeLayout container,
      final ScrollView scrollView, final LinearLayout contentPanel,
      final TabLayout tabLayout, final AutofitTextView firstTitle,
      final AutofitTextView secondTitle, final AutofitTextView thirdTitle,
      final TextView tvDisclaimer, final AppCompatTextView midLabel,
      final TextView secondLabel, final TextView thirdLabel,
      final TextView fourthLabel, final TextView fifthLabel,
      final TextView sixthLabel, final TextView seventhLabel,
      final TextView eighthLabel, final TextView ninthLabel,
      final AppCompatTextView subtitle, final View separatorTop,
      final View separatorBottom, final ViewPagerCustomDuration viewPager) {
    // Plain assignments with no null checks; the fields are non-null only because bind does the
    // checks before calling here.
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstPanel = firstPanel;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.thirdButton = thirdButton;
    this.seccionComboCategorias = seccionComboCategorias;
    this.categoriaPreferente = categoriaPreferente;
    this.footerPanel = footerPanel;
    this.cvDisclaimer = cvDisclaimer;
    this.cvRoamingStatus = cvRoamingStatus;
    this.cvRoamingNoActivado = cvRoamingNoActivado;
    this.cvPromoFlashNoActivo = cvPromoFlashNoActivo;
    this.cvErrorServicioOfertas = cvErrorServicioOfertas;
    this.cvRoamingContacto = cvRoamingContacto;
    this.seventhCard = seventhCard;
    this.eighthCard = eighthCard;
    this.searchBar = searchBar;
    this.dividerTop = dividerTop;
    this.logo = logo;
    this.toolbar = toolbar;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.sortSpinner = sortSpinner;
    this.listadoBolsas = listadoBolsas;
    this.secondGrid = secondGrid;
    this.thirdGrid = thirdGrid;
    this.listadoIlimitadas = listadoIlimitadas;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.container = container;
    this.scrollView = scrollView;
    this.contentPanel = contentPanel;
    this.tabLayout = tabLayout;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.tvDisclaimer = tvDisclaimer;
    this.midLabel = midLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.subtitle = subtitle;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root passed to bind; when it comes through inflate, it is attached to parent only
   * if attachToParent was true.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind can also be called directly on a view inflated elsewhere, provided every required id can
   * be found under it and the root is a ConstraintLayout.
   */
  public static ScreenLandingBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent, which bind
    // needs, while parent still supplies layout params; parent may be null only when
    // attachToParent is false, since addView on a null parent throws.
    final View root = inflater.inflate(ViewIds.SCREEN_LANDING, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind throws, the inflated view stays attached to parent.
    return bind(root);
  }

  /**
   * Accepts any View; the child lookups only need the ids to be found under rootView, and the
   * ConstraintLayout cast of the root itself comes last.
   */
  public static ScreenLandingBinding bind(final View rootView) {
    // i is set before each lookup and read only by the throw at the end, so when control gets
    // there it equals the id whose lookup returned null.
    int i;
    // Worked case: if RES_F and RES_M are found but RESOURCE_ID_2131362163 is not, firstPanel is
    // null, no later id is assigned, and the message names RESOURCE_ID_2131362163's resource.
    i = ResourceIds.RES_F;
    // Each cast directly follows its lookup, so a view of the wrong class throws
    // ClassCastException at that step, before any later id is checked.
    final var primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
    if (primaryButton != null) {
      i = ResourceIds.RES_M;
      final var secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
      if (secondaryButton != null) {
        i = ResourceIds.RESOURCE_ID_2131362163;
        final var firstPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (firstPanel != null) {
          i = ResourceIds.RESOURCE_ID_U3;
          final var leftButton = (Button) ViewBindings.findChildViewById(rootView, i);
          if (leftButton != null) {
            i = ResourceIds.RESOURCE_ID_V3;
            final var rightButton = (Button) ViewBindings.findChildViewById(rootView, i);
            if (rightButton != null) {
              i = ResourceIds.RES_ID_Q6;
              final var thirdButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
              if (thirdButton != null) {
                i = ResourceIds.RES_ID_OB;
                final var seccionComboCategorias = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (seccionComboCategorias != null) {
                  i = ResourceIds.RES_ID_PB;
                  final var categoriaPreferente = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                  if (categoriaPreferente != null) {
                    i = ResourceIds.RES_ID_QB;
                    final var footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (footerPanel != null) {
                      i = ResourceIds.RESOURCE_ID_YI;
                      // If cvDisclaimer is found but nothing exists under RES_GJ, the throw
                      // reports RES_GJ even when later cards are also absent, since those lookups
                      // never run.
                      final var cvDisclaimer = (CardView) ViewBindings.findChildViewById(rootView, i);
                      if (cvDisclaimer != null) {
                        i = ResourceIds.RES_GJ;
                        final var cvRoamingStatus = (CardView) ViewBindings.findChildViewById(rootView, i);
                        if (cvRoamingStatus != null) {
                          i = ResourceIds.RES_HK;
                          final var cvRoamingNoActivado = (CardView) ViewBindings.findChildViewById(rootView, i);
                          if (cvRoamingNoActivado != null) {
                            i = ResourceIds.RES_ID_RK;
                            final var cvPromoFlashNoActivo = (CardView) ViewBindings.findChildViewById(rootView, i);
                            if (cvPromoFlashNoActivo != null) {
                              i = ResourceIds.RES_ID_SK;
                              final var cvErrorServicioOfertas = (CardView) ViewBindings.findChildViewById(rootView, i);
                              if (cvErrorServicioOfertas != null) {
                                i = ResourceIds.RESOURCE_ID_VK_2;
                                final var cvRoamingContacto = (CardView) ViewBindings.findChildViewById(rootView, i);
                                if (cvRoamingContacto != null) {
                                  i = ResourceIds.RESOURCE_ID_XK_2;
                                  final var seventhCard = (CardView) ViewBindings.findChildViewById(rootView, i);
                                  if (seventhCard != null) {
                                    i = ResourceIds.RESOURCE_ID_YK_2;
                                    final var eighthCard = (CardView) ViewBindings.findChildViewById(rootView, i);
                                    if (eighthCard != null) {
                                      i = ResourceIds.RES_GM;
                                      // Kept as an untyped View because it is not stored; only the
                                      // nested binding built from it is.
                                      final var searchBarView = ViewBindings.findChildViewById(rootView, i);
                                      if (searchBarView != null) {
                                        // GifPlaceholderBinding2.bind runs here, between the
                                        // RES_GM and RES_RQ lookups; anything it throws propagates
                                        // out of this method and skips the message built from i.
                                        final var searchBar = GifPlaceholderBinding2.bind(searchBarView);
                                        i = ResourceIds.RES_RQ;
                                        final var dividerTop = ViewBindings.findChildViewById(rootView, i);
                                        if (dividerTop != null) {
                                          i = ResourceIds.RES_RV;
                                          final var logo = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                          if (logo != null) {
                                            i = ResourceIds.RES_GX;
                                            // As with the search bar, this child is bound through
                                            // a nested bind, here CardItemBinding10.bind, before
                                            // the icon lookups start; a failure inside it stops
                                            // binding before firstIcon is looked up.
                                            final var toolbarView = ViewBindings.findChildViewById(rootView, i);
                                            if (toolbarView != null) {
                                              final var toolbar = CardItemBinding10.bind(toolbarView);
                                              i = ResourceIds.RES_ID_RA;
                                              final var firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                              if (firstIcon != null) {
                                                i = ResourceIds.RESOURCE_ID_XA_2;
                                                final var secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (secondIcon != null) {
                                                  i = ResourceIds.RESOURCE_ID_2131364711;
                                                  final var thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                  if (thirdIcon != null) {
                                                    i = ResourceIds.RES_H_C;
                                                    final var fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                    if (fourthIcon != null) {
                                                      i = ResourceIds.RES_ID_SC;
                                                      final var fifthIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                      if (fifthIcon != null) {
                                                        i = ResourceIds.RES_GD;
                                                        final var sixthIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                        if (sixthIcon != null) {
                                                          i = ResourceIds.RESOURCE_ID_XF;
                                                          // The only Spinner; bind casts it and sets no items
                                                          // or listener.
                                                          final var sortSpinner = (Spinner) ViewBindings.findChildViewById(rootView, i);
                                                          if (sortSpinner != null) {
                                                            i = ResourceIds.RES_HG;
                                                            // Three GridView lookups follow; bind attaches no
                                                            // adapter to any of them.
                                                            final var listadoBolsas = (GridView) ViewBindings.findChildViewById(rootView, i);
                                                            if (listadoBolsas != null) {
                                                              i = ResourceIds.RES_JG;
                                                              final var secondGrid = (GridView) ViewBindings.findChildViewById(rootView, i);
                                                              if (secondGrid != null) {
                                                                i = ResourceIds.RES_KG;
                                                                final var thirdGrid = (GridView) ViewBindings.findChildViewById(rootView, i);
                                                                if (thirdGrid != null) {
                                                                  i = ResourceIds.RES_ID_NG;
                                                                  final var listadoIlimitadas = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                  if (listadoIlimitadas != null) {
                                                                    i = ResourceIds.RES_JI;
                                                                    final var secondSection = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (secondSection != null) {
                                                                      i = ResourceIds.RES_KI;
                                                                      final var thirdSection = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                      if (thirdSection != null) {
                                                                        i = ResourceIds.RES_LS;
                                                                        final var container = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                        if (container != null) {
                                                                          i = ResourceIds.RES_KU;
                                                                          final var scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                                                                          if (scrollView != null) {
                                                                            i = ResourceIds.RES_ID_PU;
                                                                            final var contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                            if (contentPanel != null) {
                                                                              i = ResourceIds.RESOURCE_ID_U_00;
                                                                              // TabLayout comes from the Material components
                                                                              // library; bind only casts it and links it to no
                                                                              // pager.
                                                                              final var tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, i);
                                                                              if (tabLayout != null) {
                                                                                i = ResourceIds.RES_E_50;
                                                                                final var firstTitle = (AutofitTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (firstTitle != null) {
                                                                                  i = ResourceIds.RES_F_50;
                                                                                  final var secondTitle = (AutofitTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                  if (secondTitle != null) {
                                                                                    i = ResourceIds.RES_G_50;
                                                                                    final var thirdTitle = (AutofitTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (thirdTitle != null) {
                                                                                      i = ResourceIds.RESOURCE_ID_TC_0;
                                                                                      final var tvDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                      if (tvDisclaimer != null) {
                                                                                        i = ResourceIds.RES_JD_0;
                                                                                        final var midLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (midLabel != null) {
                                                                                          i = ResourceIds.RES_BH_0;
                                                                                          // Eight TextView lookups follow, broken only by
                                                                                          // subtitle's AppCompatTextView lookup below; since
                                                                                          // AppCompatTextView extends TextView, an
                                                                                          // AppCompatTextView under these ids also passes the
                                                                                          // cast.
                                                                                          final var secondLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                          if (secondLabel != null) {
                                                                                            i = ResourceIds.RES_QJ_0;
                                                                                            final var thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (thirdLabel != null) {
                                                                                              i = ResourceIds.RES_RJ_0;
                                                                                              final var fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                              if (fourthLabel != null) {
                                                                                                i = ResourceIds.RES_SJ_0;
                                                                                                final var fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (fifthLabel != null) {
                                                                                                  i = ResourceIds.RESOURCE_ID_2131368101;
                                                                                                  final var sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                  if (sixthLabel != null) {
                                                                                                    i = ResourceIds.RES_GK_0;
                                                                                                    final var seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (seventhLabel != null) {
                                                                                                      i = ResourceIds.RES_HK_0;
                                                                                                      final var eighthLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                      if (eighthLabel != null) {
                                                                                                        i = ResourceIds.RESOURCE_ID_2131368157;
                                                                                                        final var ninthLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (ninthLabel != null) {
                                                                                                          i = ResourceIds.RESOURCE_ID_YO_02;
                                                                                                          final var subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                          if (subtitle != null) {
                                                                                                            i = ResourceIds.RESOURCE_ID_UU_02;
                                                                                                            final var separatorTop = ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (separatorTop != null) {
                                                                                                              i = ResourceIds.RES_ID_MV_0;
                                                                                                              final var separatorBottom = ViewBindings.findChildViewById(rootView, i);
                                                                                                              if (separatorBottom != null) {
                                                                                                                i = ResourceIds.RESOURCE_ID_ZW0;
                                                                                                                // This is the last lookup, so reaching the
                                                                                                                // constructor needs this one and every earlier one
                                                                                                                // to return non-null.
                                                                                                                final var viewPager = (ViewPagerCustomDuration) ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (viewPager != null) {
                                                                                                                  // The root is cast to ConstraintLayout only here, so
                                                                                                                  // a root of another class throws ClassCastException
                                                                                                                  // even though every child lookup succeeded.
                                                                                                                  return new ScreenLandingBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, firstPanel, leftButton, rightButton, thirdButton, seccionComboCategorias, categoriaPreferente, footerPanel, cvDisclaimer, cvRoamingStatus, cvRoamingNoActivado, cvPromoFlashNoActivo, cvErrorServicioOfertas, cvRoamingContacto, seventhCard, eighthCard, searchBar, dividerTop, logo, toolbar, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, sortSpinner, listadoBolsas, secondGrid, thirdGrid, listadoIlimitadas, secondSection, thirdSection, container, scrollView, contentPanel, tabLayout, firstTitle, secondTitle, thirdTitle, tvDisclaimer, midLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel, subtitle, separatorTop, separatorBottom, viewPager);
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached by falling out of the nested ifs; getResourceName converts i into the resource name
    // for the message, and throws Resources.NotFoundException itself if the root's resources do
    // not know i.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }
}

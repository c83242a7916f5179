/*
 * Builds a binding for the layout ViewIds.detailScreen. inflate creates the view tree, and bind
 * resolves thirty-one required views by id, one after another, before handing them to the private
 * constructor. One of those views is not kept as a raw view: it is passed to
 * AnimatedItemBinding.bind, so includedBar holds a nested binding. bind either returns an instance
 * with every field set or throws a NullPointerException naming the first id it could not find.
 * getRoot returns the ConstraintLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Instances do not change after construction, since every field is final and set once by the
 * constructor.
 */
public final class FragmentBoletaSeleccionPagoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button botonPagarWeb;

  @NonNull
  public final Button botonReintentar;

  /**
   * botonContinuar and secondCompatButton are AppCompatButton, while the two button fields above
   * are plain Button. bind casts each lookup to its field's type.
   */
  @NonNull
  public final AppCompatButton botonContinuar;

  @NonNull
  public final AppCompatButton secondCompatButton;

  @NonNull
  public final ConstraintLayout layoutConDeuda;

  @NonNull
  public final ConstraintLayout layoutSinDeuda;

  @NonNull
  public final ConstraintLayout contenedorMetodosPago;

  @NonNull
  public final ConstraintLayout fourthSection;

  @NonNull
  public final CardView firstDetailCard;

  @NonNull
  public final CardView secondDetailCard;

  /**
   * A nested binding, not a view. bind finds the view under ResourceIds.includedItem and stores
   * the result of AnimatedItemBinding.bind on it.
   */
  @NonNull
  public final AnimatedItemBinding includedBar;

  @NonNull
  public final ImageView botonCerrar;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final AppCompatSpinner spinnerMetodosPago;

  @NonNull
  public final ScrollView detailScroll;

  @NonNull
  public final TextView tituloMetodosPago;

  @NonNull
  public final TextView textoInformacionPago;

  @NonNull
  public final TextView textoAccionPago;

  @NonNull
  public final AppCompatTextView textoMontoTotal;

  @NonNull
  public final AppCompatTextView secondValueText;

  @NonNull
  public final AppCompatTextView thirdValueText;

  @NonNull
  public final AppCompatTextView fourthValueText;

  @NonNull
  public final AppCompatTextView fifthValueText;

  @NonNull
  public final AppCompatTextView sixthValueText;

  /**
   * Both dividers are typed as plain View, so any view class under their ids is accepted.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Only stores references. bind is its only caller, since the constructor is private, and bind
   * performs every null check before calling it.
   */
  private FragmentBoletaSeleccionPagoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button botonPagarWeb, @NonNull Button botonReintentar,
      @NonNull AppCompatButton botonContinuar, @NonNull AppCompatButton secondCompatButton,
      @NonNull ConstraintLayout layoutConDeuda, @NonNull ConstraintLayout layoutSinDeuda,
      @NonNull ConstraintLayout contenedorMetodosPago, @NonNull ConstraintLayout fourthSection,
      @NonNull CardView firstDetailCard, @NonNull CardView secondDetailCard,
      @NonNull AnimatedItemBinding includedBar, @NonNull ImageView botonCerrar,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull ImageView detailImage,
      @NonNull LinearLayout detailRow, @NonNull RecyclerView detailList,
      @NonNull AppCompatSpinner spinnerMetodosPago, @NonNull ScrollView detailScroll,
      @NonNull TextView tituloMetodosPago, @NonNull TextView textoInformacionPago,
      @NonNull TextView textoAccionPago, @NonNull AppCompatTextView textoMontoTotal,
      @NonNull AppCompatTextView secondValueText, @NonNull AppCompatTextView thirdValueText,
      @NonNull AppCompatTextView fourthValueText, @NonNull AppCompatTextView fifthValueText,
      @NonNull AppCompatTextView sixthValueText, @NonNull View firstDivider,
      @NonNull View secondDivider) {
    this.rootView = rootView;
    this.botonPagarWeb = botonPagarWeb;
    this.botonReintentar = botonReintentar;
    this.botonContinuar = botonContinuar;
    this.secondCompatButton = secondCompatButton;
    this.layoutConDeuda = layoutConDeuda;
    this.layoutSinDeuda = layoutSinDeuda;
    this.contenedorMetodosPago = contenedorMetodosPago;
    this.fourthSection = fourthSection;
    this.firstDetailCard = firstDetailCard;
    this.secondDetailCard = secondDetailCard;
    this.includedBar = includedBar;
    this.botonCerrar = botonCerrar;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.detailImage = detailImage;
    this.detailRow = detailRow;
    this.detailList = detailList;
    this.spinnerMetodosPago = spinnerMetodosPago;
    this.detailScroll = detailScroll;
    this.tituloMetodosPago = tituloMetodosPago;
    this.textoInformacionPago = textoInformacionPago;
    this.textoAccionPago = textoAccionPago;
    this.textoMontoTotal = textoMontoTotal;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
    this.fourthValueText = fourthValueText;
    this.fifthValueText = fifthValueText;
    this.sixthValueText = sixthValueText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parent is used for layout parameters during inflation; the root is added to it afterwards only
   * when attachToParent is true, which requires a non-null parent. bind then runs on the new root,
   * so a layout lacking any of the thirty-one ids fails here.
   */
  @NonNull
  public static FragmentBoletaSeleccionPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.detailScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoletaSeleccionPagoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null leaves this block with id on the view not found. Later lookups are skipped,
    // so only that one id is reported even if several are absent.
    missingId: {
      // Field names follow the ids in some cases and not in others: botonPagarWeb comes from
      // firstDetailButton and botonReintentar from secondDetailButton.
      id = ResourceIds.firstDetailButton;
      Button botonPagarWeb = (Button) ViewBindings.findChildViewById(rootView, id);
      if (botonPagarWeb == null) {
        break missingId;
      }

      id = ResourceIds.secondDetailButton;
      Button botonReintentar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (botonReintentar == null) {
        break missingId;
      }

      // A plain Button under either of these two ids would be found but would throw
      // ClassCastException at this cast.
      id = ResourceIds.firstCompatButton;
      AppCompatButton botonContinuar =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (botonContinuar == null) {
        break missingId;
      }

      id = ResourceIds.secondCompatButton;
      AppCompatButton secondCompatButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondCompatButton == null) {
        break missingId;
      }

      // The four sections map in order: firstSection to layoutConDeuda, secondSection to
      // layoutSinDeuda, thirdSection to contenedorMetodosPago, and fourthSection to the field of
      // the same name.
      id = ResourceIds.firstSection;
      ConstraintLayout layoutConDeuda = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutConDeuda == null) {
        break missingId;
      }

      id = ResourceIds.secondSection;
      ConstraintLayout layoutSinDeuda = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSinDeuda == null) {
        break missingId;
      }

      id = ResourceIds.thirdSection;
      ConstraintLayout contenedorMetodosPago = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contenedorMetodosPago == null) {
        break missingId;
      }

      id = ResourceIds.fourthSection;
      ConstraintLayout fourthSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = ResourceIds.firstDetailCard;
      CardView firstDetailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (firstDetailCard == null) {
        break missingId;
      }

      id = ResourceIds.secondDetailCard;
      CardView secondDetailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (secondDetailCard == null) {
        break missingId;
      }

      // The included view is looked up like the others. Its null check comes before
      // AnimatedItemBinding.bind, so an absent include is reported under includedItem.
      id = ResourceIds.includedItem;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The wrapper is built mid-sequence, before the remaining twenty lookups run. If one of
      // those fails, the wrapper is dropped along with everything else.
      AnimatedItemBinding includedItemBinding = AnimatedItemBinding.bind(includedBar);

      // firstIcon becomes botonCerrar; the other three icons keep their id names.
      id = ResourceIds.firstIcon;
      ImageView botonCerrar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (botonCerrar == null) {
        break missingId;
      }

      id = ResourceIds.secondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.thirdIcon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ResourceIds.fourthIcon;
      ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = ResourceIds.detailImage;
      ImageView detailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = ResourceIds.detailRow;
      LinearLayout detailRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = ResourceIds.detailList;
      RecyclerView detailList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      // detailSpinner becomes spinnerMetodosPago and must be an AppCompatSpinner, or the cast
      // throws.
      id = ResourceIds.detailSpinner;
      AppCompatSpinner spinnerMetodosPago = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerMetodosPago == null) {
        break missingId;
      }

      id = ResourceIds.detailScroll;
      ScrollView detailScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (detailScroll == null) {
        break missingId;
      }

      // detailTitle, firstDetailText and secondDetailText become tituloMetodosPago,
      // textoInformacionPago and textoAccionPago respectively.
      id = ResourceIds.detailTitle;
      TextView tituloMetodosPago = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tituloMetodosPago == null) {
        break missingId;
      }

      id = ResourceIds.firstDetailText;
      TextView textoInformacionPago = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoInformacionPago == null) {
        break missingId;
      }

      id = ResourceIds.secondDetailText;
      TextView textoAccionPago = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoAccionPago == null) {
        break missingId;
      }

      // firstValueText becomes textoMontoTotal; the second through sixth value texts keep their id
      // names. All six are cast to AppCompatTextView.
      id = ResourceIds.firstValueText;
      AppCompatTextView textoMontoTotal =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textoMontoTotal == null) {
        break missingId;
      }

      id = ResourceIds.secondValueText;
      AppCompatTextView secondValueText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = ResourceIds.thirdValueText;
      AppCompatTextView thirdValueText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
        break missingId;
      }

      id = ResourceIds.fourthValueText;
      AppCompatTextView fourthValueText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthValueText == null) {
        break missingId;
      }

      id = ResourceIds.fifthValueText;
      AppCompatTextView fifthValueText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthValueText == null) {
        break missingId;
      }

      id = ResourceIds.sixthValueText;
      AppCompatTextView sixthValueText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthValueText == null) {
        break missingId;
      }

      // No cast here, so for the two dividers only their absence, not their class, can make bind
      // fail.
      id = ResourceIds.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share a type, so
      // swapping two of the same type would still compile and bind the wrong views. The root is
      // cast to ConstraintLayout only now, after every lookup.
      return new FragmentBoletaSeleccionPagoBinding((ConstraintLayout) rootView, botonPagarWeb,
          botonReintentar, botonContinuar, secondCompatButton, layoutConDeuda, layoutSinDeuda,
          contenedorMetodosPago, fourthSection, firstDetailCard, secondDetailCard, includedItemBinding,
          botonCerrar, secondIcon, thirdIcon, fourthIcon, detailImage, detailRow, detailList,
          spinnerMetodosPago, detailScroll, tituloMetodosPago, textoInformacionPago, textoAccionPago,
          textoMontoTotal, secondValueText, thirdValueText, fourthValueText, fifthValueText,
          sixthValueText, firstDivider, secondDivider);
    }
    // getResourceName turns id into its package:type/entry form so the message names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects int identifiers on an abstract holder that cannot be created with new. There are
 * eighteen literal fields suffixed UpperA to UpperR and twenty-six literal fields stringA to
 * stringZ, then named fields copied from the imported class's color, string and drawable groups.
 * Every field is a non-final public static. The values are assigned when the class initializes,
 * and any code may reassign them, which changes what every later reader sees.
 */
package app.resources4;

import cl.wom.transformacion.appwommobile.R;

public abstract class StringIds {

    // Upper Case A-R
    public static int stringUpperA = 2131099837;
    /**
     * Like stringUpperA above, these are bare literals with no link to a named entry. Each value
     * changes only if it is edited here or reassigned while the app runs.
     */
    public static int stringUpperB = 2131100494;
    public static int stringUpperC = 2131100495;
    public static int stringUpperD = 2131100496;
    public static int stringUpperE = 2131100497;
    public static int stringUpperF = 2131100499;
    public static int stringUpperG = 2131100889;
    public static int stringUpperH = 2131100891;
    public static int stringUpperI = 2131100892;
    public static int stringUpperJ = 2131100901;
    public static int stringUpperK = 2131100903;
    public static int stringUpperL = 2131100904;
    public static int stringUpperM = 2131100908;
    public static int stringUpperN = 2131100910;
    public static int stringUpperO = 2131100911;
    public static int stringUpperP = 2131100912;
    public static int stringUpperQ = 2131100913;
    public static int stringUpperR = 2131100915;

    // lower case A-Z
    public static int stringA = 2131099675;
    /**
     * Each lower-case field is its own static with its own literal. Reassigning one, say stringB,
     * leaves stringA and the rest untouched.
     */
    public static int stringB = 2131099676;
    public static int stringC = 2131099686;
    public static int stringD = 2131099692;
    public static int stringE = 2131099708;
    public static int stringF = 2131099709;
    public static int stringG = 2131099723;
    public static int stringH = 2131099725;
    public static int stringI = 2131099727;
    public static int stringJ = 2131099739;
    public static int stringK = 2131099740;
    public static int stringL = 2131099741;
    public static int stringM = 2131099742;
    public static int stringN = 2131099743;
    public static int stringO = 2131099744;
    public static int stringP = 2131099789;
    public static int stringQ = 2131099790;
    public static int stringR = 2131099821;
    public static int stringS = 2131099822;
    public static int stringT = 2131099823;
    public static int stringU = 2131099824;
    public static int stringV = 2131099827;
    public static int stringW = 2131099828;
    public static int stringX = 2131099830;
    public static int stringY = 2131099832;
    public static int stringZ = 2131099836;

    /**
     * From here each field copies a named entry of the imported class when this class initializes.
     * The names run in character-code order: upper case comes before lower case, and an underscore
     * comes after capitals, as in colorTextEnabled before color_destacado.
     */
    public static int Q = R.color.Q;
    public static int activeIndicatorColor = R.color.activeIndicatorColor;
    public static int alertColor = R.color.alertColor;
    /**
     * avatarBorder and borde_avatar read two differently named color entries, and each field
     * follows only its own entry.
     */
    public static int avatarBorder = R.color.avatarBorder;
    /**
     * benefitsCount and benefitsCountPlural are two independent string references. Nothing in this
     * class picks between them by count; it only exposes both identifiers.
     */
    public static int benefitsCount = R.string.benefitsCount;
    public static int benefitsCountPlural = R.string.benefitsCountPlural;
    public static int body_text = R.color.body_text;
    public static int borde_avatar = R.color.borde_avatar;
    public static int categorySelectedText = R.color.categorySelectedText;
    public static int categoryTitle = R.string.categoryTitle;
    public static int categoryUnselectedText = R.color.categoryUnselectedText;
    public static int checkedTint = R.color.checkedTint;
    public static int closeLabel = R.string.closeLabel;
    public static int colorActiveTab = R.color.colorActiveTab;
    public static int colorButtonPrimaryText = R.color.colorButtonPrimaryText;
    public static int colorButtonVolverText = R.color.colorButtonVolverText;
    public static int colorCardBackground = R.color.colorCardBackground;
    public static int colorDefaultText = R.color.colorDefaultText;
    public static int colorDisabled = R.color.colorDisabled;
    public static int colorError = R.color.colorError;
    public static int colorFocused = R.color.colorFocused;
    public static int colorIconEnabled = R.color.colorIconEnabled;
    public static int colorInactiveTab = R.color.colorInactiveTab;
    public static int colorTextEnabled = R.color.colorTextEnabled;
    public static int color_destacado = R.color.color_destacado;
    public static int confirmLabel = R.string.confirmLabel;
    public static int current_page_text = R.color.current_page_text;
    public static int defaultTitleColor = R.color.defaultTitleColor;
    /**
     * dialogBackground reads the drawable group, so it refers to a drawable entry even though its
     * neighbours are colors and strings.
     */
    public static int dialogBackground = R.drawable.dialogBackground;
    public static int dialogBarColor = R.color.dialogBarColor;
    public static int disabledOptionColor = R.color.disabledOptionColor;
    /**
     * disabledTextColor, disabled_text and disabled_text_color are three fields over three
     * separately named color entries. Updating one entry or field leaves the other two as they
     * are.
     */
    public static int disabledTextColor = R.color.disabledTextColor;
    public static int disabled_icon_tint = R.color.disabled_icon_tint;
    public static int disabled_text = R.color.disabled_text;
    public static int disabled_text_color = R.color.disabled_text_color;
    public static int disabled_tint = R.color.disabled_tint;
    public static int enabledTextColor = R.color.enabledTextColor;
    public static int errorColor = R.color.errorColor;
    public static int errorTextColor = R.color.errorTextColor;
    /**
     * The five error_ fields read the string group, unlike most neighbours, which read colors.
     * They identify text entries rather than colors.
     */
    public static int error_amount_max = R.string.error_amount_max;
    public static int error_amount_min = R.string.error_amount_min;
    public static int error_invoice_required = R.string.error_invoice_required;
    public static int error_period_required = R.string.error_period_required;
    public static int error_reason_required = R.string.error_reason_required;
    public static int fondoBotonPagina = R.color.fondoBotonPagina;
    public static int highlight_text = R.color.highlight_text;
    public static int hintColor = R.color.hintColor;
    public static int iconColor = R.color.iconColor;
    public static int iconTint = R.color.iconTint;
    public static int iconTintFocused = R.color.iconTintFocused;
    public static int iconTintUnfocused = R.color.iconTintUnfocused;
    public static int inactiveIndicatorColor = R.color.inactiveIndicatorColor;
    public static int inputError = R.color.inputError;
    public static int inputNormal = R.color.inputNormal;
    public static int linkDisabled = R.color.linkDisabled;
    public static int linkEnabled = R.color.linkEnabled;
    public static int link_highlight = R.color.link_highlight;
    public static int page_button_background = R.color.page_button_background;
    public static int page_button_text = R.color.page_button_text;
    public static int pendingColor = R.color.pendingColor;
    public static int primaryColor = R.color.primaryColor;
    public static int primaryText = R.color.primaryText;
    public static int promoFlashText = R.color.promoFlashText;
    /**
     * saldoFormat reads a string entry. Whatever format placeholders it uses live in that entry,
     * not in this class.
     */
    public static int saldoFormat = R.string.saldoFormat;
    public static int secondaryText = R.color.secondaryText;
    public static int selectLabel = R.string.selectLabel;
    public static int selectedTabBackground = R.color.selectedTabBackground;
    public static int selectedTabText = R.color.selectedTabText;
    public static int spinnerText = R.color.spinnerText;
    /**
     * statusBar and statusBarColor are separate fields over separately named entries, so a change
     * to one does not reach code reading the other.
     */
    public static int statusBar = R.color.statusBar;
    public static int statusBarColor = R.color.statusBarColor;
    public static int store_highlight = R.color.store_highlight;
    public static int subtitleColor = R.color.subtitleColor;
    public static int subtitleOutOfRangeColor = R.color.subtitleOutOfRangeColor;
    public static int tabDefault = R.color.tabDefault;
    public static int tabSelected = R.color.tabSelected;
    public static int textSelected = R.color.textSelected;
    public static int textUnselected = R.color.textUnselected;
    public static int textoBotonPagina = R.color.textoBotonPagina;
    public static int textoPaginaSeleccionada = R.color.textoPaginaSeleccionada;
    public static int title_carrusel_destacados = R.string.title_carrusel_destacados;
    public static int uncheckedTint = R.color.uncheckedTint;
    /**
     * unselectedTabText closes the name-sorted run that starts at Q. The field after it is
     * appended outside that order.
     */
    public static int unselectedTabText = R.color.unselectedTabText;
    // The checkout tabs' error link
    public static int error_highlight = R.color.error_highlight;
}

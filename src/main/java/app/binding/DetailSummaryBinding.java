package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the root plus 40 looked-up child views, all or nothing: one missing ID among them stops
 * the whole binding. It offers only bind, so inflation has to happen elsewhere.
 */
public final class DetailSummaryBinding {
    private final ConstraintLayout root;

    public final Button actionButton;

    public final ConstraintLayout offerLayout;

    public final TableLayout firstTable;

    public final TableLayout secondTable;

    public final CardView theftButton;

    public final CardView damageButton;

    public final LinearLayout contentLayout;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ImageView icon4;

    public final ImageView icon5;

    public final ImageView icon6;

    public final ImageView icon7;

    public final ImageView icon8;

    public final ImageView icon9;

    public final ImageView icon10;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    /**
     * The fields are declared in text order (1, 10, 11, 12, 2 …). Only the constructor order and
     * the order in bind matter.
     */
    public final TextView theftPriceText;

    public final TextView detailValue10;

    public final TextView detailValue11;

    public final TextView detailValue12;

    public final TextView damagePriceText;

    public final TextView detailValue3;

    public final TextView detailValue4;

    public final TextView detailValue5;

    public final TextView detailValue6;

    public final TextView detailValue7;

    public final TextView detailValue8;

    public final TextView detailValue9;

    public final TextView offerTitleText;

    public final TextView offerSubtitleText;

    public final TextView offerDetailText;

    public final TextView policyDocumentLink;

    public final TextView supportLink;

    public final TextView label6;

    public final TextView label7;

    public final TextView label8;

    /**
     * This constructor takes forty-two parameters, most sharing a type with their neighbours: ten
     * ImageViews, twenty TextViews and four plain Views. An argument slipped out of place in bind
     * still compiles and silently binds the wrong view. bind looks the views up in this same
     * order, which is the easiest way to check the call.
     */
    private DetailSummaryBinding(ConstraintLayout rootView, Button actionButton,
            CardView damageButton, CardView theftButton,
            ConstraintLayout offerLayout, ImageView icon1,
            ImageView icon2, ImageView icon3, ImageView icon4,
            ImageView icon5, ImageView icon6, ImageView icon7,
            ImageView icon8, ImageView icon9, ImageView icon10,
            LinearLayout contentLayout, TableLayout firstTable,
            TableLayout secondTable, TextView offerTitleText, TextView offerSubtitleText,
            TextView offerDetailText, TextView policyDocumentLink, TextView supportLink,
            TextView label6, TextView label7, TextView label8,
            TextView theftPriceText, TextView damagePriceText,
            TextView detailValue3, TextView detailValue4,
            TextView detailValue5, TextView detailValue6,
            TextView detailValue7, TextView detailValue8,
            TextView detailValue9, TextView detailValue10,
            TextView detailValue11, TextView detailValue12,
            View divider1, View divider2, View divider3,
            View divider4) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.damageButton = damageButton;
        this.theftButton = theftButton;
        this.offerLayout = offerLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.contentLayout = contentLayout;
        this.firstTable = firstTable;
        this.secondTable = secondTable;
        this.offerTitleText = offerTitleText;
        this.offerSubtitleText = offerSubtitleText;
        this.offerDetailText = offerDetailText;
        this.policyDocumentLink = policyDocumentLink;
        this.supportLink = supportLink;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.theftPriceText = theftPriceText;
        this.damagePriceText = damagePriceText;
        this.detailValue3 = detailValue3;
        this.detailValue4 = detailValue4;
        this.detailValue5 = detailValue5;
        this.detailValue6 = detailValue6;
        this.detailValue7 = detailValue7;
        this.detailValue8 = detailValue8;
        this.detailValue9 = detailValue9;
        this.detailValue10 = detailValue10;
        this.detailValue11 = detailValue11;
        this.detailValue12 = detailValue12;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    /**
     * rootView must be a ConstraintLayout. If it is not, the headerLayout cast throws
     * ClassCastException only after the button and card lookups have already run.
     */
    public static DetailSummaryBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The button and both cards come first. For a root of the wrong type, a missing one of
            // these is reported by ID before the cast is reached.
            id = ResourceIds.resA7;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.resIdF9;
            CardView damageButton = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (damageButton == null) {
                break missingId;
            }

            id = ResourceIds.resIdG9;
            CardView theftButton = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (theftButton == null) {
                break missingId;
            }

            // headerLayout is the root view itself, taken without an ID, so it cannot be the
            // reported missing view. root and headerLayout refer to the same object.
            ConstraintLayout offerLayout = (ConstraintLayout) rootView;

            // Ten icons follow, each one required. Removing any of them from the layout makes bind
            // throw, naming that icon's ID.
            id = ResourceIds.resFt;
            ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = ResourceIds.resGt;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = ResourceIds.resIdPt;
            ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = ResourceIds.resIdSt;
            ImageView icon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdUt2;
            ImageView icon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdYt;
            ImageView icon6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon6 == null) {
                break missingId;
            }

            id = ResourceIds.resAu;
            ImageView icon7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon7 == null) {
                break missingId;
            }

            id = ResourceIds.resBu;
            ImageView icon8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon8 == null) {
                break missingId;
            }

            id = ResourceIds.resCu;
            ImageView icon9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon9 == null) {
                break missingId;
            }

            id = ResourceIds.resDu;
            ImageView icon10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon10 == null) {
                break missingId;
            }

            id = ResourceIds.resJF;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Each TableLayout is bound as a whole; its rows and cells are not looked up here.
            id = ResourceIds.resC10;
            TableLayout firstTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstTable == null) {
                break missingId;
            }

            id = ResourceIds.resD10;
            TableLayout secondTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondTable == null) {
                break missingId;
            }

            // The eight labels and twelve values are bound as independent runs. Because the counts
            // differ, an index does not pair a label with a value.
            id = ResourceIds.resourceIdW102;
            TextView offerTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (offerTitleText == null) {
                break missingId;
            }

            id = ResourceIds.resGt10;
            TextView offerSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (offerSubtitleText == null) {
                break missingId;
            }

            id = ResourceIds.resO10;
            TextView offerDetailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (offerDetailText == null) {
                break missingId;
            }

            id = ResourceIds.resQ10;
            TextView policyDocumentLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (policyDocumentLink == null) {
                break missingId;
            }

            id = ResourceIds.resR10;
            TextView supportLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (supportLink == null) {
                break missingId;
            }

            id = ResourceIds.resS10;
            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdWd0;
            TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdXd0;
            TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            id = ResourceIds.resourceIdYd0;
            TextView theftPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (theftPriceText == null) {
                break missingId;
            }

            id = ResourceIds.resZd0;
            TextView damagePriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (damagePriceText == null) {
                break missingId;
            }

            id = ResourceIds.resAe0;
            TextView detailValue3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue3 == null) {
                break missingId;
            }

            id = ResourceIds.resBe0;
            TextView detailValue4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue4 == null) {
                break missingId;
            }

            id = ResourceIds.resIf0;
            TextView detailValue5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue5 == null) {
                break missingId;
            }

            id = ResourceIds.resJf0;
            TextView detailValue6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue6 == null) {
                break missingId;
            }

            id = ResourceIds.resGo0;
            TextView detailValue7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue7 == null) {
                break missingId;
            }

            id = ResourceIds.resIdPp0;
            TextView detailValue8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue8 == null) {
                break missingId;
            }

            id = ResourceIds.resIdRp0;
            TextView detailValue9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue9 == null) {
                break missingId;
            }

            id = ResourceIds.resIdSp0;
            TextView detailValue10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue10 == null) {
                break missingId;
            }

            id = ResourceIds.resBu0;
            TextView detailValue11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue11 == null) {
                break missingId;
            }

            id = ResourceIds.resCu0;
            TextView detailValue12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailValue12 == null) {
                break missingId;
            }

            // The dividers stay plain Views, so the layout may use any view class for them without
            // changes here.
            id = ResourceIds.resIdEv0;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = ResourceIds.resFw0;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = ResourceIds.resLw0;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = ResourceIds.resIdPw0;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            // Every reference passed here is non-null. The argument order must match the
            // constructor exactly.
            return new DetailSummaryBinding((ConstraintLayout) rootView, actionButton, damageButton,
                    theftButton, offerLayout, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8,
                    icon9, icon10, contentLayout, firstTable, secondTable, offerTitleText, offerSubtitleText, offerDetailText,
                    policyDocumentLink, supportLink, label6, label7, label8, theftPriceText, damagePriceText, detailValue3,
                    detailValue4, detailValue5, detailValue6, detailValue7, detailValue8,
                    detailValue9, detailValue10, detailValue11, detailValue12, divider1, divider2,
                    divider3, divider4);
        }
        // Reached only through a break, so id holds the last ID tried, which is the first one
        // absent in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

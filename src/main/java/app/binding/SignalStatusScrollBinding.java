/*
 * Gives typed access to twenty-six child views of one inflated layout whose root is a ScrollView.
 * inflate builds the view tree, attaches it to the parent only when asked, and passes the inflated
 * root to bind. bind calls the private constructor, which casts the root first and then fills each
 * field through find, in declaration order. The first failed lookup throws out of the constructor,
 * so no instance exists with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.facebook.shimmer.ShimmerFrameLayout;

import cl.wom.transformacion.appwommobile.R;

/**
 * Views of layout signal_status_scroll, looked up once by id; bind throws naming the first id it cannot find.
 */
public final class SignalStatusScrollBinding {
  /**
   * This is cast before any child lookup, so a root that is not a ScrollView fails with
   * ClassCastException even when children are also absent.
   */
  private final ScrollView rootView;
  public final AppCompatButton btnPhoneCheck;
  public final AppCompatButton btnSignalRestart;
  public final AppCompatButton btnNetworkProblems;
  public final LinearLayout faqContainer;
  public final ImageView ivNetworkProblemsIcon;
  public final ImageView ivSignalRestartIcon;
  public final LinearLayout llNetworkProblems;
  public final LinearLayout llPhoneCheck;
  public final LinearLayout llSignalRestart;
  public final View networkProblemsCard;
  public final View signalRestartCard;
  public final View networkProblemsDisabled;
  public final View networkProblemsSent;
  public final View signalRestartDisabled;
  public final View signalRestartUnavailable;
  public final View phoneCheckDone;
  public final View noticeContainer;
  public final ShimmerFrameLayout svCheckPhoneContainer;
  public final ShimmerFrameLayout svSignalResetContainer;
  public final ShimmerFrameLayout svNetworkProblemsClaimFormContainer;
  public final ShimmerFrameLayout svNoticeContainer;
  public final TextView tvNetworkProblemsDescription;
  public final TextView tvNetworkProblemsTitle;
  public final TextView tvSignalRestartDescription;
  public final TextView tvSignalRestartTitle;
  public final TextView tvNotice;

  private SignalStatusScrollBinding(View rootView) {
    this.rootView = (ScrollView) rootView;
    // find returns a generic T that erases to View, so the real type check happens at each field
    // assignment. A view under btnPhoneCheck that is not an AppCompatButton throws
    // ClassCastException here, not the missing-view error.
    this.btnPhoneCheck = find(rootView, R.id.btnPhoneCheck);
    this.btnSignalRestart = find(rootView, R.id.btnSignalRestart);
    this.btnNetworkProblems = find(rootView, R.id.btnNetworkProblems);
    this.faqContainer = find(rootView, R.id.faqContainer);
    this.ivNetworkProblemsIcon = find(rootView, R.id.ivNetworkProblemsIcon);
    this.ivSignalRestartIcon = find(rootView, R.id.ivSignalRestartIcon);
    this.llNetworkProblems = find(rootView, R.id.llNetworkProblems);
    this.llPhoneCheck = find(rootView, R.id.llPhoneCheck);
    this.llSignalRestart = find(rootView, R.id.llSignalRestart);
    this.networkProblemsCard = find(rootView, R.id.networkProblemsCard);
    this.signalRestartCard = find(rootView, R.id.signalRestartCard);
    this.networkProblemsDisabled = find(rootView, R.id.networkProblemsDisabled);
    this.networkProblemsSent = find(rootView, R.id.networkProblemsSent);
    this.signalRestartDisabled = find(rootView, R.id.signalRestartDisabled);
    this.signalRestartUnavailable = find(rootView, R.id.signalRestartUnavailable);
    this.phoneCheckDone = find(rootView, R.id.phoneCheckDone);
    this.noticeContainer = find(rootView, R.id.noticeContainer);
    this.svCheckPhoneContainer = find(rootView, R.id.svCheckPhoneContainer);
    this.svSignalResetContainer = find(rootView, R.id.svSignalResetContainer);
    this.svNetworkProblemsClaimFormContainer = find(rootView, R.id.svNetworkProblemsClaimFormContainer);
    this.svNoticeContainer = find(rootView, R.id.svNoticeContainer);
    this.tvNetworkProblemsDescription = find(rootView, R.id.tvNetworkProblemsDescription);
    this.tvNetworkProblemsTitle = find(rootView, R.id.tvNetworkProblemsTitle);
    this.tvSignalRestartDescription = find(rootView, R.id.tvSignalRestartDescription);
    this.tvSignalRestartTitle = find(rootView, R.id.tvSignalRestartTitle);
    this.tvNotice = find(rootView, R.id.tvNotice);
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static SignalStatusScrollBinding inflate(LayoutInflater inflater) {
    // This passes a null parent with attachToParent false, so the root is added nowhere and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static SignalStatusScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signal_status_scroll, parent, false);
    // The view is attached here and not by the inflater, so parent must be non-null whenever
    // attachToParent is true. Calling addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignalStatusScrollBinding bind(View rootView) {
    return new SignalStatusScrollBinding(rootView);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // View.findViewById checks the root itself as well as its descendants. When an id repeats in
    // the tree, it returns the first match it meets.
    View view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the int id into its package:type/entry name. An id with no resource
      // name makes it throw Resources.NotFoundException instead of this exception.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (T) view;
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * Typed handles to the views of R.layout.fragment_obde_ren_vdi, the identity check step of the
 * plan change: three included panels, one shown at a time (SMS sent, identity checked, error).
 * Each include's root is the panel's ScrollView.
 */
public final class ObdeRenVdiBinding {
    private final FrameLayout rootView;
    public final SmsSend layoutSmsSend;
    public final Checked layoutChecked;
    public final Error layoutError;

    private ObdeRenVdiBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        this.layoutSmsSend = new SmsSend(find(rootView, R.id.layoutSmsSend));
        this.layoutChecked = new Checked(find(rootView, R.id.layoutChecked));
        this.layoutError = new Error(find(rootView, R.id.layoutError));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ObdeRenVdiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_obde_ren_vdi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ObdeRenVdiBinding bind(View rootView) {
        return new ObdeRenVdiBinding(rootView);
    }

    /** The looked-up view; throws NullPointerException naming the id the layout lacks. */
    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The SMS panel: the message naming the number, and the button opening the check's link. */
    public static final class SmsSend {
        public final ScrollView svSmsSend;
        public final TextView tvSmsMessage;
        public final Button btnOpenLink;

        SmsSend(View root) {
            this.svSmsSend = (ScrollView) root;
            this.tvSmsMessage = find(root, R.id.tvSmsMessage);
            this.btnOpenLink = find(root, R.id.btnOpenLink);
        }
    }

    /** The panel shown once the identity is checked. */
    public static final class Checked {
        public final ScrollView svChecked;

        Checked(View root) {
            this.svChecked = (ScrollView) root;
        }
    }

    /** The error panel with its retry button. */
    public static final class Error {
        public final ScrollView svError;
        public final Button btnRetry;

        Error(View root) {
            this.svError = (ScrollView) root;
            this.btnRetry = find(root, R.id.btnRetry);
        }
    }
}

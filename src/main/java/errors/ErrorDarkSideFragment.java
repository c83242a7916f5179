package errors;

import androidx.fragment.app.Fragment;

/**
 * The error screen shown over the easy sign-in flow while the service is unavailable; the sign-in
 * activity lets back leave only while it is showing (tag "errorDarkSide").
 */
public class ErrorDarkSideFragment extends Fragment {
}

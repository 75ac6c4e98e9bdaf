/*
 * An empty Fragment subclass that adds nothing to Fragment's own behaviour.
 */
package com.dormetor.settings;

import androidx.fragment.app.Fragment;

public class LoginFragment extends Fragment {
}

/*
 * Declares a fragment that adds nothing to Fragment's default behaviour.
 */
package com.cytetia.ramzanphotoframes.fragments;

import android.app.Fragment;

public class SmilesFragment extends Fragment {
}

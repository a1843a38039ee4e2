/*
 * Declares an empty fragment with no layout or behavior of its own.
 */
package com.cytetia.ramadanphotoframes.fragments;

import android.app.Fragment;

public class SmilesFragment extends Fragment {
}

/*
 * An empty fragment with no members of its own beyond Fragment.
 */
package com.cytetia.ramzanphotoframes;

import android.app.Fragment;

public class SmilesFragment extends Fragment {
}

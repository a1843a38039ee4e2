/*
 * Declares an empty fragment that adds nothing to the base Fragment class.
 */
package com.cytetia.ramadanphotoframes;

import android.app.Fragment;

public class SmilesFragment extends Fragment {
}

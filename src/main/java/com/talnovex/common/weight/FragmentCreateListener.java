/*
 * Builds the fragment for one tab position out of fragmentNum tabs.
 */
package com.talnovex.common.weight;

import androidx.fragment.app.Fragment;

public interface FragmentCreateListener {
    Fragment createPositionFragment(int position, int fragmentNum);
}

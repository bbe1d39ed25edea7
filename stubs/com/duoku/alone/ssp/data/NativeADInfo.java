// Stand-in for the ad SDK: where a native ad goes.
package com.duoku.alone.ssp.data;

import android.view.ViewGroup;

public class NativeADInfo {
    public ViewGroup container;
}

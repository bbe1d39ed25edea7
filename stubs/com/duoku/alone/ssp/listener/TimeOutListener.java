// Stand-in for the ad SDK: told when a banner, interstitial or native ad shows or is closed.
package com.duoku.alone.ssp.listener;

public abstract class TimeOutListener {
    public abstract void onSuccess(String message);

    public abstract void onFailed(int code);

    public abstract void onClick(int code);
}

// Stand-in for the ad SDK: told when a video is cached, watched to its end or closed.
package com.duoku.alone.ssp.listener;

public abstract class CallBackListener {
    public abstract void onReady();

    public abstract void onComplete();

    public abstract void onClick(int code);

    public abstract void onFailMsg(String message);
}

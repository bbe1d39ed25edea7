// Stand-in for the ad SDK: told when init ends.
package com.duoku.alone.ssp.listener;

public interface InitListener {
    void onBack(int initStatus, String message);
}

// Stand-in for Unity's engine, the host that loads this library: it only holds the game's activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}

// Stand-in for the ad SDK: one ad that the SDK is asked to show.
package com.duoku.alone.ssp.entity;

public class ViewEntity {
}

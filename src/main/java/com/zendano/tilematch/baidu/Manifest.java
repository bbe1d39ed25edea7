/*
 * Declares the push-info provider permission name as a compile-time string constant.
 */
package com.zendano.tilematch.baidu;

public final class Manifest {
    public static final class permission {
        public static final String baidu = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.moye.tilematch.baidu";
    }
}

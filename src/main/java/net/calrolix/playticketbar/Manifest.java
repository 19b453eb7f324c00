/*
 * Holds permission name strings as constants in a nested permission class, and each name contains
 * the app's package name.
 */
package net.calrolix.playticketbar;

public  final class Manifest {
     public static final class permission {
        public static final String playticketbar = "getui.permission.GetuiService." +
                "net.calrolix.playticketbar";

        //小米推送
         public static final String MIPUSH_RECEIVE = "net.calrolix.playticketbar.permission.MIPUSH_RECEIVE";
         public static final String C2D_MESSAGE = "net.calrolix.playticketbar.permission.C2D_MESSAGE";
    }
}

// Stand-in for the Getui push SDK (com.igexin.sdk): the keys and action codes of what its service hands the
// app's receiver.
package com.igexin.sdk;

public class PushConsts {
    /** The extra holding the action code. */
    public static final String CMD_ACTION = "action";
    /** A message: extras payload (byte[]), taskid, messageid. */
    public static final int GET_MSG_DATA = 10001;
    /** The device's client id: extra clientid. */
    public static final int GET_CLIENTID = 10002;
}

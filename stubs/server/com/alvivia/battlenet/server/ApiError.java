// Part of the backend stand-in: an error reply (rc != 0 with its message).
package com.alvivia.battlenet.server;

public class ApiError extends RuntimeException {
    public static final int BAD_PARAM = 1001;
    public static final int NOT_FOUND = 1002;
    public static final int NO_SESSION = 1003;
    public static final int WRONG_PASSWORD = 1004;
    public static final int PHONE_TAKEN = 1005;
    /** The app reads 2004 as "phone number not registered". */
    public static final int NO_SUCH_PHONE = 2004;
    /** A page that is not there: answered with HTTP status 404. */
    public static final int NO_PAGE = 404;

    final int rc;

    public ApiError(int rc, String message) {
        super(message);
        this.rc = rc;
    }
}

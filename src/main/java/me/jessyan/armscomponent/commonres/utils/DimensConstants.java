package me.jessyan.armscomponent.commonres.utils;

/**
 * Answer codes of the server, compared with the code of each answer.
 */
public class DimensConstants {
    /** The request succeeded. */
    public static final int OK = 200;
    /** A WeChat sign-in whose WeChat id has no account yet. */
    public static final int NO_ACCOUNT = 201;
    /** The server refused the request; msg says why. */
    public static final int ERROR = 500;
}

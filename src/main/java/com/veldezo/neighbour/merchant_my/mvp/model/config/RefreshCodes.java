package com.veldezo.neighbour.merchant_my.mvp.model.config;

/**
 * These fields are static but not final, so they are not compile-time constants and cannot be used
 * as case labels. An assignment anywhere changes the value for every reader. Suffixed names such
 * as CODE_1_SECOND hold the same value as their base name and cannot be told apart by value.
 */
public class RefreshCodes {

    public static int CODE_888 = 888;

    public static int CODE_3 = 3;

    public static int CODE_999 = 999;

    public static int CODE_1 = 1;

    public static int CODE_0 = 0;

    public static int CODE_14 = 14;

    public static int CODE_1_SECOND = 1;

    public static int CODE_0_SECOND = 0;

    public static int CODE_2 = 2;

    public static int CODE_1_THIRD = 1;

    public static int CODE_2_SECOND = 2;

    public static int CODE_3_SECOND = 3;

    public static int CODE_1_FOURTH = 1;

    public static int CODE_0_THIRD = 0;

    public static int CODE_5 = 5;

    public static int CODE_4 = 4;

    public static int CODE_1_FIFTH = 1;

    public static int CODE_2_THIRD = 2;

    public static int CODE_0_FOURTH = 0;

    public static int CODE_1_SIXTH = 1;

    public static int CODE_2_FOURTH = 2;

    public static int CODE_1_SEVENTH = 1;
    public static int CODE_0_FIFTH = 0;

    public static int CODE_1_EIGHTH = 1;
    public static int CODE_2_FIFTH = 2;

    public static int CODE_666 = 666;

    public static int CODE_777 = 777;

    public static int CODE_999_SECOND = 999;

    public static int CODE_1_NINTH = 1;

    public static int CODE_0_SIXTH = 0;

    public static int CODE_5566 = 5566;

    public static String DETAIL_REFRESH_SIGN = "detail_information_refresh_sign";

    public static String SETTING_REFRESH_SIGN = "setting_refresh_sign";

    public static String BALANCE_REFRESH_SIGN = "balance_refresh_sign";
    /** Request code of the screens opened from the settings; their return reloads the settings. */
    public static int REQUEST_CODE_SETTING = 1001;
    /** A system message's status before it is read. */
    public static int MSG_STATUS_UNREAD = 0;
    /** An ID-card check's status (nStatus): waiting for review, passed, refused. */
    public static int STATUS_CHECKING = 0;
    public static int STATUS_CHECK_PASS = 1;
    public static int STATUS_CHECK_FAILURE = 2;
    /** A real name must be longer than this, an ID number (18 characters) too. */
    public static int NAME_MIN_LENGTH = 1;
    public static int ID_NUMBER_MIN_LENGTH = 17;
    /** The role the "my" page shows, also the type of users/getUsetTaskNumInfo. */
    public static int TASK_TYPE_MERCHANT = 1;
    public static int TASK_TYPE_USER = 2;
    /** An SMS code longer than this (6 digits) can be sent. */
    public static int CODE_LENGTH_LIMIT = 5;
    /** Request codes of the Alipay binding screens. */
    public static int REQUEST_REFRESH_ALI_PAY = 1002;
    public static int REQUEST_UPDATE_ALI_PAY = 1003;
    /** A published task's status: under review, promoting, review failed, ended, closed, expired. */
    public static int TASK_STATUS_CHECKING = 0;
    public static int TASK_STATUS_ONGOING = 1;
    public static int TASK_STATUS_CHECK_FAILED = 2;
    public static int TASK_STATUS_FINISHED = 3;
    public static int TASK_STATUS_CLOSED = 4;
    public static int TASK_STATUS_EXPIRED = 5;
    /** A submitted proof's status after review (0 is waiting). */
    public static int COMMIT_STATUS_PASS = 1;
    public static int COMMIT_STATUS_REJECTED = 2;
    /** The platform of an app-download task (systemClassify). */
    public static int SYSTEM_ANDROID = 0;
    public static int SYSTEM_IOS = 1;

}

/*
 * Names the stages of a location report: loading, success, missing permission and other failure.
 */
package com.talsavan.didi.event;

public enum ReportLocationEvent {
    LOAD_LOCATION,
    LOAD_SUCCESS_LOCATION,
    LOCATION_PERMISSTION_FAIL,//无权限
    LOAD_FAIL_LOCATION
}

package com.talsavan.data.event;

/**
 * Login state changes posted on EventBus.
 */
public enum IMLoginEvent {
    LOGIN_OK,
    LOGIN_OUT,
    LOGIN_TOKEN_INVALID,
    LOGIN_SERVER_OUT
}

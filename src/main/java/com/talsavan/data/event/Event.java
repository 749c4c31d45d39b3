package com.talsavan.data.event;

/**
 * An EventBus message: a code that subscribers switch on, with optional data.
 */
public class Event<T> {
    private final String code;
    private final T data;

    /**
     * An event without data; getData returns null.
     */
    public Event(String code) {
        this(code, null);
    }

    public Event(String code, T data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

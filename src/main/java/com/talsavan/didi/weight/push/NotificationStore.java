package com.talsavan.didi.weight.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Shared store so every callback writes through one DbHelper.
 */
public class NotificationStore {
    private DbHelper dbHelper;
    private static NotificationStore instance;

    public NotificationStore(Context context) {
        dbHelper = new DbHelper(context);
    }

    /**
     * Synchronized so concurrent first calls create only one instance. Only the context from the
     * first call reaches DbHelper, and later ones are ignored.
     */
    synchronized public static NotificationStore getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationStore(context);
        }
        return instance;
    }

    /**
     * Inserts one row per call. The content goes into the "dynamicContent" column, and the keys
     * must match the notification table's column names.
     */
    public void saveMessage(NotificationRecord message) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msg_id", message.getMsgId());
        values.put("title", message.getTitle());
        values.put("dynamicContent", message.getContent());
        values.put("activity", message.getActivity());
        values.put("notificationActionType", message.getActionType());
        values.put("update_time", message.getUpdateTime());
        db.insert("notification", null, values);
    }

}

package com.zenlerex.pdf.translator;

import android.content.Context;
import android.content.Intent;

// TODO skeleton: issue 9
public class NotificationUtils {
    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public static boolean isAppIsInBackground(Context context) {
        return false;
    }

    public void playNotificationSound() {
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
    }
}

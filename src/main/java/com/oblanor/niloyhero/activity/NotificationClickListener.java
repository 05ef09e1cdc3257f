/*
 * Shows the tapped notification's title in a short toast through the adapter's context. Each row's
 * listener is built with that row's notification, so the click needs no lookup by position.
 */
package com.oblanor.niloyhero.activity;

import android.view.View;
import android.widget.Toast;

import app.model.Notification;

public class NotificationClickListener implements View.OnClickListener{
    public final NotificationActivity.NotificationAdapter owner;
    public final Notification notification;

    public NotificationClickListener(NotificationActivity.NotificationAdapter owner, Notification notification) {
        this.owner = owner;
        this.notification = notification;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(owner.context, notification.getTitle(), Toast.LENGTH_SHORT).show();
    }
}

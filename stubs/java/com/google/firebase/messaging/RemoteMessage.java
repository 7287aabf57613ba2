// Stand-in for Firebase messaging (com.google.firebase.messaging.RemoteMessage): a message as it
// arrives in the intent extras: "from", optional "title"/"body" (the notification), the rest data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public static final String FROM = "from";
    public static final String TITLE = "title";
    public static final String BODY = "body";

    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        from = extras.getString(FROM);
        for (String key : extras.keySet()) {
            if (!FROM.equals(key) && !TITLE.equals(key) && !BODY.equals(key) && extras.get(key) instanceof String) {
                data.put(key, extras.getString(key));
            }
        }
        // Plain title and body keys form the notification in this stub, while Firebase leaves such
        // keys in the data map.
        String title = extras.getString(TITLE);
        String body = extras.getString(BODY);
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}

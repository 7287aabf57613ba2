package us.lanvitra.androidapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xiaomi.mipush.sdk.MiPushMessage;

public class PushIntentHandler {

    public static void openPushLink(MiPushMessage msmMessage, Context context) {
        String intentUri = msmMessage.getExtra().get("intent_uri");
        // Takes the value of the first "&"-separated pair: for "k=v&…" the url is v. A missing
        // extra or a pair without "=" throws.
        String[] split = intentUri.split("&")[0].split("=");
        String url = split[1];

        // Other schemes are ignored.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}

package us.lanvitra.androidapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xiaomi.mipush.sdk.MiPushMessage;

public class PushIntentHandler {

    public static void openPushLink(MiPushMessage msmMessage, Context context) {
        String intentUri = msmMessage.getExtra().get("intent_uri");
        // Takes the text between the first "=" and the last "&": for "url=v&key=812" the url is v,
        // including any "&" or "=" inside v. A missing extra or a uri without "&" throws.
        String url = intentUri.substring(intentUri.indexOf('=') + 1, intentUri.lastIndexOf('&'));

        // Other schemes are ignored.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}

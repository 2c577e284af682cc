// Stand-in for RichText 3.0.x (com.zzhoujay.richtext): called members only.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

/** HTML rendered into a TextView by Android's own Html; images are not fetched. */
public class RichText {
    /** Sets up the cache directory, under the app's cache. */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}

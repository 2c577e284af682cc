// Stand-in for RichText 3.0.x (com.zzhoujay.richtext): called members only.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Shows the HTML in the TextView, links clickable. */
        public RichText into(TextView textView) {
            textView.setText(Html.fromHtml(source));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return new RichText();
        }
    }
}

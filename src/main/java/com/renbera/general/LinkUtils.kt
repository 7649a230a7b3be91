package com.renbera.general

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.util.Patterns

/**
 * Makes the web links in a text clickable.
 */
object LinkUtils {

    /**
     * The text with each web link made a clickable span, and the first link as a full URL ("http://"
     * added when it has no scheme); both are null when the text holds no link.
     */
    fun makeClickableLink(text: String, context: Context): Pair<CharSequence?, String?> {
        val matcher = Patterns.WEB_URL.matcher(text)
        val spannable = SpannableString(text)
        var firstLink: String? = null
        while (matcher.find()) {
            val found = matcher.group()
            val url = if (found.contains("://")) found else "http://$found"
            spannable.setSpan(URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (firstLink == null) firstLink = url
        }
        // Text without a link returns two nulls and drops the spannable, so one null check on
        // either value tells a caller there was nothing to link.
        return if (firstLink == null) Pair(null, null) else Pair(spannable, firstLink)
    }
}

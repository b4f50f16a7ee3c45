/*
 * Parses markdown into either styled Spanned text or a plain string.
 */
package com.fenroren.android.njupop.utils.markdown

import android.text.Spanned

interface MarkdownParser {
    fun parseMarkdown(textToParse: String): Spanned
    fun parseMarkdownToRegularString(textToParse: String): String
}

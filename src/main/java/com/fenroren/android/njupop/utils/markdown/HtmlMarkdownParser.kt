/*
 * Implements MarkdownParser with a single Markwon instance, built once per parser with the HTML
 * plugin so that inline HTML in the input is rendered too.
 */
package com.fenroren.android.njupop.utils.markdown

import android.content.Context
import android.text.Spanned
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin

class HtmlMarkdownParser(context: Context) : MarkdownParser {

    private val markWon: Markwon = Markwon.builder(context)
        .usePlugin(HtmlPlugin.create())
        .build()

    /**
     * Renders the text the same way, then toString drops all span styling.
     */
    override fun parseMarkdownToRegularString(textToParse: String): String =
        markWon.toMarkdown(textToParse).toString()

    override fun parseMarkdown(textToParse: String): Spanned =
        markWon.toMarkdown(textToParse)
}

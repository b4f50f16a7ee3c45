/*
 * Shows a pre-styled Spanned text in a classic Android TextView embedded in Compose, so its spans
 * and links keep working. The remembered factory builds the TextView with color, text, alignment,
 * accessibility mode and click handler. The update lambda sets the same properties again on each
 * recomposition, so an existing view follows new arguments.
 */
package com.fenroren.android.njupop.android.ui.composables

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.fenroren.android.njupop.android.R

@Composable
fun NjuTechMarkdownText(
    modifier: Modifier = Modifier,
    markdownText: Spanned,
    textAlignment: Int = TextView.TEXT_ALIGNMENT_VIEW_START,
    @ColorRes colorRes: Int = R.color.text_emphasis,
    importantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO,
    onClick: (() -> Unit)? = null
) {
    val factory = remember(
        colorRes,
        markdownText,
        textAlignment,
        importantForAccessibility,
        onClick
    ) {
        { context: Context ->
            TextView(context).apply {
                setTextColor(ColorStateList.valueOf(resources.getColor(colorRes)))
                text = markdownText
                setTextAlignment(textAlignment)
                // LinkMovementMethod makes link spans in the text respond to touches.
                movementMethod = LinkMovementMethod.getInstance()
                setImportantForAccessibility(importantForAccessibility)
                // The listener is attached even when onClick is null, and a click then does
                // nothing.
                setOnClickListener { onClick?.invoke() }
            }
        }
    }
    AndroidView(factory = factory, modifier = modifier, update = { textView ->
        textView.setTextColor(ColorStateList.valueOf(textView.resources.getColor(colorRes)))
        textView.text = markdownText
        textView.textAlignment = textAlignment
        textView.importantForAccessibility = importantForAccessibility
        textView.setOnClickListener { onClick?.invoke() }
    })
}

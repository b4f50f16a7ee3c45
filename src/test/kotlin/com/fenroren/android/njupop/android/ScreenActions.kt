package com.fenroren.android.njupop.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.eventually

/** Opens the search sheet from home and types [term]. */
fun typeSearch(term: String) {
    eventually { Screen.shows("Otvori tražilicu") }
    Screen.click("Otvori tražilicu")
    eventually { Screen.nodes().any { SemanticsActions.SetText in it.config } }
    Screen.type(term)
}

/** Submits the search field with the keyboard's search key. */
fun submitSearch() {
    Screen.nodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!.invoke()
}

/** Scrolls the screen's vertical list down, as a user's swipe does. */
fun scrollDown() {
    Screen.nodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config }
        .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1500f)
}

/** Clicks the clickable element whose own label holds [text], where a card and its title share a label. */
fun clickClickable(text: String) {
    Screen.nodes().first { SemanticsActions.OnClick in it.config && Screen.labels(it).any { label -> text in label } }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/*
 * Draws a search bar in one of three modes: DEFAULT, ACTIVE or RESULTS. The composable keeps its
 * own TextFieldValue, copies the caller's query into it, and reports each edit back through
 * onQueryChange. The field can be edited only in ACTIVE mode, which also requests focus. In the
 * other modes the Card passes clicks to onClick. barShape picks the corner shape for the mode, and
 * the preview keeps the query in remembered state so edits flow back in.
 */
package com.fenroren.android.njupop.android.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun NjuTechSearchBar(
    query: String = "",
    placeholder: String = Translations.getValue(TranslationsKey.SEARCH_TEXT),
    onQueryChange: (String) -> Unit = {},
    onSearchClick: (String) -> Unit = {},
    onClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
    mode: SearchBarMode = SearchBarMode.DEFAULT,
    defaultHorizontalPaddingDp: Dp = LocalDim.current.containerPadding16dp,
    modifier: Modifier = Modifier
) {
    // This requester is attached only to the Box in the ACTIVE branch below, so the focus request
    // in the effect targets that Box.
    val focusRequester = remember { FocusRequester() }
    val isActive = mode == SearchBarMode.ACTIVE
    // The state is remembered without a key, so it is built once and the caret starts at the end.
    // For example, "abc" gives TextRange(3). Later query changes reach it only through the sync
    // effect below.
    val fieldValue = remember { mutableStateOf(TextFieldValue(query, TextRange(query.length))) }

    // Keyed on mode, so this runs again on every mode change, but only ACTIVE requests focus.
    // Effects run after composition, so the focusRequester modifier is already attached when this
    // runs.
    LaunchedEffect(mode) {
        if (mode == SearchBarMode.ACTIVE) {
            focusRequester.requestFocus()
        }
    }
    // Keep the field in sync when the query is changed from outside
    LaunchedEffect(query) {
        // The guard skips echoes of the field's own edits. Say the user types "x" after "a" in
        // "abc": onValueChange has already stored "axbc" with the caret at 2. When the caller
        // passes "axbc" back, the texts match, so the caret is not reset to 4.
        if (query != fieldValue.value.text) {
            fieldValue.value = TextFieldValue(query, TextRange(query.length))
        }
    }

    // The Card needs a non-null onClick, so an empty lambda is passed when the bar is active or no
    // onClick is given.
    Card(
        modifier = Modifier.fillMaxWidth(),
        onClick = if (!isActive && onClick != null) onClick else ({}),
        colors = CardColors(
            containerColor = colorResource(R.color.background_default),
            disabledContainerColor = colorResource(R.color.background_default),
            contentColor = colorResource(R.color.text_emphasis),
            disabledContentColor = colorResource(R.color.background_default)
        ),
        shape = RectangleShape
    ) {
        // The caller's modifier goes on this Box, not on the Card, and the mode-specific modifier
        // is chained after it.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .then(
                    when (mode) {
                        // DEFAULT uses the same padding on both sides.
                        SearchBarMode.DEFAULT -> Modifier.padding(horizontal = defaultHorizontalPaddingDp)
                        // ACTIVE has no padding, so the field runs edge to edge. Its back arrow is
                        // the leading icon instead.
                        SearchBarMode.ACTIVE -> Modifier.focusRequester(focusRequester)
                        // RESULTS keeps only 4dp at the start because the back button sits there,
                        // and 16dp at the end.
                        SearchBarMode.RESULTS -> Modifier.padding(
                            start = LocalDim.current.containerPadding4dp,
                            end = LocalDim.current.containerPadding16dp,
                        )
                    },
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The separate back button appears only in RESULTS. In both RESULTS and ACTIVE,
                // back calls onBackClick when it is not null.
                if (mode == SearchBarMode.RESULTS) {
                    NjuTechBackButton(
                        onBackClick = {
                            onBackClick?.invoke()
                        }
                    )
                }
                // weight(1f) lets the field take the width left over after the optional back
                // button.
                TextField(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .then(
                            if (isActive) Modifier.semantics(mergeDescendants = false) {
                                // While active, the field announces itself as the search bar.
                                contentDescription = Translations.getValue(TranslationsKey.SEARCH_BAR)
                                // The state text comes from the query parameter, not from
                                // fieldValue. A blank query, whether empty or only spaces, is read
                                // as EMPTY_INPUT.
                                stateDescription = if (query.isBlank()) {
                                    Translations.getValue(TranslationsKey.EMPTY_INPUT)
                                } else {
                                    query
                                }
                                // editableText also mirrors the caller's query.
                                editableText = AnnotatedString(query)
                            } else {
                                Modifier
                                    .semantics(mergeDescendants = false) {
                                        // When inactive, the field is exposed as a button that
                                        // opens search. The clearAndSetSemantics that follows
                                        // drops the field's own nodes below it, such as the
                                        // placeholder and the text, so only this role and
                                        // description are read.
                                        this.role = Role.Button
                                        contentDescription = Translations.getValue(TranslationsKey.OPEN_SEARCH)
                                    }
                                    .clearAndSetSemantics { }
                            },
                        ),
                    value = fieldValue.value,
                    onValueChange = {
                        fieldValue.value = it
                        onQueryChange(it.text)
                    },
                    enabled = isActive,
                    readOnly = false,
                    textStyle = LocalStyle.current.subBody16Regular,
                    placeholder = {
                        Text(
                            text = placeholder,
                            color = colorResource(R.color.text_emphasis_low),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalStyle.current.subBody16Regular,
                        )
                    },
                    leadingIcon = {
                        if (mode == SearchBarMode.ACTIVE) {
                            // The back arrow in ACTIVE mode has a 48dp touch target.
                            IconButton(
                                onClick = {
                                    onBackClick?.invoke()
                                },
                                modifier = Modifier.size(size = LocalDim.current.containerPadding48dp)
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_back_24),
                                    contentDescription = Translations.getValue(TranslationsKey.BACK),
                                    tint = colorResource(R.color.icon_default)
                                )
                            }
                        } else {
                            // The search icon is decorative, so its null description keeps screen
                            // readers from reading it.
                            Icon(
                                modifier = Modifier,
                                painter = painterResource(id = R.drawable.ic_search_24),
                                contentDescription = null,
                                tint = colorResource(R.color.icon_low)
                            )
                        }
                    },
                    trailingIcon = {
                        if (isActive && query.isNotEmpty()) {
                            // The clear button shows only when active and the query is not empty,
                            // so a query of only spaces still shows it. It does not clear the text
                            // itself: the field empties only when the caller passes a new query,
                            // which the sync effect then copies in.
                            IconButton(
                                onClick = {
                                    onClearClick?.invoke()
                                },
                                modifier = Modifier.size(LocalDim.current.containerPadding48dp)
                            ) {
                                // This icon carries the clear button's spoken label, CLEAR_TEXT.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_close_circle_24),
                                    contentDescription = Translations.getValue(TranslationsKey.CLEAR_TEXT),
                                    tint = colorResource(R.color.text_disabled)
                                )
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            onSearchClick(query)
                        },
                    ),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = colorResource(id = R.color.text_emphasis),
                        unfocusedTextColor = colorResource(id = R.color.text_emphasis),
                        disabledTextColor = colorResource(id = R.color.text_emphasis),
                        focusedContainerColor = colorResource(id = R.color.background_container_medium),
                        unfocusedContainerColor = colorResource(id = R.color.background_container_medium),
                        disabledContainerColor = colorResource(id = R.color.background_container_medium),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    singleLine = true,
                    shape = barShape(mode),
                )
            }
        }
    }
}

@Composable
private fun barShape(mode: SearchBarMode): Shape = when (mode) {
    // The non-active modes draw a pill with 28dp rounded corners.
    SearchBarMode.DEFAULT, SearchBarMode.RESULTS -> RoundedCornerShape(LocalDim.current.containerPadding28dp)
    // The active bar has square corners, which suit its edge-to-edge layout.
    SearchBarMode.ACTIVE -> RectangleShape
}

@AccessibleComponentPreview
@Composable
fun AccessibleSearchBarPreview() {
    // The query is kept in remembered state so that onQueryChange can write it back. In DEFAULT
    // mode the field is disabled, so the preview shows this text but does not change it.
    val query = remember { mutableStateOf("Tako je kako je") }

    // Only the query, the change callback, the mode and the modifier are passed. The other
    // parameters keep their defaults, so the click and back callbacks stay null.
    NjuTechSearchBar(
        query = query.value,
        onQueryChange = { query.value = it },
        mode = SearchBarMode.DEFAULT,
        modifier = Modifier.padding(vertical = LocalDim.current.containerPadding16dp)
    )
}

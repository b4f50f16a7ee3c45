/*
 * Small generic helpers for flows, property access, keyed lists and HTML text.
 */
package com.fenroren.android.njupop.utils

import kotlin.reflect.KProperty1

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Casts back to the mutable type and throws ClassCastException if the instance isn't one.
 */
fun <T> StateFlow<T>.mutate() = this as MutableStateFlow
fun <T> SharedFlow<T>.mutate() = this as MutableSharedFlow

fun <T, R> T.getProperty(key: KProperty1<T, out R>): R = key.get(this)

/**
 * When keys repeat, the last element wins.
 */
fun <T> List<T>.getIdentifiableMap(identifiedBy: (T) -> String): Map<String, T> =
    associateBy { identifiedBy(it) }

/**
 * Each tag becomes a space and whitespace runs then collapse, so a<br>b yields "a b".
 */
fun String.stripHtml(): String =
    replace(Regex("<[^>]*>"), " ")
        .replace(Regex("\\s+"), " ")
        .trim()

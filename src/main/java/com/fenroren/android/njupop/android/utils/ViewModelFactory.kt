/*
 * Wraps a lambda in a ViewModelProvider.Factory that ignores the requested class and returns the
 * lambda's result cast to it.
 */
package com.fenroren.android.njupop.android.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <VM : ViewModel> viewModelFactory(
  initializer: () -> VM
): ViewModelProvider.Factory =
  object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
      @Suppress("UNCHECKED_CAST")
      initializer() as T
  }

/*
 * Android ViewModel base that holds a shared view model, built by a factory that receives a
 * coroutine scope, viewModelScope by default.
 */
package com.fenroren.android.njupop.android.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope

abstract class KmpViewModelWrapper<VM> : ViewModel() {
  abstract val viewModel: VM

  protected fun <T>createKmpViewModel(scope: CoroutineScope = viewModelScope, factory: (CoroutineScope) -> T): T {
    return factory(scope)
  }
}

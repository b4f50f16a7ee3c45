/*
 * Supplies Ktor clients with a newly created OkHttp engine on each provideEngine call.
 */
package com.fenroren.android.njupop.network.data.provider

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

object HttpClientEngineProvider {

   fun provideEngine(): HttpClientEngine {
      return OkHttp.create()
   }
}

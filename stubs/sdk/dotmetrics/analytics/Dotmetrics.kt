// Stand-in for the Dotmetrics analytics SDK (not served by any registry): only what the app calls.
// It sends nothing: it logs its setup and each event it is given.
package dotmetrics.analytics

import android.content.Context
import android.util.Log

object Dotmetrics {
    private const val TAG = "Dotmetrics"

    fun tcfInit(context: Context, url: String, debug: Boolean) {
        Log.i(TAG, "init with $url (debug $debug)")
    }

    fun tagEvent(name: String, properties: Map<String, Any>) {
        Log.i(TAG, "event: $name $properties")
    }
}

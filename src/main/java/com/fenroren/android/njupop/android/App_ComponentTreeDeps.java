/*
 * Empty final class with no fields, methods or nested types.
 */
package com.fenroren.android.njupop.android;

public final class App_ComponentTreeDeps {
}

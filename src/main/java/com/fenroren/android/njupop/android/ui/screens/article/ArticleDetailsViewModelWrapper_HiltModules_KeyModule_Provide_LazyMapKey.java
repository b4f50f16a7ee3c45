/*
 * Holds the view model's fully qualified name as the lazy map key, next to a field of its type.
 */
package com.fenroren.android.njupop.android.ui.screens.article;

public final class ArticleDetailsViewModelWrapper_HiltModules_KeyModule_Provide_LazyMapKey {
  static ArticleDetailsViewModelWrapper keepFieldType;

  public static String lazyClassKeyName = "com.fenroren.android.njupop.android.ui.screens.article.ArticleDetailsViewModelWrapper";
}

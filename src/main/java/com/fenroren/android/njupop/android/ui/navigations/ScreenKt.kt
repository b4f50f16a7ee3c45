/*
 * These are argument keys that Screen embeds as {key} placeholders in its route patterns. The
 * segment that createRoute fills is stored under this name, so anything reading an argument must
 * use the same constant.
 */
@file:JvmName("ScreenKt")

package com.fenroren.android.njupop.android.ui.navigations

const val ARG_COMPANY_ID = "companyId"

const val ARG_COMPANY_IMAGE_URL = "companyImageUrl"

const val ARG_COMPANY_NAME = "companyName"

const val ARG_STORE_ID = "storeId"

const val ARG_TOPIC_DETAILS_TOPIC_ID = "topicId"

const val ARG_CATALOGUES_DETAILS_CATALOGUE_ID = "catalogueId"

const val ARG_ARTICLE_SCREEN_ID = "articleScreenId"

const val ARG_SHOULD_LOCATION_ENTRY_HAVE_BACK_BTN = "shouldLocationEntryHaveBackBtn"

const val ARG_INITIAL_SEARCH_TERM = "initialSearchTerm"

const val ARG_SEARCH_TERM = "searchTerm"

const val ARG_WEB_VIEW_TITLE = "webViewTitle"

const val ARG_WEB_VIEW_URL = "webViewUrl"

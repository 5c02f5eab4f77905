package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation

/** The lounge's own data: which media cards it shows and the installed app widgets. */
data class LoungeRepo(
    val loungeMediaTypes: List<String> = emptyList(),
    val appWidgetInstallations: List<AppWidgetInstallation> = emptyList(),
)

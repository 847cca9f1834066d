package com.branevio.devjams22

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * The Hilt root: its component is built here and every @AndroidEntryPoint is injected from it.
 */
@HiltAndroidApp(Application::class)
class DevJams22App : Hilt_DevJams22App()

package com.talnovex.mro

import android.app.Activity
import org.junit.Test

/**
 * The README's start command (`-Dtest=StartApp`): starts the app from its launcher against the
 * back-end stand-in and prints the screen that shows with its visible texts. With
 * -Dstart.user/-Dstart.password it logs in through the form and prints the main screen.
 */
class StartApp : AppTestSupport() {
    @Test
    fun start() {
        println("back end: ${server.baseUrl}")
        launch()
        var screen = next()
        show(screen)
        val user = System.getProperty("start.user")
        if (!user.isNullOrEmpty()) {
            screen = logIn(screen, user, System.getProperty("start.password", ""))
            waitUntil("the main screen's data") { texts(screen.window.decorView).size > 3 }
            show(screen)
        }
    }

    private fun show(screen: Activity) {
        println("screen: ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("  $it") }
    }
}

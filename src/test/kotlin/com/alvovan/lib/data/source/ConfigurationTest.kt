package com.alvovan.lib.data.source

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.entities.Parameters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import stubserver.AppServer

/**
 * The splash loads the configuration from the stand-in server, merges it with the
 * asset LocalExperiments/experiments.json into the app's Parameters and keeps it for later readers.
 */
@RunWith(AppTestRunner::class)
class ConfigurationTest {

	private val port = AppServer.port()

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@After
	fun restartServer() {
		if (!AppServer.isRunning()) AppServer.start(port)
	}

	@Test
	fun serverAndLocalParametersReachParametersAndStayCached() {
		val activity = AppTest.launch()
		AppTest.awaitDestination(activity, "welcomeFragment")

		val parameters: Parameters = KoinJavaComponent.get(Parameters::class.java)
		// From the server's configuration; its experiment marks the device as taking part.
		assertEquals("none", parameters.values["market_sku"])
		assertEquals("disabled", parameters.values["onboarding_rate_us_mode"])
		assertTrue(parameters.inExperiment)
		// From the local experiments file.
		assertEquals(false, parameters.values["disable_server_experiments"])

		// Later readers (the age and language wheels) get the kept configuration, server or not.
		AppServer.stop()
		var configurations: ConfigurationsResponse? = null
		KoinJavaComponent.get(GetConfigurationsUseCase::class.java).execute().subscribe({ configurations = it }, {})
		AppTest.idleUntil(what = "the configurations") { configurations != null }
		assertEquals(listOf("en", "es", "fr"), configurations!!.data!!.languages!!.map { it.abbreviation })
		assertEquals(listOf(1, 11, 12, 2, 21, 22, 3, 4), configurations!!.data!!.categoriesFlattened!!.map { it.id })
	}
}

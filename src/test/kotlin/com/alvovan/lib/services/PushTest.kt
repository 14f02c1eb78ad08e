/*
 * Checks that a push broadcast with a message and an action link, once the started
 * GcmIntentService runs, posts exactly one notification whose tap opens MarketActivity with that
 * link as data.
 */
package com.alvovan.lib.services

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.activities.MarketActivity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushTest {

	@Test
	fun pushMessagePostsANotificationThatOpensTheApp() {
		val app = RuntimeEnvironment.getApplication()
		app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.packageName)
			.putExtra("msg", "A new game is waiting").putExtra("action", "kidsgames://album/5"))
		AppTest.idleFor(100)
		// Robolectric only records started services, so the test picks up the recorded intent and
		// runs GcmIntentService on it.
		val service = shadowOf(app).nextStartedService
		Robolectric.buildIntentService(GcmIntentService::class.java, service).create().startCommand(0, 1)
		val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
		AppTest.idleUntil(what = "the notification") { notifications.size() == 1 }
		val notification = notifications.allNotifications.single()
		// savedIntent is the Intent the PendingIntent wraps, so its component and data are what a
		// tap opens.
		val opens = shadowOf(notification.contentIntent).savedIntent
		assertEquals(MarketActivity::class.java.name, opens.component!!.className)
		assertEquals("kidsgames://album/5", opens.dataString)
	}
}

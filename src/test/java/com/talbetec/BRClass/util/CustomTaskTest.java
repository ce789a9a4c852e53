/*
 * Checks CustomTask's threading. doing runs on a worker thread and its return value comes back
 * from get, while ended receives the same value later, on the main looper's thread.
 */
package com.talbetec.BRClass.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CustomTaskTest {

	@Test
	public void doingRunsOffTheUiThreadAndEndedGetsItsResultOnIt() throws Exception {
		// Single-slot arrays let the anonymous listener record threads and the result, since
		// captured locals must be final.
		final Thread[] threads = new Thread[2];
		final Object[] ended = new Object[1];

		CustomTask task = new CustomTask(new CustomTask.OnCustomTaskListener() {
			@Override
			public Object doing(Object... params) {
				threads[0] = Thread.currentThread();
				return params[0] + " done";
			}

			@Override
			public void ended(Object result) {
				threads[1] = Thread.currentThread();
				ended[0] = result;
			}
		});
		task.start("backup");

		// get blocks for up to five seconds until doing has returned, but ended has not run yet.
		assertEquals("backup done", task.get(5, TimeUnit.SECONDS));
		// The result waits for the UI thread's queue.
		assertNull(ended[0]);
		// Robolectric runs the main looper's queue only when idled, so this is the point where
		// ended is called.
		shadowOf(Looper.getMainLooper()).idle();

		Thread main = Looper.getMainLooper().getThread();
		assertNotSame(main, threads[0]);
		assertSame(main, threads[1]);
		assertEquals("backup done", ended[0]);
	}
}

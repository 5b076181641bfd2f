/*
 * Creates a thread pool for network work and three empty maps keyed by any object, holding
 * connections, cached results and futures. The pool's shape comes from maxConnections:
 * Integer.MAX_VALUE gives no core threads and direct hand-off, while any other value gives that
 * many threads over an unbounded queue.
 */
package app.network;

import com.badlogic.gdx.utils.ObjectMap;

import java.net.HttpURLConnection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestDispatcher {
	final ObjectMap<Object, HttpURLConnection> connections;
	final ObjectMap<Object, Object> resultCache;
	final ObjectMap<Object, Future<?>> futures;

	private final ThreadPoolExecutor executor;

	public RequestDispatcher(int maxConnections) {
		boolean isUnboundedCachedPool = maxConnections == Integer.MAX_VALUE;
		int corePoolSize = isUnboundedCachedPool ? 0 : maxConnections;
		// With an unbounded LinkedBlockingQueue the pool never grows past its core size. For
		// example, maxConnections 4 keeps at most 4 threads, and further tasks wait in the queue.
		BlockingQueue<Runnable> workQueue = isUnboundedCachedPool ? new SynchronousQueue<Runnable>() : new LinkedBlockingQueue<Runnable>();

		executor = new ThreadPoolExecutor(corePoolSize, maxConnections, 60, TimeUnit.SECONDS, workQueue, new ThreadFactory() {
			AtomicInteger threadCount = new AtomicInteger();

			@Override
			public Thread newThread(final Runnable r) {
				// Threads are named NetThread0, NetThread1 and so on, counted per pool.
				final Thread t = new Thread(r, "NetThread" + threadCount.getAndIncrement());
				// Daemon threads do not keep the JVM running at exit.
				t.setDaemon(true);
				return t;
			}
		});

		// idle core threads may time out unless the pool is unbounded
		executor.allowCoreThreadTimeOut(!isUnboundedCachedPool);

		connections = new ObjectMap<>();
		resultCache = new ObjectMap<>();
		futures = new ObjectMap<>();
	}
}

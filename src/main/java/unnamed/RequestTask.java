/*
 * Base for queued request tasks. Each task gets a process-wide id, takes its priority from the
 * wrapped request and its logger from the dispatcher, and may be handed to an executor only once.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

abstract class RequestTask<T> implements PriorityTask<RequestTask> {
	/**
	 * Shared by every task of every subclass; the first id handed out is 0.
	 */
	private static final AtomicLong	ACTIVE_COUNTER						= new AtomicLong(0);
	private final long						taskId;
	private int								priority;
	private Future<?>										future;
	private boolean											cancelled	= false;
	protected LogSink								logger;
	CachedRequest<T>     request;
	Dispatcher									dispatcher;

	@Override
	public int getPriority() {
		return priority;
	}

	public RequestTask(final @NonNull Dispatcher _dispatcher, final @NonNull CachedRequest<T> _request) {
		dispatcher = _dispatcher;
		request = _request;
		// The priority is copied at construction, so later changes on the request are not seen by
		// this task.
		priority = _request.request.priority;
		logger = _dispatcher.logger;
		// getAndIncrement returns the value before incrementing, so ids run 0, 1, 2 and so on,
		// unique even across threads.
		taskId = ACTIVE_COUNTER.getAndIncrement();
	}

	@Override
	public void submit(final ExecutorService executorService) {
		// A second submit throws, because future is already set.
		if (future != null) { // assertion
			throw new RuntimeException("This task has already been submitted");
		}

		future = executorService.submit(this);
	}

	@Override
	public long getTaskId() {
		return taskId;
	}

	@Override
	public Object getKey() {
		// Tasks for requests with equal tags share a key.
		return request.request.getTag();
	}

}

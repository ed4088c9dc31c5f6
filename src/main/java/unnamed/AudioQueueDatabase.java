/*
 * Opens audio_queue.db at schema version 5 and creates the four DAOs that make up its tables.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class AudioQueueDatabase extends BaseDatabase {

	public QueueDao queueDao;
	public AudioContextDao audioContextDao;
	public InfoDao infoDao;
	public ChannelDao channelDao;

	public AudioQueueDatabase(@NonNull Context context) {
		super(context, "audio_queue.db", 5);
	}

	/**
	 * Builds new DAOs on each call and stores them in the public fields, which stay null until
	 * this runs.
	 */
	protected final List<BaseDao> getTables() {
		List<BaseDao> tables = new ArrayList<>(1);
		infoDao = new InfoDao(this);
		tables.add(infoDao);
		queueDao = new QueueDao(this);
		tables.add(queueDao);
		audioContextDao = new AudioContextDao(this, new LoggerAdapter());
		tables.add(audioContextDao);
		channelDao = new ChannelDao(this);
		tables.add(channelDao);
		return tables;
	}
}
